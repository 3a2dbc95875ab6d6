package com.bb.aa.adsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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
import com.evtator.adcontent.reward.RewardVideoActivity;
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
 * the position's channels in turn over AdMob, whose network has no fill; a scene's interstitial or
 * rewarded ad runs in its screen, whose result comes back to the scene's listener.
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
                + "{index:1,dsp:[{dspCode:'Admob',dspPositionCode:'i2',probability:1,adTimeout:5,periodLimit:9}]}]},"
                + "{code:'AD_POSITION_COMMON_VIDEO',tier:[{index:0,dsp:[{dspCode:'Admob',dspPositionCode:'v1',probability:1,adTimeout:5}]}]}]",
                AdConfig.class));
        AdStrategyHelper.saveStrategyConfig(JSON.parseArray("[{strategy:0,dayIScreen:1,maxIScreen:5,dayVideo:1,maxVideo:5,"
                + "position:[{code:'iscreen_prayer_down',max:5},{code:'video_qibla',max:5}]}]", AdDisplayStrategyItem.class));
        AdStrategyHelper.saveCurrentStrategy();
    }

    /** The screen AdSdk started for the scene, run until it closes. */
    <T extends Activity> void runStartedScreen(Class<T> screenClass, String position) {
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screenClass.getName(), started.getComponent().getClassName());
        assertEquals(position, started.getStringExtra("key_ad_position"));
        ActivityController<T> screen = Robolectric.buildActivity(screenClass, started).setup();
        idle();
        assertTrue(screen.get().isFinishing());
        screen.pause().stop().destroy();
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
        // An entry whose ad was already used up (AdCacheEntry.release dropped it).
        AdCache.getInstance().put(POS, new AdCacheEntry());

        AdManager.showAdForScene("iscreen_prayer_down", 3, POS, heard::add);
        // The spent entry is dropped, both AdMob units find no fill: the screen closes unshown.
        runStartedScreen(InterstitialActivity.class, POS);
        assertEquals(0, AdCache.getInstance().size(POS));
        assertEquals(1, AdCountStore.getFailCount("i2"));
        assertEquals(List.of(2), heard);
        assertEquals(0, AdStrategyHelper.getDisplayCount("iscreen_prayer_down"));
    }

    @Test
    public void rewardedSceneLoadsInRewardVideoActivityAndReportsNoReward() {
        // As the qibla tab asks for a skin unlock: 2 = failed to show (a toast), no unlock.
        AdManager.showAdForScene("video_qibla", 1, "AD_POSITION_COMMON_VIDEO", heard::add);
        runStartedScreen(RewardVideoActivity.class, "AD_POSITION_COMMON_VIDEO");
        assertEquals(1, AdCountStore.getFailCount("v1"));
        assertEquals(List.of(2), heard);
        assertEquals(0, AdStrategyHelper.getAdTypeDisplayCount(1));
    }
}
