/*
 * Shows a list of ayah scores fetched through a view model, under a header whose button opens the
 * recording list and shows a saved score count. initView sets up the title bar, list and adapter,
 * subscribes to the view model's network state and score list, and then calls reloadData. The
 * loadData override asks the view model for the list, and the two observers respond by hiding the
 * loading indicator, reporting failures and filling the adapter. Tapping an item opens
 * AudioScoreActivity with that item in a bundle. onResume and onPause bracket a page timer module,
 * and onResume also refreshes the record count text.
 */
package com.smart.religion.ui.activity.audioscore;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bb.aa.adapter2.AyahScoreAdapter;
import com.bb.aa.action.ImageLoader;
import com.bb.aa.util.ScreenUtils;
import com.bb.aa.network.NetworkState;
import com.app.util.AudioScoreStore;
import androidx.lifecycle.ViewModelProviders;
import com.bb.aa.util.IntentJumper;
import com.bb.aa.util.PageTimer;
import com.bb.aa.viewmodel.AudioScoreViewModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.smart.religion.R;
import com.smart.religion.tools.net.Status;
import com.smart.religion.ui.fragment.base.BaseListFragment;

import java.util.ArrayList;

public class AudioScoreListFragment extends BaseListFragment {

    /**
     * These fields are filled by the generated binding before initView uses them.
     */
    @BindView(R.id.leftIcon)
    public ImageView leftIcon;
    @BindView(R.id.titleNormalDev)
    public View titleNormalDev;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.titleTv)
    public TextView titleTv;
    @BindView(R.id.titleWrapperLin)
    public LinearLayout titleWrapperLin;
    @BindView(R.id.v_status_bar)
    public View v_status_bar;
    @BindView(R.id.toRecord)
    public TextView toRecord;
    @BindView(R.id.topBg)
    public SimpleDraweeView topBg;


    /**
     * Created in initView; loadData and the observers rely on both fields being set there first.
     */
    public AyahScoreAdapter listAdapter;
    public AudioScoreViewModel viewModel;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_audio_score_list;
    }

    @Override
    public void initView() {
        super.initView();
        leftIcon.setImageResource(R.mipmap.ic_back);
        // Sizes the placeholder to the real status bar height so the header starts below it.
        v_status_bar.getLayoutParams().height = ScreenUtils.getStatusBarHeight(getLifecycleActivity());
        titleNormalDev.setVisibility(View.GONE);
        // The whole list arrives in one response, so paging is off; onDataLoaded also sets hasMore
        // to false.
        disableLoadMore();


        ImageLoader.loadResImage(R.mipmap.ic_bg_top_audio_score_list, topBg);

        listAdapter = new AyahScoreAdapter();
        listAdapter.setOnItemClickListener((adapter, view, i) -> {
            onItemClick(adapter, view, i);
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(listAdapter);

        // Scoped to this fragment, and the observers below are tied to its lifecycle, so updates
        // stop once it is destroyed.
        viewModel = ViewModelProviders.of(this)
                .get(AudioScoreViewModel.class);
        viewModel.getNetworkState().observe(this, networkState -> onLoadStateChanged(networkState));
        viewModel.getScoreList().observe(this, ayahScores -> onDataLoaded(ayahScores));

        reloadData();

    }

    /**
     * Called through the generated binding's debouncing listeners; any other id falls through the
     * switch and does nothing.
     */
    @OnClick({R.id.leftIcon, R.id.toRecord})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.leftIcon:
                getLifecycleActivity().finish();
                break;
            case R.id.toRecord:
                IntentJumper.startActivityByClass(context, AudioRecordListActivity.class);
                break;
        }
    }

    @Override
    public void loadData(boolean showDialog) {
        super.loadData(showDialog);
        viewModel.loadScoreList();
    }


    /**
     * RUNNING states are ignored, so the loading indicator stays up until SUCCESS or FAILED. A
     * FAILED state without a throwable hides loading but skips onLoadFailed.
     */
    private void onLoadStateChanged(NetworkState networkState) {
        if (!networkState.getStatus().equals(Status.RUNNING)) {
            if (networkState.getStatus().equals(Status.SUCCESS)) {
                hideLoading();
            } else if (networkState.getStatus().equals(Status.FAILED)) {
                hideLoading();
                if (networkState.getThrowable() != null) {
                    onLoadFailed(listAdapter, networkState.getThrowable().getMessage());
                }
            }
        }
    }

    /**
     * On a refresh, old items are cleared first, so a reload replaces the list instead of
     * appending to it.
     */
    private void onDataLoaded(ArrayList data) {
        clearDataIfRefreshing(listAdapter);
        if (data.size() > 0) {
            listAdapter.addData(data);
            if (listAdapter.getData().size() == 0) {
                listAdapter.setEmptyView(createEmptyView());
            }
        }
        hasMore = false;
        showLoadResult(listAdapter, hasMore);


        // Covers the case of an empty response, where the branch above is skipped and the adapter
        // can be left with no items.
        if (listAdapter.getData().size() == 0) {
            listAdapter.setEmptyView(createEmptyView());
        }
    }

    private void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
        Bundle bundle = new Bundle();
        // The tapped item is passed under the key "data"; the adapter parameter is not used, since
        // listAdapter is the only adapter.
        bundle.putSerializable("data", listAdapter.getItem(position));
        IntentJumper.startActivityWithBundle(context, AudioScoreActivity.class, bundle);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        PageTimer.getInstance().endModule("audio_score_list");
    }

    @Override
    public void onResume() {
        super.onResume();
        // startModule here and endModule in onPause use the same key, so each visible period is
        // timed as one pair.
        PageTimer.getInstance().startModule("audio_score_list");
        // The count is turned into a string to fill the placeholder and reread on each resume, so
        // coming back from another screen shows the current value.
        toRecord.setText(getResources().getString(R.string.audio_score_record_count, "" + AudioScoreStore.getAudioScoreCount()));
    }
}
