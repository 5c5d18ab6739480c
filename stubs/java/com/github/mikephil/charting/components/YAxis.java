package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart 2.1.6's YAxis (the 2.1.x library is not served by any registry): a y axis' settings.
 */
public class YAxis extends AxisBase {

    private float axisMaxValue = Float.NaN;

    public void setAxisMaxValue(float axisMaxValue) {
        this.axisMaxValue = axisMaxValue;
    }
}
