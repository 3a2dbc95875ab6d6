/*
 * Reads and writes reader settings, the storage location and migration state across three stores.
 * The default preferences hold display options, installPrefs (a per-installation file) hold
 * location, version, brightness and download bookkeeping, and KVStorage holds the tajweed flag
 * plus the selected phonetic, translation and original as fastjson strings. getInstance keeps one
 * process-wide object bound to the application context. migrateSettings moves keys from older
 * layouts into installPrefs and stamps the current version, and getQuranDataDir and
 * getDataFilePath build file paths from the stored location.
 */
package com.bb.aa.core;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bb.aa.re.RemoteDataConfig;
import com.bb.aa.storage.KVStorage;
import com.bb.aa.util.DeviceUtils;
import com.bb.aa.util.LogUtils;
import com.evtator.common.base.BaseApp;
import com.garvalix.labs.androidquran.model.OriginalVersionData;
import com.garvalix.labs.androidquran.model.PhoneticData;
import com.garvalix.labs.androidquran.model.TranslationData;

import java.io.File;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class AppPreferences {
    /**
     * Created on the first getInstance call and reused for the rest of the process.
     */
    public static AppPreferences instance;
    public final Context context;
    public final SharedPreferences prefs;
    /**
     * Separate private file for values tied to this installation rather than to user display
     * choices.
     */
    public final SharedPreferences installPrefs;

    public AppPreferences(Context context) {
        this.context = context;
        this.prefs = PreferenceManager.getDefaultSharedPreferences(context);
        this.installPrefs = context.getSharedPreferences("com.garvalix.labs.androidquran.per_installation", Context.MODE_PRIVATE);
    }

    /**
     * Static and kept in KVStorage rather than prefs; isTajweedEnabled reads it back with a
     * default of true.
     */
    public static void setTajweedEnabled(boolean isTajweedEnabled) {
        KVStorage.openDefaultStorage().putBoolean("pref_tajweed_state", isTajweedEnabled);
    }

    /**
     * Synchronized so concurrent first calls create only one object; keeping the application
     * context avoids holding an Activity, and later calls ignore their context argument.
     */
    public static synchronized AppPreferences getInstance(Context context) {
        if (instance == null) {
            instance = new AppPreferences(context.getApplicationContext());
        }
        return instance;
    }

    public static boolean isTajweedEnabled() {
        return KVStorage.openDefaultStorage().getBoolean("pref_tajweed_state", true);
    }

    public boolean isUseArabicNames() {
        return this.prefs.getBoolean("useArabicNames", false);
    }

    public boolean isNightMode() {
        return this.prefs.getBoolean("nightMode", false);
    }

    public boolean isSplitPageAndTranslation() {
        return this.prefs.getBoolean("splitPageAndTranslation", false);
    }

    /**
     * -1 means no brightness has been stored.
     */
    public int getScreenBrightness() {
        return this.installPrefs.getInt("SCREEN_BRIGHTNESS", -1);
    }

    /**
     * Clears all four debug download keys in a single edit; apply writes in the background.
     */
    public void clearDebugDownloadInfo() {
        this.installPrefs.edit()
                .remove("debugDidDownloadPages")
                .remove("debugPageDownloadedPath")
                .remove("debugPagesDownloadedTime")
                .remove("debugPagesDownloaded")
                .apply();
    }

    public void setEnTextSize(int textSize) {
        this.prefs.edit().putInt("enTextSize", textSize).apply();
    }

    public void setTranslationTextSize(int translationTextSize) {
        this.prefs.edit().putInt("translationTextSize", translationTextSize).apply();
    }

    public void setThirdBackground(String background){
        this.prefs.edit().putString("useThirdBackground", background).apply();
    }

    /**
     * Serialized with fastjson into KVStorage; getSelectedPhonetic parses it back.
     */
    public void setSelectedPhonetic(PhoneticData phonetic) {
        String phoneticJson = JSON.toJSONString(phonetic);
        KVStorage.openDefaultStorage().putString("selectedPhonetic", phoneticJson);
    }

    public void setSelectedTranslation(TranslationData translation) {
        String translationJson = JSON.toJSONString(translation);
        KVStorage.openDefaultStorage().putString("selectedTranslation", translationJson);
    }


    public void setAppLocation(String location) {
        this.installPrefs.edit().putString("appLocation", location).apply();
    }

    /**
     * Copies into a new HashSet before adding because Android forbids changing the set returned by
     * getStringSet; adding a name that is already present leaves the stored set unchanged.
     */
    public void addPartialImageChecked(String imageName) {
        Set<String> checkedImages = this.installPrefs.getStringSet("didCheckPartialImages", Collections.emptySet());
        Set<String> newImages = new HashSet<>(checkedImages);
        newImages.add(imageName);
        this.installPrefs.edit().putStringSet("didCheckPartialImages", newImages).apply();
    }

    public void setCurrentAudioRevision(int currentAudioRevision) {
        this.installPrefs.edit().putInt("currentAudioRevision", currentAudioRevision).apply();
    }

    public void setNightMode(boolean isNight) {
        this.prefs.edit().putBoolean("nightMode", isNight).apply();
    }

    /**
     * Changing the page type also drops the stored images dir, so getDefaultImagesDir returns ""
     * until it is set again.
     */
    public void setPageTypeKey(String type) {
        this.prefs.edit().putString("pageTypeKey", type).apply();
        removeDefaultImagesDir();
    }


    public void setScreenBrightness(int screenBrightness) {
        this.installPrefs.edit().putInt("SCREEN_BRIGHTNESS", screenBrightness).apply();
    }

    public void markStoragePermissionDialogShown() {
        this.installPrefs.edit().putBoolean("didPresentStoragePermissionDialog", true).apply();
    }

    public void setSelectedOriginal(OriginalVersionData original) {
        String originalJson = JSON.toJSONString(original);
        KVStorage.openDefaultStorage().putString("selectedOriginal", originalJson);
    }

    public void setShouldFetchPages(boolean shouldFetch) {
        this.installPrefs.edit().putBoolean("shouldFetchPages", shouldFetch).apply();
    }

    public void setVersion(int version) {
        this.installPrefs.edit().putInt("version", version).apply();
    }

    public void setWasShowingTranslation(boolean wasShowingTranslation) {
        this.installPrefs.edit().putBoolean("wasShowingTranslation", wasShowingTranslation).apply();
    }

    public boolean isHighlightBookmarksEnabled() {
        return this.prefs.getBoolean("highlightBookmarks", true);
    }

    public boolean isOverlayPageInfo() {
        return this.prefs.getBoolean("overlayPageInfo", true);
    }

    /**
     * Returns at once when installPrefs already holds 3010. Otherwise, for example, a stored 2700
     * skips the key move (not below 2672), deletes the old notification channels on API 26 and
     * later (2674 to 2799), removes didDownloadPages (below 2943) and clears the partial-image set
     * (below 2961). A stored 2673 matches neither of the first two branches. A fresh install
     * (version 0 in both stores) skips every step except filling in the location and stamping.
     */
    public void migrateSettings() {
        int currentVersion = getVersion();
        if (currentVersion == 3010) {
            return;
        }

        // Older layouts kept the version in the default preferences, so that store is checked when
        // installPrefs has none.
        if (currentVersion == 0) {
            currentVersion = this.prefs.getInt("version", 0);
        }

        if (currentVersion != 0) {
            if (currentVersion < 2672) {
                // Copies the location even when it is null; Android treats putString with null as
                // a removal, which leaves hasAppLocation false for the fill-in below.
                setAppLocation(this.prefs.getString("appLocation", null));
                if (this.prefs.contains("shouldFetchPages")) {
                    setShouldFetchPages(this.prefs.getBoolean("shouldFetchPages", false));
                }
                // Once the values are copied, the old keys are removed from the default
                // preferences so they are not read again.
                this.prefs.edit()
                        .remove("version")
                        .remove("appLocation")
                        .remove("shouldFetchPages")
                        .remove("activeTranslation")
                        .remove("didPresentPermissionsRationale")
                        .remove("defaultImagesDir")
                        .remove("haveUpdatedTranslations")
                        .remove("lastTranslationsUpdate")
                        .apply();
            } else if (currentVersion >= 2674 && currentVersion < 2800) {
                if (Build.VERSION.SDK_INT >= 26) {
                    deleteOldNotificationChannels();
                }
            }

            if (currentVersion < 2943) {
                this.prefs.edit().remove("didDownloadPages").apply();
            }

            if (currentVersion < 2961) {
                this.installPrefs.edit().remove("didCheckPartialImages").apply();
            }
        }

        // getAppLocation falls back to the external files dir, so this persists that default; if
        // the dir is unavailable the value is null and the key stays absent.
        if (!hasAppLocation()) {
            String defaultLocation = getAppLocation();
            setAppLocation(defaultLocation);
        }

        // Stamping 3010 makes the next call return at the first check.
        setVersion(3010);
    }

    public boolean isAyahBeforeTranslation() {
        return this.prefs.getBoolean("ayahBeforeTranslation", true);
    }

    public final void removeDefaultImagesDir() {
        this.installPrefs.edit().remove("defaultImagesDir").apply();
    }

    public final void deleteOldNotificationChannels() {
        // getSystemService can return null, hence the guard before deleting the two fixed channel
        // ids.
        NotificationManager notificationManager = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            notificationManager.deleteNotificationChannel("quran_audio");
            notificationManager.deleteNotificationChannel("quran_download");
        }
    }

    /**
     * Returns false when nothing has been stored yet.
     */
    public boolean isPartialImageChecked(String imageName) {
        Set<String> checkedImages = this.installPrefs.getStringSet("didCheckPartialImages", Collections.emptySet());
        return checkedImages != null && checkedImages.contains(imageName);
    }

    /**
     * An empty stored string returns null without parsing; parse or mapping errors are logged and
     * also give null.
     */
    public PhoneticData getSelectedPhonetic() {
        try {
            String json = KVStorage.openDefaultStorage().getString("selectedPhonetic", "");
            if (DeviceUtils.isNotEmpty(json)) {
                JSONObject jsonObject = JSON.parseObject(json);
                return JSON.toJavaObject(jsonObject, PhoneticData.class);
            }
        } catch (Exception e) {
            LogUtils.logDebug("Exception：" + e.getMessage());
        }
        return null;
    }

    /**
     * Unlike getSelectedPhonetic this parses even an empty string; any exception is logged and
     * null is returned.
     */
    public TranslationData getSelectedTranslation() {
        try {
            String json = KVStorage.openDefaultStorage().getString("selectedTranslation", "");
            JSONObject jsonObject = JSON.parseObject(json);
            return JSON.toJavaObject(jsonObject, TranslationData.class);
        } catch (Exception e) {
            LogUtils.logDebug("Exception：" + e.getMessage());
        }
        return null;
    }

    public boolean hasPresentedStoragePermissionDialog() {
        return this.installPrefs.getBoolean("didPresentStoragePermissionDialog", false);
    }

    public boolean hasAppLocation() {
        return this.installPrefs.getString("appLocation", null) != null;
    }

    public String getAppLocation() {
        // getDefaultAppLocation is evaluated on every call, even when a location is stored.
        return this.installPrefs.getString("appLocation", getDefaultAppLocation());
    }

    public int getCurrentAudioRevision() {
        return this.installPrefs.getInt("currentAudioRevision", 1);
    }

    public String getDefaultImagesDir() {
        return this.installPrefs.getString("defaultImagesDir", "");
    }

    public String getDefaultAppLocation() {
        // getExternalFilesDir returns null when shared storage is unavailable, and so does this
        // method.
        File externalStorage = this.context.getExternalFilesDir(null);
        return externalStorage != null ? externalStorage.getAbsolutePath() : null;
    }

    public int getEnTextSize() {
        return this.prefs.getInt("enTextSize", 16);
    }

    /**
     * -1 means no page has been recorded.
     */
    public int getLastPage() {
        return this.prefs.getInt("lastPage", -1);
    }

    public int getNightModeTextBrightness() {
        return this.prefs.getInt("nightModeTextBrightness", 255);
    }

    public String getPageTypeKey() {
        return this.prefs.getString("pageTypeKey", null);
    }

    /**
     * Reads the location through the singleton and the BaseApp context rather than this object,
     * then ensures a trailing separator: "/sdcard/x" gives "/sdcard/x/quran_android/". A null or
     * empty location returns null.
     */
    public String getQuranDataDir() {
        String location = AppPreferences.getInstance(BaseApp.getInstance()).getAppLocation();
        if (DeviceUtils.isNotEmpty(location)) {
            if (!location.endsWith(File.separator)) {
                location += File.separator;
            }
            return location + "quran_android/";
        }
        return null;
    }

    /**
     * Appends the directory name from RemoteDataConfig; returns null when there is no data dir.
     */
    public String getDataFilePath() {
        String databaseFileName = new RemoteDataConfig().getDatabaseDirectoryName();
        String quranDataDir = getQuranDataDir();
        if (quranDataDir == null) {
            return null;
        }
        return quranDataDir + databaseFileName;
    }


    public OriginalVersionData getSelectedOriginal() {
        try {
            String json = KVStorage.openDefaultStorage().getString("selectedOriginal", "");
            JSONObject jsonObject = JSON.parseObject(json);
            return JSON.toJavaObject(jsonObject, OriginalVersionData.class);
        } catch (Exception e) {
            LogUtils.logDebug("Exception：" + e.getMessage());
        }
        return null;
    }

    public int getVersion() {
        return this.installPrefs.getInt("version", 0);
    }

    public int getTranslationTextSize() {
        return this.prefs.getInt("translationTextSize", 30);
    }

    public String getThirdBackground() {
        return this.prefs.getString("useThirdBackground", "");
    }


    public boolean wasShowingTranslation() {
        return this.installPrefs.getBoolean("wasShowingTranslation", false);
    }

    public boolean isHighlightBookmarks() {
        return this.prefs.getBoolean("highlightBookmarks", true);
    }
}
