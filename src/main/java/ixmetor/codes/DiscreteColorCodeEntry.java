/*
 * Holds one color with the lower threshold at which it starts, and orders entries so that sorting
 * puts the highest threshold first.
 */
package ixmetor.codes;

import java.awt.Color;

public class DiscreteColorCodeEntry implements Comparable<DiscreteColorCodeEntry> {

    private double lowerThreshold;
    private Color color;

    public DiscreteColorCodeEntry(Color color, double lowerThreshold) {
        this.lowerThreshold = lowerThreshold;
        this.color = color;
    }

    public double getLowerThreshold() {
        return lowerThreshold;
    }

    public void setLowerThreshold(double lowerThreshold) {
        this.lowerThreshold = lowerThreshold;
    }

    public Color getColor() {
        return color;
    }

    public void setColor(Color color) {
        this.color = color;
    }

    // orders entries by descending lower threshold
    public int compareTo(DiscreteColorCodeEntry entry) {
        // Reversed order: a smaller threshold sorts after, e.g. 0 against 0.7 gives 1; equal
        // thresholds give 0, so the stable sort keeps them in insertion order.
        if (lowerThreshold < entry.lowerThreshold) {
            return 1;
        } else if (lowerThreshold == entry.lowerThreshold) {
            return 0;
        } else {
            return -1;
        }
    }
}
