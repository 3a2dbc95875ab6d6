package com.app.core.bookmark;

import com.bb.aa.service.ServiceHelper;
import com.garvalix.labs.androidquran.dao.Tag;
import com.garvalix.labs.androidquran.dao.bookmark.Bookmark;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.subjects.PublishSubject;

/**
 * Bookmarks and their tags as Rx sources over the bookmarks database (ServiceHelper). Work runs
 * where the caller subscribes. A bookmark id of 0 or less means "no bookmark".
 */
public class BookmarkRepository {
    public final ServiceHelper database;
    public final PageFileStore pageFileStore;
    public final PublishSubject<Tag> addedTags = PublishSubject.create();

    public BookmarkRepository(ServiceHelper database, PageFileStore pageFileStore) {
        this.database = database;
        this.pageFileStore = pageFileStore;
    }

    /**
     * The ayah bookmarks of the pages, all pages in one list.
     */
    public Observable<List<Bookmark>> getBookmarks(Integer... pages) {
        return Observable.fromCallable(() -> {
            List<Bookmark> bookmarks = new ArrayList<>();
            for (Integer page : pages) {
                bookmarks.addAll(database.getBookmarkedAyahsOnPage(page));
            }
            return bookmarks;
        });
    }

    /**
     * Tags created from now on.
     */
    public Observable<Tag> observeAddedTags() {
        return addedTags.hide();
    }

    public Single<List<Tag>> getTags() {
        return Single.fromCallable(database::getTags);
    }

    public Single<Long> getBookmarkId(Integer sura, Integer ayah, int page) {
        return Single.fromCallable(() -> database.getBookmarkId(sura, ayah, page));
    }

    /**
     * The id of the bookmark of that ayah (or page), empty when there is none.
     */
    public Maybe<Long> observeBookmarkId(Integer sura, Integer ayah, int page) {
        return getBookmarkId(sura, ayah, page).filter(id -> id > 0);
    }

    /**
     * The tag ids of the bookmark the id source gives, empty when it gives no bookmark.
     */
    public Maybe<List<Long>> getBookmarkTagIds(Single<Long> bookmarkId) {
        return bookmarkId.filter(id -> id > 0).map(database::getBookmarkTagIds);
    }

    /**
     * Gives the bookmarks exactly these tags (removing untagged bookmarks when asked); emits
     * whether the database changed.
     */
    public Observable<Boolean> updateTags(long[] bookmarkIds, Set<Long> tagIds, boolean deleteNonTagged) {
        return Observable.fromCallable(() -> database.tagBookmarks(bookmarkIds, tagIds, deleteNonTagged));
    }

    /**
     * Adds a tag and tells observeAddedTags about it.
     */
    public void addTag(String name) {
        addedTags.onNext(new Tag(database.addTag(name), name));
    }
}
