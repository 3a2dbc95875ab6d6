package com.app.widget;

import android.graphics.Rect;

/**
 * <pre>
 * 用于处理inset
 * </pre>
 *
 */

public interface InsetsApplier {
    boolean applySystemWindowInsets19(Rect insets);

    /**
     * The insets arrive as Object, so implementations cast them to the type they expect.
     */
    boolean applySystemWindowInsets21(Object insets);
}// end of InsetsApplier
