/*
 * onDraw fills the background, draws the border, maps each entry to view coordinates between the
 * lowest and highest y over all sets, hands them to the subclass's drawDataSet, then draws the
 * description.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;

/**
 * Stand-in for MPAndroidChart 2.1.6's chart base (the 2.1.x library is not served by any registry): a view that keeps
 * the data and settings it is given (getData() gives the data back) and draws each data set scaled to the view,
 * its description in the bottom right corner.
 */
public abstract class Chart<T extends ChartData<?>> extends View {

    /**
     * Legend and axes only keep their settings; onDraw draws none of them, unlike the library,
     * which draws them.
     */
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private T data;
    private String description = "";
    private boolean drawBorders;
    private boolean drawGridBackground = true;
    private int gridBackgroundColor = Color.rgb(240, 240, 240);
    private boolean touchEnabled = true;
    private int animationMillis;

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(T data) {
        this.data = data;
        invalidate();
    }

    public T getData() {
        return data;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDrawBorders(boolean drawBorders) {
        this.drawBorders = drawBorders;
    }

    public void setDrawGridBackground(boolean drawGridBackground) {
        this.drawGridBackground = drawGridBackground;
    }

    public void setGridBackgroundColor(int gridBackgroundColor) {
        this.gridBackgroundColor = gridBackgroundColor;
    }

    public void setTouchEnabled(boolean touchEnabled) {
        this.touchEnabled = touchEnabled;
    }

    /**
     * Only stores the duration, so nothing animates, unlike the library's animation along x.
     */
    public void animateX(int durationMillis) {
        animationMillis = durationMillis;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    /** Draws one data set whose points are given as x, y pairs in view coordinates. */
    protected abstract void drawDataSet(Canvas canvas, DataSet set, float[] points, Paint paint);

    @Override
    protected void onDraw(Canvas canvas) {
        if (drawGridBackground) {
            canvas.drawColor(gridBackgroundColor);
        }
        if (drawBorders) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.BLACK);
            canvas.drawRect(0, 0, getWidth() - 1, getHeight() - 1, paint);
        }
        if (data != null) {
            float min = Float.MAX_VALUE;
            float max = -Float.MAX_VALUE;
            for (DataSet set : data.getDataSets()) {
                for (Entry entry : set.getYVals()) {
                    min = Math.min(min, entry.getVal());
                    max = Math.max(max, entry.getVal());
                }
            }
            float xStep = getWidth() / (float) Math.max(1, data.getXVals().size() - 1);
            float yScale = getHeight() / Math.max(1f, max - min);
            for (DataSet set : data.getDataSets()) {
                float[] points = new float[set.getEntryCount() * 2];
                for (int i = 0; i < set.getEntryCount(); i++) {
                    Entry entry = set.getYVals().get(i);
                    points[2 * i] = entry.getXIndex() * xStep;
                    points[2 * i + 1] = getHeight() - (entry.getVal() - min) * yScale;
                }
                paint.setColor(set.getColor());
                drawDataSet(canvas, set, points, paint);
            }
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        paint.setTextAlign(Paint.Align.RIGHT);
        paint.setTextSize(12 * getResources().getDisplayMetrics().density);
        canvas.drawText(description, getWidth() - 4, getHeight() - 4, paint);
    }
}
