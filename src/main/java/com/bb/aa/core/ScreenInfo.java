/*
 * Captures the display size and orientation once at construction and answers height, tablet and
 * image-suffix questions from that snapshot. The suffix methods reload the shared LocaleSettings
 * from the stored default images dir on each call, so they see changes made after construction.
 */
package com.bb.aa.core;

import android.content.Context;
import android.graphics.Point;
import android.view.Display;

import com.bb.aa.display.LocaleSettings;
import timber.log.Timber;

public class ScreenInfo {
    public final int height;
    public final int width;
    public final int maxDimension;
    public final int orientation;
    public final Context context;
    public final LocaleSettings imageConfig;

    public ScreenInfo(Context context, Display display, LocaleSettings imageConfig) {
        Point size = new Point();
        display.getSize(size);

        height = size.y;
        width = size.x;
        maxDimension = Math.max(width, height);
        orientation = context.getResources().getConfiguration().orientation;
        this.context = context;
        this.imageConfig = imageConfig;
        Timber.d("initializing with %d and %d", size.y, size.x);
    }

    /**
     * Rotation swaps the axes: if 1080x1920 was captured in portrait and the device is now in
     * landscape, this returns the stored width, 1080.
     */
    public int getCurrentHeight() {
        int currentOrientation = context.getResources().getConfiguration().orientation;
        return orientation == currentOrientation ? height : width;
    }

    public String getImageSuffix() {
        // Both suffix methods reload the images dir into the shared imageConfig before reading it;
        // this one uses the width parameter.
        imageConfig.setWidthOverride(AppPreferences.getInstance(context).getDefaultImagesDir());
        return "_" + imageConfig.getWidthParam();
    }

    public String getAlternateImageSuffix() {
        imageConfig.setWidthOverride(AppPreferences.getInstance(context).getDefaultImagesDir());
        return "_" + imageConfig.getHalfWidthParam();
    }

    /**
     * Uses the longer side, so orientation does not matter: 1280x800 counts as a tablet, 960x540
     * does not.
     */
    public boolean isTablet() {
        return maxDimension > 960;
    }
}
