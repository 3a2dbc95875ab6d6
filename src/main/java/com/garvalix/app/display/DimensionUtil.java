package com.garvalix.app.display;

import android.content.Context;

/**
 * Converts density-independent pixels to pixels, rounded to the nearest pixel.
 */
public final class DimensionUtil {

    private DimensionUtil() {
    }

    public static int dpToPx(Context context, double dp) {
        return (int) Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
