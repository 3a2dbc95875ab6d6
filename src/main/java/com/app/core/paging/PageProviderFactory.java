/*
 * Dagger factory that wraps a PageSource provider and builds a new PageProvider over whatever
 * source that provider returns on each get().
 */
package com.app.core.paging;

import com.app.core.data.PageSource;
import com.app.core.pages.PageProvider;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Every get() builds a new PageProvider over the current page source.
 */
public final class PageProviderFactory implements Factory<PageProvider> {
    public final Provider<PageSource> pageSourceProvider;

    public PageProviderFactory(Provider<PageSource> pageSourceProvider) {
        this.pageSourceProvider = pageSourceProvider;
    }

    @Override
    public PageProvider get() {
        return new PageProvider(pageSourceProvider.get());
    }

    /**
     * Stores the provider without calling it.
     */
    public static PageProviderFactory create(Provider<PageSource> pageSourceProvider) {
        return new PageProviderFactory(pageSourceProvider);
    }
}
