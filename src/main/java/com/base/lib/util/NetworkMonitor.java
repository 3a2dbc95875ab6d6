/*
 * with(activity) wraps one activity. register subscribes a NetworkCallbacks to the default network
 * through ConnectivityManager, mapping onAvailable to true and onLost to false. It also ties
 * unregistering to the activity's lifecycle when the activity exposes one. Each register call adds
 * a separate platform callback.
 */
package com.base.lib.util;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.base.lib.network.NetworkCallbacks;

/**
 * Watches the default network for one activity; the watch ends when the activity is destroyed.
 */
public final class NetworkMonitor {
    public final Activity activity;

    public NetworkMonitor(Activity activity) {
        this.activity = activity;
    }

    public static NetworkMonitor with(Activity activity) {
        return new NetworkMonitor(activity);
    }

    public void register(NetworkCallbacks callbacks) {
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no connectivity service, nothing is registered and the callbacks are never called.
        if (manager == null) {
            return;
        }
        ConnectivityManager.NetworkCallback networkCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                // The platform calls this on its own callback thread, which is not the main
                // thread, so UI work in callbacks must be posted.
                callbacks.onNetworkChanged(true);
            }

            @Override
            public void onLost(Network network) {
                callbacks.onNetworkChanged(false);
            }
        };
        // registerDefaultNetworkCallback needs API 24 and the ACCESS_NETWORK_STATE permission.
        manager.registerDefaultNetworkCallback(networkCallback);
        // Only an activity that is a LifecycleOwner gets an observer that unregisters this
        // callback on ON_DESTROY.
        if (activity instanceof LifecycleOwner) {
            ((LifecycleOwner) activity).getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    manager.unregisterNetworkCallback(networkCallback);
                }
            });
        }
    }
}
