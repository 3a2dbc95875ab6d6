package com.bb.aa.reward;

import com.bb.aa.adbase.AdBase;

public interface RewardListener {
    /**
     * complete is true with the ad to show, false when no channel had one.
     */
    void onResult(boolean complete, AdBase adEntity);

    /**
     * The loaded ad could not be shown.
     */
    void onFailure();

    void onRewarded();

    void onClosed();
}
