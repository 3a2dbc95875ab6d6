/*
 * Dagger factory that asks NetworkModule for the HTTP cache on every get(), passing in the
 * directory taken from its provider.
 */
package com.app.core.network;

import dagger.internal.Factory;

import java.io.File;

import javax.inject.Provider;

import okhttp3.Cache;

/**
 * Asks the module on every get(); nothing is cached here.
 */
public final class OkHttpCacheFactory implements Factory<Cache> {
    public final NetworkModule module;
    public final Provider<File> cacheDirProvider;

    public OkHttpCacheFactory(NetworkModule module, Provider<File> cacheDirProvider) {
        this.module = module;
        this.cacheDirProvider = cacheDirProvider;
    }

    @Override
    public Cache get() {
        // The module places the cache in an "http" subfolder of that directory and limits it to 5
        // * 1024 * 1024 bytes. Each get() makes a new Cache object.
        return module.provideOkHttpCache(cacheDirProvider.get());
    }

    public static OkHttpCacheFactory create(NetworkModule module, Provider<File> cacheDirProvider) {
        return new OkHttpCacheFactory(module, cacheDirProvider);
    }
}
