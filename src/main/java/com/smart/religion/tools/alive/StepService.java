/*
 * Mirrors GuardService from the other side, keeping a mutual binding with it to restart
 * QAlarmService when that service is not running. onStartCommand binds to GuardService with
 * BIND_IMPORTANT. When that connection is established, a stopped QAlarmService is started through
 * KeepAliveHelper and event 70002 is logged. If the link drops, GuardService is started directly
 * on API levels below 26 and then bound again with the same connection. onDestroy unbinds it.
 */
package com.smart.religion.tools.alive;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;
import android.os.RemoteException;

import com.bb.aa.tip.KeepAliveConnection;
import com.bb.aa.tip.KeepAliveHelper;
import com.blankj.utilcode.util.ServiceUtils;
import com.bb.aa.util.EventLogKt;
import com.bb.aa.util.LogUtils;
import com.smart.religion.app.App;
import com.smart.religion.widget.receiver.QAlarmService;

public class StepService extends Service {

    public ServiceConnection connection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            LogUtils.logDebug("alive StepService:建立链接");
            if (!ServiceUtils.isServiceRunning(QAlarmService.class)) {

                LogUtils.logDebug("alive StepService 拉起 QAlarmService");

                KeepAliveHelper.startQAlarmService(App.getInstance());

                EventLogKt.logEvent(70002);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // The direct start is kept to API levels below 26 because Android 8.0 restricts
            // starting services from the background.
            if (!ServiceUtils.isServiceRunning(GuardService.class)&& Build.VERSION.SDK_INT < 26) {
                startService(new Intent(StepService.this, GuardService.class));
            }
            // Reusing the same connection object means onServiceConnected runs again once
            // GuardService is back, repeating the QAlarmService check.
            bindService(new Intent(StepService.this, GuardService.class),
                    connection, Context.BIND_IMPORTANT);
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        // The returned binder only logs when updateConfig is called; it hands no data back to
        // callers.
        return new KeepAliveConnection.Stub() {


            @Override
            public void updateConfig(int downloadResId, long frequency, boolean isCompat9, float latitude,
                                     double longitude, String canonicalName) throws RemoteException {
                LogUtils.logDebug("alive StepService basicTypes");
            }
        };
    }

    @Override
    public void onDestroy() {
        // unbindService throws if the connection was never bound, so the exception is ignored and
        // super.onDestroy still runs.
        try {
            if (connection != null) {
                unbindService(connection);
            }
        } catch (Exception e) {
        }


        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            bindService(new Intent(StepService.this, GuardService.class),
                    connection, Context.BIND_IMPORTANT);
        } catch (Exception e) {
        }

        // START_STICKY asks the system to recreate the service after it is killed, which runs
        // onStartCommand and the bind again.
        return START_STICKY;
    }
}
