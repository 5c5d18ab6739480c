package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.ScatterData;

/**
 * Stand-in for MPAndroidChart 2.1.6's ScatterChart (the 2.1.x library is not served by any registry): draws each data
 * set as round points.
 */
public class ScatterChart extends Chart<ScatterData> {

    public enum ScatterShape {
        CIRCLE
    }

    public ScatterChart(Context context) {
        super(context);
    }

    public ScatterChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawDataSet(Canvas canvas, DataSet set, float[] points, Paint paint) {
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(6 * getResources().getDisplayMetrics().density);
        canvas.drawPoints(points, paint);
    }
}
