/*
 * Timer task that moves the wheel to its final offset by startDistance in shrinking steps,
 * redrawing after each step; when nothing remains it cancels itself and posts 3000 so the
 * selection is reported.
 */
package com.bb.aa.wheel;

import com.evtator.common.widget.wheelview.LoopView;

import java.util.TimerTask;

/**
 * wheel 平滑滚动 Task，对滚轮位置进行微调
 */
public final class WheelSmoothScrollTask extends TimerTask {

    public final LoopView wheel;
    public int step = 0;
    public int startDistance;
    /**
     * The start value marks the first run, when remaining takes startDistance.
     */
    public int remaining = Integer.MAX_VALUE;

    public WheelSmoothScrollTask(LoopView wheel, int startDistance) {
        this.wheel = wheel;
        this.startDistance = startDistance;
    }

    @Override
    public final void run() {
        if (remaining == Integer.MAX_VALUE) {
            remaining = startDistance;
        }

        // Each step is a tenth of what remains, at least 1 in size, e.g. 25 gives 2, then 23 gives
        // 2, and so on down to steps of 1.
        step = (int) ((float) remaining * 0.1F);
        if (step == 0) {
            if (remaining < 0) {
                step = -1;
            } else {
                step = 1;
            }
        }

        // Stops only when remaining is exactly zero, which the 1-sized steps always reach.
        if (Math.abs(remaining) <= 0) {
            wheel.cancelFuture();
            wheel.handler.sendEmptyMessage(3000);
        } else {
            wheel.totalScrollY += step;
            wheel.handler.sendEmptyMessage(1000);
            remaining -= step;
        }
    }
}
