/*
 * Only one listener is held: setting another replaces it, and null stops the reports. The listener
 * is called after the base class has handled the change.
 */
package com.smart.muslimmap.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

import com.bb.aa.compass.QiblaScrollListener;

/**
 * A HorizontalScrollView that reports every scroll change to its QiblaScrollListener.
 */
public class QiblaHorizontalScrollView extends HorizontalScrollView {

    private QiblaScrollListener scrollViewListener;

    public QiblaHorizontalScrollView(Context context) {
        super(context);
    }

    public QiblaHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollViewListener(QiblaScrollListener listener) {
        this.scrollViewListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollViewListener != null) {
            // l and oldl are the new and previous horizontal offsets in pixels. The view itself is
            // passed too, so one listener can serve several views.
            scrollViewListener.onScrollChanged(this, l, t, oldl, oldt);
        }
    }
}
