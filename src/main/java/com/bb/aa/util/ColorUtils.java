/*
 * Each method hands its call straight to ContextCompat, which picks the right platform call for
 * the running API level. Three methods are second names: getCompatColor, getDrawableById and
 * checkPermission forward to getColor, getDrawable and checkSelfPermission, so each pair always
 * returns the same result.
 */
package com.bb.aa.util;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * Colors, drawables and permission checks through ContextCompat, so they work on every API level.
 */
public class ColorUtils {

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    public static int getCompatColor(Context context, int colorRes) {
        return getColor(context, colorRes);
    }

    public static Drawable getDrawable(Context context, int drawableRes) {
        // ContextCompat.getDrawable may return null, so callers should check the result before
        // using it.
        return ContextCompat.getDrawable(context, drawableRes);
    }

    public static Drawable getDrawableById(Context context, int drawableRes) {
        return getDrawable(context, drawableRes);
    }

    /**
     * PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED.
     */
    public static int checkSelfPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }

    public static int checkPermission(Context context, String permission) {
        return checkSelfPermission(context, permission);
    }
}
