/*
 * Turns vertical scroll changes into up or down callbacks on one listener.
 */
package com.evtator.common.widget.scrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A ScrollView that tells its listener whether the content moves up or down.
 */
public class ObservableUpDownScrollView extends ScrollView {

    public interface OnScrollUpDownListener {
        void onScrollUp();

        void onScrollDown();
    }

    private OnScrollUpDownListener listener;

    public ObservableUpDownScrollView(Context context) {
        super(context);
    }

    public ObservableUpDownScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollUpDownListener(OnScrollUpDownListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // A larger t means the content moved up as the user scrolled toward the bottom. Changes
        // with equal t (horizontal only) are ignored.
        if (listener != null && t != oldt) {
            if (t > oldt) {
                listener.onScrollUp();
            } else {
                listener.onScrollDown();
            }
        }
    }
}
