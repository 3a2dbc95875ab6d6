/*
 * Shows dhikr items in a RecyclerView, lets the user play each item's audio, move an item to the
 * top, or open it for editing. Loading goes from loadData to DhikrViewModel, whose state LiveData
 * feeds handleStatus and whose list LiveData feeds handleData. Fetched items are saved into the
 * ObjectBox box and read back ordered by appTimestamp. EventBus messages (ClickEvent, DhikrItem)
 * keep the first row's total and the order in step. One static MediaPlayer is shared: it is
 * stopped on pause and released when the view is destroyed.
 */
package com.smart.religion.ui.fragment.dhikr;

import android.animation.ObjectAnimator;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.BindView;
import com.bb.aa.adapter2.DhikrAdapter;
import com.bb.aa.animator.SupportingItemAnimator;
import io.objectbox.Box;
import com.app.util.PrayCalendarHelper;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import com.bb.aa.network.NetworkState;
import com.bb.aa.database.BoxStoreHolder;
import com.bb.aa.util.DateUtils;
import com.bb.aa.util.EventTracker;
import com.bb.aa.util.IntentJumper;
import com.bb.aa.util.LogUtils;
import com.bb.aa.util.VolumeUtils;
import androidx.lifecycle.ViewModelProviders;
import com.evtator.common.objectbox.DhikrItem;
import com.evtator.common.objectbox.DhikrItem_;
import com.smart.religion.R;
import com.smart.religion.app.App;
import com.smart.religion.model.DhikrDbData;
import com.smart.religion.model.event.ClickEvent;
import com.smart.religion.tools.net.Status;
import com.smart.religion.ui.activity.dhikr.AddDhikrActivity;
import com.smart.religion.ui.activity.dhikr.DhikrDetailActivity;
import com.smart.religion.ui.fragment.base.BaseListFragment;
import io.objectbox.BoxStore;
import io.objectbox.query.Query;
import io.objectbox.query.QueryBuilder;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import org.greenrobot.eventbus.ThreadMode;
import com.shared.core.audio.AudioFileManager;







public class DhikrListFragment2 extends BaseListFragment implements View.OnClickListener {

    /**
     * Static flag read in onResume: when true the list reloads once and the flag is cleared;
     * initView and onEditClick set it so the list is reloaded on the next resume.
     */
    public static boolean needRefresh = true;
    public DhikrViewModel viewModel;
    public DhikrAdapter adapter;

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.locationGuide)
    public ImageView locationGuide;

    @BindView(R.id.doAdd)
    public ImageView doAdd;
    /**
     * 音频播放
     */
    public static MediaPlayer audioPlayer;

    /**
     * Stay null when BoxStoreHolder has no store; handleData then skips saving and shows the
     * fetched list directly.
     */
    public Box<DhikrItem> box;
    public Query<DhikrItem> query;


    @Override
    public int getLayoutId() {
        return R.layout.activity_dhikr_list2;
    }



    @Override
    public void initView() {
        super.initView();
        // EventBus throws if the same subscriber registers twice, so registration is guarded in
        // case initView runs again before onDestroyView.
        if(!EventBus.getDefault().isRegistered(this))
        {
            EventBus.getDefault().register(this);
        }
        disableLoadMore();
        // handleData compares result sizes with this value to decide hasMore.
        pageSize = 12;
        needRefresh = true;
        // Must run before any data reaches handleData, which reads box and query.
        initObjectBox();
        doAdd.setOnClickListener(this);
        adapter = new DhikrAdapter();
        setLoadMoreListener(adapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter.setListener(new DhikrAdapter.OnDhikrActionListener() {
            @Override
            public void onPlayClick(int position, DhikrItem item) {
                // Any current audio stops first, so tapping the already selected row clears the
                // selection and acts as a stop button.
                stopIfPlaying();
                if (adapter.getSelectedPosition() == position) {
                    //当前点击就是要播放的，如果正在播放，说明主动进行了停止
                    adapter.setSelectedPosition(-1);
                } else {
                    adapter.setSelectedPosition(position);
                    // Playback starts 100 ms after the selection changes; a failure to resolve the
                    // URI or set the data source is only logged, and the row stays selected.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Uri uri = Uri.parse(AudioFileManager.getInstance(context).getAudioUri(item.getAudio()));
                                preparePlayer(uri);
                            } catch (Exception e) {
                                LogUtils.logDebug("播放异常："+e.getMessage());
                                LogUtils.logDebug("Exception：" + e.getMessage());
                            }
                        }
                    }, 100);
                }
            }

            @Override
            public void onSelectClick(int position) {
                // -1 means no row, so nothing happens.
                if (position == -1) {
                    return;
                }
                PrayCalendarHelper.setTasbihGuideShown(false);
                // Any exception from refreshing row 0 is swallowed.
                try {
                    adapter.notifyItemChanged(0);
                } catch (Exception e) {
                }
                DhikrItem mItem = adapter.getItem(position);
                // An item with sortIndex 1 is posted as it is; any other is brought to position 0
                // first. Tapping row 3 swaps rows 3 and 0, so the old first item lands at row 3.
                // The posted item also reaches refreshData in this fragment.
                if (mItem.getSortIndex() == 1) {
                    EventBus.getDefault().post(mItem);
                } else {
                    adapter.notifyItemMoved(position, 0);
                    Collections.swap(adapter.getData(), position, 0);
                    // 在需要更新UI的地方使用EventBus发布事件
                    EventBus.getDefault().post(mItem);
                }
                // notifyItemMoved animates a move, but Collections.swap exchanges only two
                // entries, so a full refresh 300 ms later redraws every row to match the data.
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        adapter.notifyDataSetChanged();
                    }
                }, 300);
            }

            @Override
            public void onEditClick(DhikrItem item) {
                // Set before the 1000 ms repeat check, so the list reloads on the next onResume
                // even when the tap itself is dropped.
                needRefresh = true;
                if(DateUtils.isRepeat1000ms())
                {
                    return;
                }
                Bundle bundle = new Bundle();
                // The item travels as the serializable extra "data"; request code 1001 identifies
                // the result.
                bundle.putSerializable("data", item);
                IntentJumper.jumpForResult(DhikrListFragment2.this.getLifecycleActivity(), AddDhikrActivity.class, bundle, 1001);
                adapter.flipEditMode();
                /** 点击埋点*/
                Bundle b = new Bundle();
                b.putString("name", item.getName());
                EventTracker.logEventWithParams(50012, b);

            }
        });
        recyclerView.setAdapter(adapter);
        RecyclerView.ItemAnimator itemAnimator = new SupportingItemAnimator();
        // 180 ms, shorter than the 300 ms delay before onSelectClick's full refresh, so the move
        // animation ends before rows are redrawn.
        itemAnimator.setMoveDuration(180);
        recyclerView.setItemAnimator(itemAnimator);
        viewModel = ViewModelProviders.of(this).get(DhikrViewModel.class);
        // handleStatus ends refreshing and reports errors; handleData fills the adapter.
        viewModel.getListState().observe(this, dhikrListViewState -> handleStatus(dhikrListViewState));
        viewModel.getListData().observe(this, dhikrListViewState -> handleData(dhikrListViewState));

        showLocationGuide();

        /** 页面展示埋点 */
        EventTracker.logEvent2(50022);
    }


    @Override
    public void onDataCleared() {
        super.onDataCleared();
        // stringCache is emptied together with the base class data.
        stringCache.clear();
    }

    @Override
    public void loadData(boolean showLoading) {
        super.loadData(showLoading);
        // The base loadData runs first, then the view model fetch for the current pageIndex and
        // pageSize.
        loadData2(showLoading);
    }

    public HashMap<String, String> stringCache = new HashMap<>();

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getClickData(ClickEvent event)
    {
        // The event's count is copied only when the first row has sortIndex 1; the full refresh
        // runs even for an empty list.
        if(!adapter.getData().isEmpty() && adapter.getData().get(0).getSortIndex()==1)
        {
            DhikrItem dhikrItem = adapter.getData().get(0);
            dhikrItem.setTotal(event.clickEvent);
        }
        adapter.notifyDataSetChanged();
    }

    public final void initObjectBox()
    {
        // If the store or box is missing, box and query stay null.
        BoxStore boxStore = BoxStoreHolder.INSTANCE.getBoxStore();
        if(boxStore != null)
        {
            box = boxStore.boxFor(DhikrItem.class);
            if(box != null)
            {
                QueryBuilder<DhikrItem> queryBuilder = box.query();
                // Ascending appTimestamp, the default direction of QueryBuilder.order.
                queryBuilder.order(DhikrItem_.appTimestamp);
                query = queryBuilder.build();
            }
        }
    }


    public void loadData2(boolean showLoading) {
        // Does nothing until initView has created viewModel.
        if (viewModel != null) {
            viewModel.loadDhikr(pageIndex, pageSize, showLoading);
        }
    }


    private void handleStatus(NetworkState status) {
        // RUNNING is ignored; SUCCESS and FAILED both end refreshing, and FAILED calls
        // onLoadFailed only when a throwable is attached.
        if (!status.getStatus().equals(Status.RUNNING)) {
            if (status.getStatus().equals(Status.SUCCESS)) {
                // 请求成功
                finishRefreshing();
            } else if (status.getStatus().equals(Status.FAILED)) {
                // 请求失败
                finishRefreshing();
                if (status.getThrowable() != null) {

                    onLoadFailed(adapter, status.getThrowable().getMessage());
                }
            }
        }
    }

    private void handleData(DhikrDbData listData) {
        // Old rows are cleared first when a refresh is in progress, so a new page replaces rather
        // than appends.
        clearDataIfRefreshing(adapter);
        if (listData.arrayList.size() > 0) {
            List<DhikrItem> items = new ArrayList<>();
            // Fetched items get dealShowTime and are inserted only when their id is absent, so
            // stored copies are kept. Then every stored item is read back in timestamp order and
            // replaces the fetched page. An empty read or a null query falls back to the fetched
            // list. Data marked fromDb is shown unchanged.
            if(!listData.fromDb)
            {
                for(DhikrItem dhikrItem : listData.arrayList)
                {
                    dhikrItem.dealShowTime();
                    if(box != null && !box.contains(dhikrItem.getId()))
                    {
                        box.put(dhikrItem);
                    }
                }
                //从数据库中获取最新的数据
                if(query != null)
                {
                    items = query.find();
                }
                if(items.size() == 0)
                {
                    items.addAll(listData.arrayList);
                }
            }
            else
            {
                items.addAll(listData.arrayList);
            }
            // With pageSize 12, 12 or more items set hasMore true and 11 set it false.
            if (items.size() < pageSize) {
                hasMore = false;
            } else {
                hasMore = true;
            }
            adapter.setNewData(items);
            if (adapter.getData().size() == 0) {
                //如果为空数组;
                adapter.setEmptyView(createEmptyView());
            }

        } else {
            // An empty result ends paging; the empty view below covers the cleared adapter.
            hasMore = false;
        }
        showLoadResult(adapter, false);
        if (adapter.getData().size() == 0) {
            //如果为空数组;
            adapter.setEmptyView(createEmptyView());
        }
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.doAdd) {
            // Opens AddDhikrActivity with no item, unlike onEditClick, which passes the item under
            // "data".
            IntentJumper.startActivityByClass(context, AddDhikrActivity.class);
            /** 点击埋点*/
            EventTracker.logEvent2(50013);
        }
    }

    @Override
    public void onDestroyView() {
        // Unregisters before base teardown. releasePlayer nulls the static player, so the next
        // preparePlayer builds a new one.
        if(EventBus.getDefault().isRegistered(this))
        {
            EventBus.getDefault().unregister(this);
        }
        releasePlayer();
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        // Only stops audio; the player is kept and reset on its next use in preparePlayer.
        stopIfPlaying();
        super.onPause();
    }
    @Override
    public void onResume() {
        super.onResume();
        // Cleared before reloading, so each setting of the flag yields one reload.
        if (needRefresh) {
            needRefresh = false;
            reloadData();
        }
    }


    public final void releasePlayer() {
        // Release the media player if it's created
        if (audioPlayer != null) {
            // Any exception from stop or release is swallowed.
            try {
                audioPlayer.stop();
                audioPlayer.release();
                audioPlayer = null;
            } catch (Exception igra){}
        }
    }

    /**
     * Reuses the static player after stop and reset, or creates one. Preparation is asynchronous
     * and start happens in onPrepared, so the returned player is not yet playing. Completion
     * clears the adapter selection.
     */
    public final MediaPlayer preparePlayer(Uri resUri) throws Exception, IOException {

        if(audioPlayer == null)
        {
            audioPlayer = new MediaPlayer();
        }
        else
        {
            if(audioPlayer.isPlaying())
            {
                audioPlayer.stop();
            }
            audioPlayer.reset();
        }
        audioPlayer.setDataSource(App.getInstance2(), resUri);
        // The stream type comes from VolumeUtils for the current audio state.
        audioPlayer.setAudioStreamType(VolumeUtils.getActiveStreamType(App.getInstance2()));
        audioPlayer.setLooping(false);
        audioPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                adapter.setSelectedPosition(-1);
            }
        });
        audioPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                audioPlayer.start();
            }
        });
        // prepareAsync returns at once; the player starts later in the onPrepared callback.
        audioPlayer.prepareAsync();//异步准备，否则会阻塞
        return audioPlayer;
    }

    public final void showLocationGuide() {
        if (PrayCalendarHelper.canShowTasbihGuide()) {
            locationGuide.setVisibility(View.VISIBLE);
            locationGuide.post(new Runnable() {
                @Override
                public void run() {
                    // Eleven alpha values give ten 500 ms steps over 5000 ms, five fade-ins and
                    // five fade-outs, ending at alpha 0 while visibility stays VISIBLE.
                    ObjectAnimator animator = ObjectAnimator.ofFloat(locationGuide, "alpha", 0.0F, 1.0F,0.0F, 1.0F,0.0F, 1.0F,0.0F, 1.0F,0.0F, 1.0F, 0.0F);
                    animator.setDuration(5000);
                    animator.setInterpolator(new LinearInterpolator());
                    animator.start();
                }
            });
        } else {
            locationGuide.setVisibility(View.GONE);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(DhikrItem mItem)
    {
        DhikrDetailActivity lifecycleActivity = (DhikrDetailActivity) getLifecycleActivity();
        // sortIndex 1 resets every sort index, redraws the list and asks the host to start a new
        // item. Any other item is highlighted as first. The host scrolls to top in both branches,
        // and a null host skips those calls.
        if(mItem.getSortIndex() == 1)
        {
            //重置
            adapter.resetSortIndexes();
            adapter.notifyDataSetChanged();
            if (lifecycleActivity != null) {
                lifecycleActivity.scrollToTop();
                lifecycleActivity.startNewItem();
            }
        }
        else
        {
            adapter.highlightFirst(mItem);
            if (lifecycleActivity != null) {
                lifecycleActivity.scrollToTop();
            }
        }
    }

    public final void stopIfPlaying() {
        // Check if media player is not null and it's playing
        try {
            // Stops without reset; preparePlayer resets the player before reuse.
            if (audioPlayer != null && audioPlayer.isPlaying()) {
                audioPlayer.stop();
            }
        } catch (Exception e) {
            LogUtils.logDebug("exception:"+e.getMessage());
        }
    }


}
