/*
 * Dagger factory for TagSelectionPresenter: get fetches a BookmarkRepository from the provider and
 * builds a new presenter on every call, while newInstance builds one from a repository passed in
 * directly.
 */
package com.bb.aa.rf;

import dagger.internal.Factory;
import com.app.core.bookmark.BookmarkRepository;
import javax.inject.Provider;

public final class TagSelectionPresenterFactory implements Factory<TagSelectionPresenter> {
    public final Provider<BookmarkRepository> repositoryProvider;

    public TagSelectionPresenterFactory(Provider<BookmarkRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static TagSelectionPresenterFactory create(Provider<BookmarkRepository> repositoryProvider) {
        return new TagSelectionPresenterFactory(repositoryProvider);
    }

    public static TagSelectionPresenter newInstance(BookmarkRepository bookmarkRepository) {
        return new TagSelectionPresenter(bookmarkRepository);
    }

    @Override
    public TagSelectionPresenter get() {
        // Nothing is cached, so each get call also adds a new subscription to added tags in the
        // presenter constructor.
        return newInstance(this.repositoryProvider.get());
    }
}
