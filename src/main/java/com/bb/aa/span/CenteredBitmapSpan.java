/*
 * Draws a bitmap centred on each line's box, behind the text, as a line background span.
 */
package com.bb.aa.span;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.LineBackgroundSpan;

public class CenteredBitmapSpan implements LineBackgroundSpan {

    public Bitmap bitmap;

    public CenteredBitmapSpan(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    public void drawBackground(Canvas canvas, Paint paint, int left, int right,
            int top, int baseline, int bottom, CharSequence text,
            int start, int end, int lnum) {
        // Centre of the line box, e.g. left 0, right 100, top 0, bottom 40 gives (50, 20); a 20x10
        // bitmap is then drawn at (40, 15).
        int x = (left + right) /2 ;
        int y = (bottom + top) /2 ;

        int w2 = bitmap.getWidth() /2 ;
        int h2 = bitmap.getHeight() /2 ;
        canvas.drawBitmap(bitmap, x - w2, y - h2, paint);
    }
}
