/*
 * Bound service that gives every client the same static Binder and does no other work.
 */
package com.evtator.common.widget.chrometab.shared;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

public class KeepAliveService extends Service {

    public static final Binder binder = new Binder();

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
