package com.bb.aa.refresh;

/**
 * 上拉加载 Footer
 * Pull up refresh Footer
 */

public interface RefreshFooter extends RefreshComponent {
    /**
     * 当没有更多数据的时候设置成NoMoreData
     */
    boolean setNoMoreData(boolean noMoreData);

}
