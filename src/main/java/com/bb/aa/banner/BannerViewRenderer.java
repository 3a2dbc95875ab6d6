/*
 * Moves a cached banner view into the given container, detaching it from any previous parent
 * first, since an Android view can have only one parent.
 */
package com.bb.aa.banner;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.sdk.core.stats.AdStatsSource;
import com.bb.aa.admob.AdCacheEntry;

public class BannerViewRenderer implements AdStatsSource<AdCacheEntry> {

    @Override
    public void render(FrameLayout container, AdCacheEntry entry) {
        ViewGroup bannerView = entry.getView();
        if (bannerView != null) {
            if (bannerView.getParent() != null) {
                ViewGroup viewGroup = (ViewGroup) bannerView.getParent();
                if (viewGroup != null) {
                    viewGroup.removeView(bannerView);
                }
            }

            // Clears the container so the banner is its only child; with a null container the view
            // is only detached.
            if (bannerView.getParent() == null && container != null) {
                container.removeAllViews();
                container.addView(entry.getView());
            }

        }
    }
}
