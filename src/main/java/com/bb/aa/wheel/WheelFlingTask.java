/*
 * Timer task for inertial wheel scrolling: each run moves totalScrollY by a velocity that loses 20
 * per run. It posts 1000 to redraw, and once the speed drops to 20 or below it cancels itself and
 * posts 2000 so the handler starts the settling scroll.
 */
package com.bb.aa.wheel;

import com.evtator.common.widget.wheelview.LoopView;

import java.util.TimerTask;

/**
 * 滑动惯性
 */
public final class WheelFlingTask extends TimerTask {

    public final LoopView wheel;
    public final float initialVelocity;
    /**
     * The start value marks that no run has happened yet.
     */
    public float velocity = 2.1474836E09F;

    public WheelFlingTask(LoopView wheel, float initialVelocity) {
        this.wheel = wheel;
        this.initialVelocity = initialVelocity;
    }

    @Override
    public final void run() {
        if (velocity == 2.1474836E09F) {
            // The first run clamps the fling speed to ±2000, e.g. -3500 becomes -2000 and 800
            // stays 800.
            if (Math.abs(initialVelocity) > 2000.0F) {
                if (initialVelocity > 0.0F) {
                    velocity = 2000.0F;
                } else {
                    velocity = -2000.0F;
                }
            } else {
                velocity = initialVelocity;
            }
        }

        if (Math.abs(velocity) >= 0.0F && Math.abs(velocity) <= 20F) {
            wheel.cancelFuture();
            wheel.handler.sendEmptyMessage(2000);
            return;
        }

        // Distance per run is a hundredth of the velocity, e.g. 2000 gives 20 px and 850 gives 8.
        int dy = (int) ((velocity * 10F) / 1000F);
        wheel.totalScrollY -= dy;
        if (!wheel.isLoop) {
            float itemHeight = wheel.lineSpacingMultiplier * wheel.maxTextHeight;
            // Without looping, the scroll is held between the first and last items; hitting an end
            // sets the velocity to ±40, which after the decay below leaves 20, so the next run
            // stops.
            if (wheel.totalScrollY <= (int) ((-wheel.initPosition) * itemHeight)) {
                velocity = 40F;
                wheel.totalScrollY = (int) ((-wheel.initPosition) * itemHeight);
            } else if (wheel.totalScrollY >= (int) ((wheel.items.size() - 1 - wheel.initPosition) * itemHeight)) {
                wheel.totalScrollY = (int) ((wheel.items.size() - 1 - wheel.initPosition) * itemHeight);
                velocity = -40F;
            }
        }
        if (velocity < 0.0F) {
            velocity += 20F;
        } else {
            velocity -= 20F;
        }
        wheel.handler.sendEmptyMessage(1000);
    }
}
