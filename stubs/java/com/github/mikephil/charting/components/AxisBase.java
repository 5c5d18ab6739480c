/*
 * Setters only store values and nothing reads them, whereas the library applies them when drawing
 * the axis.
 */
package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart 2.1.6's AxisBase (the 2.1.x library is not served by any registry): the settings both
 * axes share.
 */
public abstract class AxisBase {

    private boolean enabled = true;
    private boolean drawLabels = true;
    private boolean drawGridLines = true;
    private int textColor;
    private float textSize;
    private float gridLineWidth;
    private float axisLineWidth;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setDrawLabels(boolean drawLabels) {
        this.drawLabels = drawLabels;
    }

    public void setDrawGridLines(boolean drawGridLines) {
        this.drawGridLines = drawGridLines;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public void setGridLineWidth(float gridLineWidth) {
        this.gridLineWidth = gridLineWidth;
    }

    public void setAxisLineWidth(float axisLineWidth) {
        this.axisLineWidth = axisLineWidth;
    }
}
