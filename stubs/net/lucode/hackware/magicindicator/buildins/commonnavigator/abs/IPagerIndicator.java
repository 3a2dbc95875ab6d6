// Stand-in for MagicIndicator's IPagerIndicator: the mark under the picked tab title, told where the titles are
// and how far the pager has scrolled.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

public interface IPagerIndicator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** The bounds of every title, in the indicator's coordinates. */
    void onPositionDataProvide(List<Rect> titleBounds);
}
