/*
 * Handles the cancel broadcast for the prayer tip notification. It resets
 * PrayerNotificationHelper's last show time to 0, marks the app as not in the foreground, logs
 * event 101014, and stops PrayTipNotificationService. A null intent, a null or empty action, or
 * any other action only writes a debug log.
 */
package com.smart.religion.ui.tools.alive;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.bb.aa.prayer.PrayerNotificationHelper;
import com.bb.aa.util.DeviceUtils;
import com.bb.aa.util.EventLogKt;
import com.bb.aa.util.LogUtils;
import com.smart.religion.ui.activity.pray.PrayTipNotificationService;

public class CancelNotificationReceiver extends BroadcastReceiver {

    /**
     * Matched by exact string equality against the intent's action.
     */
    public String cancelAction = "CANCEL_NOTIFICATION";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            LogUtils.logDebug("alive cancel 1");
            return;
        }

        String action = intent.getAction();
        if (DeviceUtils.isEmptyOrNull(action)) {
            LogUtils.logDebug("alive cancel 2");
            return;
        }

        if (action.equals(cancelAction)) {
            LogUtils.logDebug("alive cancel 3");
            PrayerNotificationHelper.setLastShowTime(0L);
            PrayerNotificationHelper.appInForeground = false;

            String name = intent.getStringExtra("name");
            // The time field is the current epoch milliseconds as text. A missing "name" extra is
            // logged as an empty string, and the type is always "2".
            EventLogKt.logWithBlock(101014, (Bundle b) -> {
                b.putString("time", System.currentTimeMillis() + "");
                b.putString("name", DeviceUtils.nullToEmpty(name));
                b.putString("type", "2");
            });
            context.stopService(new Intent(context, PrayTipNotificationService.class));
        } else {
            LogUtils.logDebug("alive cancel 4");
        }
    }

}
