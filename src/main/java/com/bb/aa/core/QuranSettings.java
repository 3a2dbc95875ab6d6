package com.bb.aa.core;

import android.content.Context;

import com.bb.aa.display.DataStore;
import com.bb.aa.source.QuranDataSource;

import java.io.File;

/**
 * Where the Quran data lives on the device (QuranUtils' data directory, with the databases folder
 * of the data store inside) and whether the page images for a screen width are there.
 */
public class QuranSettings {
    public final DataStore dataStore;

    public QuranSettings(Context context, DataStore dataStore, ScreenInfo screenInfo) {
        this.dataStore = dataStore;
    }

    /**
     * The data directory ending in '/', or null when storage is not available.
     */
    public String getQuranDataDir(Context context) {
        return QuranUtils.getQuranDataDir(context);
    }

    /**
     * True when the images folder of that width ("width" + widthParam, e.g. width_1260) holds a
     * file for every page.
     */
    public boolean isDataPresent(Context context, String widthParam) {
        String dir = getQuranDataDir(context);
        if (dir == null) {
            return false;
        }
        String[] files = new File(dir, "width" + widthParam).list();
        return files != null && files.length >= QuranDataSource.PAGE_COUNT;
    }

    /**
     * Creates the data directory and its databases folder, so downloads and copies have a place.
     */
    public void prepareQuranData(Context context) {
        String dir = getQuranDataDir(context);
        if (dir != null) {
            new File(dir, dataStore.getDatabaseDirectoryName()).mkdirs();
        }
    }
}
