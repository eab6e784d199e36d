/*
 * Blends green to red as value rises from -1 to 1.
 */
package ixmetor.codes;

import java.awt.Color;

import ixmetor.ColorCode;

public class RedGreenColorCode extends ColorCode {

    public Color getColor(double value) {

        // E.g. 0 gives t = 127, Color(127, 128, 0).
        int t = (int) (((value + 1) * 255) / 2);
        return new Color(t, (255 - t), 0);
    }

    public static void main(String[] args) {
        new RedGreenColorCode().showGammaFrame();
    }
}
