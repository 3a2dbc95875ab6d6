/*
 * Picks one ad channel for a position from the stored config, treating its tiers as a waterfall.
 * The constructor loads the position's AdConfig once. Each selectChannel call removes the
 * lowest-index tier from that in-memory config, drops channels locked in AdCountStore, and draws
 * one of the rest by weight, moving on to the next tier when none remain. Because tiers are
 * consumed, repeated calls on one instance walk down the waterfall and return null once it is used
 * up. Selection also writes to AdCountStore: the picked channel gets its interval count, and
 * interval-locked channels have theirs lowered.
 */
package com.ads.core.strategy;

import android.text.TextUtils;

import com.bb.aa.adutil.AdLog;
import com.bb.aa.adutil.CollectionUtils;
import com.bb.aa.adutil.TimeUtils;
import com.evtator.adcommon.config.AdChannelBean;
import com.evtator.adcommon.config.AdConfig;
import com.evtator.adcommon.config.DspConfig;

import java.util.ArrayList;
import java.util.List;

public class AdChannelSelector {
    public String adPosition;
    public AdConfig adConfig;

    /**
     * An empty position skips loading and leaves adConfig null, so selectChannel returns null.
     * Errors while loading are printed and swallowed.
     */
    public AdChannelSelector(String adPosition) {
        this.adPosition = adPosition;
        if (TextUtils.isEmpty(adPosition)) {
            return;
        }
        try {
            loadConfig();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public AdChannelBean selectChannel() {
        DspConfig dspConfig = popTopTier();
        // A tier with no channel list ends the search with null rather than moving to the next
        // tier.
        if (dspConfig == null || CollectionUtils.isNullOrEmpty(dspConfig.getDsp())) {
            return null;
        }

        AdLog.logDebug("============== " + adPosition + " ====== index = " + dspConfig.getIndex() + " =================");

        List<AdChannelBean> availableChannels = filterAvailable(dspConfig);
        if (availableChannels.isEmpty()) {
            // The recursion depth is bounded by the tier count, because each call removes one
            // tier.
            return selectChannel();
        } else {
            AdChannelBean picked = pickChannel(availableChannels);
            // Only the picked channel gets the interval lock. For example, interval 2 makes the
            // next two passes skip this channel.
            if (picked != null) {
                AdCountStore.setIntervalCount(picked.getDspPositionCode(), picked.getInterval());
            }
            return picked;
        }
    }

    /**
     * The first config whose code equals the position wins. If none matches, adConfig keeps its
     * previous value.
     */
    public final void loadConfig() {
        AdLog.logInfo("start load ad config  adPosition = " + adPosition);

        List<AdConfig> adConfigs = AdConfigStore.loadAdConfigs();
        if (adConfigs == null || adConfigs.isEmpty()) {
            return;
        }

        for (AdConfig configItem : adConfigs) {
            if (adPosition.equals(configItem.getCode())) {
                adConfig = configItem;
                break;
            }
        }

        if (adConfig == null || CollectionUtils.isNullOrEmpty(adConfig.getTier())) {
            AdLog.logInfo("code = " + adPosition + " ad config is empty");
        }
    }

    /**
     * Finds the tier with the smallest index, keeping the earliest one on ties, and removes it
     * from the config's list. For indexes [2, 0, 1] it returns the tier with index 0 and leaves
     * [2, 1].
     */
    public final DspConfig popTopTier() {
        if (adConfig == null) {
            return null;
        }
        List<DspConfig> tiers = adConfig.getTier();
        if (CollectionUtils.isNullOrEmpty(tiers)) {
            return null;
        }

        int minIndex = tiers.get(0).getIndex();
        DspConfig targetTier = tiers.get(0);

        for (DspConfig tier : tiers) {
            if (tier.getIndex() < minIndex) {
                minIndex = tier.getIndex();
                targetTier = tier;
            }
        }

        if (targetTier != null) {
            tiers.remove(targetTier);
        }
        return targetTier;
    }

    /**
     * Checks run in a fixed order, and the first lock that applies skips the channel. A time lock
     * holds while its stored millisecond expiry is later than now.
     */
    public final List<AdChannelBean> filterAvailable(DspConfig dspConfig) {
        List<AdChannelBean> result = new ArrayList<>();

        for (AdChannelBean bean : dspConfig.getDsp()) {
            String key = bean.getDspPositionCode();

            long failExpire = AdCountStore.getExpireTime(key);
            if (failExpire > System.currentTimeMillis()) {
                AdLog.logInfo("filter request fail locked,  expire time = " + TimeUtils.formatTime(failExpire));
                continue;
            }

            long clickExpire = AdCountStore.getClickExpireTime(key);
            if (clickExpire > System.currentTimeMillis()) {
                AdLog.logInfo("filter click count locked,  expire time = " + TimeUtils.formatTime(clickExpire));
                continue;
            }

            long rateExpire = AdCountStore.getCtrExpireTime(key);
            if (rateExpire > System.currentTimeMillis()) {
                AdLog.logInfo("filter click rate locked,  expire time = " + TimeUtils.formatTime(rateExpire));
                continue;
            }

            int intervalCount = AdCountStore.getIntervalCount(key);
            if (intervalCount > 0) {
                AdLog.logInfo("filter interval count locked,  interval Count = " + intervalCount);
                // The interval count falls only on passes where no earlier time lock applied. It
                // falls even when the request-count lock below would also have skipped the
                // channel.
                AdCountStore.setIntervalCount(key, intervalCount - 1);
                continue;
            }

            long requestExpire = AdCountStore.getRequestExpireTime(key);
            if (requestExpire > System.currentTimeMillis()) {
                AdLog.logInfo("filter request count locked,  expire time = " + TimeUtils.formatTime(requestExpire));
                continue;
            }

            result.add(bean);
        }
        return result;
    }

    public final double totalProbability(List<AdChannelBean> channels) {
        double total = 0.0;
        for (AdChannelBean bean : channels) {
            total += bean.getProbability();
        }
        return total;
    }

    /**
     * Draws a channel with a chance proportional to its probability by walking cumulative shares.
     * With probabilities 1 and 3 the total is 4, giving shares 0.25 and 0.75. A draw of 0.6 passes
     * the first bound of 0.25 and lands below 1.0, so the second channel is returned.
     */
    public final AdChannelBean pickChannel(List<AdChannelBean> channels) {
        if (channels == null || channels.isEmpty()) {
            return null;
        }

        // 随机取一个 0~1 之间的数
        double randomValue = Math.random();

        double upper = 0; // 区间上限

        double totalProbability = totalProbability(channels);

        // Avoids dividing by zero. With no weights, each channel is equally likely.
        if (totalProbability == 0.0) {
            // Math.random is below 1, so the index runs from 0 to size - 1. With three channels, a
            // draw of 0.7 picks index 2.
            return channels.get((int) (randomValue * channels.size()));
        }

        for (int i = 0; i < channels.size(); i++) {
            AdChannelBean channel = channels.get(i);

            // 根据 probability 自动归一化
            double p = (double) channel.getProbability() / totalProbability;

            // 解析 randomValue 落在哪个区间
            if (randomValue >= upper) {
                // 累积上限
                upper += p;
                if (randomValue < upper) {
                    return channel;
                }
            }
        }
        // Reached when rounding leaves the sum of p at or below randomValue; the last weighted
        // channel is taken.
        for (int i = channels.size() - 1; i >= 0; i--) {
            if (channels.get(i).getProbability() > 0) {
                return channels.get(i);
            }
        }
        return null;
    }

}
