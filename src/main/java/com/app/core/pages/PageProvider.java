package com.app.core.pages;

import com.app.core.data.PageSource;
import com.app.core.pageinfo.PageDetails;
import com.app.core.pageinfo.PageInfo;
import io.reactivex.Observable;

/**
 * Page geometry for the reader from the ayah info database (PageSource): per page its PageInfo
 * (line and page bounds) and its PageDetails (the bounds of each ayah). One item per page, in the
 * order given; work runs where the caller subscribes.
 */
public class PageProvider {
    public final PageSource pageSource;

    public PageProvider(PageSource pageSource) {
        this.pageSource = pageSource;
    }

    public Observable<PageInfo> getPageInfo(boolean wantPageBounds, Integer... pages) {
        return Observable.fromArray(pages).map(page -> pageSource.getPageInfo(page, wantPageBounds));
    }

    public Observable<PageDetails> getPageDetails(Integer... pages) {
        return Observable.fromArray(pages).map(pageSource::getPageDetails);
    }
}
