/*
 * Holds the tag choice for a bookmark or a set of selected ayahs and shows it on an attached view.
 * setSelection resets state, and refreshTags loads the tag list and the assigned tag ids together
 * into onTagsLoaded. toggleTag and tags added through the repository change selectedTagIds and set
 * needsRefresh. saveSelection writes the set back, and in bookmark mode every change is written at
 * once. State is kept while no view is attached.
 */
package com.bb.aa.rf;

import com.garvalix.fragment.ServiceComponent;
import com.app.core.bookmark.BookmarkRepository;
import com.garvalix.labs.androidquran.dao.Tag;
import com.garvalix.labs.androidquran.dao.bookmark.Bookmark;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import androidx.core.util.Pair;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;



public class TagSelectionPresenter {
    public Bookmark bookmark;
    public final BookmarkRepository tagRepository;
    /**
     * Set when a tag was added after the last load, so loadTags goes back to the repository
     * instead of returning the cached list.
     */
    public boolean tagsDirty;
    public List<Tag> tags;
    public final HashSet<Long> selectedTagIds = new HashSet<>();
    /**
     * True while selectedTagIds holds changes not yet written; saveSelection only writes when it
     * is set.
     */
    public boolean needsRefresh;
    public long[] selectedAyahIds;
    public boolean isBookmarkMode;
    public ServiceComponent view;

    public TagSelectionPresenter(BookmarkRepository tagRepository) {
        this.tagRepository = tagRepository;
        tagRepository.observeAddedTags().observeOn(AndroidSchedulers.mainThread()).subscribe(tag -> onTagAdded(tag));
    }

    private void onTagAdded(Tag tag) throws Exception {
        this.tagsDirty = true;
        List<Tag> list = this.tags;
        if (list != null && this.view != null) {
            // Inserts before the trailing placeholder tag that onTagsLoaded puts at the end, so
            // the placeholder stays last; the new tag starts out selected.
            list.add(list.size() - 1, tag);
            this.selectedTagIds.add(Long.valueOf(tag.getId()));
            this.view.showTags(this.tags, this.selectedTagIds);
            onSelectionChanged();
        }
    }

    private Observable<Boolean> updateTagsForAyahs(long[] ayahIds) throws Exception {
        // The last argument is true only when exactly one ayah id is given.
        return tagRepository.updateTags(ayahIds, selectedTagIds, ayahIds.length == 1);
    }

    private void onTagsSaved(Boolean b) throws Exception {
        this.clearNeedsRefresh();
    }

    public void attachView(ServiceComponent remembrancerView) {
        this.view = remembrancerView;
        List<Tag> list = this.tags;
        if (list != null) {
            remembrancerView.showTags(list, this.selectedTagIds);
        }
    }

    public final Maybe<long[]> loadSelectedAyahs() {
        long[] ayahIds = this.selectedAyahIds;
        if (ayahIds != null) {
            return Maybe.just(ayahIds);
        }
        // With no ayah ids set, the bookmark's sura, ayah and page are resolved to one bookmark
        // id, giving a one-element array.
        return this.tagRepository.observeBookmarkId(this.bookmark.getSura(), this.bookmark.getAyah(), this.bookmark.getPage()).map(bookmarkId -> new long[]{bookmarkId});
    }

    public final Single<List<Long>> loadBookmarkTagIds() {
        Single<Long> bookmarkIdSource;
        Bookmark bookmark = this.bookmark;
        if (bookmark != null) {
            bookmarkIdSource = this.tagRepository.getBookmarkId(bookmark.getSura(), this.bookmark.getAyah(), this.bookmark.getPage());
        } else {
            long[] ayahIds = this.selectedAyahIds;
            // Without a bookmark, only a single selected ayah id is looked up; zero or several ids
            // use 0. For ids {42} the lookup uses 42.
            bookmarkIdSource = Single.just(Long.valueOf((ayahIds == null || ayahIds.length != 1) ? 0 : ayahIds[0]));
        }
        // If the repository emits nothing, an empty list is used so the Single always produces a
        // value.
        return this.tagRepository.getBookmarkTagIds(bookmarkIdSource).defaultIfEmpty(new ArrayList<>()).toSingle();
    }

    public final Single<List<Tag>> loadTags() {
        List<Tag> list = this.tags;
        if (list != null && !this.tagsDirty) {
            return Single.just(list);
        }
        return this.tagRepository.getTags();
    }

    public void onTagsLoaded(Pair<List<Tag>, List<Long>> pair) {
        List<Tag> list = pair.first;
        // the list always ends with a placeholder tag of id -1
        if (!(list.size() != 0 && list.get(list.size() - 1).getId() == -1)) {
            list.add(new Tag(-1L, ""));
        }
        List<Long> tagIds = pair.second;
        // Only ids that match a tag in the loaded list are kept, so assigned ids with no matching
        // tag are dropped.
        this.selectedTagIds.clear();
        for (int i = 0; i < list.size(); i++) {
            Tag tag = list.get(i);
            if (tagIds.contains(Long.valueOf(tag.getId()))) {
                this.selectedTagIds.add(Long.valueOf(tag.getId()));
            }
        }
        this.needsRefresh = false;
        this.tags = list;
        this.tagsDirty = false;
        ServiceComponent remembrancerView = this.view;
        if (remembrancerView != null) {
            remembrancerView.showTags(list, this.selectedTagIds);
        }
    }

    public void clearNeedsRefresh() {
        this.needsRefresh = false;
    }

    public void detachView(ServiceComponent remembrancerView) {
        // Only clears the view if it is the one attached, so a late detach from an old view leaves
        // a newer one in place.
        if (remembrancerView.equals(this.view)) {
            this.view = null;
        }
    }

    public void refreshTags() {
        // Waits for both the tag list and the assigned ids, then applies them together on the main
        // thread.
        Single.zip(loadTags(), loadBookmarkTagIds(), Pair::new).observeOn(AndroidSchedulers.mainThread()).subscribe(this::onTagsLoaded);
    }

    public void saveSelection() {
        if (this.needsRefresh) {
            // Resolves the target ids first, since with a bookmark they come from a lookup;
            // needsRefresh is cleared once the update emits.
            loadSelectedAyahs().flatMapObservable(ayahIds -> updateTagsForAyahs(ayahIds)).observeOn(AndroidSchedulers.mainThread()).subscribe(saved -> onTagsSaved(saved));
            return;
        }
        clearNeedsRefresh();
    }

    public void setAyahs(long[] ayahIds) {
        setSelection(ayahIds, null);
    }

    public void onSelectionChanged() {
        this.needsRefresh = true;
        if (this.isBookmarkMode) {
            saveSelection();
        }
    }

    public final void setSelection(long[] ayahIds, Bookmark bookmark) {
        this.selectedAyahIds = ayahIds;
        this.bookmark = bookmark;
        this.isBookmarkMode = bookmark != null;
        this.selectedTagIds.clear();
        refreshTags();
    }

    public boolean toggleTag(long tagId) {
        boolean added = false;
        // Ids of zero or below, such as the -1 placeholder, open the add-tag dialog instead of
        // toggling. Returns true only when a tag became selected.
        if (tagId > 0) {
            if (this.selectedTagIds.contains(Long.valueOf(tagId))) {
                this.selectedTagIds.remove(Long.valueOf(tagId));
            } else {
                this.selectedTagIds.add(Long.valueOf(tagId));
                added = true;
            }
            onSelectionChanged();
        } else {
            ServiceComponent remembrancerView = this.view;
            if (remembrancerView != null) {
                remembrancerView.showAddTagDialog();
            }
        }
        return added;
    }
}
