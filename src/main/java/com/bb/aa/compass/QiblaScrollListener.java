package com.bb.aa.compass;

import com.smart.muslimmap.ui.widget.QiblaHorizontalScrollView;

/**
 * 指南针横向滚动监听接口
 */
public interface QiblaScrollListener {
    /**
     * 滚动状态变化回调
     *
     * @param scrollView 滚动视图
     * @param scrollX 当前X偏移量
     * @param scrollY 当前Y偏移量
     * @param oldScrollX 原X偏移量
     * @param oldScrollY 原Y偏移量
     */
    void onScrollChanged(QiblaHorizontalScrollView scrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY);
}
