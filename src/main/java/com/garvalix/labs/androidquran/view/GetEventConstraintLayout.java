/*
 * A ConstraintLayout that passes every touch event to an optional listener before normal dispatch
 * to its children. The listener only observes each event: the return value comes from the parent's
 * own dispatch, so the listener cannot consume or block events.
 */
package com.garvalix.labs.androidquran.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.constraintlayout.widget.ConstraintLayout;

public class GetEventConstraintLayout extends ConstraintLayout {
    private OnDispatchTouchEventListener onDispatchTouchEvent;

    public GetEventConstraintLayout(Context context) {
        super(context);
    }

    public GetEventConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GetEventConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Called for every event, including those the children later consume.
        if (onDispatchTouchEvent != null) {
            onDispatchTouchEvent.dispatchTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    public void setOnDispatchTouchEvent(OnDispatchTouchEventListener onDispatchTouchEvent) {
        this.onDispatchTouchEvent = onDispatchTouchEvent;
    }

    /**
     * The callback has no return value, so it can watch events but not intercept them.
     */
    public interface OnDispatchTouchEventListener {
        void dispatchTouchEvent(MotionEvent ev);
    }
}
