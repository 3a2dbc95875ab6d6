// Stand-in for MagicIndicator's IPagerTitleView: a tab title that shows whether its page is the picked one.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);
}
