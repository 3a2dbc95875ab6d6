package com.bb.aa.display;

import com.bb.aa.source.QuranDataSource;

/**
 * Where the Quran data lives: the server URLs of databases, ayah info, zips, audio and patches,
 * the local folder names, the page layout source and the page size rules for a display.
 */
public interface DataStore {
    String getDatabasesUrl();

    String getAyahInfoUrl();

    String getZipsUrl();

    String getDatabaseDirectory();

    String getAudioUrl();

    String getPatchesUrl();

    String getDataUrl();

    String getRootPath();

    String getAudioFolderName();

    String getDatabaseDirectoryName();

    QuranDataSource getPathSettings();

    LocaleSettings createDisplayConfig(DisplaySize displaySize);
}
