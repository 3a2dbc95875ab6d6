/*
 * Tests channel choice by installing an ad config from JSON and reading the dspPositionCode that
 * each selector returns. The first test shows tiers taken by ascending index rather than list
 * order, one selector moving to the next tier on each call, and null once tiers run out or the
 * code is unknown. The second shows an interval count and an expiry time in AdCountStore each
 * keeping a channel out.
 */
package com.ads.core.strategy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.alibaba.fastjson.JSON;
import com.bb.aa.ads.AdManager;
import com.evtator.adcommon.config.AdConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Channel choice of an ad position from the config the app stores (AdConfigUpdater ->
 * AdManager.setAdConfigs): tiers by index, locked channels skipped, interval skips.
 */
@RunWith(RobolectricTestRunner.class)
public class AdChannelSelectorTest {

    static void config(String json) {
        // fastjson reads the lenient JSON used here, with unquoted keys and single quotes.
        AdManager.setAdConfigs(JSON.parseArray(json, AdConfig.class));
    }

    @Test
    public void lowestTierFirstThenNextTierThenNone() {
        config("[{code:'pos',tier:[{index:2,dsp:[{dspCode:'Admob',dspPositionCode:'late',probability:1}]},"
                + "{index:1,dsp:[{dspCode:'Admob',dspPositionCode:'early',probability:1}]}]}]");
        AdChannelSelector selector = new AdChannelSelector("pos");
        assertEquals("early", selector.selectChannel().getDspPositionCode());
        // The same selector moves from tier index 1 to index 2.
        assertEquals("late", selector.selectChannel().getDspPositionCode());
        // After the last tier this selector has nothing left.
        assertNull(selector.selectChannel());
        assertNull(new AdChannelSelector("other").selectChannel());
    }

    @Test
    public void lockedOrIntervalChannelFallsToNextTier() {
        config("[{code:'pos',tier:[{index:0,dsp:[{dspCode:'Admob',dspPositionCode:'a',probability:1,interval:1}]},"
                + "{index:1,dsp:[{dspCode:'Admob',dspPositionCode:'b',probability:1}]}]}]");
        assertEquals("a", new AdChannelSelector("pos").selectChannel().getDspPositionCode());
        // interval 1: the next choice skips "a" once.
        assertEquals("b", new AdChannelSelector("pos").selectChannel().getDspPositionCode());
        // The skip counted down on the previous choice, so "a" is eligible again.
        assertEquals("a", new AdChannelSelector("pos").selectChannel().getDspPositionCode());

        // A no-fill lock (AdLimitChecker) keeps "a" out until it expires.
        AdCountStore.setExpireTime("a", System.currentTimeMillis() + 60_000);
        // The interval count is cleared so that only the lock can keep "a" out.
        AdCountStore.setIntervalCount("a", 0);
        assertEquals("b", new AdChannelSelector("pos").selectChannel().getDspPositionCode());
        // An expiry in the past lifts the lock.
        AdCountStore.setExpireTime("a", System.currentTimeMillis() - 1);
        assertEquals("a", new AdChannelSelector("pos").selectChannel().getDspPositionCode());
    }
}
