/*
 * Draws two arcs with one paint: a faint full ring as the track, then a white arc whose sweep is
 * progress's share of max.
 */
package com.evtator.adcommon.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring that fills clockwise from the top as progress goes from 0 to max.
 */
public class DonutProgress extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final float strokeWidth;
    private int max = 100;
    private int progress;

    public DonutProgress(Context context) {
        this(context, null);
    }

    public DonutProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        strokeWidth = 3 * getResources().getDisplayMetrics().density;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
    }

    public void setMax(int max) {
        // A zero or negative max is ignored, which keeps the division in onDraw away from zero.
        if (max > 0) {
            this.max = max;
            invalidate();
        }
    }

    public void setDonutProgress(int progress) {
        this.progress = Math.min(Math.max(progress, 0), max);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = strokeWidth / 2;
        // The oval is inset by half the stroke so the ring's outer edge stays inside the padding.
        oval.set(getPaddingLeft() + half, getPaddingTop() + half,
                getWidth() - getPaddingRight() - half, getHeight() - getPaddingBottom() - half);
        paint.setColor(0x33FFFFFF);
        canvas.drawArc(oval, 0, 360, false, paint);
        paint.setColor(Color.WHITE);
        // Starting at -90 puts the start at the top; progress 25 of max 100 sweeps 90 degrees,
        // ending at the right-hand side.
        canvas.drawArc(oval, -90, 360f * progress / max, false, paint);
    }
}
