/*
 * Serves one ad position's rewarded ads to a RewardListener. load first tries an ad from the
 * shared AdCache and answers at once when that ad is loaded. Otherwise loadFromNetwork builds a
 * TimeoutAdRequest for each channel the selector gives, and an error, timeout or empty answer
 * moves on to the next channel. showAd looks up the provider for an ad's type and relays its
 * close, failure and reward callbacks. Every listener call goes through post, which runs it on the
 * main looper.
 */
package com.bb.aa.reward;

import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.ads.core.display.AdCallback;
import com.ads.core.strategy.AdChannelSelector;
import com.bb.aa.adbase.AdBase;
import com.bb.aa.adutil.AdLog;
import com.bb.aa.cache2.AdCache;
import com.evtator.adcommon.config.AdChannelBean;
import com.evtator.adcommon.request.AdParams;
import com.sdk.core.adrequest.AdProvider;
import com.sdk.core.adrequest.AdProviderRegistry;
import com.sdk.core.adrequest.AdRequestListener;
import com.sdk.core.adrequest.TimeoutAdRequest;

import java.util.List;

/**
 * Rewarded video ads (ad type 1) for one ad position: a loaded cached ad answers first, otherwise
 * the channels are asked in turn until one delivers; extra ads go to the cache. Listener calls
 * arrive on the main thread.
 */
public class RewardLoader {
    public final AppCompatActivity activity;
    public final String adPosition;
    public final AdChannelSelector channelSelector;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public RewardListener listener;
    public AdParams adParams;
    /**
     * Set once a channel has delivered, so a late error or timeout does not start another channel;
     * load clears it for the next round.
     */
    public boolean adLoaded;

    public RewardLoader(AppCompatActivity activity, String adPosition) {
        this.activity = activity;
        this.adPosition = adPosition;
        this.channelSelector = new AdChannelSelector(adPosition);
    }

    public void load(AdParams adParams, RewardListener listener) {
        this.adParams = adParams;
        this.listener = listener;
        this.adLoaded = false;
        AdBase cached = AdCache.getInstance().take(adPosition);
        // A cached ad that is not yet loaded is passed over, and the network is asked instead.
        if (cached != null && cached.isLoaded()) {
            postResult(true, cached);
        } else {
            loadFromNetwork();
        }
    }

    public final void loadFromNetwork() {
        AdChannelBean channel = channelSelector.selectChannel();
        // The selector returns null when it has no channel left, and the listener then hears
        // onResult(false, null); this is how a run of failures ends.
        if (channel == null) {
            postResult(false, null);
            return;
        }
        TimeoutAdRequest request = new TimeoutAdRequest(activity, channel, 1, adPosition, adParams);
        request.setListener(new AdRequestListener<List<AdBase>>() {
            @Override
            public void onError(int errorCode, String message) {
                if (!adLoaded) loadFromNetwork();
            }

            @Override
            public void onTimeout() {
                if (!adLoaded) loadFromNetwork();
            }

            @Override
            public void onSuccess(List<AdBase> ads) {
                if (ads == null || ads.isEmpty()) {
                    loadFromNetwork();
                    return;
                }
                adLoaded = true;
                // The first ad answers the caller and any others are stored under this position
                // for a later load. For example, three ads give one to onResult and two to
                // AdCache.
                postResult(true, ads.remove(0));
                if (!ads.isEmpty()) {
                    AdCache.getInstance().putAll(adPosition, ads);
                }
            }
        });
    }

    public void showAd(AdBase ad) {
        AdProvider provider = AdProviderRegistry.getInstance().getProvider(ad.getType());
        // An ad type with no registered provider counts as a failed show.
        if (provider == null) {
            post(() -> listener.onFailure());
            return;
        }
        AdLog.logInfo("Reward show ad adChannel = " + ad.getType());
        provider.getRewardedAdShower().showRewardedAd(activity, ad, new AdCallback() {
            @Override
            public void onAdClosed() {
                post(() -> listener.onClosed());
            }

            @Override
            public void onAdShowFailed(int errorCode) {
                post(() -> listener.onFailure());
            }

            @Override
            public void onAdShowed() {
            }

            @Override
            public void onRewarded() {
                post(() -> listener.onRewarded());
            }
        });
    }

    /**
     * Stops delivering to the listener.
     */
    public void destroy() {
        listener = null;
    }

    public final void postResult(boolean complete, AdBase ad) {
        post(() -> listener.onResult(complete, ad));
    }

    public final void post(Runnable call) {
        // The listener is checked when the task runs, not when it is posted, so a result still
        // queued when destroy clears the listener is dropped.
        mainHandler.post(() -> {
            if (listener != null) {
                call.run();
            }
        });
    }
}
