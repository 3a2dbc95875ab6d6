/*
 * Dagger factory that supplies an OkHttpClient. Each get pulls a Dns from the injected provider
 * and hands it to OkHttpClientFactory, so every call builds a fresh client. The static
 * provideOkHttpClient lets generated code build one directly, and its null check enforces the
 * non-nullable provision contract.
 */
package com.bb.aa.httpclient;

import dagger.internal.Factory;
import com.bb.aa.na.Preconditions;
import okhttp3.Dns;
import okhttp3.OkHttpClient;
import javax.inject.Provider;


public final class OkHttpClientProvider implements Factory<OkHttpClient> {
    public final Provider<Dns> dnsProvider;

    public OkHttpClientProvider(Provider<Dns> dnsProvider) {
        this.dnsProvider = dnsProvider;
    }

    public static OkHttpClientProvider create(Provider<Dns> dnsProvider) {
        return new OkHttpClientProvider(dnsProvider);
    }

    public static OkHttpClient provideOkHttpClient(Dns dns) {
        OkHttpClient okHttpClient = OkHttpClientFactory.createClient(dns);
        Preconditions.checkNotNull(
                okHttpClient,
                "Cannot return null from a non-@Nullable @Provides method"
        );
        return okHttpClient;
    }

    @Override
    public OkHttpClient get() {
        return provideOkHttpClient(dnsProvider.get());
    }
}
