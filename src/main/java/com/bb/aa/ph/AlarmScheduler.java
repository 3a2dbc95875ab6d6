package com.bb.aa.ph;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.bb.aa.util.LogUtils;

/**
 * Keeps a background service alive: schedule remembers the service and arms a repeating alarm
 * that starts it again every interval, start starts it now.
 */
public final class AlarmScheduler {
    public static Context appContext;

    public static void schedule(Context context, Class<? extends Service> serviceClass, long intervalMillis) {
        appContext = context.getApplicationContext();
        AlarmManager alarmManager = (AlarmManager) appContext.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager != null) {
            alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                    SystemClock.elapsedRealtime() + intervalMillis, intervalMillis, startIntent(serviceClass));
        }
    }

    /**
     * Starts the service of an earlier schedule call; does nothing before one. A start the system
     * refuses (the app is in the background) is left to the alarm.
     */
    public static void start(Class<? extends Service> serviceClass) {
        if (appContext == null) {
            return;
        }
        try {
            appContext.startService(new Intent(appContext, serviceClass));
        } catch (IllegalStateException e) {
            LogUtils.logDebug("alive start refused: " + e.getMessage());
        }
    }

    public static PendingIntent startIntent(Class<? extends Service> serviceClass) {
        return PendingIntent.getService(appContext, serviceClass.getName().hashCode(),
                new Intent(appContext, serviceClass), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
