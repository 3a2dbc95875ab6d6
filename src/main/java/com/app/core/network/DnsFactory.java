/*
 * Dagger factory that builds the app's resolver by asking NetworkModule for one on every get(),
 * using the resolver list taken from its provider.
 */
package com.app.core.network;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

import okhttp3.Dns;

/**
 * Asks the module on every get(); nothing is cached here.
 */
public final class DnsFactory implements Factory<Dns> {
    public final NetworkModule module;
    public final Provider<List<Dns>> dnsListProvider;

    public DnsFactory(NetworkModule module, Provider<List<Dns>> dnsListProvider) {
        this.module = module;
        this.dnsListProvider = dnsListProvider;
    }

    @Override
    public Dns get() {
        // The list is resolved first, then turned into a resolver that tries each entry in turn,
        // so a new resolver object is made per call.
        return module.provideDns(dnsListProvider.get());
    }

    public static DnsFactory create(NetworkModule module, Provider<List<Dns>> dnsListProvider) {
        return new DnsFactory(module, dnsListProvider);
    }
}
