/*
 * A frame layout that inflates a default layout, lets a subclass register view binders during
 * construction, then requests a native ad for a position code and swaps its children for the
 * rendered ad view. requestAd stores the position code, parameters and listener, and request
 * passes them to a new loader whose callback goes to handleAdResult. That method reports success
 * to the listener, then either renders the ad or, once the view has been detached and lacks focus
 * or visibility, puts it in the shared ad cache under the position code. A successful render keeps
 * the entity, replaces all children and forwards a statistics event, and detaching releases the
 * entity and the binder registrations.
 */
package com.evtator.adcontent.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bb.aa.adbase.AdBase;
import com.bb.aa.binder.AdViewBinder;
import com.bb.aa.binder.AdViewRegister;
import com.bb.aa.cache2.AdCache;
import com.bb.aa.nativead.NativeAdLoader;
import com.bb.aa.nativead.OnAdCompletedListener;
import com.bb.aa.adutil.AdEventForwarder;
import com.evtator.adcommon.config.AdChannelBean;
import com.evtator.adcommon.request.AdEventData;
import com.evtator.adcommon.request.AdParams;
import com.evtator.adcontent.R;

public abstract class NativeAdRenderView extends FrameLayout {

    private AdBase mAdEntity;

    private AdViewRegister mAdViewRegister;

    private String mAdPositionCode;
    private AdParams mAdParams;
    private OnAdCompletedListener mListener;

    private boolean isPreLoaded;
    private boolean isDetached;

    public NativeAdRenderView(@NonNull Context context) {
        this(context, null);
    }

    public NativeAdRenderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NativeAdRenderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Called from the constructor through init, before any subclass field initializers have run,
     * so implementations should only call registerView and must not rely on their own instance
     * fields.
     */
    public abstract void registerViewRender();

    /**
     * Also read during construction; an override returning another layout changes what is shown
     * until a render replaces all children.
     */
    public int getDefaultLayoutId() {
        return R.layout.native_ad_list_item;
    }

    /**
     * Hook run when the loader returns no ad, after the listener has already been told false;
     * empty by default.
     */
    public void onAdRequestFail() {
    }

    private void handleAdResult(AdBase adBase) {
        try {
            // The listener hears only whether an ad arrived, before rendering, not whether
            // rendering produced a view.
            if (null != mListener) {
                mListener.onCompleted(null != adBase);
            }
            if (adBase == null) {
                onAdRequestFail();
                return;
            }

            // With focus and visibility the ad renders at once; otherwise it still renders unless
            // onDetachedFromWindow has already run.
            if (hasWindowFocus() && getWindowVisibility() == VISIBLE) {
                renderAdByAdEntity(adBase);
            } else {
                // once the view has left the window, keep the ad for later use instead of rendering it
                if (isDetached) {
                    AdCache.getInstance().put(mAdPositionCode, adBase);
                } else {
                    renderAdByAdEntity(adBase);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void init() {
        final LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        layoutInflater.inflate(getDefaultLayoutId(), this, true);

        // The register must exist before registerViewRender runs, because registerView does
        // nothing while it is null.
        mAdViewRegister = new AdViewRegister();
        registerViewRender();
    }

    private void onRenderSuccess() {
        if (!isPreLoaded) {
            isPreLoaded = true;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // isDetached is never reset in this class, so after a reattach, results arriving without
        // focus or visibility still go to the cache.
        isDetached = true;
        release();
    }

    /**
     * Same as the three-argument form with null parameters.
     */
    public void requestAd(String adPositionCode, OnAdCompletedListener listener) {
        requestAd(adPositionCode, null, listener);
    }

    public void registerView(AdViewBinder adViewBinder) {
        if (null != mAdViewRegister) {
            mAdViewRegister.register(adViewBinder);
        }
    }

    /**
     * Frees the last rendered entity and unregisters binders; the entity reference itself is kept.
     */
    public void release() {
        try {
            if (mAdEntity != null) {
                mAdEntity.release();
            }
            if (null != mAdViewRegister) {
                mAdViewRegister.unregister();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void renderAdByAdEntity(AdBase adEntity) {
        try {
            // Assigned before rendering, so release frees this entity even when render returns
            // null and the old children stay.
            mAdEntity = adEntity;
            View view = mAdViewRegister.render(getContext(), this, adEntity);
            // A null view leaves the current children in place and skips the success flag and the
            // statistics event.
            if (view != null) {
                removeAllViews();
                addView(view);
                onRenderSuccess();
                callbackEvent(adEntity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * One record per successful render: a fixed channel name, the stored position code, the
     * entity's unit id, the channel's DSP position id or 0 when the entity has no channel bean,
     * and ad type 2.
     */
    private void callbackEvent(AdBase adEntity) {
        AdChannelBean adChannelBean = adEntity.getChannelBean();
        AdEventData adEventData = new AdEventData();
        adEventData.setAdChannel("Admob");
        adEventData.setAdPositionCode(mAdPositionCode);
        adEventData.setAdUnitId(adEntity.getUnitId());
        adEventData.setDspPositionId(null != adChannelBean ? adChannelBean.getDspPositionId() : 0);
        adEventData.setAdType(2);
        AdEventForwarder.forwardStat(adEventData);
    }

    private void request() {
        // A new loader is built for every request, keyed by the position code stored in requestAd.
        NativeAdLoader nativeAdLoader = new NativeAdLoader(mAdPositionCode);

        nativeAdLoader.load(mAdParams, adEntity -> handleAdResult(adEntity));
    }

    /**
     * Each call overwrites these fields, so results of an earlier, still pending request are
     * reported to the newest listener and cached under the newest position code.
     */
    public void requestAd(String adPositionCode, AdParams adParams, OnAdCompletedListener listener) {
        mAdPositionCode = adPositionCode;
        mAdParams = adParams;
        mListener = listener;
        request();
    }
}
