/*
 * Builds an OkHttp client with 20-second connect and read timeouts that resolves hostnames through
 * the supplied Dns; each call returns a new client.
 */
package com.bb.aa.httpclient;

import java.util.concurrent.TimeUnit;

import okhttp3.Dns;
import okhttp3.OkHttpClient;

public class OkHttpClientFactory {
    public static OkHttpClient createClient(Dns dns) {
        return new OkHttpClient.Builder()
                .readTimeout(20, TimeUnit.SECONDS)
                .connectTimeout(20, TimeUnit.SECONDS)
                .dns(dns)
                .build();
    }
}
