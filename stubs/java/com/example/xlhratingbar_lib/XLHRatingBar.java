/*
 * Five fixed-size child views each draw themselves from the shared countSelected, so a tap just
 * stores its 1-based count, invalidates every child and then calls the listener; while
 * countSelected is still 0, no star is filled.
 */
package com.example.xlhratingbar_lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Stand-in for XLHRatingBar 1.x (the library is not served by any registry): a row of five stars drawn in code.
 * A tap on the n-th star selects n stars, redraws the row and tells the listener n. It can always be edited and
 * reads no XML attributes.
 */
public class XLHRatingBar extends LinearLayout {

    public interface OnRatingChangeListener {
        void onChange(int countSelected);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnRatingChangeListener listener;
    private int countSelected;

    public XLHRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        paint.setColor(Color.rgb(255, 115, 0));
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        int size = (int) (32 * getResources().getDisplayMetrics().density);
        for (int i = 1; i <= 5; i++) {
            final int count = i;
            View star = new View(context) {
                @Override
                protected void onDraw(Canvas canvas) {
                    drawStar(canvas, getWidth(), count <= countSelected);
                }
            };
            star.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    countSelected = count;
                    for (int j = 0; j < getChildCount(); j++) {
                        getChildAt(j).invalidate();
                    }
                    if (listener != null) {
                        listener.onChange(count);
                    }
                }
            });
            addView(star, new LayoutParams(size, size));
        }
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.listener = listener;
    }

    public int getCountSelected() {
        return countSelected;
    }

    private void drawStar(Canvas canvas, int size, boolean filled) {
        Path path = new Path();
        for (int k = 0; k < 10; k++) {
            double angle = Math.PI * (k / 5.0 - 0.5);
            float radius = size * (k % 2 == 0 ? 0.45f : 0.18f);
            float x = size / 2f + radius * (float) Math.cos(angle);
            float y = size / 2f + radius * (float) Math.sin(angle);
            if (k == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        path.close();
        paint.setStyle(filled ? Paint.Style.FILL : Paint.Style.STROKE);
        canvas.drawPath(path, paint);
    }
}
