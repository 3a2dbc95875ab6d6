/*
 * DataStore implementation that derives each remote URL from one fixed base URL and returns fixed
 * local folder names. It also hands out the single QuranDataSource created at construction and
 * builds a new DefaultDisplayConfig for each display size.
 */
package com.bb.aa.re;

import com.bb.aa.source.QuranDataSource;
import com.bb.aa.te.DefaultDisplayConfig;
import com.bb.aa.display.DataStore;
import com.bb.aa.display.LocaleSettings;
import com.bb.aa.display.DisplaySize;

public final class RemoteDataConfig implements DataStore {
    public final QuranDataSource pathSettings;
    public final String baseUrl;

    public RemoteDataConfig() {
        this.baseUrl = "https://files.example/data";
        this.pathSettings = new QuranDataSource();
    }

    @Override
    public String getDatabasesUrl() {
        return this.baseUrl + "/databases/";
    }

    @Override
    public String getAyahInfoUrl() {
        return this.baseUrl + "/databases/ayahinfo/";
    }

    @Override
    public String getZipsUrl() {
        return this.baseUrl + "/zips/";
    }

    @Override
    public String getDatabaseDirectory() {
        return getDatabaseDirectoryName();
    }

    @Override
    public String getAudioUrl() {
        return getDatabasesUrl() + "audio/";
    }

    @Override
    public String getPatchesUrl() {
        return this.baseUrl + "/patches/v";
    }

    @Override
    public String getDataUrl() {
        return this.baseUrl + "/";
    }

    @Override
    public String getRootPath() {
        return "";
    }

    @Override
    public String getAudioFolderName() {
        return "audio";
    }

    @Override
    public String getDatabaseDirectoryName() {
        return "databases";
    }

    @Override
    public QuranDataSource getPathSettings() {
        return this.pathSettings;
    }

    @Override
    public LocaleSettings createDisplayConfig(DisplaySize displaySize) {
        return new DefaultDisplayConfig(displaySize);
    }
}
