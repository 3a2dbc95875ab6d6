/*
 * Wraps a channel-specific request in a timer. The constructor finds the channel's AdProvider by
 * the bean's channel code and builds a delegate for the ad type. Setting a listener then arms the
 * timer and starts the delegate. The delegate's result is turned into this request's error,
 * timeout or success. The shared timedOut flag makes sure that once the timer has fired, a later
 * delegate error or timeout is not reported a second time.
 */
package com.sdk.core.adrequest;

import android.content.Context;
import android.os.Handler;

import com.bb.aa.adbase.AdBase;
import com.bb.aa.cache2.AdCache;
import com.bb.aa.adutil.AdLog;
import com.ads.core.strategy.AdCountStore;
import com.ads.core.strategy.AdLimitChecker;
import com.evtator.adcommon.config.AdChannelBean;
import com.evtator.adcommon.request.AdParams;

import java.util.List;

public class TimeoutAdRequest extends BaseAdRequest<AdChannelBean> {
    public boolean timedOut = false;
    public Handler handler;
    public Runnable timeoutTask;

    public BaseAdRequest delegate;

    public TimeoutAdRequest(Context context,
                            AdChannelBean bean,
                            int adType,
                            String positionCode, AdParams params) {
        super(context,
                bean,
                adType,
                positionCode, params);
        // The no-argument Handler binds to the looper of the constructing thread, so the timeout
        // task runs on that thread.
        handler = new Handler();
        timeoutTask = TimeoutAdRequest.this::onTimeout;
        // createDelegate reads adType, which super has already set, and setAdType2 then pushes the
        // same type into the delegate it created.
        createDelegate();
        setAdType2(adType);
    }

    private void onTimeout() {
        AdLog.logInfo("Ad request Time out");
        timedOut = true;
        postTimeout();
    }

    /**
     * Setting the listener is what starts the request. Without a delegate, because the channel is
     * unregistered or the ad type is outside 1 to 6, the listener gets error 1004 and no timer is
     * armed.
     */
    @Override
    public void setListener(AdRequestListener listener) {
        super.setListener(listener);
        if (delegate != null) {
            scheduleTimeout();
            requestAd();
        } else {
            AdLog.logInfo("ad channel " + bean.getDspCode() + " is not support");
            postError(1004, "Not Supported ad type");
        }
    }

    public void cancelTimeout() {
        handler.removeCallbacks(timeoutTask);
    }

    /**
     * Leaves delegate null when no provider exists or adType matches no case. setListener relies
     * on that null to report the request as unsupported.
     */
    public final void createDelegate() {
        String channelCode = bean.getDspCode();
        AdProvider provider = AdProviderRegistry.getInstance().getProvider(channelCode);
        if (provider != null) {
            switch (adType) {
                case 1:
                    delegate = provider.createRequestType1(context, bean, positionCode, params);
                    break;
                case 2:
                    delegate = provider.createRequestType2(context, bean, positionCode, params);
                    break;
                case 3:
                    delegate = provider.createRequestType3(context, bean, positionCode, params);
                    break;
                case 4:
                    delegate = provider.createRequestType4(context, bean, positionCode, params);
                    break;
                case 5:
                    delegate = provider.createRequestType5(context, bean, positionCode, params);
                    break;
                case 6:
                    delegate = provider.createRequestType6(context, bean, positionCode, params);
                    break;
                default:
                    break;
            }
        }
    }

    public final void setAdType2(int adType) {
        if (delegate != null) {
            delegate.setAdType(adType);
        }
    }

    /**
     * The bean's timeout is multiplied by 1000 before being used as the delay in milliseconds, so
     * a value of 5 gives 5000 ms.
     */
    public final void scheduleTimeout() {
        long timeout = bean.getAdTimeout() * 1000;
        handler.postDelayed(timeoutTask, timeout);
    }

    public final void requestAd() {
        // The request is counted (checkRequestLimit raises the counter) before the delegate starts,
        // so every attempt counts even if it fails later.
        AdLimitChecker.checkRequestLimit(positionCode, bean);
        delegate.setListener(new AdRequestListener<List<AdBase>>() {
            // The fail count and fail limit are updated even after a timeout. Only the listener
            // notification is skipped, and it uses code 1003.
            public void onError(int errorCode, String message) {
                AdCountStore.incrementFailCount(bean.getDspPositionCode());
                AdLimitChecker.checkFailLimit(positionCode, bean);
                if (timedOut)
                    return;
                cancelTimeout();
                postError(1003, "no ad fill");
            }

            // When the delegate reports its own timeout first, the timer is cancelled and error
            // 1001 is posted instead of a timeout callback.
            public void onTimeout() {
                if (timedOut)
                    return;
                cancelTimeout();
                postError(1001, "request time out");
            }

            // This branch does not check timedOut. It cancels the timer and hands the ads to the
            // listener if one is still set.
            public void onSuccess(List<AdBase> payload) {
                cancelTimeout();
                if (TimeoutAdRequest.this.listener != null) {
                    postSuccess(payload);
                } else {
                    // Nobody is listening any more, so the ads are kept in the cache
                    AdCache.getInstance().putAll(positionCode, payload);
                }

            }
        });
    }

}
