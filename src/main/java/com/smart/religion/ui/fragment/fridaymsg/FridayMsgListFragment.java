/*
 * Shows a paged list of Friday messages under a title bar with a back icon. initView wires the
 * adapter and the view model, then subscribes to two streams. Network state ends the refresh and
 * reports failures. Item batches are added to the adapter. loadData is driven by the base list
 * fragment and asks the view model for the page at pageIndex with pageSize; results come back
 * through the item observer, not a return value. Time on screen is recorded under "friday_message"
 * between onResume and onPause.
 */
package com.smart.religion.ui.fragment.fridaymsg;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bb.aa.adapter2.FridayMessageAdapter;
import com.bb.aa.util.ScreenUtils;
import androidx.lifecycle.ViewModelProviders;
import com.bb.aa.network.NetworkState;
import com.bb.aa.util.PageTimer;
import com.bb.aa.viewmodel2.FridayMsgViewModel;
import com.smart.religion.R;
import com.smart.religion.tools.net.Status;
import com.smart.religion.ui.fragment.base.BaseListFragment;

import java.util.ArrayList;

public class FridayMsgListFragment extends BaseListFragment {

    @BindView(R.id.title_tv)
    public TextView titleTv;
    @BindView(R.id.title_wrapper_lin)
    public LinearLayout titleWrapperLin;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.left_icon)
    public ImageView leftIcon;
    @BindView(R.id.v_status_bar)
    public View v_status_bar;


    public FridayMessageAdapter adapter;
    public FridayMsgViewModel viewModel;

    @Override
    public void initView() {
        super.initView();
        titleWrapperLin.setBackgroundResource(R.color.bg_pray_title);
        // The status bar spacer's height is set to the device's status bar height, so the title
        // bar sits below it.
        ViewGroup.LayoutParams params = v_status_bar.getLayoutParams();
        params.height = ScreenUtils.getStatusBarHeight(getLifecycleActivity());
        titleTv.setText(R.string.our_friday_messages);

        // Load-more is turned off here, but hasMore is still worked out for each batch in
        // showMessages.
        disableLoadMore();

        adapter = new FridayMessageAdapter();

        setLoadMoreListener(adapter);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        viewModel = ViewModelProviders.of(this).get(FridayMsgViewModel.class);

        // Both observers are tied to this fragment's lifecycle and call back into handleStatus and
        // showMessages.
        viewModel.getNetworkState().observe(this, networkState -> handleStatus(networkState));

        viewModel.getItems().observe(this, strings -> {
            showMessages(strings);
        });

        reloadData();
    }

    private void handleStatus(NetworkState networkState) {
        // RUNNING is ignored. SUCCESS and FAILED both end the refresh. A failure reaches
        // onLoadFailed only when it carries a throwable, and its message is passed on.
        if (!networkState.getStatus().equals(Status.RUNNING)) {
            if (networkState.getStatus().equals(Status.SUCCESS)) {
                finishRefreshing();
            } else if (networkState.getStatus().equals(Status.FAILED)) {
                finishRefreshing();
                if (networkState.getThrowable() != null) {
                    String msg = networkState.getThrowable().getMessage();
                    onLoadFailed(adapter, msg);
                }
            }
        }
    }

    private void showMessages(ArrayList items) {
        // clearDataIfRefreshing runs before the new batch is added, so any clearing it does
        // touches only the old rows.
        clearDataIfRefreshing(adapter);
        if (items.size() > 0) {
            // A full page means more may follow: with pageSize 20, a batch of 20 sets hasMore and
            // a batch of 7 clears it.
            hasMore = items.size() >= (pageSize);
            adapter.addData(items);
            if (adapter.getData().size() == 0) {
                adapter.setEmptyView(createEmptyView());
            }
        } else {
            hasMore = false;
        }
        // An empty batch still reports a load result. The empty view is set whenever the adapter
        // ends up with no rows.
        showLoadResult(adapter, false);
        if (adapter.getData().size() == 0) {
            adapter.setEmptyView(createEmptyView());
        }
    }

    @OnClick({
            R.id.left_icon
    })
    public void OnClick(View view) {
        if (view.getId() == R.id.left_icon) {
            getLifecycleActivity().finish();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void loadData(boolean isPullToRefresh) {
        super.loadData(isPullToRefresh);
        // pageIndex and pageSize come from the base class, and the fetched items arrive through
        // the getItems observer.
        viewModel.fetchMsgs(pageIndex, pageSize);
    }

    @Override
    public void onResume() {
        super.onResume();
        PageTimer.getInstance().startModule("friday_message");
    }

    @Override
    public void onPause() {
        super.onPause();
        PageTimer.getInstance().endModule("friday_message");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_friday_msg_list;
    }
}
