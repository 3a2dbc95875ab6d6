package com.app.core.density;

import android.content.Context;

/**
 * dp to pixel conversions with the given context's display density, rounded to the nearest pixel.
 */
public class DensityUtil {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }
}
