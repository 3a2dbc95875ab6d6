/*
 * Picks permission-guide texts from two cached configs, using "_en" keys for English users and
 * "_id" keys otherwise. getPermissionTexts returns a title and detail pair. getAutostartText and
 * getScreenText build brand-specific keys from getDeviceBrand and fall back to a default key when
 * the brand has no text.
 */
package com.app.util;

import android.os.Build;

import com.bb.aa.util.ConfigCache;
import com.bb.aa.util.DeviceInfo;
import com.bb.aa.util.DeviceUtils;
import com.evtator.common.api.model.Config;

public class PermissionGuide {

    /**
     * Returns {title, detail}, or an empty array when the config is missing or either value is
     * empty, so callers can test the length instead of each string.
     */
    public static String[] getPermissionTexts() {
        Config config = ConfigCache.findConfig("DICT_PERMISSION_LIST_H5");
        if (config != null) {
            String title;
            String detail;
            if (DeviceInfo.isEnglishUser()) {
                title = config.getValue("title_en");
                detail = config.getValue("h5_en");
            } else {
                title = config.getValue("title_id");
                detail = config.getValue("h5_id");
            }
            return DeviceUtils.isEmptyOrNull(title) || DeviceUtils.isEmptyOrNull(detail) ? new String[0] : new String[]{
                    title, detail
            };
        }
        return new String[0];
    }

    /**
     * For a "Redmi" device and an English user, the key is "autostart_xiaomi_en"; if that value is
     * empty, "autostart_default_en" is returned instead. A missing config gives "".
     */
    public static String getAutostartText() {
        Config config = ConfigCache.findConfig("DICT_PERMISSION_H5");
        if (config != null) {
            boolean isEnglish = DeviceInfo.isEnglishUser();
            String brand = getDeviceBrand();
            String texts;
            if(isEnglish) {
                texts = config.getValue("autostart_" + brand + "_en");
            } else {
                texts = config.getValue("autostart_" + brand + "_id");
            }
            if(DeviceUtils.isEmptyOrNull(texts)) {
                if(isEnglish) {
                    return config.getValue("autostart_default_en");
                } else {
                    return config.getValue("autostart_default_id");
                }
            }
            return texts;
        }
        return "";
    }

    /**
     * Same lookup as getAutostartText, with the "screen_" prefix.
     */
    public static String getScreenText() {
        Config config = ConfigCache.findConfig("DICT_PERMISSION_H5");
        if (config != null) {
            boolean isEnglish = DeviceInfo.isEnglishUser();
            String brand = getDeviceBrand();
            String texts;
            if(isEnglish) {
                texts = config.getValue("screen_" + brand + "_en");
            } else {
                texts = config.getValue("screen_" + brand + "_id");
            }
            if(DeviceUtils.isEmptyOrNull(texts)) {
                if(isEnglish) {
                    return config.getValue("screen_default_en");
                } else {
                    return config.getValue("screen_default_id");
                }
            }
            return texts;
        }
        return "";
    }

    /**
     * Lowercases Build.BRAND and strips slashes so the result can be embedded in a config key,
     * then maps "redmi" to "xiaomi" so both brands share one set of texts.
     */
    public static String getDeviceBrand() {
        String brand = Build.BRAND;
        String brandNmae = brand.replace("/", "").toLowerCase();
        if(!DeviceUtils.isEmptyOrNull(brandNmae) && brandNmae.equals("redmi")) { // 红米
            brandNmae = "xiaomi";
        }
        return brandNmae;
    }

}
