/*
 * Image span that centers its drawable vertically in the line and widens the line's font metrics
 * around it.
 */
package com.bb.aa.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import com.bb.aa.util.ScreenUtils;

public class CenteredImageSpan extends ImageSpan {


    public CenteredImageSpan(Drawable b) {
        super(b);

    }

    @Override
    public void draw(final Canvas canvas, final CharSequence text, final int start, final int end,
                     final float x, final int top, final int y, final int bottom, final Paint paint) {

        // image to draw
        Drawable b = getDrawable();
        canvas.save();
        // A line from top 0 to bottom 60 with a drawable 40 high gives (60 - 40) / 2 + 0 = 10.
        int transY = ((bottom - top) - b.getBounds().bottom) / 2 + top;
        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getSize(final Paint paint, final CharSequence text, final int start, final int end, final Paint.FontMetricsInt fm) {
        Drawable d = getDrawable();
        Rect rect = d.getBounds();

        // With a null fm only the width is computed and no metrics are changed.
        if (fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            int fontHeight = fmPaint.bottom - fmPaint.top;

            int halfDrHeight = (rect.bottom - rect.top) / 2;

            int quarterFontHeight = fontHeight / 4;

            // Top sits half the drawable plus a quarter of the font height plus 10dp above the
            // baseline; with half 20, quarter 10 and 10dp as 30px this gives -60, and bottom
            // becomes 20 - 10 - 30 = -20.
            fm.top = -(halfDrHeight + quarterFontHeight + ScreenUtils.dpToPxInt(10));
            fm.ascent = fm.top;
            fm.bottom = halfDrHeight - quarterFontHeight - ScreenUtils.dpToPxInt(10);
            fm.descent = fm.bottom;
        }
        // Width is the drawable's right bound, which equals its width when its bounds start at 0.
        return rect.right;
    }

}
