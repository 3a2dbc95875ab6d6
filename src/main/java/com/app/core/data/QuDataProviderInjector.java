/*
 * Does member injection by hand. Each static method stores one dependency in the matching field of
 * the given QuDataProvider, with no null check. A field keeps its earlier value until its setter
 * runs, and a later call replaces it.
 */
package com.app.core.data;

import com.app.core.cache.Cache2;
import com.bb.aa.core.AppPreferences;
import com.bb.aa.core.QuranSettings;
import com.garvalix.labs.androidquran.data.QuDataProvider;

/**
 * Static setters that assign QuDataProvider's injected fields directly.
 */
public final class QuDataProviderInjector {
    public static void injectSuraNameFormatter(QuDataProvider instance, SuraNameFormatter value) {
        instance.suraNameFormatter = value;
    }

    public static void injectCache(QuDataProvider instance, Cache2 value) {
        instance.cache = value;
    }

    public static void injectQuranSettings(QuDataProvider instance, QuranSettings value) {
        instance.quranSettings = value;
    }

    public static void injectPreferences(QuDataProvider instance, AppPreferences value) {
        instance.preferences = value;
    }
}
