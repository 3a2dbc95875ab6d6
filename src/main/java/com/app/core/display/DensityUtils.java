package com.app.core.display;

import android.content.res.Resources;

/**
 * dp to pixel conversions with the system display density, rounded to the nearest pixel.
 */
public class DensityUtils {

    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int dpToPx(float dp) {
        return dp2px(dp);
    }
}
