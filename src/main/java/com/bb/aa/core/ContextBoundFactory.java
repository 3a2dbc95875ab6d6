package com.bb.aa.core;

import android.content.Context;

import com.bb.aa.al.d;
import com.bb.aa.display.DataStore;
import com.bb.aa.mn.a;

/**
 * Builds QuranSettings from context, data store and screen info providers.
 */
public final class ContextBoundFactory implements d<QuranSettings> {
    public final a<Context> contextProvider;
    public final a<DataStore> configProvider;
    public final a<ScreenInfo> screenProvider;

    public ContextBoundFactory(
            a<Context> contextProvider,
            a<DataStore> configProvider,
            a<ScreenInfo> screenProvider) {
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
        this.screenProvider = screenProvider;
    }

    public static ContextBoundFactory create(
            a<Context> contextProvider,
            a<DataStore> configProvider,
            a<ScreenInfo> screenProvider) {
        return new ContextBoundFactory(contextProvider, configProvider, screenProvider);
    }

    public static QuranSettings newInstance(Context context, DataStore config, ScreenInfo screen) {
        return new QuranSettings(context, config, screen);
    }

    @Override
    public QuranSettings get() {
        // Queries each provider on every call, in the order context, config, screen, and returns a
        // new QuranSettings each time.
        return newInstance(contextProvider.get(), configProvider.get(), screenProvider.get());
    }
}
