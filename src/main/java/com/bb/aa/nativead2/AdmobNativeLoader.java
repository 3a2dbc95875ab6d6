/*
 * Loads one native ad from an AdMob unit described by a channel bean and passes it on to the
 * request framework. Setting a listener is what starts the request. The load callback reports
 * elapsed time and an event, attaches a revenue listener and wraps the ad in an AdCacheEntry,
 * which goes to postSuccess when a listener exists and to cacheResult otherwise. The failure,
 * click and impression callbacks log, report events and update counters keyed by the ad unit id.
 */
package com.bb.aa.nativead2;

import android.content.Context;

import com.bb.aa.adbase.AdBase;
import com.bb.aa.admob.AdCacheEntry;
import com.bb.aa.admob.AdChoicesPlacement;
import com.ads.core.strategy.AdCountStore;
import com.ads.core.strategy.AdLimitChecker;
import com.sdk.core.adrequest.AdRequestListener;
import com.sdk.core.adrequest.BaseAdRequest;
import com.bb.aa.adutil.AdEventForwarder;
import com.bb.aa.adutil.AdEventReporter;
import com.bb.aa.adutil.AdLog;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAd;
import com.evtator.adcommon.config.AdChannelBean;
import com.evtator.adcommon.request.AdEventData;
import com.evtator.adcommon.request.AdParams;

import java.util.ArrayList;
import java.util.List;

public class AdmobNativeLoader extends BaseAdRequest<AdChannelBean> {

  public AdmobNativeLoader(Context context, AdChannelBean bean, String positionCode, AdParams params) {
    super(context, bean, 2, positionCode, params);
  }

  // 回调广告数据
  public final void onNativeAdReceived(NativeAd ad) {
    // A null ad takes the error path with code 0 instead of being wrapped.
    if (ad == null) {
      postError(0, "admob native ad empty");
      return;
    }

    List<AdBase> ads = new ArrayList<>();
    AdCacheEntry entry = new AdCacheEntry();
    entry.setNativeAd(ad);
    entry.setPositionCode(bean.getDspPositionCode());
    entry.setBean(bean);
    ads.add(entry);

    // Both branches take the same one-element list; without a listener the ad is stored for later
    // rather than delivered.
    if (listener != null) {
      postSuccess(ads);
    } else {
      cacheResult(ads);
    }
  }

  public final void requestNativeAd() {
    // The start time is captured before the loader is built, and both callbacks report (now - t) /
    // 1000, so the elapsed time is in whole seconds, e.g. 2500 ms gives 2.
    long t = System.currentTimeMillis();
    // The builder chain ends in loadAds, whose second argument is the maximum number of ads to
    // load; here it comes from getRetryCount().
    AdLoader.Builder builder = new AdLoader.Builder(context, bean.getDspPositionCode());
    // Video ads start muted, only one image is requested and landscape media is preferred.
    VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();
    NativeAdOptions adOptions = new NativeAdOptions.Builder()
        .setVideoOptions(videoOptions)
        .setRequestMultipleImages(false)
        .setAdChoicesPlacement(AdChoicesPlacement.DEFAULT)
        .setMediaAspectRatio(NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_LANDSCAPE)
        .build();
    builder.withNativeAdOptions(adOptions);
    builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
      @Override
      public void onNativeAdLoaded(NativeAd nativeAd) {
        // The response info can be null, so the mediation adapter name is logged only when it is
        // present.
        if (nativeAd.getResponseInfo() != null) {
          AdLog.logInfo("Native admob onUnifiedNativeAdLoaded from: " + nativeAd.getResponseInfo().getMediationAdapterClassName());
        } else {
          AdLog.logInfo("Native admob onUnifiedNativeAdLoaded");
        }
        // The paid-event listener is attached before the ad is handed on, and it reports the value
        // in micros and the precision type as strings.
        nativeAd.setOnPaidEventListener(value -> AdEventReporter.reportRevenue("native", value.getValueMicros() + "", value.getCurrencyCode(), value.getPrecisionType() + ""));
        long now = System.currentTimeMillis();
        // The success path reports its time with status value 2, while the failure path reports it
        // with 1.
        AdEventReporter.reportAdShowTime(positionCode, params, bean.getDspPositionCode(), "Admob", 2, 2, (now - t) / 1000);
        AdEventReporter.reportAdEvent(positionCode, params, bean.getDspPositionCode(), "Admob", 2, 2);
        onNativeAdReceived(nativeAd);
      }
    }).withAdListener(new AdListener() {

      @Override
      public void onAdClicked() {
        super.onAdClicked();
        AdLog.logInfo("Native admob onAdClicked");
        AdEventReporter.reportAdEvent(positionCode, params, bean.getDspPositionCode(), "Admob", 2, 7);
        // The click counter is raised before the click limit is checked for this position and
        // bean.
        AdCountStore.incrementClickCount(bean.getDspPositionCode());
        AdLimitChecker.checkClickLimit(positionCode, bean);

        // A separate event record carrying the channel, position, unit id and DSP position id is
        // forwarded for each click.
        AdEventData adEventData = new AdEventData();
        adEventData.setAdChannel("Admob");
        adEventData.setAdPositionCode(positionCode);
        adEventData.setAdUnitId(bean.getDspPositionCode());
        adEventData.setDspPositionId(bean.getDspPositionId());
        adEventData.setAdType(2);
        AdEventForwarder.forwardEvent(adEventData);

      }

      @Override
      public void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        AdLog.logInfo("Native admob onAdLoadError errorCode =  " + loadAdError.getCode());
        AdLog.logInfo("Native admob onAdLoadError message =  " + loadAdError.getMessage());
        long now = System.currentTimeMillis();
        AdEventReporter.reportAdShowTime(positionCode, params, bean.getDspPositionCode(), "Admob", 2, 1, (now - t) / 1000);
        AdEventReporter.reportAdEvent(positionCode, params, bean.getDspPositionCode(), "Admob", 2, 3);
        // The SDK's error code is passed on, so listeners see the AdMob code rather than 0.
        postError(loadAdError.getCode(), "admob native ad load fail");
      }

      @Override
      public void onAdImpression() {
        super.onAdImpression();
        AdLog.logInfo("Native admob onAdImpression");
        // The display count rises on impression, not on load, so a loaded ad that is never shown
        // is not counted.
        AdCountStore.incrementDisplayCount(bean.getDspPositionCode());
      }
    }).build().loadAds(new AdRequest.Builder().build(), getRetryCount());

    // This request event is reported right after loadAds returns, before the asynchronous load
    // callbacks run.
    AdEventReporter.reportAdEvent(positionCode, params, bean.getDspPositionCode(), "Admob", 2, 1);
  }

  @Override
  public void setListener(AdRequestListener listener) {
    // The listener is stored before the request starts, so the load callback can find it and
    // choose postSuccess.
    super.setListener(listener);
    AdLog.logInfo("Native admob startRequest id = " + bean.getDspPositionCode());

    requestNativeAd();
  }
}
