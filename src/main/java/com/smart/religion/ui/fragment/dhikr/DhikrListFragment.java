/*
 * Shows the dhikr list stored in ObjectBox, sorted by appTimestamp, and lets the user play each
 * item's audio or open it for editing. When shouldReload is set, onResume calls reloadData, and
 * loadData asks DhikrViewModel for a page. The list-data observer passes results to
 * handleDhikrData, which stores unseen server items in the box and shows the whole box query. The
 * list-state observer hides the loading state and reports failures. One static MediaPlayer serves
 * playback: a tap stops the current audio and toggles the selected row, a new row starts after 100
 * ms, and completion clears the selection.
 */
package com.smart.religion.ui.fragment.dhikr;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evtator.common.objectbox.DhikrItem;
import com.evtator.common.objectbox.DhikrItem_;
import com.bb.aa.adapter2.DhikrAdapter;
import com.shared.core.audio.AudioFileManager;
import io.objectbox.Box;
import com.bb.aa.database.BoxStoreHolder;
import androidx.lifecycle.ViewModelProviders;
import com.bb.aa.util.ScreenUtils;
import com.bb.aa.util.DateUtils;
import com.bb.aa.util.EventTracker;
import com.bb.aa.util.IntentJumper;
import com.bb.aa.util.LogUtils;
import com.bb.aa.util.PageTimer;
import com.bb.aa.util.VolumeUtils;
import com.smart.religion.R;
import com.smart.religion.app.App;
import com.smart.religion.model.DhikrDbData;
import com.smart.religion.tools.net.Status;
import com.smart.religion.ui.activity.dhikr.AddDhikrActivity;
import com.smart.religion.ui.fragment.base.BaseListFragment;

import io.objectbox.BoxStore;
import io.objectbox.query.Query;
import io.objectbox.query.QueryBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DhikrListFragment extends BaseListFragment {

  public DhikrViewModel viewModel;
  public HashMap<String, String> dataMap = new HashMap<>();
  /**
   * Static, so its value outlives any single instance; it is set in initView and before opening
   * the edit screen, and consumed in onResume.
   */
  public static boolean shouldReload = true;

  @BindView(R.id.title_wrapper_lin)
  public LinearLayout titleWrapperLin;
  @BindView(R.id.leftIcon)
  public ImageView leftIcon;
  @BindView(R.id.titleTv)
  public TextView titleTv;
  @BindView(R.id.doAdd)
  public ImageView doAdd;
  @BindView(R.id.ivRight)
  public ImageView ivRight;
  @BindView(R.id.v_status_bar)
  public View v_status_bar;
  @BindView(R.id.recyclerView)
  public RecyclerView recyclerView;

  public Box<DhikrItem> dhikrBox;
  public Query<DhikrItem> dhikrQuery;
  public DhikrAdapter adapter;
  /**
   * Static, so it is shared by every instance; onDestroyView releases it.
   */
  public static MediaPlayer player;

  @Override
  public int getLayoutId() {
    return R.layout.fragment_dhikr_list;
  }

  @Override
  public void initView() {
    super.initView();

    titleWrapperLin.setBackgroundColor(getResources().getColor(R.color.white));
    v_status_bar.getLayoutParams().height = ScreenUtils.getStatusBarHeight(getLifecycleActivity());
    titleTv.setText(R.string.r_screen_zikir_title);
    disableLoadMore();
    // Also the threshold in handleDhikrData: a result with fewer than 12 rows sets hasMore to
    // false.
    pageSize = 12;
    shouldReload = true;

    initDhikrBox();

    adapter = new DhikrAdapter();
    setLoadMoreListener(adapter);

    LinearLayoutManager manager = new LinearLayoutManager(context);
    recyclerView.setLayoutManager(manager);

    adapter.setClickable(false);
    adapter.setListener(new DhikrAdapter.OnDhikrActionListener() {
      @Override
      public void onPlayClick(int position, final DhikrItem item) {
        stopAudioFor(DhikrListFragment.this);

        // Tapping the row that is already selected deselects it and leaves playback stopped; any
        // other row becomes selected and starts playing after 100 ms.
        if (getAdapter(DhikrListFragment.this).getSelectedPosition() == position) {
          getAdapter(DhikrListFragment.this).setSelectedPosition(-1);
        } else {
          getAdapter(DhikrListFragment.this).setSelectedPosition(position);
          handler.postDelayed(new Runnable() {
            @Override
            public void run() {
              try {
                // Failures while resolving the URI or starting playback are only logged, and the
                // row stays selected.
                Uri uri = Uri.parse(AudioFileManager.getInstance(getHostContext(DhikrListFragment.this)).getAudioUri(item.getAudio()));
                playAudioFor(DhikrListFragment.this, uri);
              } catch (Exception e) {
                LogUtils.logDebug("播放异常：" + e.getMessage());
                LogUtils.logDebug("Exception：" + e.getMessage());
              }
            }
          }, 100);
        }
      }

      @Override
      public void onEditClick(DhikrItem item) {
        // Set before the debounce check, so the list reloads on return even when this tap is
        // ignored.
        shouldReload = true;
        if (DateUtils.isRepeat1000ms()) {
          return;
        }
        Bundle bd = new Bundle();
        bd.putSerializable("data", item);
        IntentJumper.jumpForResult(getLifecycleActivity(), AddDhikrActivity.class, bd, 1001);

        getAdapter(DhikrListFragment.this).flipEditMode();

        Bundle params = new Bundle();
        params.putString("name", item.getName());
        EventTracker.logEventWithParams(50012, params);
      }

      @Override
      public void onSelectClick(int position) {

      }
    });
    recyclerView.setAdapter(adapter);

    viewModel = ViewModelProviders.of(this).get(DhikrViewModel.class);
    viewModel.getListState().observe(this, networkState -> {
      // RUNNING states are ignored. A FAILED state with no throwable only hides the loading state.
      if (!(networkState.getStatus().equals(Status.RUNNING))) {
        if (networkState.getStatus().equals(Status.SUCCESS)) {
          hideLoading();
        } else if (networkState.getStatus().equals(Status.FAILED)) {
          hideLoading();
          if (networkState.getThrowable() != null) {
            onLoadFailed(adapter, networkState.getThrowable().getMessage());
          }
        }
      }
    });
    viewModel.getListData().observe(this, itemDbData -> {
      handleDhikrData(itemDbData);
    });
  }

  @OnClick({R.id.leftIcon, R.id.doAdd, R.id.ivRight})
  public void OnClick(View view) {
    // Clicks within 300 ms of the previous one are dropped.
    if (DateUtils.isRepeat300ms()) {
      return;
    }
    switch (view.getId()) {
      case R.id.leftIcon:
        getLifecycleActivity().finish();
        break;
      case R.id.doAdd:
        IntentJumper.startActivityByClass(context, AddDhikrActivity.class);
        EventTracker.logEvent2(50013);
        break;
      case R.id.ivRight:
        adapter.toggleEditMode();
        EventTracker.logEvent2(50011);
        break;
    }
  }

  /**
   * Example: the server returns 5 items and the box already holds one of their ids, so 4 are put
   * and the box query then supplies every stored row in timestamp order. Database-sourced lists
   * are shown as they are.
   */
  private void handleDhikrData(DhikrDbData itemDbData) {
    clearDataIfRefreshing(adapter);
    List<DhikrItem> adapterData;
    if (itemDbData.arrayList.size() > 0) {
      adapterData = new ArrayList<>();
      if (itemDbData.fromDb) {
        adapterData.addAll(itemDbData.arrayList);
      } else {
        for (DhikrItem item : itemDbData.arrayList) {
          item.dealShowTime();
          // Checks by id, so items that are already stored are not overwritten.
          if (dhikrBox != null && !dhikrBox.contains(item.getId())) {
            dhikrBox.put(item);
          }

        }
        if (dhikrQuery != null) {
          // Replaces the page with the full box contents; if dhikrQuery is null, the newly created
          // list stays empty.
          adapterData = dhikrQuery.find();
        }
      }

      // With pageSize 12, 12 rows set hasMore to true and 11 set it to false.
      if (adapterData.size() < pageSize) {
        hasMore = false;
      } else {
        hasMore = true;
      }
      adapter.setList(adapterData);
      if (adapter.getData().size() == 0) {
        adapter.setEmptyView(createEmptyView());
      }

    } else {
      // An empty result leaves the adapter as clearDataIfRefreshing left it.
      hasMore = false;
    }
    showLoadResult(adapter, false);
    // Covers the empty-result branch, where the earlier empty-view check is not reached.
    if (adapter.getData().size() == 0) {
      adapter.setEmptyView(createEmptyView());
    }
  }

  @Override
  public void onDataCleared() {
    super.onDataCleared();
    // dataMap is reset whenever a refresh clears the list.
    dataMap.clear();
  }

  @Override
  public void loadData(boolean isClean) {
    super.loadData(isClean);
    viewModel.loadDhikr(pageIndex, pageSize, isClean);
  }

  public final void initDhikrBox() {
    // If there is no BoxStore, dhikrBox and dhikrQuery stay null and handleDhikrData skips
    // storing.
    BoxStore boxStore = BoxStoreHolder.INSTANCE.getBoxStore();
    if (boxStore != null) {
      dhikrBox = boxStore.boxFor(DhikrItem.class);
      if (dhikrBox != null) {
        QueryBuilder<DhikrItem> builder = dhikrBox.query();
        builder.order(DhikrItem_.appTimestamp);
        dhikrQuery = builder.build();
      }
    }
  }

  /**
   * Nulled after release so the next startPlayer builds a new instance; exceptions are swallowed.
   */
  public final void releasePlayer() {
    if (player != null) {
      try {
        player.stop();
        player.release();
        player = null;
      } catch (Exception e) {

      }
    }
  }

  @Override
  public void onDestroyView() {
    releasePlayer();
    super.onDestroyView();
  }

  @Override
  public void onPause() {
    // Pausing stops the audio but keeps the player for later reuse.
    stopPlayback();
    PageTimer.getInstance().endModule("dhikr_list");
    super.onPause();
  }

  @Override
  public void onResume() {
    super.onResume();
    PageTimer.getInstance().startModule("dhikr_list");
    // Cleared first, so later resumes reload only if something sets the flag again.
    if (shouldReload) {
      shouldReload = false;
      reloadData();
    }
  }

  /**
   * 播放
   */
  public final MediaPlayer startPlayer(Uri uri) throws Exception, IOException {
    // An existing player is stopped if it is playing and reset, which is required before a new
    // data source can be set.
    if (player == null) {
      player = new MediaPlayer();
    } else {
      if (player.isPlaying()) {
        player.stop();
      }
      player.reset();
    }
    player.setDataSource(App.getContext(),uri);
    player.setAudioStreamType(VolumeUtils.getActiveStreamType(App.getContext()));
    player.setLooping(false);
    // Preparation is asynchronous; playback starts in onPrepared.
    player.prepareAsync();
    player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
      @Override
      public void onCompletion(MediaPlayer mp) {
        // Clearing the selection makes the row stop showing as playing.
        getAdapter(DhikrListFragment.this).setSelectedPosition(-1);
      }
    });
    player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
      @Override
      public void onPrepared(MediaPlayer mp) {
        getPlayer().start();
      }
    });
    return player;
  }

  public static MediaPlayer getPlayer() {
    return player;
  }

  /**
   * 停止播放
   */
  public final void stopPlayback() {
    try {
      if (player != null && player.isPlaying()) {
        player.stop();
      }
    } catch (Exception e) {
      LogUtils.logDebug("exception:" + e.getMessage());
    }
  }


  /**
   * Static helpers that the anonymous listeners use to reach this instance's members.
   */
  public static DhikrAdapter getAdapter(DhikrListFragment instance) {
    return instance.adapter;
  }

  public static void stopAudioFor(DhikrListFragment dhikrListFragment) {
    dhikrListFragment.stopPlayback();
  }

  public static MediaPlayer playAudioFor(DhikrListFragment dhikrListFragment, Uri uri) throws Exception, IOException {
    return dhikrListFragment.startPlayer(uri);
  }

  public static Context getHostContext(DhikrListFragment instance) {
    return instance.context;
  }
}
