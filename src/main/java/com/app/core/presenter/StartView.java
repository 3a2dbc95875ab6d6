/*
 * Callbacks that StartPresenter invokes on the main thread to show loading, a page bitmap, page
 * info, details and bookmarks, or an error message resource id, and to report a page info load
 * failure.
 */
package com.app.core.presenter;

import android.graphics.Bitmap;

import com.app.core.pageinfo.PageDetails;
import com.app.core.pageinfo.PageInfo;
import com.garvalix.labs.androidquran.dao.bookmark.Bookmark;

import java.util.List;

public interface StartView {
    void showLoading();

    void showImage(int page, Bitmap bitmap);

    void showErrorMessage(int messageId);

    void showPageInfo(PageInfo pageInfo);

    void showBookmarks(List<Bookmark> bookmarks);

    void showPageDetails(PageDetails pageDetails);

    void onLoadError();
}
