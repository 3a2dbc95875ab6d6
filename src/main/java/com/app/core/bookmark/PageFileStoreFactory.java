/*
 * Wraps the database helper from its single provider in a new PageFileStore on each get(). The
 * static create() is a shortcut for the constructor.
 */
package com.app.core.bookmark;

import dagger.internal.Factory;
import com.bb.aa.service.ServiceHelper;

import javax.inject.Provider;

/**
 * Every get() builds a new PageFileStore over the current bookmarks database.
 */
public final class PageFileStoreFactory implements Factory<PageFileStore> {
    public final Provider<ServiceHelper> databaseProvider;

    public PageFileStoreFactory(Provider<ServiceHelper> databaseProvider) {
        this.databaseProvider = databaseProvider;
    }

    @Override
    public PageFileStore get() {
        return new PageFileStore(databaseProvider.get());
    }

    public static PageFileStoreFactory create(Provider<ServiceHelper> databaseProvider) {
        return new PageFileStoreFactory(databaseProvider);
    }
}
