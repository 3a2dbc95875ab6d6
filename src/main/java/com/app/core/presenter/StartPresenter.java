/*
 * Drives a start screen that shows page images, page info, page details and bookmarks for a fixed
 * set of page ids. attachView starts the image load unless one has already succeeded, and it
 * always starts the page info load. When page info completes, details are fetched after a delay;
 * when details complete and highlighting is on, bookmarks are loaded next. Each stream subscribes
 * on the io scheduler and delivers on the main thread. Its observer joins one DisposableGroup,
 * which detachView clears so that a later attach can start again.
 */
package com.app.core.presenter;

import android.graphics.Bitmap;

import com.app.core.bookmark.BookmarkRepository;
import com.bb.aa.cache.PageImageLoader;
import com.app.core.composite.DisposableGroup;
import com.app.download.listener.PageResult;
import io.reactivex.observers.DisposableObserver;
import com.app.core.pageinfo.PageDetails;
import com.app.core.pageinfo.PageInfo;
import com.app.core.pages.PageProvider;
import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import com.bb.aa.core.AppPreferences;
import com.garvalix.labs.androidquran.R;
import com.garvalix.labs.androidquran.dao.bookmark.Bookmark;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class StartPresenter {
    public final BookmarkRepository bookmarkRepository;
    public final AppPreferences preferences;
    public final PageProvider pageProvider;
    public final PageImageLoader imageLoader;
    /**
     * attachView and retry both pass this array into the load chain.
     */
    public final Integer[] pageIds;
    public final DisposableGroup disposables;

    public StartView view;
    /**
     * Set only when the page info load fails; retry reloads only while it is true and resets it
     * first.
     */
    public boolean needsReload;
    /**
     * Set true when a page bitmap arrives and false after an image error, so a reattach after an
     * error tries the image again.
     */
    public boolean imageLoaded;

    public StartPresenter(BookmarkRepository bookmarkRepository,
                   PageProvider pageProvider,
                   AppPreferences preferences,
                   PageImageLoader imageLoader,
                   Integer... pages) {
        this.bookmarkRepository = bookmarkRepository;
        this.preferences = preferences;
        this.pageProvider = pageProvider;
        this.imageLoader = imageLoader;
        this.disposables = new DisposableGroup();
        this.pageIds = pages;
    }

    public void attachView(StartView view) {
        this.view = view;
        if (!imageLoaded) {
            loadPageImage();
        }
        loadPageInfo(pageIds);
    }

    public void loadPageImage() {
        // Precondition: view is non-null, because it is used here without a check; attachView sets
        // it just before this call.
        view.showLoading();
        DisposableObserver<PageResult> consumer = new DisposableObserver<PageResult>(){
            
            @Override
            public void onNext(PageResult result) {
                // Each callback checks view first, because detachView sets it to null.
                if (view != null) {
                    Bitmap bitmap = result.getBitmap();
                    if (bitmap != null) {
                        imageLoaded = true;
                        view.showImage(result.getPage(), bitmap);
                    } else {
                        imageLoaded = false;
                        int errorType = result.getErrorType();
                        int errorString;
                        // Error types map to messages: 1 gives the storage message, 3 or 4 the
                        // network message, and any other value the general one.
                        if (errorType == 1) {
                            errorString = R.string.sdcard_error;
                        } else if (errorType == 3 ||
                                errorType == 4) {
                            errorString = R.string.download_error_network;
                        } else {
                            errorString = R.string.download_error_general;
                        }
                        view.showErrorMessage(errorString);
                    }
                }
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable throwable) {
            }
        };

        imageLoader.getPages(pageIds).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(consumer);
        // Registered so that detachView's clear() can dispose this stream; because clear keeps the
        // group open, adds made after a detach still succeed.
        disposables.add(consumer);
    }

    public final void requestPageDetails(final Integer... pageIds) {

        // Wait 500 milliseconds before fetching the page details.
        DisposableObserver<PageDetails> consumer = new DisposableObserver<PageDetails>() {
            
            @Override
            public void onNext(PageDetails pageDetails) {
                if (view != null) {
                    view.showPageDetails(pageDetails);
                }
            }

            @Override
            public void onComplete() {
                // Bookmarks load only after all details have completed and only while highlighting
                // is enabled; otherwise the chain ends here.
                if (preferences.isHighlightBookmarksEnabled()) {
                    loadBookmarks(pageIds);
                }
            }

            @Override
            public void onError(Throwable throwable) {
            }
        };

        // The timer must complete before andThen emits the pageIds array once. flatMap then
        // requests details for it, and bookmarks load only after all details complete.
        Completable.timer(500L, TimeUnit.MILLISECONDS)
                .andThen(Observable.just(pageIds))
                .flatMap(pageProvider::getPageDetails)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer);
        disposables.add(consumer);
    }

    public final void loadBookmarks(Integer... pageIds) {
        DisposableObserver<List<Bookmark>> consumer = new DisposableObserver<List<Bookmark>>() {
            
            @Override
            public void onNext(List<Bookmark> bookmarks) {
                if (view != null) {
                    view.showBookmarks(bookmarks);
                }
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable throwable) {
            }
        };

        bookmarkRepository.getBookmarks(pageIds).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(consumer);
        disposables.add(consumer);
    }

    public final void loadPageInfo(Integer... pageIds) {
        DisposableObserver<PageInfo> consumer = new DisposableObserver<PageInfo>() {

            
            @Override
            public void onNext(PageInfo pageInfo) {
                if (view != null) {
                    view.showPageInfo(pageInfo);
                }
            }

            @Override
            public void onComplete() {
                // Page details are requested only after page info completes, never after an error.
                requestPageDetails(pageIds);
            }

            @Override
            public void onError(Throwable throwable) {
                // Marks the failure for retry; no details or bookmarks are requested on this path.
                needsReload = true;
                if (view != null) {
                    view.onLoadError();
                }
            }
        };
        pageProvider.getPageInfo(preferences.isOverlayPageInfo(), pageIds).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(consumer);
        disposables.add(consumer);
    }

    public void retry() {
        // The flag is cleared before reloading, so repeated retry calls start at most one load
        // until the next failure.
        if (needsReload) {
            needsReload = false;
            loadPageInfo(pageIds);
        }
    }

    public void detachView(StartView view) {
        // The view is dropped before clearing, and clear, unlike dispose, lets a later attachView
        // add new streams.
        this.view = null;
        disposables.clear();
    }
}
