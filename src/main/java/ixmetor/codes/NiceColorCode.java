/*
 * Builds a three-band code where values from 0.7 up map to red, from 0 to green, and anything
 * lower to blue; main prints the sorted bands.
 */
package ixmetor.codes;

import java.awt.Color;

public class NiceColorCode extends DiscreteColorCode {

    public NiceColorCode() {
        addBackground(Color.BLUE);
        add(Color.GREEN, 0);
        add(Color.RED, 0.7);
    }

    public static void main(String[] args) {
        NiceColorCode c = new NiceColorCode();
        for (DiscreteColorCodeEntry e : c.entries) {
            System.out.println(e.getLowerThreshold() + " : " + e.getColor().toString());
        }
        c.showGammaFrame();
    }
}
