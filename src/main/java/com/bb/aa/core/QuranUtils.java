/*
 * Static helpers for Quran data. They detect Arabic text, format numbers for the current locale or
 * for Arabic, and build storage paths and database file names. They also record which translations
 * have been downloaded. The download flags live in default KVStorage under one key prefix that is
 * shared by the mark, clear and check methods. formatNumber keeps its formatter in static fields
 * that it rebuilds only when the locale or the Arabic-names preference changes.
 */
package com.bb.aa.core;

import android.content.Context;
import android.content.res.Resources;
import android.os.Environment;
import android.preference.PreferenceManager;

import androidx.core.text.TextUtilsCompat;

import com.bb.aa.storage.KVStorage;
import com.bb.aa.util.DeviceUtils;
import com.evtator.common.base.BaseApp;
import com.garvalix.labs.androidquran.R;
import com.garvalix.labs.androidquran.model.PhoneticData;
import com.garvalix.labs.androidquran.model.TranslationData;

import java.io.File;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

public class QuranUtils {
    /**
     * These three fields are formatNumber's cache: the formatter plus the locale and Arabic flag
     * it was built for.
     */
    public static Locale cachedLocale = null;
    public static boolean isArabicNumerals = false;
    public static NumberFormat numberFormat = null;

    /**
     * Scans from the left, skipping spaces, and decides on the first character that matters. A
     * letter in U+0622 to U+064A or in U+FE6D to U+FEFC returns true. Any other character except *
     * ( ) [ ] returns false. So "[ كتاب" is true and "(abc" is false.
     */
    public static boolean containsArabicText(String text) {
        if (text == null)
            return false;
        int len = text.length();
        int i = 0;
        while (i < len) {
            char ch = text.charAt(i);
            if (ch != ' ') {
                if ((ch >= '\u0622') && (ch <= '\u064a'))
                    return true;
                if ((ch >= '\ufe6d') && (ch <= '\ufefc'))
                    return true;
                if ((ch != '*') && (ch != '(') && (ch != ')') && (ch != '[') && (ch != ']'))
                    return false;
            }
            i++;
        }
        return false;
    }

    public static void clearTranslationDownloaded(int translation_data) {
        // Uses the same "translationDownloadSate" + id key that is read by isTranslationDownloaded
        // and set by markTranslationDownloaded.
        KVStorage.openDefaultStorage().putBoolean("translationDownloadSate"+translation_data, false);
    }

    public static String getDefaultDbName() {
        return "quran.id.db";
    }

    public static String formatNumber(Context context, int pos) {
        Locale locale = Locale.getDefault();
        boolean useArabic = AppPreferences.getInstance(context).isUseArabicNames();
        boolean changed;
        // For example, if the default locale stays en_US but the user turns on Arabic names,
        // useArabic no longer matches isArabicNumerals. The formatter is then rebuilt for locale
        // "ar".
        if ((numberFormat == null) || (!locale.equals(cachedLocale)) || (useArabic != isArabicNumerals))
            changed = true;
        else
            changed = false;
        if (changed) {
            if (useArabic)
                numberFormat = DecimalFormat.getIntegerInstance(new Locale("ar"));
            else
                numberFormat = DecimalFormat.getIntegerInstance(locale);
            cachedLocale = locale;
            isArabicNumerals = useArabic;
        }
        return numberFormat.format(pos);
    }

    public static String getDatabasesDir(Context context) {
        String dir = getQuranDataDir(context);
        if (DeviceUtils.isNotEmpty(dir)) {
            // getQuranDataDir's result ends in "quran_android/", so this gives
            // ".../quran_android/databases". When that result is empty or null, an empty string is
            // returned.
            dir = dir + "databases";
        } else {
            dir = "";
        }
        return dir;
    }

    public static String getPhoneticDbName(){
        // When no phonetic data is selected, the name falls back to indonesian_phonetic.db.
        PhoneticData phoneticData = AppPreferences.getInstance(BaseApp.getInstance()).getSelectedPhonetic();
        String phoneticDbName = "indonesian_phonetic.db";
        if (phoneticData!=null){
            phoneticDbName = phoneticData.getDbName();
        }
        return phoneticDbName;
    }

    public static String getQuranDataDir(Context context) {
        AppPreferences appPreferences = AppPreferences.getInstance(context);
        String location = appPreferences.getAppLocation();
        boolean mounted = isExternalStorageMounted();
        // The location is dropped only when storage is unmounted and it is unset, equals the
        // external storage root, or names this package's directory while getExternalFilesDir
        // returns null. When storage is mounted, a stored location is kept.
        if ((!mounted) && ((location == null) || (location
                .equals(Environment.getExternalStorageDirectory().getAbsolutePath()))
                || ((location.contains(context.getPackageName())) && (context
                .getExternalFilesDir(null) == null))))
            location = null;
        if (location != null) {
            // A separator is added only when it is missing, so "/sdcard" and "/sdcard/" both
            // become "/sdcard/quran_android/".
            if (!location.endsWith(File.separator))
                location = location + File.separator;
            location = location + "quran_android/";
        }
        return location;
    }

    public static boolean isDualPageMode(Context context, ScreenInfo screenInfo) {
        if ((context == null) || (screenInfo == null))
            return false;
        Resources resources = context.getResources();
        // Dual pages need all three of these: a tablet, landscape orientation (value 2), and the
        // "useDualPageMode" preference. When that preference is unset, it falls back to the
        // use_tablet_interface_by_default resource.
        return (screenInfo.isTablet()) && (resources.getConfiguration().orientation == 2) && (PreferenceManager.getDefaultSharedPreferences(context).getBoolean("useDualPageMode", resources.getBoolean(R.bool.use_tablet_interface_by_default)));
    }

    public static boolean isExternalStorageMounted() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }


    public static boolean isRtlLocale() {
        // A value of 1 is the right-to-left layout direction.
        return TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == 1;
    }

    public static boolean isTranslationDownloaded(int translation_data) {
        return KVStorage.openDefaultStorage().getBoolean("translationDownloadSate"+translation_data, false);
    }

    public static void markTranslationDownloaded(int translation_data) {
        KVStorage.openDefaultStorage().putBoolean("translationDownloadSate"+translation_data, true);
    }


    public static String getTranslationDbName(TranslationData data) {
        // id -999 is stored in the default database
        if (data.getId() == -999)
            return getDefaultDbName();
        // Every other translation gets its own file. For example, id 12 gives "trans_12.db".
        return "trans_" + data.getId() + ".db";
    }
}
