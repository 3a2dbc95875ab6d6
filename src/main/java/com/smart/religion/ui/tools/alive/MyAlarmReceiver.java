/*
 * On every broadcast it receives, logs event 70004 with status "1" if QAlarmService is already
 * running and "2" if not. It then starts the persistent foreground notification and QAlarmService.
 * The action is never checked, so each delivery repeats both starts.
 */
package com.smart.religion.ui.tools.alive;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.ServiceUtils;
import com.bb.aa.tip.KeepAliveHelper;
import com.bb.aa.util.EventLogKt;
import com.bb.aa.util.LogUtils;
import com.smart.religion.app.App;
import com.smart.religion.widget.receiver.QAlarmService;

public class MyAlarmReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtils.logDebug("alive MyAlarmReceiver onReceive");
        EventLogKt.logWithBlock(70004, (Bundle b) -> {
            b.putString("status", ServiceUtils.isServiceRunning(QAlarmService.class) ? "1" : "2");
        });

        KeepAliveHelper.startPersistentNotiForeground(context);
        // Uses the App instance rather than the receiver's context to start the service.
        KeepAliveHelper.startQAlarmService(App.getInstance2());
    }

}
