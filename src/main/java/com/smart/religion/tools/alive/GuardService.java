/*
 * Keeps a mutual binding with StepService and uses each connection event to restart QAlarmService
 * when it is not running. onStartCommand binds to StepService with BIND_IMPORTANT. When that
 * connection comes up, a stopped QAlarmService is started through KeepAliveHelper and event 70001
 * is logged. If the link drops, StepService is restarted directly on API levels below 26 and then
 * bound again through the same connection object. onDestroy unbinds that connection.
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

public class GuardService extends Service {

    public ServiceConnection connection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            LogUtils.logDebug("alive GuardService:建立链接");
            if (!ServiceUtils.isServiceRunning(QAlarmService.class)) {

                LogUtils.logDebug("alive GuardService 拉起 QAlarmService");

                KeepAliveHelper.startQAlarmService(App.getInstance());

                EventLogKt.logEvent(70001);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

            // The direct start is limited to API levels below 26 because Android 8.0 restricts
            // starting services from the background.
            if (!ServiceUtils.isServiceRunning(StepService.class)&& Build.VERSION.SDK_INT < 26) {
                startService(new Intent(GuardService.this, StepService.class));
            }
            // Rebinding reuses the same connection object, so onServiceConnected runs again and
            // repeats the QAlarmService check once the peer is back.
            bindService(new Intent(GuardService.this, StepService.class),
                    connection, Context.BIND_IMPORTANT);
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        // The stub's only method writes a log line; peers get a live binder and nothing else.
        return new KeepAliveConnection.Stub() {


            @Override
            public void updateConfig(int downloadResId, long frequency, boolean isCompat9, float latitude,
                                     double longitude, String canonicalName) throws RemoteException {
                LogUtils.logDebug("alive GuardService basicTypes");
            }
        };
    }

    @Override
    public void onDestroy() {
        // unbindService throws if this connection is not bound, for example when the bind in
        // onStartCommand failed, so the exception is swallowed and super.onDestroy still runs.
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
            bindService(new Intent(GuardService.this, StepService.class),
                    connection, Context.BIND_IMPORTANT);
        } catch (Exception e) {
        }

        // START_STICKY asks the system to recreate the service after it is killed and call
        // onStartCommand again, which binds once more.
        return START_STICKY;
    }
}
