/*
 * Base activity that sets up a bound SmartRefreshLayout when the status bar is initialised. It
 * turns off over-scroll bounce and drag, and has each pull-to-refresh call the subclass's loadData
 * half a second later through the inherited handler.
 */
package com.smart.religion.ui.activity.base;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.evtator.common.base.view.activity.BaseActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.smart.religion.R;

public abstract class BasePulltorefreshActivity extends BaseActivity {
    @BindView(R.id.multi_swipe_refresh_layout)
    public SmartRefreshLayout mSwipeRefreshLayout;

    @Override
    public void initStatusBar() {
        super.initStatusBar();
        setupRefreshLayout();
    }

    public void setupRefreshLayout() {
        // The field may still be unbound at this point; the guard skips setup rather than
        // throwing, and in that case pulls never reach loadData.
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setEnableOverScrollBounce(false);
            mSwipeRefreshLayout.setEnableOverScrollDrag(false);
            mSwipeRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    // reload after a short delay
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Nothing here calls finishRefresh, so ending the refresh state is
                            // left to loadData or the code it calls.
                            loadData();
                        }
                    }, 500);
                }
            });
        }
    }


    /**
     * Subclasses fetch their content here; it runs once per pull, after the 500 ms delay.
     */
    public abstract void loadData();

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
