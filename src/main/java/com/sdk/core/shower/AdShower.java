package com.sdk.core.shower;

import androidx.appcompat.app.AppCompatActivity;

import com.ads.core.display.AdCallback;
import com.bb.aa.adbase.AdBase;

/**
 * Shows a loaded rewarded ad of one ad channel over the activity and reports its events.
 */
public interface AdShower<E extends AdBase> {
    void showRewardedAd(AppCompatActivity activity, E ad, AdCallback callback);
}
