// Stand-in for JobSchedulerCompat's AlarmJobService (not served by the registry): the service that the alarm
// scheduler wakes to look at the jobs; the jobs themselves are kept and started by the app's JobManager.
package com.doist.jobschedulercompat.scheduler.alarm;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

public class AlarmJobService extends Service {
    public static void start(Context context) {
        context.startService(new Intent(context, AlarmJobService.class));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
