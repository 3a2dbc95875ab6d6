/*
 * Caches dua types, scene lists and single dua details as JSON strings in the shared preference
 * store. Types use one fixed key, scenes one key per type/sub pair, and details one key per dua
 * id. Readers turn a missing or empty entry into an empty list, or into null for a detail. Writers
 * skip null and empty input, so the previously cached value stays in place rather than being
 * cleared.
 */
package com.bb.aa.ui;

import com.bb.aa.util.DeviceUtils;
import com.bb.aa.util.JsonUtils;
import com.app.core.prefs.PreferenceStore;
import com.smart.religion.model.DoasSceneItemInfo;
import com.smart.religion.model.DoasTypeListInfo;

import java.util.ArrayList;

public class DuaCache {
    public static ArrayList<DoasTypeListInfo> getDuaTypes() {
        String string = PreferenceStore.getInstance().getString("DATA_CACHE_DUA_TYPE", "");
        if (DeviceUtils.isEmptyOrNull(string)) {
            return new ArrayList<>();
        }
        return JsonUtils.fromJsonList(string, DoasTypeListInfo.class);
    }

    public static void putDuaTypes(ArrayList<DoasTypeListInfo> arrayList) {
        if (arrayList != null && arrayList.size() > 0) {
            PreferenceStore.getInstance().putString("DATA_CACHE_DUA_TYPE", JsonUtils.toJson(arrayList));
        }
    }

    public static ArrayList<DoasSceneItemInfo> getDuaScenes(int typeId, int subId) {
        // The key joins both ids with underscores. For example, typeId 3 and subId 7 read
        // DATA_CACHE_DUA_SCENE_3_7, and putDuaScenes writes to the same key.
        String string = PreferenceStore.getInstance().getString("DATA_CACHE_DUA_SCENE_" + typeId + "_" + subId, "");
        if (DeviceUtils.isEmptyOrNull(string)) {
            return new ArrayList<>();
        }
        return JsonUtils.fromJsonList(string, DoasSceneItemInfo.class);
    }

    public static void putDuaScenes(int typeId, int subId, ArrayList<DoasSceneItemInfo> arrayList) {
        if (arrayList != null && arrayList.size() > 0) {
            PreferenceStore.getInstance().putString("DATA_CACHE_DUA_SCENE_" + typeId + "_" + subId, JsonUtils.toJson(arrayList));
        }
    }

    public static DoasSceneItemInfo getDuaDetail(int duaId) {
        String string = PreferenceStore.getInstance().getString("DATA_CACHE_DUA_DETAIL_" + duaId, "");
        if (DeviceUtils.isEmptyOrNull(string)) {
            // Returns null rather than an empty object when nothing is cached, so callers must
            // null-check the result.
            return null;
        }
        return JsonUtils.fromJson(string, DoasSceneItemInfo.class);
    }

    public static void putDuaDetail(int duaId, DoasSceneItemInfo doasSceneItemInfo) {
        if (doasSceneItemInfo != null) {
            PreferenceStore.getInstance().putString("DATA_CACHE_DUA_DETAIL_" + duaId, JsonUtils.toJson(doasSceneItemInfo));
        }
    }
}
