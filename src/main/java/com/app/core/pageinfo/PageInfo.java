package com.app.core.pageinfo;

import android.graphics.RectF;

import java.util.List;

/**
 * The layout of one Quran page image: the bounds of each text line, top to bottom, and the bounds
 * of the whole text (null when they were not asked for).
 */
public class PageInfo {
    public final int page;
    public final List<RectF> lineBounds;
    public final RectF pageBounds;

    public PageInfo(int page, List<RectF> lineBounds, RectF pageBounds) {
        this.page = page;
        this.lineBounds = lineBounds;
        this.pageBounds = pageBounds;
    }
}
