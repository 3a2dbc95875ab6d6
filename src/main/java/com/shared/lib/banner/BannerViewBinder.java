package com.shared.lib.banner;

import android.view.View;

/**
 * Makes and fills the pages of a looping banner: createView builds the page for a position,
 * bindView shows that position's item in it, and onItemSelected tells which page is shown.
 */
public interface BannerViewBinder {
    View createView(int position);

    void bindView(View view, int position, Object item);

    void onItemSelected(int position);
}
