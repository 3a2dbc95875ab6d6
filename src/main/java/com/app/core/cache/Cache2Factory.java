package com.app.core.cache;

import android.content.Context;

import com.bb.aa.core.QuranSettings;
import dagger.internal.Factory;

import java.io.File;

import javax.inject.Provider;

/**
 * Every get() builds a new Cache2 for the current context and Quran data settings. The cache
 * folder is handed in with them; Cache2 finds its data through the settings.
 */
public final class Cache2Factory implements Factory<Cache2> {
    public final Provider<Context> contextProvider;
    public final Provider<File> cacheStoreProvider;
    public final Provider<QuranSettings> quranSettingsProvider;

    public Cache2Factory(Provider<Context> contextProvider, Provider<File> cacheStoreProvider,
            Provider<QuranSettings> quranSettingsProvider) {
        this.contextProvider = contextProvider;
        this.cacheStoreProvider = cacheStoreProvider;
        this.quranSettingsProvider = quranSettingsProvider;
    }

    @Override
    public Cache2 get() {
        return new Cache2(contextProvider.get(), quranSettingsProvider.get());
    }

    public static Cache2Factory create(Provider<Context> contextProvider, Provider<File> cacheStoreProvider,
            Provider<QuranSettings> quranSettingsProvider) {
        return new Cache2Factory(contextProvider, cacheStoreProvider, quranSettingsProvider);
    }
}
