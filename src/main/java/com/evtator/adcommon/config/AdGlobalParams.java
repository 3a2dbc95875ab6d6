/*
 * Holds the ad timing, retry and prompt-text settings as one Serializable value built through the
 * nested Builder. A Builder starts from defaults: most ints come from its public static default
 * fields, and the four texts come from fixed English strings. Chained setters overwrite those
 * defaults, and build() passes the builder to the constructor, which copies every field through
 * the static getX2 accessors. After construction, only the banner loading time, open-ad delay,
 * loading-cancel time and retry count can change, through the four outer setters; the other eight
 * values have getters only.
 */
package com.evtator.adcommon.config;

import java.io.Serializable;

/**
 * Des: 存储广告全局参数
 */
public class AdGlobalParams implements Serializable {

    /**
     * 插屏广告有效播放时长，单位s
     */
    private int interstitialValidPlayTime;

    /**
     * 加载广告界面倒计时时间
     */
    private int loadingCountDownTime;

    /**
     * 倒计时暂停时间
     */
    private int countDownPauseTime;

    /**
     * 触发暂停的次数
     */
    private int triggerPauseCount;

    /**
     * 初始加载广告时的提示文案
     */
    private String loadingText = "";

    /**
     * 倒计时页面的提示文案
     */
    private String countDownLoadingText;

    /**
     * 初始加载页面中，广告加载中的点击提示文案
     */
    private String loadingClickTips;

    /**
     * 加载广告倒计时中的点击提示文案
     */
    private String countDownClickTips;

    /**
     * 广告loading页取消等待时间
     */
    private int loadingCancelTime;

    /**
     * Banner广告初始化等待时间
     */
    private int bannerLoadingTime;

    /**
     * 最大重连次数
     */
    private int maxRequestRetryCount;

    /**
     * 开屏广告延迟加载时间，默认5
     */
    private int delayToLoadOpenAdTime;

    public int getBannerLoadingTime() {
        return bannerLoadingTime;
    }

    public String getCountDownClickTips() {
        return countDownClickTips;
    }

    public String getCountDownLoadingText() {
        return countDownLoadingText;
    }

    public int getCountDownPauseTime() {
        return countDownPauseTime;
    }

    public int getDelayToLoadOpenAdTime() {
        return delayToLoadOpenAdTime;
    }

    public int getInterstitialValidPlayTime() {
        return interstitialValidPlayTime;
    }

    public int getLoadingCancelTime() {
        return loadingCancelTime;
    }

    public String getLoadingClickTips() {
        return loadingClickTips;
    }

    public int getLoadingCountDownTime() {
        return loadingCountDownTime;
    }

    public String getLoadingText() {
        return loadingText;
    }

    public int getMaxRequestRetryCount() {
        return maxRequestRetryCount;
    }

    public int getTriggerPauseCount() {
        return triggerPauseCount;
    }

    /**
     * Only these four values can be changed after build(). A change affects this instance alone,
     * so a copy made earlier, for example by serialization, keeps the old value.
     */
    public void setBannerLoadingTime(int bannerLoadingTime) {
        this.bannerLoadingTime = bannerLoadingTime;
    }

    public void setDelayToLoadOpenAdTime(int delayToLoadOpenAdTime) {
        this.delayToLoadOpenAdTime = delayToLoadOpenAdTime;
    }

    public void setLoadingCancelTime(int loadingCancelTime) {
        this.loadingCancelTime = loadingCancelTime;
    }

    public void setMaxRequestRetryCount(int maxRequestRetryCount) {
        this.maxRequestRetryCount = maxRequestRetryCount;
    }

    /**
     * Takes all twelve values from the builder, so the initializer on loadingText is always
     * overwritten and the Builder's starting values are the only defaults an instance gets.
     * Because the getX2 methods are static, builder.getX2(builder) reads only the argument; a null
     * builder still fails with NullPointerException on the first field read.
     */
    public AdGlobalParams(Builder builder) {
        interstitialValidPlayTime = builder.getInterstitialValidPlayTime2(builder);
        loadingCountDownTime = builder.getLoadingCountDownTime2(builder);
        countDownPauseTime = builder.getCountDownPauseTime2(builder);
        triggerPauseCount = builder.getTriggerPauseCount2(builder);
        loadingText = builder.getLoadingText2(builder);
        countDownLoadingText = builder.getCountDownLoadingText2(builder);
        loadingClickTips = builder.getLoadingClickTips2(builder);
        countDownClickTips = builder.getCountDownClickTips2(builder);
        loadingCancelTime = builder.getLoadingCancelTime2(builder);
        bannerLoadingTime = builder.getBannerLoadingTime2(builder);
        maxRequestRetryCount = builder.getMaxRequestRetryCount2(builder);
        delayToLoadOpenAdTime = builder.getDelayToLoadOpenAdTime2(builder);
    }

    /**
     * Mutable holder whose public fields are read only when build() runs. One builder can build
     * several instances, and each reflects the field values at that moment. maxRequestRetryCount
     * and delayToLoadOpenAdTime have no builder setter, so on a builder they change only by
     * assigning the public fields directly.
     */
    public static final class Builder {

        /**
         * 默认插屏广告有效播放时长为0
         */
        public int interstitialValidPlayTime = 0;

        /**
         * 默认倒计时时长5
         */
        public static int defaultLoadingCountDownTime = 5;
        /**
         * Instance defaults are copied from the static default fields when a Builder is created.
         * Assigning defaultLoadingCountDownTime = 8 makes every later builder start at 8, while
         * builders already created keep 5.
         */
        public int loadingCountDownTime = defaultLoadingCountDownTime;

        /**
         * 默认倒计时暂停时长3
         */
        public static int defaultCountDownPauseTime = 3;
        public int countDownPauseTime = defaultCountDownPauseTime;

        /**
         * 默认触发暂停次数1次
         */
        public static int defaultTriggerPauseCount = 1;
        public int triggerPauseCount = defaultTriggerPauseCount;

        /**
         * 广告加载过程中的提示文案
         */
        public String loadingText = "Loading, just a second....";

        /**
         * 倒计时页面的提示文案
         */
        public String countDownLoadingText = "The ads will be shown, please avoid unnecessary click on the screen.";


        /**
         * 初始加载页面中，广告加载中的点击提示文案
         */
        public String loadingClickTips = "Thanks for your patience, one moment please.";

        /**
         * 加载广告倒计时中的点击提示文案
         */
        public String countDownClickTips = "The ads will be shown following the countdown, please be patient.";

        /**
         * 默认loading页面取消时间
         */
        public static int defaultLoadingCancelTime = 10;
        public int loadingCancelTime = defaultLoadingCancelTime;



        /**
         * 默认Banner广告loading时间，单位s
         */
        public static int defaultBannerLoadingTime = 3;
        public int bannerLoadingTime = defaultBannerLoadingTime;

        /**
         * 最大重连次数，默认3次
         */
        public static int defaultMaxRequestRetryCount = 3;
        public int maxRequestRetryCount = defaultMaxRequestRetryCount;

        /**
         * 开屏广告延迟加载时间，默认5
         */
        public static int defaultDelayToLoadOpenAdTime = 5;
        public int delayToLoadOpenAdTime = defaultDelayToLoadOpenAdTime;

        /**
         * Each setter assigns one field and returns this, so calls chain, as in new
         * Builder().setLoadingCountDownTime(3).setTriggerPauseCount(2).build(). No range check is
         * made, so zero or negative values pass through unchanged.
         */
        public Builder setBannerLoadingTime2(int val) {
            bannerLoadingTime = val;
            return this;
        }

        public Builder setCountDownClickTips(String val) {
            countDownClickTips = val;
            return this;
        }

        public Builder setCountDownLoadingText(String val) {
            countDownLoadingText = val;
            return this;
        }

        public Builder setCountDownPauseTime(int val) {
            countDownPauseTime = val;
            return this;
        }

        public Builder setInterstitialValidPlayTime(int val) {
            interstitialValidPlayTime = val;
            return this;
        }

        public Builder setLoadingCancelTime2(int val) {
            loadingCancelTime = val;
            return this;
        }

        public Builder setLoadingClickTips(String val) {
            loadingClickTips = val;
            return this;
        }

        public Builder setLoadingCountDownTime(int val) {
            loadingCountDownTime = val;
            return this;
        }

        public Builder setLoadingText(String val) {
            loadingText = val;
            return this;
        }

        public Builder setTriggerPauseCount(int val) {
            triggerPauseCount = val;
            return this;
        }

        /**
         * Creates a new AdGlobalParams on each call; the builder keeps its values and can be
         * reused.
         */
        public AdGlobalParams build() {
            return new AdGlobalParams(this);
        }

        /**
         * Accessors used by the outer constructor; each reads one field of the given builder and
         * uses no receiver.
         */
        public static int getInterstitialValidPlayTime2(Builder builder) {
            return builder.interstitialValidPlayTime;
        }

        public static int getLoadingCountDownTime2(Builder builder) {
            return builder.loadingCountDownTime;
        }

        public static int getMaxRequestRetryCount2(Builder builder) {
            return builder.maxRequestRetryCount;
        }

        public static int getDelayToLoadOpenAdTime2(Builder builder) {
            return builder.delayToLoadOpenAdTime;
        }

        public static int getCountDownPauseTime2(Builder builder) {
            return builder.countDownPauseTime;
        }

        public static int getTriggerPauseCount2(Builder builder) {
            return builder.triggerPauseCount;
        }

        public static String getLoadingText2(Builder builder) {
            return builder.loadingText;
        }

        public static String getCountDownLoadingText2(Builder builder) {
            return builder.countDownLoadingText;
        }

        public static String getLoadingClickTips2(Builder builder) {
            return builder.loadingClickTips;
        }

        public static String getCountDownClickTips2(Builder builder) {
            return builder.countDownClickTips;
        }

        public static int getLoadingCancelTime2(Builder builder) {
            return builder.loadingCancelTime;
        }

        public static int getBannerLoadingTime2(Builder builder2) {
            return builder2.bannerLoadingTime;
        }
    }

}
