/*
 * A RelativeLayout that applies the bottom system-window inset as bottom padding on its
 * rl_edit_layout descendant, keeping that area clear of the inset.
 */
package com.garvalix.labs.androidquran.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.garvalix.labs.androidquran.R;

public class FitSystemDialogRelativeLayout extends RelativeLayout {
    public FitSystemDialogRelativeLayout(Context context) {
        this(context, null);
    }

    public FitSystemDialogRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FitSystemDialogRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean fitSystemWindows(Rect insets) {
        // Expects a descendant with id rl_edit_layout. Returning false leaves the insets
        // unconsumed, so dispatch goes on.
        findViewById(R.id.rl_edit_layout).setPadding(0, 0, 0, insets.bottom);
        return false;
    }
}
