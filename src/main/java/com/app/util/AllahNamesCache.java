/*
 * Caches a list of name items as one JSON string under a single preference key: saveAllahNames
 * serializes a non-empty list, and loadAllahNames parses it back.
 */
package com.app.util;

import com.app.core.prefs.PreferenceStore;
import com.bb.aa.util.DeviceUtils;
import com.bb.aa.util.JsonUtils;
import com.smart.religion.model.AllahNamesItem;

import java.util.ArrayList;

public class AllahNamesCache {

    public static ArrayList<AllahNamesItem> loadAllahNames() {
        String json = PreferenceStore.getInstance().getString("NN_NAMES_DATA", "");
        if (!DeviceUtils.isEmptyOrNull(json)) {
            return JsonUtils.fromJsonList(json, AllahNamesItem.class);
        }
        // Returns null, not an empty list, when nothing has been saved yet.
        return null;
    }

    public static void saveAllahNames(ArrayList<AllahNamesItem> list) {
        if (list != null && list.size() > 0) {
            PreferenceStore.getInstance().putString("NN_NAMES_DATA", JsonUtils.toJson(list));
        }
    }

}
