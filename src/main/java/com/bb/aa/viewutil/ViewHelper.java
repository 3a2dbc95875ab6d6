package com.bb.aa.viewutil;

import android.view.View;

public final class ViewHelper {
    /**
     * True when the view and all its ancestors are visible.
     */
    public static boolean isVisible(View view) {
        return view.isShown();
    }

    /**
     * The view's depth: elevation plus translation z.
     */
    public static float getZ(View view) {
        return view.getZ();
    }
}
