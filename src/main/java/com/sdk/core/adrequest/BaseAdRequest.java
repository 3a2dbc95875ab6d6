/*
 * Common base for ad requests. It holds the request inputs and an optional listener, and delivers
 * error, timeout and success results to that listener. Results are posted to the main looper
 * rather than called directly, so listeners always run on the main thread. Subclasses start their
 * work once a listener is set.
 */
package com.sdk.core.adrequest;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bb.aa.adbase.AdBase;
import com.bb.aa.cache2.AdCache;
import com.evtator.adcommon.request.AdParams;

import java.util.List;

public abstract class BaseAdRequest<T> {

    public String positionCode;
    public Context context;
    public T bean;
    public AdParams params;
    public AdRequestListener listener;
    public int retryCount;
    public int adType;

    public BaseAdRequest(Context context, T bean, int adType, String positionCode, AdParams params) {
        this.context = context;
        this.bean = bean;
        this.positionCode = positionCode;
        this.params = params;
        this.adType = adType;
    }

    public void setListener(AdRequestListener listener) {
        this.listener = listener;
    }

    /**
     * Treats zero or negative counts as one attempt: 0 gives 1, 3 gives 3.
     */
    public int getRetryCount() {
        return retryCount <= 0 ? 1 : retryCount;
    }

    /**
     * The listener is read only when the posted task runs, so a clearListener call made before
     * then drops the callback silently.
     */
    public void postError(int code, String message) {
        new Handler(Looper.getMainLooper()).post(() -> notifyError(code, message));
    }

    public <E> void postSuccess(E ad) {
        new Handler(Looper.getMainLooper()).post(() -> notifySuccess(ad));
    }

    public void postTimeout() {
        new Handler(Looper.getMainLooper()).post(this::notifyTimeout);
    }

    private void notifyTimeout() {
        if (listener != null) {
            listener.onTimeout();
        }
    }

    private void notifyError(int code, String message) {
        if (listener != null) {
            listener.onError(code, message);
        }
    }

    private void notifySuccess(Object ad) {
        if (listener != null) {
            listener.onSuccess(ad);
        }
    }

    /**
     * After this, any result that is already posted or arrives later is discarded.
     */
    public void clearListener() {
        listener = null;
    }

    /**
     * Stores the ads in the shared AdCache under this request's position code.
     */
    public void cacheResult(List<AdBase> ads) {
        AdCache.getInstance().putAll(positionCode, ads);
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }
}
