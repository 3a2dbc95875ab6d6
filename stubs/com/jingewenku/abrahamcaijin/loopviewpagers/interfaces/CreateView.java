// Stand-in for LoopViewPager's CreateView (not served by the registry): makes and fills the banner's pages.
package com.jingewenku.abrahamcaijin.loopviewpagers.interfaces;

import android.view.View;

public interface CreateView<T> {
    View createView(int position);

    void bindView(View view, int position, T item);

    void onItemSelected(int position);
}
