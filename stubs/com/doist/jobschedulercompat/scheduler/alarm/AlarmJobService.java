// Stand-in for JobSchedulerCompat's AlarmJobService (not served by the registry): the service that the alarm
// scheduler wakes; it starts the due jobs that JobScheduler keeps and sets an alarm for the next one.
package com.doist.jobschedulercompat.scheduler.alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.doist.jobschedulercompat.JobScheduler;

public class AlarmJobService extends Service {
    public static void start(Context context) {
        context.startService(new Intent(context, AlarmJobService.class));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        long next = JobScheduler.getInstance(this).runDueJobs();
        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        if (next > 0 && alarmManager != null) {
            alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, next, PendingIntent.getService(this, 0,
                    new Intent(this, AlarmJobService.class), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
