/*
 * Runs paged list screens that combine a SmartRefreshLayout pull-to-refresh with the load-more
 * module of a BaseQuickAdapter. A pull waits 500 ms and calls reloadData, which sets refreshing,
 * resets pageIndex to 1 and after another 200 ms calls loadData(true). A load-more increments
 * pageIndex and calls loadData(false). Subclasses override loadData to fetch a page, then call
 * clearDataIfRefreshing before filling the adapter, and finish with showLoadResult or
 * onLoadFailed. Those steps share pageIndex, hasMore and refreshing.
 */
package com.smart.religion.ui.fragment.base;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.BindView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.bb.aa.util.DeviceUtils;
import com.bb.aa.util.ToastUtils;
import com.smart.religion.R;
import com.bb.aa.base.BaseFragment;




public abstract class BaseListFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.mSwipeRefreshLayout)
    public SmartRefreshLayout mSwipeRefreshLayout;

    /**
     * Pages are 1-based; page 1 marks a first load, which onLoadFailed treats differently from
     * later pages.
     */
    public int pageIndex = 1;
    public int pageSize = 10;
    /**
     * The subclass sets this before showLoadResult; it decides whether load-more stays enabled.
     */
    public boolean hasMore = true;

    public TextView emptyTextView;
    /**
     * Kept so that showLoadResult can remove the previous footer before adding another one.
     */
    public View footerView;
    /**
     * True from reloadData until clearDataIfRefreshing empties the old list.
     */
    public boolean refreshing = false;

    @Override
    public void initView() {
        super.initView();
        initRefreshLayout();
    }

    public void setLoadMoreListener(BaseQuickAdapter adapter) {
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The increment comes before loadData so the subclass requests the next page;
                // onLoadFailed takes it back if that page fails.
                pageIndex++;
                loadData(false);
            }
        });
    }

    public void loadData(boolean isClean) {

    }

    /**
     * A failure on page 1 shows the message in an empty view. A later page is rolled back instead:
     * if page 3 fails, pageIndex returns to 2, so the next load-more asks for page 3 again.
     */
    public void onLoadFailed(BaseQuickAdapter adapter, String msg) {
        finishRefreshing();
        if (pageIndex == 1) {
            // Must come before setText, because createEmptyView is what assigns emptyTextView.
            adapter.setEmptyView(createEmptyView());
            emptyTextView.setText(DeviceUtils.nullToEmpty(msg));
        } else {
            adapter.getLoadMoreModule().loadMoreFail();
            pageIndex--;
            ToastUtils.showLongToast(msg);
        }
    }

    public void showLoadResult(BaseQuickAdapter adapter, boolean hasFooter) {
        // viewDestroyed comes from BaseFragment; nothing touches the adapter once the view is
        // gone.
        if (viewDestroyed) {
            return;
        }

        hideLoading();

        if (hasMore) {
            adapter.getLoadMoreModule().loadMoreComplete();
            adapter.getLoadMoreModule().setEnableLoadMore(true);
        } else {
            adapter.getLoadMoreModule().loadMoreEnd();
            adapter.getLoadMoreModule().setEnableLoadMore(false);
            if (footerView != null) {
                adapter.removeFooterView(footerView);
            }
            if (hasFooter) {
                adapter.setFooterView(createFooterView());
            }
        }

        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setEnabled(true);
        }
    }

    /**
     * Returns true when the view is destroyed, so callers such as clearDataIfRefreshing can stop
     * early.
     */
    public final boolean finishRefreshing() {
        if (viewDestroyed) {
            return true;
        }
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.finishRefresh();
        }
        return false;
    }

    public final void initRefreshLayout() {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setNestedScrollingEnabled(false);
            mSwipeRefreshLayout.setEnableOverScrollBounce(false);//是否启用越界回弹
            mSwipeRefreshLayout.setEnableOverScrollDrag(false);//是否启用越界拖动
            mSwipeRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshKernel) {
                    // Waits 500 ms, then reloads through the handler; with reloadData's own 200 ms
                    // delay, about 700 ms pass before loadData runs.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            reloadData();
                        }
                    }, 500);
                }
            });
        }
    }

    public void reloadData() {
        //启动刷新操作
        refreshing = true;
        pageIndex = 1;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadData(true);
            }
        }, 200);
    }

    public void disableLoadMore() {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setEnableLoadMore(false);
        }
    }

    public void disableRefresh() {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setEnabled(false);
        }
    }

    /**
     * Empties the adapter only for the first result after a refresh, so a reload replaces the list
     * rather than adding to it.
     */
    public void clearDataIfRefreshing(BaseQuickAdapter mAdapter) {
        if (finishRefreshing()) {
            return;
        }
        if (refreshing) {
            mAdapter.getData().clear();
            mAdapter.notifyDataSetChanged();
            onDataCleared();
            refreshing = false;
        }
    }

    public void onDataCleared() {
        //全部清空时，在这里触发对应的
    }

    public View createEmptyView() {
        // The view is inflated with no parent, so the adapter decides its layout params.
        View emptyView = LayoutInflater.from(context).inflate(R.layout.view_empty, null);
        emptyTextView = (TextView) emptyView.findViewById(R.id.empty_tv);
        return emptyView;
    }

    public View createFooterView() {
        footerView = LayoutInflater.from(context).inflate(R.layout.footview_network, null);
        return footerView;
    }
}
