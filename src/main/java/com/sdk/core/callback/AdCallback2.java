package com.sdk.core.callback;

import androidx.appcompat.app.AppCompatActivity;

import com.bb.aa.adbase.AdBase;
import com.bb.aa.callback.AdCallback;

/**
 * Shows a loaded interstitial of one ad channel over the activity and reports its events.
 */
public interface AdCallback2<E extends AdBase> {
    void show(AppCompatActivity activity, E ad, AdCallback callback);
}
