/*
 * Dagger factory that gets the resolver list from NetworkModule on every get(), passing in the
 * HTTP cache from its provider.
 */
package com.app.core.network;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.Dns;

/**
 * Asks the module on every get(); nothing is cached here.
 */
public final class DnsListFactory implements Factory<List<Dns>> {
    public final NetworkModule module;
    public final Provider<Cache> cacheProvider;

    public DnsListFactory(NetworkModule module, Provider<Cache> cacheProvider) {
        this.module = module;
        this.cacheProvider = cacheProvider;
    }

    @Override
    public List<Dns> get() {
        // The cache is fetched on each call, but the module ignores it and returns a one-element
        // list holding only the system resolver.
        return module.provideDnsList(cacheProvider.get());
    }

    public static DnsListFactory create(NetworkModule module, Provider<Cache> cacheProvider) {
        return new DnsListFactory(module, cacheProvider);
    }
}
