package com.bb.aa.core;

import android.content.Context;

import dagger.internal.Factory;
import com.bb.aa.display.DataStore;
import javax.inject.Provider;

/**
 * Builds QuranSettings from context, data store and screen info providers.
 */
public final class ContextBoundFactory implements Factory<QuranSettings> {
    public final Provider<Context> contextProvider;
    public final Provider<DataStore> configProvider;
    public final Provider<ScreenInfo> screenProvider;

    public ContextBoundFactory(
            Provider<Context> contextProvider,
            Provider<DataStore> configProvider,
            Provider<ScreenInfo> screenProvider) {
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
        this.screenProvider = screenProvider;
    }

    public static ContextBoundFactory create(
            Provider<Context> contextProvider,
            Provider<DataStore> configProvider,
            Provider<ScreenInfo> screenProvider) {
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
