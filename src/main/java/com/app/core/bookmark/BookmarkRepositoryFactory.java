/*
 * Builds a BookmarkRepository on each get() from two stored providers, asking each for a value and
 * passing both to the constructor. The static create() does the same as calling the constructor.
 */
package com.app.core.bookmark;

import dagger.internal.Factory;
import com.bb.aa.service.ServiceHelper;

import javax.inject.Provider;

/**
 * Every get() builds a new BookmarkRepository from the current providers.
 */
public final class BookmarkRepositoryFactory implements Factory<BookmarkRepository> {
    public final Provider<ServiceHelper> databaseProvider;
    public final Provider<PageFileStore> pageFileStoreProvider;

    public BookmarkRepositoryFactory(Provider<ServiceHelper> databaseProvider, Provider<PageFileStore> pageFileStoreProvider) {
        this.databaseProvider = databaseProvider;
        this.pageFileStoreProvider = pageFileStoreProvider;
    }

    @Override
    public BookmarkRepository get() {
        // Both providers are asked again on every call, database first, so whether repositories
        // share instances depends only on how those providers are scoped.
        return new BookmarkRepository(databaseProvider.get(), pageFileStoreProvider.get());
    }

    public static BookmarkRepositoryFactory create(Provider<ServiceHelper> databaseProvider,
            Provider<PageFileStore> pageFileStoreProvider) {
        return new BookmarkRepositoryFactory(databaseProvider, pageFileStoreProvider);
    }
}
