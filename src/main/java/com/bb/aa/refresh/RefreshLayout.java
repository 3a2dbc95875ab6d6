package com.bb.aa.refresh;

import android.animation.ValueAnimator;

import com.scwang.smart.refresh.layout.constant.RefreshState;

/**
 * 刷新布局
 * Refresh Layout
 */

@SuppressWarnings({"UnusedReturnValue", "unused"})
public interface RefreshLayout {

    /**
     * 设置下拉Header
     * @return RefreshLayout
     */
    RefreshLayout setRefreshHeader(RefreshComponent header);

    /**
     * 结束刷新
     * @return RefreshLayout
     */
    RefreshLayout finishRefresh(int delay, boolean success);

    /**
     * 设置上拉加载
     * @return RefreshLayout
     */
    RefreshLayout setRefreshFooter( RefreshComponent footer, boolean success);

    /**
     * 获取到刷新内核
     * @return 刷新内核
     */
    RefreshKernel getRefreshContent();

    /**
     * 创建 Spinner 动画
     */
    ValueAnimator createSpinnerAnimator(int offset);

    // Returns this layout so calls can be chained.
    RefreshLayout setFooterHeight(RefreshComponent footer, int height);

    // Returns this layout so calls can be chained, like the other setters here.
    RefreshLayout setState(RefreshState state);

    RefreshLayout resetStatus();

}
