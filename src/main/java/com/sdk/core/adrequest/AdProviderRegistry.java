/*
 * Process-wide map from channel code to AdProvider, created lazily on first getInstance call and
 * read by TimeoutAdRequest when it builds its delegate.
 */
package com.sdk.core.adrequest;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AdProviderRegistry {

    public static AdProviderRegistry instance;

    public Map<String, AdProvider> providers = new ConcurrentHashMap<>();

    public static AdProviderRegistry getInstance() {
        if (instance == null) {
            instance = new AdProviderRegistry();
        }
        return instance;
    }

    public Map<String, AdProvider> getProviders() {
        return providers;
    }

    /**
     * Returns null for a code that was never registered, which TimeoutAdRequest reports as an
     * unsupported channel.
     */
    public AdProvider getProvider(String dspCode) {
        return providers.get(dspCode);
    }

    /**
     * A second registration under the same code replaces the earlier provider.
     */
    public void registerProvider(String dspCode, AdProvider provider) {
        providers.put(dspCode, provider);
    }
}
