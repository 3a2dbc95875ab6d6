package com.base.lib.network;

import com.bb.aa.util.LogUtils;

/**
 * Told when the device's default network comes up or goes away.
 */
public interface NetworkCallbacks {
    /**
     * Only logs the change.
     */
    NetworkCallbacks DEFAULT = connected -> LogUtils.logDebug("network connected: " + connected);

    void onNetworkChanged(boolean connected);
}
