package com.github.mikephil.charting.data;

import com.github.mikephil.charting.charts.ScatterChart;

import java.util.List;

/**
 * Stand-in for MPAndroidChart 2.1.6's ScatterDataSet (the 2.1.x library is not served by any registry): the entries
 * of one set of points and their shape.
 */
public class ScatterDataSet extends DataSet {

    private ScatterChart.ScatterShape shape;

    public ScatterDataSet(List<Entry> yVals, String label) {
        super(yVals, label);
    }

    public void setScatterShape(ScatterChart.ScatterShape shape) {
        this.shape = shape;
    }
}
