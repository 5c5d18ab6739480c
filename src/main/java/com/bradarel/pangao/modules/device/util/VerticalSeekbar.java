/*
 * Swaps width and height while measuring and sizing and rotates the canvas, so the stock
 * horizontal SeekBar lays out and draws along the view's height.
 */
package com.bradarel.pangao.modules.device.util;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

/**
 * SeekBar drawn bottom-to-top (the cuff pressure gauge of the measuring screen); it only shows the value.
 */
public class VerticalSeekbar extends SeekBar {

    public VerticalSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The parent sizes its track from the swapped pair, so a 40x300 view gets a 300-long
        // track.
        super.onSizeChanged(h, w, oldh, oldw);
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        canvas.rotate(-90);
        // After the -90 rotation, shifting by the height puts track position 0 at the bottom edge
        // (y 300 for a 300-high view) and the end at the top.
        canvas.translate(-getHeight(), 0);
        super.onDraw(canvas);
    }

    @Override
    public synchronized void setProgress(int progress) {
        super.setProgress(progress);
        // Runs the swapped size pass again so track and thumb are placed for the new value.
        onSizeChanged(getWidth(), getHeight(), 0, 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }
}
