package com.smart.myser;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;

import com.evtator.common.base.BaseApp;

/**
 * A sticky service that runs one piece of background work. Each start asks the subclass whether
 * the work should stop (shouldRunForeground) and, if not, starts it unless it already runs
 * (checkCondition, onFallback). sendCancelBroadcast ends every running work service.
 */
public abstract class MyWorkService extends Service {
    public static final String ACTION_CANCEL_WORK = "com.smart.myser.ACTION_CANCEL_WORK";

    public final BroadcastReceiver cancelReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            stopSelf();
        }
    };

    /**
     * True when the work should stop now, false when it should run, null to leave it as it is.
     */
    public abstract Boolean shouldRunForeground(Intent intent, int flags, int startId);

    /**
     * True while the work is running.
     */
    public abstract Boolean checkCondition(Intent intent, int flags, int startId);

    /**
     * Starts the work.
     */
    public abstract void onFallback(Intent intent, int flags, int startId);

    /**
     * Stops the work.
     */
    public abstract void doWork(Intent intent, int flags, int startId);

    public abstract IBinder createBinder(Intent intent, Void unused);

    /**
     * Called when the service is about to end, with the intent that started its task if known.
     */
    public abstract void prepareStop(Intent intent);

    public static void sendCancelBroadcast() {
        Context context = BaseApp.getInstance();
        if (context != null) {
            context.sendBroadcast(new Intent(ACTION_CANCEL_WORK).setPackage(context.getPackageName()));
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        IntentFilter filter = new IntentFilter(ACTION_CANCEL_WORK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(cancelReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(cancelReceiver, filter);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Boolean stop = shouldRunForeground(intent, flags, startId);
        if (stop != null) {
            if (stop) {
                doWork(intent, flags, startId);
            } else {
                Boolean running = checkCondition(intent, flags, startId);
                if (running == null || !running) {
                    onFallback(intent, flags, startId);
                }
            }
        }
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return createBinder(intent, null);
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        prepareStop(rootIntent);
        super.onTaskRemoved(rootIntent);
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(cancelReceiver);
        prepareStop(null);
        super.onDestroy();
    }
}
