/*
 * Resolves the active DataStore from a map keyed by page type. get() takes the map and the
 * preferences from their providers and hands both to the static provideDataStore, which can also
 * be called directly with values already in hand.
 */
package com.app.core.data;

import com.bb.aa.core.AppPreferences;
import com.bb.aa.display.DataStore;
import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

/**
 * Picks the data store of the page type saved in the preferences; without a saved or known type
 * it is the "madani" one.
 */
public final class DataStoreFactory implements Factory<DataStore> {
    public static final String DEFAULT_PAGE_TYPE = "madani";

    public final Provider<Map<String, DataStore>> storesProvider;
    public final Provider<AppPreferences> preferencesProvider;

    public DataStoreFactory(Provider<Map<String, DataStore>> storesProvider, Provider<AppPreferences> preferencesProvider) {
        this.storesProvider = storesProvider;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public DataStore get() {
        return provideDataStore(storesProvider.get(), preferencesProvider.get());
    }

    public static DataStoreFactory create(Provider<Map<String, DataStore>> storesProvider,
            Provider<AppPreferences> preferencesProvider) {
        return new DataStoreFactory(storesProvider, preferencesProvider);
    }

    public static DataStore provideDataStore(Map<String, DataStore> stores, AppPreferences preferences) {
        String pageType = preferences.getPageTypeKey();
        // A null saved type skips the map lookup and goes straight to the fallback.
        DataStore store = pageType == null ? null : stores.get(pageType);
        // Any miss falls back, including a saved key the map has no entry for. If the map has no
        // "madani" entry either, the result is null.
        return store != null ? store : stores.get(DEFAULT_PAGE_TYPE);
    }
}
