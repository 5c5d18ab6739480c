package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart 2.1.6's Legend (the 2.1.x library is not served by any registry): the legend's settings.
 */
public class Legend {

    public enum LegendForm {
        CIRCLE
    }

    private LegendForm form;
    private float formSize;
    private int textColor;

    public void setForm(LegendForm form) {
        this.form = form;
    }

    public void setFormSize(float formSize) {
        this.formSize = formSize;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }
}
