/*
 * Tablet image page layout that differs from its parent only by returning false from
 * shouldWrapWithScrollView.
 */
package com.garvalix.labs.androidquran.view;

import android.content.Context;

public class QuranTabletImagePageLayout extends QuranImagePageLayout {
    public QuranTabletImagePageLayout(Context context) {
        super(context);
    }

    @Override
    public boolean shouldWrapWithScrollView() {
        return false;
    }
}
