package com.sdk.base.config;

import com.evtator.adcommon.config.AdGlobalParams;

/**
 * Holds the ad SDK's global parameters (loading times, texts) and the marks the full-screen ad
 * screens leave about the ad they showed: the last event id and the final state
 * (1 ready to show, 2 not ready).
 */
public final class AdConfigManager {
    public static volatile AdConfigManager instance;

    public AdGlobalParams globalParams;
    public int markedEvent;
    public int markedState;

    public static AdConfigManager getInstance() {
        if (instance == null) {
            synchronized (AdConfigManager.class) {
                if (instance == null) {
                    instance = new AdConfigManager();
                }
            }
        }
        return instance;
    }

    /**
     * The parameters set last; the defaults until the remote ones arrive.
     */
    public AdGlobalParams getGlobalParams() {
        if (globalParams == null) {
            globalParams = new AdGlobalParams.Builder().build();
        }
        return globalParams;
    }

    public void setGlobalParams(AdGlobalParams globalParams) {
        this.globalParams = globalParams;
    }

    public void markEvent(int eventId) {
        markedEvent = eventId;
    }

    public void markState(int state) {
        markedState = state;
    }

    public int getMarkedEvent() {
        return markedEvent;
    }

    public int getMarkedState() {
        return markedState;
    }
}
