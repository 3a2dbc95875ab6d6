/*
 * Every call reads the whole map from one JSON string in the preference store, and every setter
 * writes the whole map back, so there is no in-memory copy to keep in step. Setters go through
 * edit, which creates an entry for the ayah on first use. The highlight getters look up the
 * selected version in AppPreferences at call time, so switching versions changes the colour
 * returned without touching stored data. Unlocked pictures are kept in a separate comma-delimited
 * string.
 */
package com.bb.aa.cache;

import android.text.TextUtils;

import com.app.core.prefs.PreferenceStore;
import com.bb.aa.core.AppPreferences;
import com.evtator.common.base.BaseApp;
import com.garvalix.labs.androidquran.model.QuranDisplayStateData;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The per-ayah marks of the reader (bookmark, note, learned flag and highlight colors), kept in
 * the preference store under keys "sura:ayah". A highlight list maps the id of the original,
 * translation or phonetic version to its color; the getters return the color of the version the
 * user selected. Also holds which theme pictures were unlocked.
 */
public final class DisplayStateRepository {
    private static final String STATES = "QURAN_DISPLAY_STATES";
    private static final String UNLOCKED = "UNLOCKED_THEME_PICS";
    private static final Gson GSON = new Gson();

    /**
     * A missing or empty string gives a new empty map. The LinkedHashMap type keeps entries in the
     * order of the stored JSON, which is the order they were first added.
     */
    private static Map<String, QuranDisplayStateData> load() {
        String json = PreferenceStore.getInstance().getString(STATES, "");
        Map<String, QuranDisplayStateData> map = TextUtils.isEmpty(json) ? null
                : GSON.fromJson(json, new TypeToken<LinkedHashMap<String, QuranDisplayStateData>>() { }.getType());
        return map != null ? map : new LinkedHashMap<>();
    }

    /**
     * Returns a new list each time; changing it does not change what is stored.
     */
    public static List<String> getStateKeys() {
        return new ArrayList<>(load().keySet());
    }

    public static List<String> getAllKeys() {
        return getStateKeys();
    }

    /**
     * Keys have the form "sura:ayah", for example "2:255"; the result is null when no mark was
     * ever set for that ayah.
     */
    public static QuranDisplayStateData getDisplayState(String key) {
        return load().get(key);
    }

    public static QuranDisplayStateData getDisplayState(int sura, int ayah) {
        return getDisplayState(sura + ":" + ayah);
    }

    public static QuranDisplayStateData getState(int sura, int ayah) {
        return getDisplayState(sura, ayah);
    }

    public static void setLearned(int sura, int ayah, boolean learned) {
        edit(sura, ayah, state -> state.setLearned(learned));
    }

    public static void setBookmarked(int sura, int ayah, boolean bookmarked) {
        edit(sura, ayah, state -> state.setBookMarked(bookmarked));
    }

    public static void setNote(int sura, int ayah, String note) {
        edit(sura, ayah, state -> state.setNote(note));
    }

    /**
     * This is a read-modify-write of the whole map. A new entry stores its own sura and ayah.
     * Entries are not removed by any method here, even when every mark is turned off again.
     */
    private static void edit(int sura, int ayah, java.util.function.Consumer<QuranDisplayStateData> change) {
        Map<String, QuranDisplayStateData> map = load();
        QuranDisplayStateData state = map.get(sura + ":" + ayah);
        if (state == null) {
            state = new QuranDisplayStateData();
            state.setSura(sura);
            state.setAyah(ayah);
            map.put(sura + ":" + ayah, state);
        }
        change.accept(state);
        // Re-serializes the full map, so one change costs a write of every stored state.
        PreferenceStore.getInstance().put(STATES, GSON.toJson(map));
    }

    /**
     * Sets the color of one part of the ayah (0 the original, 1 the translation, 2 the phonetic)
     * for the version the user selected, as the getters below read it; a null color clears it.
     */
    public static void setHighlight(int sura, int ayah, int part, String color) {
        AppPreferences prefs = AppPreferences.getInstance(BaseApp.getInstance());
        // The colour is filed under the id of the selected version. For example, part 1 with
        // selected translation id 7 stores it under key 7 of the translation list. Any part other
        // than 1 or 2 goes to the original list.
        int id = part == 1 ? prefs.getSelectedTranslation().getId()
                : part == 2 ? prefs.getSelectedPhonetic().getId() : prefs.getSelectedOriginal().getId();
        edit(sura, ayah, state -> {
            HashMap<Integer, String> list = part == 1 ? state.getTranslationList()
                    : part == 2 ? state.getPhoneticList() : state.getOriginalList();
            // The new map is attached to the state before it is filled, so the change is saved in
            // the same JSON write.
            if (list == null) {
                list = new HashMap<>();
                if (part == 1) state.setTranslationList(list);
                else if (part == 2) state.setPhoneticList(list);
                else state.setOriginalList(list);
            }
            // Removing the last colour leaves an empty map, not null. notEmpty treats both cases
            // as no highlight.
            if (color == null) list.remove(id);
            else list.put(id, color);
        });
    }

    public static boolean isFavorite(QuranDisplayStateData state) {
        return state != null && state.isBookMarked();
    }

    public static boolean isMarked(QuranDisplayStateData state) {
        return isFavorite(state);
    }

    public static boolean hasNote(QuranDisplayStateData state) {
        return state != null && !TextUtils.isEmpty(state.getNote());
    }

    public static boolean isNote(QuranDisplayStateData state) {
        return hasNote(state);
    }

    public static boolean isLearned(QuranDisplayStateData state) {
        return state != null && state.isLearned();
    }

    /**
     * This is true when any version has a colour, even one that is not selected now. So it can be
     * true while getOriginalHighlight returns null.
     */
    public static boolean isHighlighted(QuranDisplayStateData state) {
        return state != null && (notEmpty(state.getOriginalList()) || notEmpty(state.getTranslationList())
                || notEmpty(state.getPhoneticList()));
    }

    public static boolean isHighlight(QuranDisplayStateData state) {
        return isHighlighted(state);
    }

    /**
     * Returns null when the state, the selected original or a colour for that id is missing.
     */
    public static String getOriginalHighlight(QuranDisplayStateData state) {
        AppPreferences prefs = AppPreferences.getInstance(BaseApp.getInstance());
        return state == null || prefs.getSelectedOriginal() == null ? null
                : color(state.getOriginalList(), prefs.getSelectedOriginal().getId());
    }

    public static String getArabicHighlight(QuranDisplayStateData state) {
        return getOriginalHighlight(state);
    }

    public static String getHighlightColor(QuranDisplayStateData state) {
        return getOriginalHighlight(state);
    }

    public static String getTranslationHighlight(QuranDisplayStateData state) {
        AppPreferences prefs = AppPreferences.getInstance(BaseApp.getInstance());
        return state == null || prefs.getSelectedTranslation() == null ? null
                : color(state.getTranslationList(), prefs.getSelectedTranslation().getId());
    }

    public static String getSymbolHighlight(QuranDisplayStateData state) {
        AppPreferences prefs = AppPreferences.getInstance(BaseApp.getInstance());
        return state == null || prefs.getSelectedPhonetic() == null ? null
                : color(state.getPhoneticList(), prefs.getSelectedPhonetic().getId());
    }

    /**
     * The commas around the id stop partial matches. In ",3,15," a check for 5 looks for ",5," and
     * finds nothing.
     */
    public static boolean isUnlocked(int picRes) {
        return PreferenceStore.getInstance().getString(UNLOCKED, "").contains("," + picRes + ",");
    }

    public static void markUnlocked(int picRes) {
        if (!isUnlocked(picRes)) {
            // The "," default makes the first stored value ",<id>,", which gives isUnlocked its
            // leading comma.
            String unlocked = PreferenceStore.getInstance().getString(UNLOCKED, ",");
            PreferenceStore.getInstance().put(UNLOCKED, unlocked + picRes + ",");
        }
    }

    private static boolean notEmpty(HashMap<Integer, String> list) {
        return list != null && !list.isEmpty();
    }

    private static String color(HashMap<Integer, String> list, int id) {
        return list == null ? null : list.get(id);
    }
}
