package com.bb.aa.adsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.ads.core.strategy.AdCountStore;
import com.alibaba.fastjson.JSON;
import com.bb.aa.admob.AdCacheEntry;
import com.bb.aa.ads.AdManager;
import com.bb.aa.ads2.AdStrategyHelper;
import com.bb.aa.cache2.AdCache;
import com.evtator.adcommon.config.AdConfig;
import com.evtator.adcontent.intetstitial.InterstitialActivity;
import com.smart.adbussiness.model.AdDisplayStrategyItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/**
 * The ad SDK as App sets it up (AdMob channel registered, AdManager.initAds): a requested ad asks
 * the position's channels in turn over AdMob, whose network has no fill; a shown interstitial runs
 * in InterstitialActivity, whose result comes back to the scene's listener.
 */
@RunWith(RobolectricTestRunner.class)
public class AdSdkTest {
    static final String POS = "AD_POSITION_COMMON_ISCREEN";
    final List<Integer> heard = new ArrayList<>();

    @Before
    public void setUp() {
        // Two tiers of AdMob units for the interstitial position (AdConfigUpdater's data).
        AdManager.setAdConfigs(JSON.parseArray("[{code:'" + POS + "',tier:["
                + "{index:0,dsp:[{dspCode:'Admob',dspPositionCode:'i1',probability:1,adTimeout:5,periodLimit:9}]},"
                + "{index:1,dsp:[{dspCode:'Admob',dspPositionCode:'i2',probability:1,adTimeout:5,periodLimit:9}]}]}]",
                AdConfig.class));
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void requestedAdFallsThroughBothTiersAndReportsNoFill() {
        AdManager.showAd(3, POS, heard::add);
        idle();
        assertEquals(List.of(1003), heard);
        for (String unit : new String[]{"i1", "i2"}) {
            assertEquals(1, AdCountStore.getRequestCount(unit));
            assertEquals(1, AdCountStore.getFailCount(unit));
        }
        assertFalse(AdManager.hasCachedAd(POS));
    }

    @Test
    public void sceneInterstitialWithSpentCacheLoadsInItsScreenAndReportsNotShown() {
        AdStrategyHelper.saveStrategyConfig(JSON.parseArray("[{strategy:0,dayIScreen:1,maxIScreen:5,"
                + "position:[{code:'iscreen_prayer_down',max:5}]}]", AdDisplayStrategyItem.class));
        AdStrategyHelper.saveCurrentStrategy();
        // An entry whose ad was already used up (AdCacheEntry.show dropped it).
        AdCache.getInstance().put(POS, new AdCacheEntry());

        AdManager.showAdForScene("iscreen_prayer_down", 3, POS, heard::add);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(InterstitialActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(POS, started.getStringExtra("key_ad_position"));

        ActivityController<InterstitialActivity> screen = Robolectric.buildActivity(InterstitialActivity.class, started).setup();
        idle();
        // The spent entry is dropped, both AdMob units find no fill: the screen closes unshown.
        assertTrue(screen.get().isFinishing());
        assertEquals(0, AdCache.getInstance().size(POS));
        assertEquals(1, AdCountStore.getFailCount("i2"));
        screen.pause().stop().destroy();
        assertEquals(List.of(2), heard);
        assertEquals(0, AdStrategyHelper.getDisplayCount("iscreen_prayer_down"));
    }
}
