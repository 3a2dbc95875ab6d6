package com.bb.aa.adsession;

import android.view.View;

import java.lang.ref.WeakReference;

/**
 * One measured ad session and the ad view it watches. The view is held weakly, so a session never
 * keeps a closed screen alive; getView is null once the view is gone.
 */
public class AdSessionType {
    public final WeakReference<View> adView;

    public AdSessionType(View adView) {
        this.adView = new WeakReference<>(adView);
    }

    public View getView() {
        return adView.get();
    }
}
