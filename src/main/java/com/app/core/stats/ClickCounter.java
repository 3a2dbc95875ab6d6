/*
 * Keeps click counts in the default KVStorage: one counter per day, under a key built from the
 * formatted date plus a suffix, and one running total. Readers treat a missing key as zero. Both
 * add methods read the current value, add the delta and store the result floored at zero.
 */
package com.app.core.stats;

import com.bb.aa.storage.KVStorage;
import com.bb.aa.util.DateUtils;

/**
 * 点击次数统计
 */
public class ClickCounter {

    /**
     * One day in milliseconds: 24 * 60 * 60 * 1000.
     */
    public  static long dayMillis = 86400000;
    /**
     * 获取最近七日点击数（含今日）
     *
     * @return 最近七日点击数
     */
    public static int getWeekClickCount() {
        int weekCount = 0;
        long timeStamp = System.currentTimeMillis();
        //最近六日
        for (int i = 0; i < 6; i++) {
            // Because the time steps back before each read, the loop covers one to six days ago;
            // today is added at the end, giving seven days.
            timeStamp = timeStamp - dayMillis;
            String key = DateUtils.formatIsoDate(timeStamp) +
                    "_DATE_CLICK_NUM";
            //历史上每日点击数
            weekCount += KVStorage.openDefaultStorage()
                    .getInt(key, 0);
        }
        //加上今日的
        return weekCount+getTodayClickCount();
    }

    /**
     * 获取今日点击数
     *
     * @return 今日点击数
     */
    public static int getTodayClickCount() {
        String key = DateUtils.formatIsoDate(System.currentTimeMillis()) +
                "_DATE_CLICK_NUM";
        return KVStorage.openDefaultStorage().getInt(key, 0);
    }

    /**
     * 获取历史上统计的总点击数
     *
     * @return 总点击数
     */
    public static int getTotalClickCount() {
        return KVStorage.openDefaultStorage().getInt(
                "_TOTAL_CLICK_NUM", 0);
    }

    /**
     * 获取昨日点击数
     *
     * @return 昨日点击数
     */
    public static int getYesterdayClickCount() {
        String key = DateUtils.formatIsoDate(System.currentTimeMillis() -
                dayMillis) + "_DATE_CLICK_NUM";
        return KVStorage.openDefaultStorage().getInt(key, 0);
    }

    /**
     * 累加用户点击次数（限制不允许递减至小于0的情况）
     * 每天次数
     *
     * @param addCount 点击增加量
     */
    public static void addTodayClicks(int addCount) {
        String clickNumKey = DateUtils.formatIsoDate(System.currentTimeMillis()) +
                "_DATE_CLICK_NUM";
        int todayCount = getTodayClickCount();

        // Negative deltas are allowed but floored: a stored 3 with addCount -5 gives max(-2, 0) =
        // 0.
        KVStorage.openDefaultStorage().putInt(clickNumKey,
                Math.max(todayCount + addCount, 0)
        );
    }

    /**
     * 累加用户点击次数（限制不允许递减至小于0的情况）
     * 历史总次数
     *
     * @param addCount 点击增加量
     */
    public static void addTotalClicks(int addCount) {
        int totalCount = getTotalClickCount();

        // The running total uses the same floor at zero as the daily counter.
        KVStorage.openDefaultStorage().putInt("_TOTAL_CLICK_NUM",
                Math.max(totalCount + addCount, 0)
        );
    }

}
