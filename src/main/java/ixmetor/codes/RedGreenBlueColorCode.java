/*
 * Blends green toward blue for negative values and green toward red for positive ones.
 */
package ixmetor.codes;

import java.awt.Color;

import ixmetor.ColorCode;

public class RedGreenBlueColorCode extends ColorCode {

    public Color getColor(double value) {
        if (value < 0) {
            // E.g. -0.5 gives b = 127 and Color(0, 128, 127).
            int b = (int) (-value * 255);
            return new Color(0, (255 - b), b);
        } else {
            int r = (int) (value * 255);
            return new Color(r, (255 - r), 0);
        }
    }

    public static void main(String[] args) {
        new RedGreenBlueColorCode().showGammaFrame();
    }
}
