/*
 * RelativeLayout that sets the top inset to zero before the default window-inset handling. When
 * fitsSystemWindows is on, as MakerActivity sets it, no padding is added for the status bar, but
 * the other insets still apply.
 */
package com.smart.religion.ui.activity.maker;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class SpRelativeLayout extends RelativeLayout {
    public SpRelativeLayout(Context context) {
        super(context);
    }

    public SpRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SpRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean fitSystemWindows(Rect insets) {
        // Changes the caller's Rect in place before passing it on.
        insets.top = 0;
        return super.fitSystemWindows(insets);
    }
}
