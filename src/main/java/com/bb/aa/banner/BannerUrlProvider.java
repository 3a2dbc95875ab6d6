package com.bb.aa.banner;

import com.bb.aa.util.ConfigCache;
import com.bb.aa.util.DeviceInfo;

/**
 * The Quran plan banner of the remote config (DICT_TAB_ME_PLAN_BANNER): banner_en for English
 * users, banner_id for the others; null or empty when none is configured.
 */
public final class BannerUrlProvider {

    public static String getBannerUrl() {
        return ConfigCache.getConfigValue("DICT_TAB_ME_PLAN_BANNER", DeviceInfo.isEnglishUser() ? "banner_en" : "banner_id");
    }
}
