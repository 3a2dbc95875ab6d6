package com.app.core.presenter;

import com.app.core.cache.Cache2;
import com.bb.aa.core.AppPreferences;
import com.bb.aa.core.QuranSettings;
import com.garvalix.labs.androidquran.presenter.quran.StartWorker;

/**
 * Writes StartWorker fields directly. The parameter names differ from the fields: quranInfo goes
 * to storageHelper and bookmarkStore to databaseHelper.
 */
public final class StartWorkerMembersInjector {
    public static void injectQuranInfo(StartWorker instance, QuranSettings quranInfo) {
        instance.storageHelper = quranInfo;
    }

    public static void injectBookmarkStore(StartWorker instance, AppPreferences bookmarkStore) {
        instance.databaseHelper = bookmarkStore;
    }

    public static void injectPageDownloader(StartWorker instance, Cache2 pageDownloader) {
        instance.downloadHelper = pageDownloader;
    }
}
