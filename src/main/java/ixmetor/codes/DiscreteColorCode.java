/*
 * Maps a value to the color of the highest threshold it reaches, keeping entries sorted after
 * every addition so getColor can stop at its first match.
 */
package ixmetor.codes;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Collections;

import ixmetor.ColorCode;

public class DiscreteColorCode extends ColorCode {

    ArrayList<DiscreteColorCodeEntry> entries = new ArrayList<DiscreteColorCodeEntry>();

    public void addBackground(Color background) {
        add(background, Double.NEGATIVE_INFINITY);
        Collections.sort(entries);
    }

    public void add(Color color, double lowerThreshold) {
        add(new DiscreteColorCodeEntry(color, lowerThreshold));
    }

    public void add(DiscreteColorCodeEntry entry) {
        entries.add(entry);
        Collections.sort(entries);
    }

    public Color getColor(double value) {
        // entries are sorted by descending threshold, so the first match is the highest one
        for (DiscreteColorCodeEntry e : entries) {
            if (value >= e.getLowerThreshold()) {
                return e.getColor();
            }
        }
        // Reached when no threshold is met, e.g. with no background entry and a value below all
        // thresholds, or a NaN value.
        return null;
    }
}
