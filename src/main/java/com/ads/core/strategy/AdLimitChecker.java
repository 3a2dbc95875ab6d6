/*
 * Turns the counters in AdCountStore into time locks for a channel. Each check reads the channel's
 * counters and its limits from AdChannelBean. When a limit is reached, it clears the matching
 * counters, stores an expiry of now plus the configured seconds, and reports an event with a fixed
 * numeric code. AdChannelSelector then skips the channel until that expiry passes. A null bean or
 * a zero limit makes a check do nothing.
 */
package com.ads.core.strategy;

import com.bb.aa.adutil.AdEventReporter;
import com.bb.aa.adutil.AdLog;
import com.bb.aa.adutil.FloatMath;
import com.bb.aa.adutil.TimeUtils;
import com.evtator.adcommon.config.AdChannelBean;

public class AdLimitChecker {

    /**
     * 检查点击限制（click count / click rate）
     */
    public static void checkClickLimit(String adPosition, AdChannelBean channelBean) {
        if (channelBean == null) return;

        String channelKey = channelBean.getDspPositionCode();
        int clickCount = AdCountStore.getClickCount(channelKey);
        int displayCount = AdCountStore.getDisplayCount(channelKey);
        int minClickCount = channelBean.getMinClick();
        int maxClickCount = channelBean.getClickLimit();
        float clickRateLimit = channelBean.getClickRateLimit();

        AdLog.logInfo("Count ad click, adUnitId = " + channelKey +
                " realClickCount = " + clickCount +
                " displayCount = " + displayCount +
                " minClickCount = " + minClickCount +
                " maxClickCount = " + maxClickCount +
                " clickRateLimit = " + clickRateLimit);

        // With no clicks or no displays no limit can apply, and this also keeps the rate below
        // from dividing by zero.
        if (clickCount == 0 || displayCount == 0) {
            return;
        }

        // 检查绝对点击数限制
        if (maxClickCount > 0 && clickCount >= maxClickCount) {
            // The count limit is checked first and returns, so it takes precedence over the rate
            // limit. For example, a limit of 5 with 5 clicks and a click expiry of 600 seconds
            // locks the channel until now plus 600,000 ms.
            int expire = channelBean.getClickExpire();
            // The 1000L makes the product a long, so large second values do not overflow int.
            long expireTime = System.currentTimeMillis() + expire * 1000L;

            AdCountStore.clearClickCount(channelKey);
            AdCountStore.clearDisplayCount(channelKey);
            AdCountStore.setClickExpireTime(channelKey, expireTime);

            AdLog.logDebug("Over Ad Click Count, adUnitId = " + channelKey +
                    " clickCount = " + clickCount +
                    " clickCountLimit = " + maxClickCount);

            AdEventReporter.reportEvent(
                    10010025,
                    channelBean.getDspCode(),
                    adPosition,
                    channelBean.getDspPositionCode()
            );
            return;
        }

        // 检查点击率限制
        if (clickRateLimit > 0 && clickCount >= minClickCount && minClickCount > 0) {
            // The rate is judged only once the click count reaches a positive minimum, so a few
            // early clicks cannot trigger it. Because the comparison uses >=, a rate equal to the
            // limit already locks the channel.
            float clickRate = FloatMath.divide(clickCount, displayCount, 2);
            if (clickRate >= clickRateLimit) {
                AdCountStore.clearClickCount(channelKey);
                AdCountStore.clearDisplayCount(channelKey);

                int expire = channelBean.getClickRateExpire();
                AdCountStore.setCtrExpireTime(channelKey, System.currentTimeMillis() + expire * 1000L);

                AdLog.logDebug("Over Ad Click Rate, adUnitId = " + channelKey +
                        " clickRate = " + clickRate +
                        " clickRateLimit = " + clickRateLimit);

                AdEventReporter.reportEvent(
                        10010024,
                        channelBean.getDspCode(),
                        adPosition,
                        channelBean.getDspPositionCode()
                );
            }
        }
    }

    /**
     * 检查请求次数限制（request period）
     */
    public static void checkRequestLimit(String adPosition, AdChannelBean channelBean) {
        if (channelBean == null) return;

        String channelKey = channelBean.getDspPositionCode();
        int maxRequestCount = channelBean.getPeriodLimit();
        // A zero limit returns before counting, so requests are not tracked at all for such a
        // channel.
        if (maxRequestCount == 0) {
            return;
        }

        // Each call counts itself before comparing. With a period limit of 3, the third call
        // reaches 3, resets the count to 0 and locks the channel for the period expiry.
        AdCountStore.incrementRequestCount(channelKey);
        int realRequestCount = AdCountStore.getRequestCount(channelKey);

        AdLog.logInfo("Count ad request  adUnitId = " + channelKey +
                " realRequestCount = " + realRequestCount +
                " maxRequestCount = " + maxRequestCount);

        if (realRequestCount >= maxRequestCount) {
            AdCountStore.clearRequestCount(channelKey);

            long expireTime = System.currentTimeMillis() + channelBean.getPeriodExpire() * 1000L;
            AdCountStore.setRequestExpireTime(channelKey, expireTime);

            AdLog.logInfo("Over request Count AdUnitId = " + channelKey +
                    " expireTime = " + TimeUtils.formatTime(expireTime));

            AdEventReporter.reportEvent(
                    10010027,
                    channelBean.getDspCode(),
                    adPosition,
                    channelBean.getDspPositionCode()
            );
        }
    }

    /**
     * 检查失败次数限制（NoFill retry）
     */
    public static void checkFailLimit(String adPosition, AdChannelBean channelBean) {
        if (channelBean == null) return;

        String channelKey = channelBean.getDspPositionCode();
        // The fail count is only read here, never incremented. With a retry limit of 2 and 2
        // stored failures, the count resets to 0 and the channel is locked for the no-fill expiry.
        int failCount = AdCountStore.getFailCount(channelKey);
        int maxFailCount = channelBean.getNoFillRetry();
        if (maxFailCount == 0) {
            return;
        }

        AdLog.logInfo("Count ad request Fail adUnitId = " + channelKey +
                " realFailCount = " + failCount +
                " maxFailCount = " + maxFailCount);

        if (failCount >= maxFailCount) {
            AdCountStore.clearFailCount(channelKey);

            long expireTime = System.currentTimeMillis() + channelBean.getNoFillExpire() * 1000L;
            AdCountStore.setExpireTime(channelBean.getDspPositionCode(), expireTime);

            AdLog.logInfo("Over request Fail AdUnitId = " + channelKey +
                    " expireTime = " + TimeUtils.formatTime(expireTime));

            AdEventReporter.reportEvent(
                    10010026,
                    channelBean.getDspCode(),
                    adPosition,
                    channelBean.getDspPositionCode()
            );
        }
    }
}
