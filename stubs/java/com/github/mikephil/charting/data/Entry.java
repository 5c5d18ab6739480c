package com.github.mikephil.charting.data;

/**
 * Stand-in for MPAndroidChart 2.1.6's Entry (the 2.1.x library is not served by any registry): one value at an index
 * of the x labels.
 */
public class Entry {

    private final float val;
    private final int xIndex;

    public Entry(float val, int xIndex) {
        this.val = val;
        this.xIndex = xIndex;
    }

    public float getVal() {
        return val;
    }

    public int getXIndex() {
        return xIndex;
    }
}
