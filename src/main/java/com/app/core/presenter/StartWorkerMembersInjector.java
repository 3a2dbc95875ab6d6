/*
 * Static helpers that assign collaborators straight into StartWorker's fields, one field per
 * method, replacing any previous value without checks.
 */
package com.app.core.presenter;

import com.app.core.cache.Cache2;
import com.bb.aa.core.AppPreferences;
import com.bb.aa.core.QuranSettings;
import com.garvalix.labs.androidquran.presenter.quran.StartWorker;

/**
 * Writes StartWorker fields directly. The quranSettings parameter goes to storageHelper.
 */
public final class StartWorkerMembersInjector {
    /**
     * Each helper is independent of the others, so call order does not matter, and calling one
     * twice keeps the last value.
     */
    public static void injectQuranSettings(StartWorker instance, QuranSettings quranSettings) {
        instance.storageHelper = quranSettings;
    }

    public static void injectPreferences(StartWorker instance, AppPreferences preferences) {
        instance.preferences = preferences;
    }

    public static void injectDownloadHelper(StartWorker instance, Cache2 downloadHelper) {
        instance.downloadHelper = downloadHelper;
    }
}
