/*
 * Shared dot state. PageIndicatorView overwrites these pixel defaults with density-scaled values.
 * The colours are opaque ARGB ints.
 */
package com.talletor.common.pageindicatorview.draw.data;

/**
 * State of the dots: count, selection, sizes (px) and colours.
 */
public class Indicator {
    public int count;
    public int selectedPosition;
    public int radius = 8;
    public int padding = 12;
    public int strokeWidth = 2;
    public int selectedColor = 0xFF1A3C8E;
    public int unselectedColor = 0xFFB5C8F0;
    public Orientation orientation = Orientation.HORIZONTAL;

    /**
     * Returns selectedPosition unchanged.
     */
    public int getSelectingPosition() {
        return selectedPosition;
    }

    public Orientation getOrientation() {
        return orientation;
    }
}
