/*
 * Runs wheel updates posted by the timer tasks on the handler's thread: 1000 redraws the wheel,
 * 2000 starts the settling scroll after a fling, and 3000 reports the selected item; other codes
 * are ignored.
 */
package com.bb.aa.wheel;

import android.os.Handler;
import android.os.Message;

import com.evtator.common.widget.wheelview.LoopView;

/**
 * wheel 消息处理器, wheel 转轮状态更新处理类
 */
public final class WheelHandler extends Handler {

    public final LoopView wheel;

    public WheelHandler(LoopView wheel) {
        this.wheel = wheel;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
            case 1000:
                wheel.invalidate();
                break;

            case 2000:
                wheel.smoothScroll(LoopView.ACTION.FLING);
                break;
            case 3000:
                wheel.onItemSelected();
                break;
        }
    }
}
