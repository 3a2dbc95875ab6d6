/*
 * Holds Config entries in a static list backed by JSON stored under "COMMON_CONFIG" in
 * PreferenceStore. findConfig reloads from storage whenever the list is null or empty, then
 * returns the first entry whose non-empty code matches. saveConfigs replaces the list and writes
 * it back.
 */
package com.bb.aa.util;

import android.text.TextUtils;

import com.app.core.prefs.PreferenceStore;
import com.evtator.common.api.model.Config;

import java.util.ArrayList;

public class ConfigCache {
	public static ArrayList<Config> configs;

    public static boolean configLoaded;
    
    public static Config findConfig(String key) {
		if (configs == null || configs.isEmpty()) {
			configs = JsonUtils.fromJsonList(PreferenceStore.getInstance().getString("COMMON_CONFIG", ""), Config.class);
		}
		
		if (configs == null || configs.isEmpty()) {
			return null;
		}

		for (Config config : configs) {
			if (DeviceUtils.isEmptyOrNull(config.code)) { continue; }
			if (TextUtils.equals(config.code, key)) {
				return config;
			}
		}
		
		return null;
	}

	/**
	 * Returns null when no config matches code.
	 */
	public static String getConfigValue(String code, String key) {
		Config config = findConfig(code);
		return config != null ? config.getValue(key) : null;
	}
	
	public static boolean hasStoredConfig() {
	    return !DeviceUtils.isEmptyOrNull(PreferenceStore.getInstance().getString("COMMON_CONFIG", ""));
	}

	public static void saveConfigs(ArrayList<Config> configs) {
		ConfigCache.configs = configs;
		PreferenceStore.getInstance().putString("COMMON_CONFIG", JsonUtils.toJson(ConfigCache.configs));
	}
}
