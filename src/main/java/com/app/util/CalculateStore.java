/*
 * Persists prayer-time calculation settings in preferences as JSON strings. These are the lists of
 * calculation methods, adjustments and juristic schools, the current adjustment and school, a
 * summer-time index and a separate prayer calculation record. Each getter re-reads and re-parses
 * its string on every call and returns null when the string is empty. The current adjustment and
 * school are stored as full JSON copies of list items under the "_ID" keys, and the index getters
 * match them back to the saved lists by id, so the lists need saving before the selection is used.
 */
package com.app.util;

import com.bb.aa.util.DeviceUtils;
import com.bb.aa.util.JsonUtils;
import com.app.core.prefs.PreferenceStore;
import com.smart.religion.model.AdjustsItem;
import com.smart.religion.model.CalculaterItem;
import com.smart.religion.model.JuristicsItem;

import java.util.ArrayList;

public class CalculateStore {

    /**
     * Only checks that the method list string is non-empty; it does not parse it.
     */
    public static boolean hasCalculateData() {
        String strData = PreferenceStore.getInstance().getString("CALCULATE_DATA", "");
        return !DeviceUtils.isEmptyOrNull(strData);
    }

    public static ArrayList<AdjustsItem> getAdjustsList() {
        String strData = PreferenceStore.getInstance().getString("CALCULATE_ADJUSTS_DATA", "");
        if (DeviceUtils.isEmptyOrNull(strData)) {
            return null;
        } else {
            ArrayList<AdjustsItem> items = JsonUtils.fromJsonList(strData, AdjustsItem.class);
            return items;
        }
    }

    public static ArrayList<CalculaterItem> getCalculaterList() {
        String strData = PreferenceStore.getInstance().getString("CALCULATE_DATA", "");
        if (DeviceUtils.isEmptyOrNull(strData)) {
            return null;
        } else {
            ArrayList<CalculaterItem> items = JsonUtils.fromJsonList(strData, CalculaterItem.class);
            return items;
        }
    }

    /**
     * Linear search by id over a freshly parsed list; returns null when nothing is stored or no
     * item has that id, and the first match wins if ids repeat.
     */
    public static CalculaterItem findCalculaterById(long id) {
        String strData = PreferenceStore.getInstance().getString("CALCULATE_DATA", "");
        if (DeviceUtils.isEmptyOrNull(strData)) {
            return null;
        } else {
            ArrayList<CalculaterItem> items = JsonUtils.fromJsonList(strData, CalculaterItem.class);
            if (items != null && items.size() > 0) {
                for (CalculaterItem item : items) {
                    if ((id - item.id) == 0) {
                        return item;
                    }
                }
            }
        }
        return null;
    }

    public static void saveSummerTimeIndex(int index) {
        PreferenceStore.getInstance().putInt("CALCULATE_SUMMER_TIME_INDEX", index);
    }

    public static int getSummerTimeIndex() {
        // Defaults to 0 when no index has been saved.
        int index = PreferenceStore.getInstance().get("CALCULATE_SUMMER_TIME_INDEX", 0);
        return index;
    }

    /**
     * A null or empty list is ignored rather than stored, here and in saveCalculaterList and
     * saveJuristicsList, so these methods cannot clear a list saved earlier.
     */
    public static void saveAdjustsList(ArrayList<AdjustsItem> adjustsItems) {
        if (adjustsItems != null && adjustsItems.size() > 0) {
            PreferenceStore.getInstance().putString("CALCULATE_ADJUSTS_DATA", JsonUtils.toJson(adjustsItems));
        }
    }

    public static void saveCalculaterList(ArrayList<CalculaterItem> calculaterItems) {
        if (calculaterItems != null && calculaterItems.size() > 0) {
            PreferenceStore.getInstance().putString("CALCULATE_DATA", JsonUtils.toJson(calculaterItems));
        }
    }

    public static ArrayList<JuristicsItem> getJuristicsList() {
        String strData = PreferenceStore.getInstance().getString("CALCULATE_JURISTICS_DATA", "");
        if (DeviceUtils.isEmptyOrNull(strData)) {
            return null;
        } else {
            ArrayList<JuristicsItem> items = JsonUtils.fromJsonList(strData, JuristicsItem.class);
            return items;
        }
    }

    /**
     * Returns the stored copy, not an item of the current list; fields changed by a later
     * saveAdjustsList don't show up here until the selection is set again.
     */
    public static AdjustsItem getCurrentAdjust() {
        String strData = PreferenceStore.getInstance().getString("CALCULATE_ADJUSTS_ID", "");
        if (DeviceUtils.isEmptyOrNull(strData)) {
            return null;
        } else {
            AdjustsItem item = JsonUtils.fromJson(strData, AdjustsItem.class);
            return item;
        }
    }

    /**
     * Gives the selection's position in the saved list. It returns -1 when nothing is selected, no
     * list is saved or the selected id isn't in the list. For example, with ids [3, 7, 9] and
     * selected id 7, the result is 1.
     */
    public static int getCurrentAdjustIndex() {
        AdjustsItem item = getCurrentAdjust();
        if (item == null) {
            return -1;
        }
        ArrayList<AdjustsItem> itemArrayList = getAdjustsList();
        int index = 0;
        if (itemArrayList != null && itemArrayList.size() > 0) {
            for (AdjustsItem item1 : itemArrayList) {
                if ((item.getId() - item1.getId()) == 0) {
                    return index;
                }
                index++;
            }
        }
        return -1;
    }

    /**
     * Stores a copy of the first list item with this id; if the list is missing or has no such id,
     * the previous selection stays as it was.
     */
    public static void setCurrentAdjustById(long id) {
        ArrayList<AdjustsItem> itemArrayList = getAdjustsList();
        if (itemArrayList != null && itemArrayList.size() > 0) {
            for (AdjustsItem item : itemArrayList) {
                if ((item.getId() - id) == 0) {
                    PreferenceStore.getInstance().putString("CALCULATE_ADJUSTS_ID", JsonUtils.toJson(item));
                    break;
                }
            }
        }
    }

    /**
     * Stores the given item as is, without checking it against the saved list.
     */
    public static void saveCurrentAdjust(AdjustsItem adjustsItem) {
        PreferenceStore.getInstance().putString("CALCULATE_ADJUSTS_ID", JsonUtils.toJson(adjustsItem));
    }

    public static JuristicsItem getCurrentJuristics() {
        String strData = PreferenceStore.getInstance().getString("CALCULATE_JURISTICS_ID", "");
        if (DeviceUtils.isEmptyOrNull(strData)) {
            return null;
        } else {
            JuristicsItem item = JsonUtils.fromJson(strData, JuristicsItem.class);
            return item;
        }
    }

    /**
     * Uses the same id matching as getCurrentAdjustIndex, against the juristics list.
     */
    public static int getCurrentJuristicsIndex() {
        JuristicsItem item = getCurrentJuristics();
        if (item == null) {
            return -1;
        }
        ArrayList<JuristicsItem> itemArrayList = getJuristicsList();
        int index = 0;
        if (itemArrayList != null && itemArrayList.size() > 0) {
            for (JuristicsItem item1 : itemArrayList) {
                if ((item.getId() - item1.getId()) == 0) {
                    return index;
                }
                index++;
            }
        }
        return -1;
    }

    public static void setCurrentJuristicsById(long id) {
        ArrayList<JuristicsItem> itemArrayList = getJuristicsList();
        if (itemArrayList != null && itemArrayList.size() > 0) {
            for (JuristicsItem item : itemArrayList) {
                if ((item.getId() - id) == 0) {
                    PreferenceStore.getInstance().putString("CALCULATE_JURISTICS_ID", JsonUtils.toJson(item));
                    return;
                }
            }
        }
    }

    public static void saveCurrentJuristics(JuristicsItem juristicsItem) {
        PreferenceStore.getInstance().putString("CALCULATE_JURISTICS_ID", JsonUtils.toJson(juristicsItem));
    }

    public static void saveJuristicsList(ArrayList<JuristicsItem> juristicsItems) {
        if (juristicsItems != null && juristicsItems.size() > 0) {
            PreferenceStore.getInstance().putString("CALCULATE_JURISTICS_DATA", JsonUtils.toJson(juristicsItems));
        }
    }

    /**
     * Kept under its own key, apart from CALCULATE_DATA; a null item leaves the previous record in
     * place.
     */
    public static void savePrayCalculate(CalculaterItem item) {
        if (item == null) {
            return;
        }
        PreferenceStore.getInstance().putString("PRAY_PRAY_CALCULATE_FUN_RECORD", JsonUtils.toJson(item));
    }

    public static CalculaterItem getPrayCalculate() {
        String strData = PreferenceStore.getInstance().getString("PRAY_PRAY_CALCULATE_FUN_RECORD", "");
        if (DeviceUtils.isEmptyOrNull(strData)) {
            return null;
        } else {
            CalculaterItem item = JsonUtils.fromJson(strData, CalculaterItem.class);
            return item;
        }
    }
}
