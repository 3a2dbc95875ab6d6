package com.smart.muslimmap.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * A compass face or needle image turned about its centre by the heading (degrees) last passed to
 * updateDirection.
 */
public class CompassView extends AppCompatImageView {

    private float direction;

    public CompassView(Context context) {
        super(context);
    }

    public CompassView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void updateDirection(float direction) {
        this.direction = direction;
        invalidate();
    }

    /** Redraws after the image was replaced, at the current heading. */
    public void refreshDrawable() {
        requestLayout();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        canvas.rotate(direction, getWidth() / 2F, getHeight() / 2F);
        super.onDraw(canvas);
        canvas.restore();
    }
}
