/*
 * Dagger factory that wraps a QuranDataSource provider and builds a new QuranInfo over whatever
 * source that provider returns on each get(). The QuranInfo reads its page and sura start tables.
 */
package com.app.core.info;

import dagger.internal.Factory;
import com.bb.aa.source.QuranDataSource;

import javax.inject.Provider;

/**
 * Every get() builds a new QuranInfo over the current page layout data.
 */
public final class QuranInfoProviderFactory implements Factory<QuranInfo> {
    public final Provider<QuranDataSource> dataSourceProvider;

    public QuranInfoProviderFactory(Provider<QuranDataSource> dataSourceProvider) {
        this.dataSourceProvider = dataSourceProvider;
    }

    @Override
    public QuranInfo get() {
        return new QuranInfo(dataSourceProvider.get());
    }

    /**
     * Stores the provider without calling it.
     */
    public static QuranInfoProviderFactory create(Provider<QuranDataSource> dataSourceProvider) {
        return new QuranInfoProviderFactory(dataSourceProvider);
    }
}
