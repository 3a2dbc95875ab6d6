package com.app.core.bookmark;

import com.bb.aa.service.ServiceHelper;

/**
 * The bookmarks database as the bookmark repository is given it.
 */
public class PageFileStore {
    public final ServiceHelper database;

    public PageFileStore(ServiceHelper database) {
        this.database = database;
    }
}
