/*
 * Stores ad display rules and per-device counters in the default KVStorage, and answers whether a
 * scene or an ad type may show an ad now. The server's strategy list is saved as JSON; one item is
 * then chosen by the stored AB state and saved on its own, and every rule lookup parses that saved
 * item again. canShowScene checks a daily trigger count, a daily display cap, a per-scene unlock
 * time and a daily interval countdown. canShowAdType checks a per-type unlock time and a daily
 * per-type cap. OpenAdController calls the increment and cooldown methods after an ad is shown.
 */
package com.bb.aa.ads2;

import com.alibaba.fastjson.JSON;
import com.bb.aa.adutil.AdLog;
import com.bb.aa.storage.KVStorage;
import com.bb.aa.util.CollectionUtils;
import com.bb.aa.util.DateUtils;
import com.bb.aa.util.DeviceUtils;
import com.bb.aa.util.LogUtils;
import com.smart.adbussiness.model.AdDisplayStrategyData;
import com.smart.adbussiness.model.AdDisplayStrategyItem;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 广告展示策略帮助类
 */
public class AdStrategyHelper {

    /**
     * 记录当前使用的AB策略
     */
    public static void setStrategyAbState(int ad_ab) {
        // Uses the same key as getStrategyAbState. Writing it does not change the saved current
        // strategy until saveCurrentStrategy runs again.
        final String key = "key_ad_strategy_ab_state";
        KVStorage.openDefaultStorage().putInt(key, ad_ab);
    }

    /**
     * 设置广告类型的冷却结束时间
     *
     * @param adType 广告类型
     */
    public static void setAdTypeCooldown(int adType) {
        // The key holds the type only, with no date, so an unlock time carries across days;
        // getAdTypeUnlockTime reads the same key.
        String key = "key_ad_type_unlock_time" + adType;
        // The value is in milliseconds. For example, 30 configured seconds give 30000.
        int cooldownMillis = getCooldownMillis(adType);
        // With no strategy item, or a type other than 1, 3 or 6, any earlier unlock time is left
        // untouched. A configured 0 stores the current time, which canShowAdType already treats as
        // unlocked.
        if (cooldownMillis == -1) return;

        long now = System.currentTimeMillis();
        // For example, a 30000 ms cooldown set at time T stores T + 30000, and canShowAdType
        // refuses the type until the clock reaches that value.
        long nextAllowedTime = now + cooldownMillis;
        KVStorage.openDefaultStorage().putLong(key, nextAllowedTime);
    }

    /**
     * 尚未记录首次启动日期时，记录当天日期
     */
    public static void recordFirstStartDate() {
        String key = "key_app_first_start_date";
        String firstStartDate = KVStorage.openDefaultStorage().getString(key, "");
        // Only the first call writes, so later calls keep the original date that
        // getDaysSinceFirstStart counts from.
        if (DeviceUtils.isEmptyOrNull(firstStartDate)) {
            String todayDate = DateUtils.formatIsoDate(System.currentTimeMillis());
            KVStorage.openDefaultStorage().putString(key, todayDate);
        }
    }

    /**
     * 按当前AB状态从策略配置中选出对应策略并持久化，
     * 后续读取策略时使用此处持久化的策略
     */
    public static void saveCurrentStrategy() {
        // Reads the list saved by saveStrategyConfig, so that method must run first for a new
        // server response to take effect.
        List<AdDisplayStrategyItem> adDisplayStrategyData = getDisplayStrategyConfig();
        if (CollectionUtils.isCollectionEmpty(adDisplayStrategyData)) return;
        int adState = getStrategyAbState();
        for (AdDisplayStrategyItem item : adDisplayStrategyData) {
            // The first item whose strategy number equals the AB state wins. If no item matches,
            // the previously saved current strategy remains.
            if (item.getStrategy() == adState) {
                // The whole item is saved, including the position list that getCurrentPositions
                // later returns for scene lookups.
                String jsonString = JSON.toJSONString(item);
                KVStorage.openDefaultStorage().putString("key_ad_strategy_current_config", jsonString);
                break;
            }
        }

    }

    /**
     * 服务器下发广告策略配置时记录
     *
     * @param items 策略配置列表
     */
    public static void saveStrategyConfig(List<AdDisplayStrategyItem> items) {
        // A null or empty list returns without writing, so the last saved list stays in use.
        if (CollectionUtils.isCollectionEmpty(items)) return;
        String json = JSON.toJSONString(items);
        KVStorage.openDefaultStorage().putString("key_ad_display_strategy_config", json);
    }

    //get 相关广告策略数据
    /**
     * 获取当天场景的触发次数
     * @param adScene scene
     * @return 触发次数
     */
    public static int getSceneCount(String adScene) {
        String keyPrefix = "key_save_ad_scene_count";
        // This holds the formatted date, so each scene's counter has one key per day.
        String day = DateUtils.formatIsoDate(System.currentTimeMillis());
        String key = keyPrefix + adScene+day;
        // canShowScene reads this count but never raises it; only incrementSceneCount does.
        int count = KVStorage.openDefaultStorage().getInt(key, 0);
        return count;
    }

    /**
     * 获取场景的冷却结束时间戳
     *
     * @param adScene 场景名称（为 key 的一部分）
     * @return 冷却结束的时间戳（System.currentTimeMillis格式），如果之前没保存则返回 0
     */
    public static long getSceneUnlockTime(String adScene) {
        String keyPrefix = "key_ad_scene_unlock_time";
        String key = keyPrefix + adScene;
        // The default of 0 always lies in the past, so a scene with no recorded cooldown passes
        // the time check.
        long unlockTime = KVStorage.openDefaultStorage().getLong(key, 0);
        return unlockTime;
    }

    /**
     * 获取当天广告展示的次数（根据场景区分）
     *
     * @param adScene 场景名称
     * @return 当前广告场景下，广告展示的次数
     */
    public static int getDisplayCount(String adScene) {
        String keyPrefix = "key_ad_display_count";
        String day = DateUtils.formatIsoDate(System.currentTimeMillis());
        String key = keyPrefix + adScene+day;
        int displayCount = KVStorage.openDefaultStorage().getInt(key, 0);
        return displayCount;
    }

    /**
     * 获取场景当天剩余的间隔次数
     *
     * @param adScene 场景名称
     * @return 剩余间隔次数
     */
    public static int getIntervalCount(String adScene) {
        String keyPrefix = "key_ad_interval_count";
        String day = DateUtils.formatIsoDate(System.currentTimeMillis());
        String key = keyPrefix + adScene+day;
        // This is the countdown that canShowScene decrements. It reads 0 on a new day, so the
        // first qualifying trigger of each day may show an ad.
        int IntervalCount = KVStorage.openDefaultStorage().getInt(key, 0);
        return IntervalCount;
    }

    /**
     * 读取服务器下发并已保存的全部广告展示策略
     */
    public static List<AdDisplayStrategyItem> getDisplayStrategyConfig() {
        try {
            String json = KVStorage.openDefaultStorage().getString("key_ad_display_strategy_config", "");
            // Returns null when nothing is saved or the JSON fails to parse.
            if (DeviceUtils.isNotEmpty(json)) {
                return JSON.parseArray(json, AdDisplayStrategyItem.class);
            }
        } catch (Exception e) {
            if (LogUtils.enabled) {
                LogUtils.logDebug("Exception:" + e.getMessage());
            }
        }
        return null;
    }

    public static AdDisplayStrategyItem getCurrentStrategyItem() {
        try {
            String json = KVStorage.openDefaultStorage().getString("key_ad_strategy_current_config", "");
            if (DeviceUtils.isNotEmpty(json)) {
                // Parsed again on every call, so each rule lookup reflects the latest saved
                // strategy; returns null if nothing is saved or parsing fails.
                return JSON.toJavaObject(JSON.parseObject(json), AdDisplayStrategyItem.class);
            }
        } catch (Exception e) {
            if (LogUtils.enabled) {
                LogUtils.logDebug("Exception:" + e.getMessage());
            }
        }
        return null;
    }

    /**
     * 获取AB模式策略
     * 默认是0
     */
    public static int getStrategyAbState() {
        final String key = "key_ad_strategy_ab_state";
        // With no recorded state, 0 is used, so saveCurrentStrategy picks the item whose strategy
        // is 0.
        int ad_ab = KVStorage.openDefaultStorage().getInt(key, 0);
        return ad_ab;
    }

    /**
     * @param adScene 场景名称
     * @return 是否拥有该场景的策略配置
     */
    public static boolean hasStrategyConfig(String adScene) {
        // Runs the same two lookups as the start of canShowScene, but reads and changes no
        // counters.
        List<AdDisplayStrategyData> adDisplayStrategyData = getCurrentPositions();
        if (CollectionUtils.isCollectionEmpty(adDisplayStrategyData)) {
            AdLog.logDebug("\u5e7f\u544a\u5c55\u793a\u7b56\u7565\u914d\u7f6e\u4e3a\u7a7a(\u5217\u8868\u7a7a)");
            return false;
        }
        AdDisplayStrategyData data = getStrategyData(adScene);
        if (data == null) {
            AdLog.logDebug("\u5e7f\u544a\u5c55\u793a\u7b56\u7565\u914d\u7f6e\u4e3a\u7a7a( " + adScene + " \u4e3a\u7a7a)");
            return false;
        }

        return true;
    }

    /**
     * 判断场景是否可以展示广告
     *
     * @param adScene 场景名称
     * @return 是否可以展示广告
     */
    public static boolean canShowScene(String adScene) {
        //1.参数校验，防止空指针异常
        if (DeviceUtils.isEmptyOrNull(adScene)) {
            AdLog.logDebug("adScene \u5fc5\u4f20");
            return false;
        }
        //2.获取广告策略数据，防止空指针异常
        List<AdDisplayStrategyData> adDisplayStrategyData = getCurrentPositions();
        if (CollectionUtils.isCollectionEmpty(adDisplayStrategyData)) {
            AdLog.logDebug("\u5e7f\u544a\u5c55\u793a\u7b56\u7565\u914d\u7f6e\u4e3a\u7a7a(\u5217\u8868\u7a7a)");
            return false;
        }
        AdDisplayStrategyData data = getStrategyData(adScene);
        if (data == null) {
            AdLog.logDebug("\u5e7f\u544a\u5c55\u793a\u7b56\u7565\u914d\u7f6e\u4e3a\u7a7a( " + adScene + " \u4e3a\u7a7a)");
            return false;
        }
        //3.广告展示相关判断
        //策略流程 - 触发广告规则检测
        //判断场景触发次数是否达到开始展示广告的次数
        int sceneCount = getSceneCount(adScene);
        int start = data.getStart();//配置的开始广告的次数
        // Example: with start 3 and a scene count of 2, the call is refused; once the caller
        // raises the count to 3, this check passes.
        if (sceneCount < start) {
            AdLog.logDebug(adScene + " \u672a\u8fbe\u5230\u5f00\u59cb\u51fa\u73b0\u5e7f\u544a\u7684\u6b21\u6570(" + start + ") \u5df2\u89e6\u53d1 " + sceneCount + " \u6b21");
            return false;
        }
        //策略流程 -最大展示次数检测
        //判断当前广告展示的次数是否已经达到广告最大展示次数
        int max = data.getMax();
        int displayCount = getDisplayCount(adScene);
        // A configured max of 0 makes this true on every call, so such a scene never shows an ad.
        if (displayCount >= max) {
            AdLog.logDebug(adScene + " \u8d85\u8fc7\u5e7f\u544a\u6700\u5927\u5c55\u793a\u6b21\u6570  \u6700\u5927\u5c55\u793a\u6570\uff1a" + max + " \u5f53\u524d\u5df2\u5c55\u793a: " + displayCount);
            return false;
        }
        //策略流程 -广告冷却时间检测
        //判断当前广告是否还在冷却中（根据广告场景名称）
        long unlockTime = getSceneUnlockTime(adScene);
        if (System.currentTimeMillis() < unlockTime) {
            AdLog.logDebug(adScene + " \u672a\u5230\u51b7\u5374\u65f6\u95f4 \u89e3\u9501\u65f6\u95f4\uff1a" + DateUtils.formatDateTime(unlockTime));
            return false;
        }

        //策略流程 -广告间隔次数检测
        int intervalCount = getIntervalCount(adScene);
        // Only calls that passed every check above reach this countdown, and each of them changes
        // it. With interval 2: a call at 0 shows and stores 2, the next two calls store 1 and then
        // 0 and refuse, and the fourth call shows again.
        if (intervalCount > 0) {
            AdLog.logDebug(adScene + " \u672a\u5230\u95f4\u9694\u6b21\u6570, \u8fd8\u9700\u518d\u89e6\u53d1 " + intervalCount + " \u6b21");
            setIntervalCount(adScene, intervalCount - 1);
        } else {
            // The countdown is reset on the allowing call itself, whether or not the ad is then
            // actually shown.
            setIntervalCount(adScene, data.getInterval());
            return true;
        }
        return false;
    }

    //记录或者获取
    /**
     * 记录当天场景的触发次数
     * @param adScene 规则对应的场景名称
     */
    public static void incrementSceneCount(String adScene) {
        String keyPrefix = "key_save_ad_scene_count";
        String day = DateUtils.formatIsoDate(System.currentTimeMillis());
        String key = keyPrefix + adScene+day;
        // Reads, adds one and writes back under today's key; the key of an earlier day is never
        // read again.
        int count = KVStorage.openDefaultStorage().getInt(key, 0) + 1;
        KVStorage.openDefaultStorage().putInt(key, count);
    }

    /**
     * 记录通用广告位置（根据场景区分）展示次数 --按天区分
     * @param adScene 规则对应的场景名称
     */
    public static void incrementDisplayCount(String adScene) {
        String keyPrefix = "key_ad_display_count";
        String day = DateUtils.formatIsoDate(System.currentTimeMillis());
        String key = keyPrefix + adScene+day;
        int displayCount = KVStorage.openDefaultStorage().getInt(key, 0) + 1;
        KVStorage.openDefaultStorage().putInt(key, displayCount);
    }

    /**
     * 记录广告类型的展示次数 --按天区分
     * @param adType 广告类型
     */
    public static void incrementAdTypeDisplayCount(int adType) {
        String keyPrefix = "key_ad_type_display_count";
        String day = DateUtils.formatIsoDate(System.currentTimeMillis());
        String key = keyPrefix + adType+day;
        int displayCount = KVStorage.openDefaultStorage().getInt(key, 0) + 1;
        KVStorage.openDefaultStorage().putInt(key, displayCount);
    }

    /**
     * 设置场景名称对应的广告冷却机制
     *
     * @param adScene 场景名称
     */
    public static void startSceneCooldown(String adScene) {
        String keyPrefix = "key_ad_scene_unlock_time";
        long now = System.currentTimeMillis();
        AdDisplayStrategyData adDisplayStrategyData = getStrategyData(adScene);
        // Without strategy data for the scene nothing is written, so any earlier unlock time
        // stays.
        if (adDisplayStrategyData == null) return;
        // The configured cool value is multiplied by 1000; for example, 60 gives an unlock time
        // 60000 ms after now.
        long cool = adDisplayStrategyData.getCool() * 1000;
        long unlockTime = now + cool;
        String key = keyPrefix + adScene;
        KVStorage.openDefaultStorage().putLong(key, unlockTime);
    }

    /**
     * 设置场景名称对应剩余间隔广告出现次数
     *
     * @param adScene 场景名称
     * @param interval 间隔次数
     */
    public static void setIntervalCount(String adScene, int interval) {
        String keyPrefix = "key_ad_interval_count";
        String day = DateUtils.formatIsoDate(System.currentTimeMillis());
        String key = keyPrefix + adScene+day;
        // Overwrites today's value outright; storing 0 lets the next qualifying canShowScene call
        // show an ad.
        KVStorage.openDefaultStorage().putInt(key, interval);
    }

    /**
     * 通过场景名称获取服务端下发的广告展示策略数据
     *
     * @param scene 场景名称
     * @return 广告策略数据
     */
    public static AdDisplayStrategyData getStrategyData(String scene) {
        if (DeviceUtils.isEmptyOrNull(scene)) return null;
        List<AdDisplayStrategyData> currentPositions = getCurrentPositions();

        if (CollectionUtils.isCollectionEmpty(currentPositions)) return null;
        for (AdDisplayStrategyData data : currentPositions) {
            // Exact, case-sensitive match against each position's code; the first match in list
            // order is returned.
            if (scene.equals(data.getCode())) {
                return data;
            }
        }
        return null;
    }

    /**
     * 获取当前策略的广告位配置列表
     */
    public static List<AdDisplayStrategyData> getCurrentPositions() {
        try {
            AdDisplayStrategyItem item = getCurrentStrategyItem();
            if (item != null) {
                // This is the item's own position list, which may itself be null; callers treat
                // null and empty alike through isCollectionEmpty.
                return item.getPosition();
            }
        } catch (Exception e) {
            if (LogUtils.enabled) {
                LogUtils.logDebug("Exception:" + e.getMessage());
            }
        }
        return null;
    }

    /**
     * 判断当前距离首次进入APP的天数，是否达到后台配置的天数
     *
     * @return true 说明已达到天数限制
     */
    public static boolean isDailyLimitReached(int adType) {
        int daysSinceFirstStart = getDaysSinceFirstStart();
        int dayLimit = getDayLimit(adType);
        // Example: with a limit of 3 and the first start recorded two days before today,
        // getDaysSinceFirstStart gives 3, so this returns true. A limit of 0 or less never
        // triggers.
        if ((dayLimit > 0) && (daysSinceFirstStart >= dayLimit)) return true;
        return false;
    }

    /**
     * 是否允许展示指定广告类型（冷却时间及当日最大展示数）
     *
     * @param adType 广告类型
     */
    public static boolean canShowAdType(int adType) {
        // 1.判断广告冷却时间是否有无解锁
        long unlockTime = getAdTypeUnlockTime(adType);
        // An unset unlock time reads as 0, so a type that was never cooled down passes.
        if (System.currentTimeMillis() < unlockTime) {
            AdLog.logDebug("\u8be5\u5e7f\u544a\u7c7b\u578b\u672a\u5230\u51b7\u5374\u65f6\u95f4 adType = " + adType + " \u89e3\u9501\u65f6\u95f4\uff1a" + DateUtils.formatDateTime(unlockTime));
            return false;
        }
        //2.当日是否超过了最大展示数
        int displayCount = getAdTypeDisplayCount(adType);
        int maxCount = getMaxDisplayCount(adType);
        // Requiring a positive max turns the 0 and -1 results of getMaxDisplayCount into no limit.
        if (maxCount > 0 && displayCount >= maxCount) {
            AdLog.logDebug("\u8be5\u5e7f\u544a\u7c7b\u578b\u5df2\u8fc7\u6700\u5927\u5c55\u793a\u6570\u9650\u5236 adType = " + adType + " \u6700\u5927\u5c55\u793a\u6570\uff1a" + maxCount + " \u5f53\u524d\u5df2\u5c55\u793a: " + displayCount);
            return false;
        }
        // 如果都满足，以上就返回true
        return true;
    }

    /**
     * 开始实现冷却时间
     * 启动页广告为 6，视频广告为 1，插屏广告为 3
     *
     * @param adType 广告类型
     */
    public static void startAdTypeCooldown(int adType) {
        // Stores the current time plus getCooldownMillis for the type; types other than 1, 3 and 6
        // get no cooldown.
        setAdTypeCooldown(adType);
    }

    public static void applySceneCooldown(String adScene) {
        startSceneCooldown(adScene);
    }

    /**
     * 获取当天广告展示次数，根据广告类型来获取
     *
     * @param adType 广告类型
     */
    public static int getAdTypeDisplayCount(int adType) {
        String keyPrefix = "key_ad_type_display_count";
        String day = DateUtils.formatIsoDate(System.currentTimeMillis());
        String key = keyPrefix + adType+day;
        // Shares its key format with incrementAdTypeDisplayCount: the prefix, then the type
        // number, then today's date.
        int displayCount = KVStorage.openDefaultStorage().getInt(key, 0);
        return displayCount;
    }

    /**
     * 获取广告类型的冷却时长（毫秒），无配置时返回 -1
     *
     * @param adType 广告类型
     */
    public static int getCooldownMillis(int adType) {
        AdDisplayStrategyItem item = getCurrentStrategyItem();
        if (item == null) return -1;
        // Example: a coolVideo of 30 gives 30000 for type 1, and setAdTypeCooldown adds that value
        // to the current time.
        if (adType == 3) {
            return item.getCoolIScreen() * 1000;
        } else if (adType == 1) {
            return item.getCoolVideo() * 1000;
        } else if (adType == 6) {
            return item.getCoolOpen() * 1000;
        }
        return -1;
    }

    /**
     * 获取广告类型最大的展示次数
     *
     * @param adType 广告类型
     */
    public static int getMaxDisplayCount(int adType) {
        AdDisplayStrategyItem item = getCurrentStrategyItem();
        // No saved strategy gives 0; types other than 1, 3 and 6 give -1.
        if (item == null) return 0;
        if (adType == 3) {
            return item.getMaxIScreen();
        } else if (adType == 1) {
            return item.getMaxVideo();
        } else if (adType == 6) {
            return item.getMaxOpen();
        }
        return -1;
    }

    /**
     * 获取广告类型的最大天数
     *
     * @param adType 广告类型
     */
    public static int getDayLimit(int adType) {
        AdDisplayStrategyItem item = getCurrentStrategyItem();
        if (item == null) return 0;
        // Types 4, 1, 3 and 6 are matched explicitly, and any other type reads the native day
        // limit. No saved strategy gives 0, which isDailyLimitReached treats as no limit.
        if (adType == 4) {
            return item.getDayBanner();
        } else if (adType == 1) {
            return item.getDayVideo();
        } else if (adType == 3) {
            return item.getDayIScreen();
        } else if (adType == 6) {
            return item.getDayOpen();
        }
        return item.getDayNative();
    }

    /**
     * 通过广告类型获取广告的解锁时间
     *
     * @param adType 广告类型
     * @return 广告类型解锁的时间
     */
    public static long getAdTypeUnlockTime(int adType) {
        String keyPrefix = "key_ad_type_unlock_time";
        String key = keyPrefix + adType;
        long unlockTime = KVStorage.openDefaultStorage().getLong(key, 0);
        return unlockTime;
    }

    /**
     * 获取首次进入APP到现在的天数（当天为第 1 天）
     */
    public static int getDaysSinceFirstStart() {
        String key = "key_app_first_start_date";
        String todayDate = DateUtils.formatIsoDate(System.currentTimeMillis());
        // If no first-start date was recorded, today's date is used, which yields day 1.
        String firstStartDate = KVStorage.openDefaultStorage().getString(key, todayDate);
        int days;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Date today = new Date(); // 当前时间
            // The stored string is parsed with the pattern yyyy-MM-dd, giving local midnight of
            // that day, while today also carries the current time of day.
            Date startDate = sdf.parse(firstStartDate); // 最早进入APP日期时间
            long diff = today.getTime() - startDate.getTime();
            // Integer division counts whole elapsed days. If the date stored is yesterday, the
            // difference is between 24 and 48 hours, so days is 1 and the method returns 2.
            days = (int) (diff / (24 * 60 * 60 * 1000));
        } catch (ParseException e) {
            if (LogUtils.enabled) {
                LogUtils.logDebug("Exception:" + e.getMessage());
            }
            // A date that cannot be parsed counts as the first day.
            return 1;
        }
        return days + 1;
    }
}
