/*
 * Holds one pager activity and derives translation-view dependencies from it. The activity doubles
 * as the ayah-selection listener, the width parameter picks an image suffix by page mode, and the
 * translator label is built from a resource color plus QuranInfo.
 */
package com.bb.aa.di3;

import android.content.Context;

import com.app.core.info.QuranInfo;
import com.bb.aa.core.Clock;
import com.bb.aa.core.QuranUtils;
import com.bb.aa.core.ScreenInfo;
import com.garvalix.labs.androidquran.R;
import com.garvalix.labs.androidquran.ui.PagerActivity;
import com.garvalix.labs.androidquran.ui.helpers.AyahSelectedListener;

public class TranslationModule {
    public final PagerActivity activity;

    public TranslationModule(PagerActivity activity) {
        this.activity = activity;
    }

    public AyahSelectedListener getAyahSelectedListener() {
        return activity;
    }

    /**
     * Dual-page mode takes the primary image suffix; single-page mode takes the alternate one.
     */
    public String getWidthParam(ScreenInfo screenInfo) {
        return QuranUtils.isDualPageMode(activity, screenInfo) ?
            screenInfo.getImageSuffix() :
            screenInfo.getAlternateImageSuffix();
    }

    public Clock createTranslatorLabel(Context context, QuranInfo quranInfo) {
        return new Clock(
            context.getResources().getColor(R.color.translation_translator_color),
            quranInfo
        );
    }
}
