package com.github.mikephil.charting.data;

import java.util.List;

/**
 * Stand-in for MPAndroidChart 2.1.6's ScatterData (the 2.1.x library is not served by any registry).
 */
public class ScatterData extends ChartData<ScatterDataSet> {

    public ScatterData(List<String> xVals, List<ScatterDataSet> dataSets) {
        super(xVals, dataSets);
    }
}
