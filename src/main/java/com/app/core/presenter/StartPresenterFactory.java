/*
 * Dagger factory that builds StartPresenter from five providers. create only stores the providers.
 * Each get() call asks every provider for a value and returns a new presenter, so no presenter is
 * cached here. newInstance is the direct path when the values are already at hand.
 */
package com.app.core.presenter;

import com.app.core.bookmark.BookmarkRepository;
import com.bb.aa.cache.PageImageLoader;
import dagger.internal.Factory;
import com.app.core.pages.PageProvider;
import javax.inject.Provider;
import com.bb.aa.core.AppPreferences;

public final class StartPresenterFactory implements Factory<StartPresenter> {
    public final Provider<BookmarkRepository> bookmarkRepository;

    public final Provider<PageProvider> pageProvider;

    public final Provider<AppPreferences> preferences;

    public final Provider<PageImageLoader> imageLoader;

    public final Provider<Integer[]> pageIds;

    public StartPresenterFactory(Provider<BookmarkRepository> bookmarkRepository, Provider<PageProvider> pageProvider, Provider<AppPreferences> preferences, Provider<PageImageLoader> imageLoader, Provider<Integer[]> pageIds) {
        this.bookmarkRepository = bookmarkRepository;
        this.pageProvider = pageProvider;
        this.preferences = preferences;
        this.imageLoader = imageLoader;
        this.pageIds = pageIds;
    }

    @Override
    public StartPresenter get() {
        // Providers are read in StartPresenter's constructor order: repository, page provider,
        // preferences, loader, then page ids.
        return newInstance(bookmarkRepository.get(), pageProvider.get(), preferences.get(), imageLoader.get(), pageIds.get());
    }

    public static StartPresenterFactory create(Provider<BookmarkRepository> bookmarkRepository, Provider<PageProvider> pageProvider, Provider<AppPreferences> preferences, Provider<PageImageLoader> imageLoader, Provider<Integer[]> pageIds) {
        return new StartPresenterFactory(bookmarkRepository, pageProvider, preferences, imageLoader, pageIds);
    }

    /**
     * An Integer[] passed here becomes the varargs array itself, so the presenter keeps that exact
     * array as pageIds.
     */
    public static StartPresenter newInstance(BookmarkRepository bookmarkRepository, PageProvider pageProvider, AppPreferences preferences, PageImageLoader imageLoader, Integer... pageIds) {
        return new StartPresenter(bookmarkRepository, pageProvider, preferences, imageLoader, pageIds);
    }
}
