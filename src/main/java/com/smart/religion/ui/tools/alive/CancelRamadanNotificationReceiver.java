/*
 * Stops RamadanPushService when a broadcast's action equals cancelAction. A null intent, a null or
 * empty action, or any other action only writes a debug log, and the numbered log messages show
 * which branch ran.
 */
package com.smart.religion.ui.tools.alive;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.bb.aa.util.DeviceUtils;
import com.bb.aa.util.LogUtils;
import com.smart.religion.ui.activity.pray.RamadanPushService;

public class CancelRamadanNotificationReceiver extends BroadcastReceiver {

    /**
     * Matched by exact string equality, so the sender must use this same action string.
     */
    public String cancelAction = "CANCEL_RAMADAN_NOTIFICATION";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            LogUtils.logDebug("alive local cancel 1");
            return;
        }

        String action = intent.getAction();
        if (DeviceUtils.isEmptyOrNull(action)) {
            LogUtils.logDebug("alive cancel cancel 2");
            return;
        }

        if (action.equals(cancelAction)) {
            LogUtils.logDebug("alive cancel 3");
            context.stopService(new Intent(context, RamadanPushService.class));
        } else {
            LogUtils.logDebug("alive cancel 4");
        }
    }

}
