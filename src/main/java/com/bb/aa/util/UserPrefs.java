/*
 * Reads and writes the signed-in account's fields in PreferenceStore under fixed string keys. Each
 * getter supplies a default for a missing value. saveAccount is the bulk path: it stores every
 * account field, copies the id and newer value into EventTracker's common parameters, and sets the
 * id as the Branch identity. isVip does not read this store; it takes the user record from
 * com.bb.aa.user.UserPrefs.
 */
package com.bb.aa.util;

import com.app.core.prefs.PreferenceStore;
import com.evtator.common.api.model.MemberVipData;
import com.evtator.common.api.model.MemberVipSub;
import com.evtator.common.api.model.UserInfoDetail;
import com.evtator.common.api.model.WbAccountData;
import io.branch.referral.Branch;


public class UserPrefs {
    /**
     * The keys are public and non-final. Reassigning one changes where every later get and put for
     * that value goes, and data under the old key is no longer read.
     */
    public static String KEY_USER_ID = "ID";

    public static String KEY_NAME = "NAME";

    public static String KEY_PORTRAIT = "PORTRAIT";

    public static String KEY_SOURCE = "SOURCE";

    public static String KEY_TOKEN = "TOKEN";

    public static String KEY_EXPIRE = "EXPIRE";

    public static String KEY_IP = "IP";

    public static String KEY_TIME = "TIME";

    public static String KEY_NEWER = "NEWER";

    public static String KEY_CREATE_TIME = "CREATETIME";

    public static String KEY_USER_STATUS = "USER_STATUS";

    public static String KEY_INVITER_CODE = "INVITERCODE";

    public static String getExpireTime() {
        return PreferenceStore.getInstance().getString(KEY_EXPIRE, "");
    }

    public static String getIp() {
        return PreferenceStore.getInstance().getString(KEY_IP, "");
    }

    public static String getName() {
        return PreferenceStore.getInstance().getString(KEY_NAME, "");
    }

    /**
     * Returns -1 when no value has been saved.
     */
    public static int getNewer() {
        return (int) PreferenceStore.getInstance().getValue(KEY_NEWER, -1);
    }

    public static String getPortrait() {
        return PreferenceStore.getInstance().getString(KEY_PORTRAIT, "");
    }

    public static String getSource() {
        return PreferenceStore.getInstance().getString(KEY_SOURCE, "");
    }

    public static long getTime() {
        return (long) PreferenceStore.getInstance().getValue(KEY_TIME, 0L);
    }

    public static String getToken() {
        return PreferenceStore.getInstance().getString(KEY_TOKEN, "");
    }

    public static long getUserId() {
        return (long) PreferenceStore.getInstance().getValue(KEY_USER_ID, 0L);
    }

    public static int getUserStatus() {
        return (int) PreferenceStore.getInstance().getValue(KEY_USER_STATUS, 0);
    }

    /**
     * True for any stored nonzero status; 0 is also what getUserStatus returns when nothing is
     * saved.
     */
    public static boolean hasUserStatus() {
        int status = getUserStatus();
        return status != 0;
    }

    /**
     * A user counts as VIP when the free flag equals 1, or when the subscription's expire time is
     * later than System.currentTimeMillis(), so that field is compared as epoch milliseconds. A
     * missing user, VIP record or subscription gives false.
     */
    public static boolean isVip() {
        UserInfoDetail userInfo = com.bb.aa.user.UserPrefs.getUserInfo();
        if (userInfo == null) {
            return false;
        }
        MemberVipData vip = userInfo.vip;
        if (vip != null) {
            if (vip.getFree() == 1) {
                return true;
            }
            MemberVipSub subVip = vip.getVip();
            return subVip != null && subVip.getExpireTime() - System.currentTimeMillis() > 0;
        }
        return false;
    }

    /**
     * A null account is ignored. Preferences are written first, then the tracking parameters and
     * the Branch identity, all from the same id.
     */
    public static void saveAccount(WbAccountData data) {
        if (data == null) {
            return;
        }
        setUserId(data.id);
        setName(data.name);
        setPortrait(data.portrait);
        setSource(data.source);
        setToken(data.token);
        setExpireTime(data.expire);
        setIp(data.ip);
        setTime(data.time);
        setNewer(data.newer);
        setCreateTime(data.createTime);

        // Values go in as strings, so id 123 becomes "123".
        EventTracker.getCommonParams().put("userId", data.id + "");
        EventTracker.getCommonParams().put("usertype", data.newer + "");
        //设置用户的ID
        Branch.getInstance().setIdentity(data.id + "");
    }

    public static void setCreateTime(long createTime) {
        PreferenceStore.getInstance().put(KEY_CREATE_TIME, createTime);
    }

    public static void setExpireTime(String expireTime) {
        PreferenceStore.getInstance().putString(KEY_EXPIRE, expireTime);
    }

    public static void setIp(String ip) {
        PreferenceStore.getInstance().putString(KEY_IP, ip);
    }

    public static void setName(String name) {
        PreferenceStore.getInstance().putString(KEY_NAME, name);
    }

    public static void setNewer(int newer) {
        PreferenceStore.getInstance().put(KEY_NEWER, newer);
    }

    public static void setPortrait(String portrait) {
        PreferenceStore.getInstance().putString(KEY_PORTRAIT, portrait);
    }

    public static void setSource(String source) {
        PreferenceStore.getInstance().putString(KEY_SOURCE, source);
    }

    public static void setTime(long time) {
        PreferenceStore.getInstance().put(KEY_TIME, time);
    }

    public static void setToken(String token) {
        PreferenceStore.getInstance().putString(KEY_TOKEN, token);
    }

    public static void setUserId(long userId) {
        PreferenceStore.getInstance().put(KEY_USER_ID, userId);
    }

    public static void setInviterCode(String inviterCode) {
        PreferenceStore.getInstance().putString(KEY_INVITER_CODE, inviterCode);
    }

    public static void setUserStatus(int status) {
        PreferenceStore.getInstance().put(KEY_USER_STATUS, status);
    }
}
