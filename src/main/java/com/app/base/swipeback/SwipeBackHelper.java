/*
 * Owns the swipe-back layout for one activity. createLayout makes the window background
 * transparent and inflates the layout. attach must come after createLayout, or swipeBackLayout is
 * still null and it throws. Until then, findViewById returns null.
 */
package com.app.base.swipeback;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;

import com.alderio.common.R;
import com.evtator.common.widget.swipelayout.SwipeBackLayout;

public class SwipeBackHelper {

    public Activity activity;
    public SwipeBackLayout swipeBackLayout;

    public SwipeBackHelper(Activity activity) {
        this.activity = activity;
    }

    public View findViewById(int id) {
        return swipeBackLayout != null ? swipeBackLayout.findViewById(id) : null;
    }

    public SwipeBackLayout getSwipeBackLayout() {
        return swipeBackLayout;
    }

    public void createLayout() {
        activity.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The layout is inflated with no parent, leaving attachToActivity to place it in the
        // activity.
        swipeBackLayout = (SwipeBackLayout) LayoutInflater.from(activity).inflate(R.layout.swipeback_layout, null);
    }

    public void attach() {
        swipeBackLayout.attachToActivity(activity);
    }

}
