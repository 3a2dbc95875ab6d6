package com.smart.religion.ui.activity.dhikr;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * The bottom sheet behaviour of the dhikr screen's list. The layout names it on the sheet
 * (app:layout_behavior), and the screen reaches it through from(view).
 */
public class MyBehavior<V extends View> extends BottomSheetBehavior<V> {

    /** Hears the sheet's state changes and slides. */
    public abstract static class Callback extends BottomSheetCallback {
    }

    public MyBehavior() {
    }

    public MyBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallback(Callback callback) {
        addBottomSheetCallback(callback);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static <V extends View> MyBehavior<V> from(@NonNull V view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (!(params instanceof CoordinatorLayout.LayoutParams)
                || !(((CoordinatorLayout.LayoutParams) params).getBehavior() instanceof MyBehavior)) {
            throw new IllegalArgumentException("The view does not use MyBehavior");
        }
        return (MyBehavior<V>) ((CoordinatorLayout.LayoutParams) params).getBehavior();
    }
}
