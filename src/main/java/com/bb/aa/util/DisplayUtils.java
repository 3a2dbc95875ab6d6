/*
 * Screen sizes and unit conversions, mostly one-line formulas or hand-offs to ScreenUtils. Only
 * getScreenWidth(Context) measures the display itself, with getRealSize, which gives the full
 * physical size rather than the area left by system bars. The dp methods round to the nearest
 * pixel while the sp methods truncate.
 */
package com.bb.aa.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

/**
 * Screen sizes and dp/sp to pixel conversions. The conversions without a context use the system
 * display density.
 */
public class DisplayUtils {

    public static int getScreenWidth() {
        return ScreenUtils.getScreenWidth();
    }

    public static int getScreenHeight() {
        return ScreenUtils.getScreenHeight();
    }

    public static int getScreenWidth(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point screenSize = new Point();
        windowManager.getDefaultDisplay().getRealSize(screenSize);
        return screenSize.x;
    }

    public static int getScreenHeight(Context context) {
        return ScreenUtils.getScreenHeight(context);
    }

    public static int dpToPx(float dp) {
        // Adding 0.5 before the cast rounds to nearest for non-negative dp: 10 dp at density 2.75
        // gives 27.5 + 0.5 = 28.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int spToPx(Context context, float sp) {
        // The cast truncates: 14 sp at a scaled density of 2.75 gives 38.5, stored as 38.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                context.getResources().getDisplayMetrics());
    }

    public static int sp2px(Context context, float sp) {
        return spToPx(context, sp);
    }

    /**
     * Pixel height of a bottom space of the given dp.
     */
    public static int reserveBottomSpace(float dp) {
        return dpToPx(dp);
    }

    /**
     * Shows the icon, tinted with the color when on and in its own colors when off.
     */
    public static void setIconState(Context context, ImageView imageView, int drawableRes, int colorRes, boolean on) {
        // mutate() gives this drawable its own state, so the tint set below does not carry over to
        // other drawables loaded from the same resource.
        Drawable drawable = DrawableCompat.wrap(ContextCompat.getDrawable(context, drawableRes).mutate());
        if (on) {
            DrawableCompat.setTint(drawable, ContextCompat.getColor(context, colorRes));
        }
        imageView.setImageDrawable(drawable);
    }
}
