/*
 * Callback that BannerAd uses to hand over one ad; the argument is null when no channel produced
 * one.
 */
package com.bb.aa.banner2;

import com.bb.aa.adbase.AdBase;

/**
 * 广告加载反馈
 */
public interface BannerAdListener {

    void onResult(AdBase adBase);
}
