/*
 * Draws a filled circle of fixed radius centred on each line's box, behind that line's text.
 */
package com.bb.aa.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.LineBackgroundSpan;

public class CircleBackgroundSpan implements LineBackgroundSpan {

    public final int color;
    public final float radius;

    public CircleBackgroundSpan(float radius, int color) {
        this.radius = radius;
        this.color = color;
    }

    @Override
    public void drawBackground(Canvas canvas, Paint paint, int left, int right, int top,
            int baseline, int bottom, CharSequence text,
            int start, int end, int lnum) {

        int oldColor = paint.getColor();

        // A colour of 0 keeps the paint's current colour instead of applying one.
        if (this.color != 0) {
            paint.setColor(this.color);
        }

        int x = (left + right) /2 ;
        int y = (bottom + top) /2 ;

        canvas.drawCircle(x, y, radius, paint);

        // The paint is shared with text drawing, so its colour is restored after the circle is
        // drawn.
        paint.setColor(oldColor);
    }
}
