/*
 * Passes the vertical speed of a fling to the wheel's scrollBy, so a flick starts inertial
 * scrolling.
 */
package com.bb.aa.wheel;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.evtator.common.widget.wheelview.LoopView;

/**
 * 惯性滑动手势监听
 */
public final class WheelGestureListener extends GestureDetector.SimpleOnGestureListener {

    public final LoopView wheel;

    public WheelGestureListener(LoopView wheel) {
        this.wheel = wheel;
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        wheel.scrollBy(velocityY);
        // Returning true marks the fling as consumed; horizontal speed is ignored.
        return true;
    }
}
