package com.bb.aa.te;

import com.bb.aa.display.DisplaySize;
import com.bb.aa.display.LocaleSettings;

/**
 * The display configuration for a screen of the given size: the page image width to use ("320" to
 * "1260", from the longer side of the screen, or the one set), and the width for one of two pages
 * side by side (half the longer side).
 */
public class DefaultDisplayConfig implements LocaleSettings {
    public final DisplaySize displaySize;
    public String overrideWidth;

    public DefaultDisplayConfig(DisplaySize displaySize) {
        this.displaySize = displaySize;
    }

    @Override
    public String getWidthParam() {
        if (overrideWidth != null && !overrideWidth.isEmpty()) {
            return overrideWidth;
        }
        return widthParameter(Math.max(displaySize.width, displaySize.height));
    }

    @Override
    public String getHalfWidthParam() {
        return widthParameter(Math.max(displaySize.width, displaySize.height) / 2);
    }

    @Override
    public void setWidthOverride(String width) {
        overrideWidth = width;
    }

    public static String widthParameter(int width) {
        if (width <= 320) return "320";
        if (width <= 480) return "480";
        if (width <= 800) return "800";
        if (width <= 1280) return "1024";
        return "1260";
    }
}
