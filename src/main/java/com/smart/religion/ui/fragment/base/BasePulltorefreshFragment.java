/*
 * Provides pull-to-refresh without list paging. A pull waits 500 ms, then sets isPullRefresh and
 * calls the subclass's onPullRefresh. The destroyed flag is cleared in initView and set in
 * onDestroyView, so finishRefreshIfAlive does nothing once the view has been torn down.
 */
package com.smart.religion.ui.fragment.base;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.bb.aa.base.BaseFragment;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.base.lib.mvp.BasePresenter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.smart.religion.R;

public abstract class BasePulltorefreshFragment<V, T extends BasePresenter<V>> extends BaseFragment {

    @BindView(R.id.mSwipeRefreshLayout)
    public SmartRefreshLayout mSwipeRefreshLayout;

    public boolean destroyed = false;
    public boolean isPullRefresh = false; //是否下拉刷新了

    @Override
    public void initView() {
        destroyed = false;
        super.initView();
        initRefreshLayout();
    }


    public void disableLoadMore() {
        // Has no null check, so it may only be called after the views are bound.
        mSwipeRefreshLayout.setEnableLoadMore(false);
    }

    /**
     * Returns true when the view is destroyed, so callers can skip further UI work.
     */
    public boolean finishRefreshIfAlive() {
        if (destroyed) {
            return true;
        }
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.finishRefresh();
        }
        return false;
    }

    public void initRefreshLayout() {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setEnableOverScrollBounce(false);//是否启用越界回弹
            mSwipeRefreshLayout.setEnableOverScrollDrag(false);//是否启用越界拖动
            mSwipeRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshKernel) {
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            // Set before the callback so onPullRefresh code can tell a pull apart
                            // from other loads; nothing in this class resets it.
                            isPullRefresh = true;
                            onPullRefresh();
                        }
                    }, 500);
                }
            });
        }
    }

    public abstract void onPullRefresh();

    @Override
    public void onDestroyView() {
        destroyed = true;
        super.onDestroyView();
    }
}
