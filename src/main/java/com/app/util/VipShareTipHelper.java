/*
 * Limits how often a VIP share tip may show each day by using a counter stored under a preference
 * key that includes today's date in yyyyMMdd form. The daily limit is the remind value of the VIP
 * config in the cached user info. Without user info, VIP data or config, the tip never shows and
 * the counter is left alone.
 */
package com.app.util;

import com.app.core.prefs.PreferenceStore;
import com.bb.aa.user.UserPrefs;
import com.bb.aa.util.DateUtils;
import com.bb.aa.util.LogUtils;
import com.evtator.common.api.model.MemberConfigSub;
import com.evtator.common.api.model.MemberVipData;
import com.evtator.common.api.model.UserInfoDetail;

public class VipShareTipHelper {

    public static boolean vipShareTipEnabled = false;

    public static boolean canShowVipShareTip() {
        UserInfoDetail userInfo = UserPrefs.getUserInfo();
        if (userInfo == null) {
            return false;
        }
        MemberVipData vipData = userInfo.vip;
        if (vipData == null) {
            LogUtils.logDebug("vip 用户信息里vip数据为null");
            return false;
        }
        MemberConfigSub config = vipData.getConfig();
        if (config == null) {
            LogUtils.logDebug("vip config数据为null");
            return false;
        }
        String sub = DateUtils.formatMillis(System.currentTimeMillis(), "yyyyMMdd");
        String key = "VIP_SHARE_TIP_TIMES_EVERYDAY_" + sub;
        // Each call counts as one showing: the counter is raised and saved before the check, so
        // asking uses up one of the day's showings.
        int times = (int)PreferenceStore.getInstance().get(key, 0);
        int total = config.getRemind();
        int nowTimes = times + 1;
        PreferenceStore.getInstance().put(key, nowTimes);
        // With remind set to 3, the first three calls of the day return true (counts 1, 2, 3) and
        // the fourth returns false. A remind of 0 or less never lets the tip show.
        if (nowTimes - total <= 0) {
            return true;
        }
        LogUtils.logDebug("vip 已达到弹出次数限制 " + sub + "  " + total);
        return false;
    }

    public static void resetVipShareTipCount() {
        UserInfoDetail userInfo = UserPrefs.getUserInfo();
        if (userInfo == null) {
            return;
        }
        MemberVipData vipData = userInfo.vip;
        if (vipData == null) {
            LogUtils.logDebug("vip 用户信息里vip数据为null");
            return;
        }
        MemberConfigSub config = vipData.getConfig();
        if (config == null) {
            LogUtils.logDebug("vip config数据为null");
            return;
        }
        String sub = DateUtils.formatMillis(System.currentTimeMillis(), "yyyyMMdd");
        int total = config.getRemind();
        String key = "VIP_SHARE_TIP_TIMES_EVERYDAY_" + sub;
        // Sets today's counter straight to the limit. The next canShowVipShareTip call that day
        // then counts limit + 1 and returns false, so this blocks the tip for the rest of the day.
        PreferenceStore.getInstance().put(key, total);
    }
}
