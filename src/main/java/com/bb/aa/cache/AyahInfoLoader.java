package com.bb.aa.cache;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.app.core.prefs.PreferenceStore;
import com.bb.aa.api.BaseApiClient;
import com.bb.aa.ayah.AyahRange;
import com.bb.aa.ayahinfo.AyahInfoListListener;
import com.bb.aa.ayahinfo.AyahInfoListener;
import com.bb.aa.core.AppPreferences;
import com.bb.aa.core.QuranUtils;
import com.bb.aa.ha.JsonCallback;
import com.bb.aa.urlpicker.ApiHostConfig;
import com.evtator.common.base.BaseApp;
import com.garvalix.labs.androidquran.common.QuranAyahInfo;
import com.garvalix.labs.androidquran.common.TranslationMetadata;
import com.garvalix.labs.androidquran.model.DailyQuranData;
import com.garvalix.labs.androidquran.model.DailyQuranResponse;
import com.garvalix.labs.androidquran.model.PhoneticData;
import com.garvalix.labs.androidquran.model.TranslationData;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads the text of ayahs: the Arabic (quran_origion.db, the database the Quran tab copies; the
 * original versions change its font and colouring), the selected phonetic
 * text and the selected translation, each from its database (table verses: sura, ayah, text) in
 * the Quran databases folder. The async loads run on a worker thread and answer on the main
 * thread.
 * <p>
 * It also keeps the daily Quran list (fetched from the server) and which of its entries were read.
 */
public class AyahInfoLoader {
    private static final String DAILY_LIST = "DAILY_QURAN_LIST";
    private static final String DAILY_READ = "DAILY_QURAN_READ_IDS";
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Gson GSON = new Gson();

    public void load(int sura, int ayah, AyahInfoListener listener) {
        EXECUTOR.execute(() -> {
            List<QuranAyahInfo> ayahs = loadAyahs(new AyahRange(sura, ayah, sura, ayah, 1));
            QuranAyahInfo info = ayahs.isEmpty() ? null : ayahs.get(0);
            MAIN.post(() -> listener.onAyahInfo(info));
        });
    }

    public void loadAyahInfo(int sura, int ayah, AyahInfoListener listener) {
        load(sura, ayah, listener);
    }

    public void loadAyahs(AyahRange range, AyahInfoListListener listener) {
        EXECUTOR.execute(() -> {
            List<QuranAyahInfo> ayahs = loadAyahs(range);
            MAIN.post(() -> listener.onAyahInfoList(ayahs));
        });
    }

    /**
     * Reads the range at once, on the calling thread. Ayahs missing from the Arabic database are
     * left out; a missing phonetic or translation text is empty.
     */
    public List<QuranAyahInfo> loadAyahs(AyahRange range) {
        Context context = BaseApp.getInstance();
        AppPreferences prefs = AppPreferences.getInstance(context);
        PhoneticData phonetic = prefs.getSelectedPhonetic();
        TranslationData translation = prefs.getSelectedTranslation();
        Map<String, String> arabic = readTexts("quran_origion.db", range);
        Map<String, String> pron = readTexts(phonetic == null ? QuranUtils.getPhoneticDbName() : phonetic.getDbName(), range);
        Map<String, String> translated = translation == null ? new LinkedHashMap<>()
                : readTexts(QuranUtils.getTranslationDbName(translation), range);
        List<QuranAyahInfo> result = new ArrayList<>();
        for (Map.Entry<String, String> entry : arabic.entrySet()) {
            String[] key = entry.getKey().split(":");
            int sura = Integer.parseInt(key[0]);
            int ayah = Integer.parseInt(key[1]);
            List<TranslationMetadata> texts = new ArrayList<>();
            if (translated.containsKey(entry.getKey())) {
                texts.add(new TranslationMetadata(sura, ayah, translated.get(entry.getKey()), translation.getId()));
            }
            String pronText = pron.containsKey(entry.getKey()) ? pron.get(entry.getKey()) : "";
            result.add(new QuranAyahInfo(sura, ayah, entry.getValue(), pronText, texts));
        }
        return result;
    }

    /**
     * "sura:ayah" to text for the range, in reading order; empty when the database is missing.
     */
    private Map<String, String> readTexts(String dbName, AyahRange range) {
        Map<String, String> texts = new LinkedHashMap<>();
        File file = new File(QuranUtils.getDatabasesDir(BaseApp.getInstance()), dbName);
        if (TextUtils.isEmpty(dbName) || !file.isFile()) {
            return texts;
        }
        SQLiteDatabase db = SQLiteDatabase.openDatabase(file.getAbsolutePath(), null, SQLiteDatabase.OPEN_READONLY);
        try (Cursor cursor = db.rawQuery("SELECT sura, ayah, text FROM verses"
                        + " WHERE (sura > ? OR (sura = ? AND ayah >= ?)) AND (sura < ? OR (sura = ? AND ayah <= ?))"
                        + " ORDER BY sura, ayah",
                new String[]{String.valueOf(range.startSura), String.valueOf(range.startSura), String.valueOf(range.startAyah),
                        String.valueOf(range.endingSura), String.valueOf(range.endingSura), String.valueOf(range.endingAyah)})) {
            while (cursor.moveToNext()) {
                texts.put(cursor.getInt(0) + ":" + cursor.getInt(1), cursor.getString(2));
            }
        } finally {
            db.close();
        }
        return texts;
    }

    /**
     * The daily Quran entries that were received, newest last; null when there are none.
     */
    public static List<DailyQuranData> getDailyQuranList() {
        String json = PreferenceStore.getInstance().getString(DAILY_LIST, "");
        return TextUtils.isEmpty(json) ? null : GSON.fromJson(json, new TypeToken<List<DailyQuranData>>() { }.getType());
    }

    /**
     * Fetches the daily Quran entries from the server (GET /quran/daily) and keeps them; done runs
     * once they are kept.
     */
    public static void fetchDailyQurans(Runnable done) {
        new BaseApiClient().get(ApiHostConfig.getHost() + "/quran/daily", new JsonCallback<DailyQuranResponse>() {
            @Override
            public void onSuccess(DailyQuranResponse response) {
                if (response.getData() != null) {
                    PreferenceStore.getInstance().put(DAILY_LIST, GSON.toJson(response.getData()));
                    done.run();
                }
            }

            @Override
            public void onFailure(int code, String message) {
            }
        });
    }

    public static List<DailyQuranData> loadDailyQurans() {
        List<DailyQuranData> list = getDailyQuranList();
        return list != null ? list : new ArrayList<>();
    }

    private static Set<Integer> readIds() {
        String json = PreferenceStore.getInstance().getString(DAILY_READ, "");
        Set<Integer> ids = TextUtils.isEmpty(json) ? null : GSON.fromJson(json, new TypeToken<HashSet<Integer>>() { }.getType());
        return ids != null ? ids : new HashSet<>();
    }

    public static boolean isRead(int id) {
        return readIds().contains(id);
    }

    public static boolean isDailyQuranRead(int id) {
        return isRead(id);
    }

    public static void markRead(int id) {
        Set<Integer> ids = readIds();
        ids.add(id);
        PreferenceStore.getInstance().put(DAILY_READ, GSON.toJson(ids));
    }

    public static void markDailyQuranRead(int id) {
        markRead(id);
    }

    /**
     * Marks every entry of the daily list read.
     */
    public static void markAllRead() {
        Set<Integer> ids = readIds();
        for (DailyQuranData data : loadDailyQurans()) {
            ids.add(data.getId());
        }
        PreferenceStore.getInstance().put(DAILY_READ, GSON.toJson(ids));
    }

    public static void clearDailyQuranCache() {
        markAllRead();
    }

    public static int getUnreadCount() {
        Set<Integer> ids = readIds();
        int count = 0;
        for (DailyQuranData data : loadDailyQurans()) {
            if (!ids.contains(data.getId())) {
                count++;
            }
        }
        return count;
    }

    public static int getCachedCount() {
        return getUnreadCount();
    }

    public static int getBadgeCount() {
        return getUnreadCount();
    }
}
