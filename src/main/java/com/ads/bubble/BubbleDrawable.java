/*
 * A Drawable that fills the bubble mask with a chosen color (white by default) and draws the
 * shadow over it. Both inner drawables take this drawable's bounds, and its padding comes from the
 * mask.
 */
package com.ads.bubble;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.bb.aa.util.ColorUtils;
import com.google.maps.android.R;

/**
 * 气泡drawble
 */
public class BubbleDrawable extends Drawable {
    public final Drawable mask;
    public final Drawable shadow;
    public int color = Color.WHITE;

    public BubbleDrawable(Context context) {
        mask = ColorUtils.getDrawable(context, R.drawable.amu_bubble_mask);
        shadow = ColorUtils.getDrawable(context, R.drawable.amu_bubble_shadow);
    }

    /**
     * 设置颜色
     */
    public void setColor(int color) {
        this.color = color;
    }

    /**
     * 绘制
     */
    @Override
    public void draw(Canvas canvas) {
        mask.draw(canvas);
        // SRC_IN keeps the color only where the canvas already has alpha, which recolors the mask
        // drawn just before. The shadow is drawn afterwards, so it keeps its own colors.
        canvas.drawColor(color, PorterDuff.Mode.SRC_IN);
        shadow.draw(canvas);
    }

    @Override
    public void setAlpha(int alpha) {
        // Unsupported: callers must not set alpha or a color filter on this drawable.
        throw new UnsupportedOperationException();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        throw new UnsupportedOperationException();
    }

    /**
     * 透明
     */
    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public boolean getPadding(Rect padding) {
        return mask.getPadding(padding);
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        mask.setBounds(left, top, right, bottom);
        shadow.setBounds(left, top, right, bottom);
    }

    @Override
    public void setBounds(Rect bounds) {
        mask.setBounds(bounds);
        shadow.setBounds(bounds);
    }
}
