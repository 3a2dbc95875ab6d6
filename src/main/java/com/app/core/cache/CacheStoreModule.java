package com.app.core.cache;

import android.content.Context;

import dagger.internal.Factory;

import java.io.File;

import javax.inject.Provider;

/**
 * Where the app keeps its cached files: the context's cache folder.
 */
public final class CacheStoreModule {
    public static Factory<File> provideCacheStore(Provider<Context> contextProvider) {
        return () -> contextProvider.get().getCacheDir();
    }
}
