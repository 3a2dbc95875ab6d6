package com.app.core.pageinfo;

import android.graphics.RectF;

import java.util.List;
import java.util.Map;

/**
 * Where each ayah of one Quran page lies on the image: "sura:ayah" -> the bounds of its glyph
 * runs, in reading order.
 */
public class PageDetails {
    public final int page;
    public final Map<String, List<RectF>> ayahBounds;

    public PageDetails(int page, Map<String, List<RectF>> ayahBounds) {
        this.page = page;
        this.ayahBounds = ayahBounds;
    }
}
