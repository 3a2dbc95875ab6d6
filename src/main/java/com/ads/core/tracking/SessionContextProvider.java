package com.ads.core.tracking;

import android.content.Context;

import com.evtator.common.base.BaseApp;

/**
 * Gives ad sessions the application context to build their WebViews with.
 */
public final class SessionContextProvider {

    private static final SessionContextProvider INSTANCE = new SessionContextProvider();

    public static SessionContextProvider getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return BaseApp.getInstance();
    }
}
