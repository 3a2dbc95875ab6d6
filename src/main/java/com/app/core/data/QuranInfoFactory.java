/*
 * Asks the DataStore provider on each get() and returns that store's getPathSettings() result as
 * the QuranDataSource. provideQuranInfo does the same step for a store already in hand, and
 * create() wraps the constructor.
 */
package com.app.core.data;

import com.bb.aa.display.DataStore;
import dagger.internal.Factory;
import com.bb.aa.source.QuranDataSource;

import javax.inject.Provider;

/**
 * The page layout data of the current data store.
 */
public final class QuranInfoFactory implements Factory<QuranDataSource> {
    public final Provider<DataStore> dataStoreProvider;

    public QuranInfoFactory(Provider<DataStore> dataStoreProvider) {
        this.dataStoreProvider = dataStoreProvider;
    }

    @Override
    public QuranDataSource get() {
        return provideQuranInfo(dataStoreProvider.get());
    }

    public static QuranInfoFactory create(Provider<DataStore> dataStoreProvider) {
        return new QuranInfoFactory(dataStoreProvider);
    }

    public static QuranDataSource provideQuranInfo(DataStore dataStore) {
        return dataStore.getPathSettings();
    }
}
