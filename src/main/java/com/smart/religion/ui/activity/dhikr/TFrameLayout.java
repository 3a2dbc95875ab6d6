package com.smart.religion.ui.activity.dhikr;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A FrameLayout that tells its listener whenever its size changes (the dhikr screen lays its
 * bottom sheet out again when the banner in it resizes).
 */
public class TFrameLayout extends FrameLayout {

    public interface ISizeChanged {
        void onSizeChanged();
    }

    private ISizeChanged iSizeChanged;

    public TFrameLayout(Context context) {
        super(context);
    }

    public TFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setiSizeChanged(ISizeChanged listener) {
        iSizeChanged = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (iSizeChanged != null) {
            iSizeChanged.onSizeChanged();
        }
    }
}
