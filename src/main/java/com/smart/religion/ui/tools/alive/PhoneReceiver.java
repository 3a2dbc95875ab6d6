/*
 * Reacts to broadcasts. For ACTION_TIME_CHANGED it flags the prayer calendar for refresh and sets
 * PrayerManager's dataSaved and hasData to true. Then, for every action, it either makes sure
 * PersistentNotiService is running when persistent notification is on, or asks the App instance to
 * start its alive service.
 */
package com.smart.religion.ui.tools.alive;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.blankj.utilcode.util.ServiceUtils;
import com.app.util.NotificationSettings;
import com.app.util.PrayCalendarHelper;
import com.app.util.PrayerManager;
import com.bb.aa.util.DeviceUtils;
import com.bb.aa.util.LogUtils;
import com.smart.religion.app.App;
import com.smart.religion.ui.activity.pray.PersistentNotiService;

public class PhoneReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String Action = intent.getAction();
        LogUtils.logDebug("alive 监听广播：" + Action);
        if (!DeviceUtils.isEmptyOrNull(Action) && Action.equals(Intent.ACTION_TIME_CHANGED)) {
            PrayCalendarHelper.setRefreshPrayCalendar(true);
            PrayerManager.getInstance().dataSaved = true;
            PrayerManager.getInstance().hasData = true;
        }

        boolean persistentNotification = NotificationSettings.isPersistentNotification();
        //当前是否常驻
        if (persistentNotification) {
            // The service is started when the system reports it as not running, or when its own
            // static serviceStarted flag is false.
            if(!ServiceUtils.isServiceRunning(PersistentNotiService.class) || !PersistentNotiService.serviceStarted) {
                Intent serviceIntent = new Intent(context, PersistentNotiService.class);
                Bundle bundle = new Bundle();
                // The service receives "type" 1 in its extras.
                bundle.putInt("type",1);
                serviceIntent.putExtras(bundle);
                // From Android O, a background start must use startForegroundService, and the
                // started service must then call startForeground promptly.
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    context.startForegroundService(serviceIntent);
                } else {
                    context.startService(serviceIntent);
                }
                LogUtils.logDebug("alive 启动 PersistentNotiService");
            }
        }

        // Runs only when persistent notification is off, and only if the App instance exists.
        if (!persistentNotification && App.getInstance2() != null) {
            App.getInstance2().startAliveService();
        }
    }

}
