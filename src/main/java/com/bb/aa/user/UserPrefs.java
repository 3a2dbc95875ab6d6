/*
 * Persists the user profile, a new-user timestamp, a score config and daily display flags in
 * key-value storage through static methods. The profile lives as JSON in a multi-process store;
 * everything else goes to the default store. Daily flags are tied to the current date formatted as
 * yyyy-MM-dd, so they reset when that string changes.
 */
package com.bb.aa.user;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.bb.aa.storage.KVStorage;
import com.bb.aa.util.DateUtils;
import com.bb.aa.util.DeviceUtils;
import com.bb.aa.util.JsonUtils;
import com.evtator.common.api.model.UserInfoDetail;
import com.evtator.common.api.model.scoreconfig.ScoreConfig;

public class UserPrefs {
    public static String USER_INFO_PREF = "USERINFO";
    public static String USER_INFO_STONGE_PREF = "USERINFO_STONGE";
    public static String QIDAO_SHOW_KEY = "KEY_SHOW_TODAY_QIDAO";
    public static String SCORE_DIALOG_SHOW_KEY = "KEY_SHOW_TODAY_SCORE_DIALOG";
    public static String NEW_USER_KEY = "IS_NEWUSER";


    /**
     * 1000 * 60 * 60 * 24 = 86,400,000, computed in int arithmetic and well within range before
     * widening to long.
     */
    public static long ONE_DAY_MILLIS = 1000 * 60 * 60 * 24;


    public static UserInfoDetail getUserInfo() {
        String userInfo = KVStorage.openMultiProcessStorage(USER_INFO_STONGE_PREF).getString(USER_INFO_PREF, "");
        // An absent or empty entry yields null rather than a parsed object.
        if (TextUtils.isEmpty(userInfo)) return null;
        return JsonUtils.fromJson(userInfo, UserInfoDetail.class);
    }

    public static void saveUserInfo(UserInfoDetail userInfo) {
        // A gender of 0 is stored as 2, and the caller's object itself is changed; a null profile
        // is passed to toJson unchanged.
        if (userInfo != null && userInfo.gender == 0) {
            userInfo.gender = 2;
        }
        String json = JsonUtils.toJson(userInfo);
        KVStorage.openMultiProcessStorage(USER_INFO_STONGE_PREF).putString(USER_INFO_PREF, json);
    }

    public static void initialize() {
    }


    /**
     * 保存新用户到sp持久化
     */
    public static void saveNewUserTime(long newTime) {
        KVStorage.openDefaultStorage().putLong(NEW_USER_KEY, newTime);
    }

    /**
     * 是否是新用户
     *
     * @return true if is new user
     */
    public static boolean isNewUser() {
        long newUserTime = KVStorage.openDefaultStorage().getLong(NEW_USER_KEY, 0);
        // No saved timestamp counts as new.
        if (newUserTime == 0) return true;

        long now = System.currentTimeMillis();
        long delta = now - newUserTime;
        // New for 24 hours inclusive: saved at T and checked at T + 86,400,000 gives a delta equal
        // to ONE_DAY_MILLIS and true; one millisecond later gives false.
        return delta <= ONE_DAY_MILLIS;
    }

    /**
     * 保存一个分数配置到sp持久化
     */
    public static void saveScoreConfig(ScoreConfig config) {
        if (config != null) {
            String json = JSON.toJSONString(config);
            KVStorage.openDefaultStorage().putString(KEY_SCORE_CONFIG, json);
        } else {
            // Null stores an empty string, which getScoreConfig treats as no config.
            KVStorage.openDefaultStorage().putString(KEY_SCORE_CONFIG, "");
        }
    }

    private static final String KEY_SCORE_CONFIG = "KEY_SCORE_CONFIG";

    /**
     * 获取本地保存的分数配置
     */
    public static ScoreConfig getScoreConfig() {
        String json = KVStorage.openDefaultStorage().getString(KEY_SCORE_CONFIG, "");
        if (!DeviceUtils.isEmptyOrNull(json)) {
            try {
                // Malformed JSON yields null instead of throwing.
                return JSON.parseObject(json, ScoreConfig.class);
            } catch (Exception exception) {
                return null;
            }
        }
        return null;
    }

    /**
     * 今天是否已显示过
     */
    public static boolean isQidaoShownToday() {
        long now = System.currentTimeMillis();
        String today = DateUtils.formatMillisByPattern(now, "yyyy-MM-dd");

        // One boolean key per day, the date prefixed to QIDAO_SHOW_KEY, so yesterday's flag does
        // not count today.
        return KVStorage.openDefaultStorage().getBoolean(today + QIDAO_SHOW_KEY, false);
    }

    public static void markQidaoShownToday() {
        long now = System.currentTimeMillis();
        String today = DateUtils.formatMillisByPattern(now, "yyyy-MM-dd");
        KVStorage.openDefaultStorage().putBoolean(today + QIDAO_SHOW_KEY, true);
    }

    public static boolean isScoreDialogShownToday() {
        long now = System.currentTimeMillis();
        String today = DateUtils.formatMillisByPattern(now, "yyyy-MM-dd");
        // Unlike the qidao flag, a single key holds the last shown date and is overwritten on each
        // mark.
        String lastShownDate = KVStorage.openDefaultStorage().getString(SCORE_DIALOG_SHOW_KEY, "");
        if (today.equals(lastShownDate)) return true;
        return false;
    }

    public static void markScoreDialogShownToday() {
        long now = System.currentTimeMillis();
        String today = DateUtils.formatMillisByPattern(now, "yyyy-MM-dd");
        KVStorage.openDefaultStorage().putString(SCORE_DIALOG_SHOW_KEY, today);
    }

    /**
     * 清除过期flag
     */
    public static void clearOldQidaoFlag() {
        long now = System.currentTimeMillis();
        // Only the key dated exactly two days before now is removed; older per-day keys are left
        // alone by this call.
        String twoDaysBefore = DateUtils.formatMillisByPattern(now - ONE_DAY_MILLIS * 2, "yyyy-MM-dd");
        KVStorage.openDefaultStorage().remove(twoDaysBefore + QIDAO_SHOW_KEY);
    }
}
