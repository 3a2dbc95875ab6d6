package com.app.core.network;

import java.io.File;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Collections;
import java.util.List;

import okhttp3.Cache;
import okhttp3.Dns;

/**
 * Network parts of the component: the HTTP cache in the app's cache folder and the name lookup,
 * which asks each resolver in turn until one answers.
 */
public class NetworkModule {
    public static final long CACHE_SIZE = 5L * 1024 * 1024;

    public Cache provideOkHttpCache(File cacheDir) {
        return new Cache(new File(cacheDir, "http"), CACHE_SIZE);
    }

    /**
     * The resolvers to ask; the system's resolver is the one there is.
     */
    public List<Dns> provideDnsList(Cache cache) {
        return Collections.singletonList(Dns.SYSTEM);
    }

    public Dns provideDns(List<Dns> resolvers) {
        return hostname -> {
            UnknownHostException failure = null;
            for (Dns dns : resolvers) {
                try {
                    List<InetAddress> addresses = dns.lookup(hostname);
                    if (!addresses.isEmpty()) {
                        return addresses;
                    }
                } catch (UnknownHostException e) {
                    failure = e;
                }
            }
            throw failure != null ? failure : new UnknownHostException(hostname);
        };
    }
}
