/*
 * Contract for painting one cluster cell onto a canvas with a style, two scale factors and a Paint
 * supplied by the caller.
 */
package com.ads.drawing;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.ads.core.style.ClusterStyle;
import com.ads.core.cluster.ClusterCell;

/**
 * Draws items onto a canvas.
 */
public interface ItemDrawer {
    void draw(Canvas canvas, ClusterCell item, ClusterStyle style, float dpiScale, float density, Paint paint);
}
