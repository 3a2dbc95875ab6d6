/*
 * Routes lifecycle events to the manager: ON_START calls onStart and ON_STOP calls onStop, with a
 * non-null logger deciding through approveCall whether each call goes ahead, and dispatches with
 * onAny set are ignored because the manager has no ON_ANY handler.
 */
package com.evtator.adcontent.openad;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class AppOpenManager_LifecycleAdapter implements GeneratedAdapter {

    public final AppOpenManager owner;

    public AppOpenManager_LifecycleAdapter(AppOpenManager owner) {
        this.owner = owner;
    }

    @Override
    public void callMethods(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event, boolean onAny, @Nullable MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            if (!hasLogger || logger.approveCall("onStart", 1)) {
                owner.onStart();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_STOP) {
            if (!hasLogger || logger.approveCall("onStop", 1)) {
                owner.onStop();
            }
            return;
        }
    }
}
