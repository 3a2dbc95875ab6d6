/*
 * Runnable that reports the wheel's current selected index to its item-selected listener.
 */
package com.bb.aa.wheel;

import com.evtator.common.widget.wheelview.LoopView;

/**
 * item选中处理
 */
public final class ItemSelectedRunnable implements Runnable {

    public final LoopView wheel;

    public ItemSelectedRunnable(LoopView wheel) {
        this.wheel = wheel;
    }

    @Override
    public final void run() {
        // Requires onItemSelectedListener to be set on the wheel.
        wheel.onItemSelectedListener.onSelected(wheel.getSelectedItem());
    }
}
