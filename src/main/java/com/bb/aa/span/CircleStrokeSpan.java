/*
 * Draws a circle outline of fixed radius centred on each line's box, using its own anti-aliased
 * paint.
 */
package com.bb.aa.span;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.LineBackgroundSpan;

import com.bb.aa.util.BitmapUtils;

public class CircleStrokeSpan implements LineBackgroundSpan {

    public final float radius;

    public Paint paint;

    public CircleStrokeSpan(Context context, float radius, int color) {
        this.radius = radius;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        // The stroke is 2 dp, converted to pixels for this context.
        paint.setStrokeWidth(BitmapUtils.dpToPx(context, 2.0F));
        paint.setColor(color);
    }

    @Override
    public void drawBackground(Canvas canvas, Paint p, int left, int right, int top,
            int baseline, int bottom, CharSequence text,
            int start, int end, int lnum) {

        int x = (left + right) /2 ;
        int y = (bottom + top) /2 ;

        // Uses its own stroke paint and ignores the paint passed in, so the text paint stays
        // untouched.
        canvas.drawCircle(x, y, radius, paint);
    }
}
