/*
 * Keeps the whole ad config list as one JSON string under a single preferences key. Loading parses
 * the string with fastjson on every call, so callers get new objects and their edits are not
 * written back. Missing, empty or unparseable data yields null. Saving a null or empty list does
 * nothing and leaves the previous config in place.
 */
package com.ads.core.strategy;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.bb.aa.adutil.AdPreferences;
import com.bb.aa.adutil.AppContextHolder;
import com.bb.aa.adutil.CollectionUtils;
import com.evtator.adcommon.config.AdConfig;

import java.util.List;

public final class AdConfigStore {

    /**
     * Both load and save read this field, so changing it moves both to another key.
     */
    public static String adConfigKey = "config_ad_key";

    public static List<AdConfig> loadAdConfigs() {
        try {
            String adConfig = AdPreferences.getString(AppContextHolder.getContext(), adConfigKey, "");
            if (TextUtils.isEmpty(adConfig)) {
                return null;
            }
            return JSON.parseArray(adConfig, AdConfig.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void saveAdConfigs(List<AdConfig> adConfigsList) {
        try {
            if (CollectionUtils.isNullOrEmpty(adConfigsList)) {
                return;
            }
            AdPreferences.remove(AppContextHolder.getContext(), adConfigKey);
            String adConfig = JSON.toJSONString(adConfigsList);
            AdPreferences.putString(AppContextHolder.getContext(), adConfigKey, adConfig);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
