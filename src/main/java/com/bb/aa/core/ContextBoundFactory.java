/*
 * Supplies QuranSettings to the dependency graph from providers of Context, DataStore and
 * ScreenInfo. create only stores the three providers, and nothing is resolved until get runs.
 * newInstance lets callers that already hold the values build a QuranSettings without going
 * through providers.
 */
package com.bb.aa.core;

import android.content.Context;

import dagger.internal.Factory;
import com.bb.aa.display.DataStore;
import javax.inject.Provider;

public final class ContextBoundFactory implements Factory<QuranSettings> {
    public final Provider<Context> contextProvider;
    public final Provider<DataStore> dataStoreProvider;
    public final Provider<ScreenInfo> screenInfoProvider;

    /**
     * Providers are kept exactly as given; a null provider fails only when get calls it.
     */
    public ContextBoundFactory(
            Provider<Context> contextProvider,
            Provider<DataStore> dataStoreProvider,
            Provider<ScreenInfo> screenInfoProvider) {
        this.contextProvider = contextProvider;
        this.dataStoreProvider = dataStoreProvider;
        this.screenInfoProvider = screenInfoProvider;
    }

    public static ContextBoundFactory create(
            Provider<Context> contextProvider,
            Provider<DataStore> dataStoreProvider,
            Provider<ScreenInfo> screenInfoProvider) {
        return new ContextBoundFactory(contextProvider, dataStoreProvider, screenInfoProvider);
    }

    public static QuranSettings newInstance(Context context, DataStore dataStore, ScreenInfo screenInfo) {
        return new QuranSettings(context, dataStore, screenInfo);
    }

    @Override
    public QuranSettings get() {
        // Queries each provider on every call, in the order context, data store, screen info, and
        // returns a new QuranSettings each time.
        return newInstance(contextProvider.get(), dataStoreProvider.get(), screenInfoProvider.get());
    }
}
