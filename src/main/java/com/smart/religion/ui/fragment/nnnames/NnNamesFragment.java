/*
 * Shows the list of names items and plays one narration audio file in step with it. Rows come
 * first from a local cache and then from the view model's LiveData. Playback uses a MediaPlayer
 * built in onResume once the file is downloaded. While it plays, an 80 ms timer moves the seek bar
 * and highlights the row whose audioStart range holds the current position. A row tap seeks to
 * that row's start, the adapter's separate listener callback opens a copy/share popup, and pauses
 * and successful activity results add minutes and share counts to stored daily missions.
 */
package com.smart.religion.ui.fragment.nnnames;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bb.aa.adapter2.AllahNamesAdapter;
import com.app.util.AllahNamesCache;
import com.bb.aa.util.ScreenUtils;
import com.bb.aa.download.FileDownloader;
import androidx.lifecycle.ViewModelProviders;
import com.bb.aa.listener.ItemClickListener;
import com.ads.mission.DailyMissionStore;
import com.bb.aa.network.NetworkState;
import com.bb.aa.popup.ActionPopup;
import com.bb.aa.util.ConfigCache;
import com.bb.aa.util.DeviceUtils;
import com.bb.aa.util.EventLogKt;
import com.bb.aa.util.EventTracker;
import com.bb.aa.util.LogUtils;
import com.bb.aa.util.PageTimer;
import com.bb.aa.util.VolumeUtils;
import com.bb.aa.viewmodel.AllahNamesViewModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evtator.common.mission.api.bean.DailyMission;
import com.garvalix.labs.androidquran.ui.CommonShareActivity;
import com.smart.religion.R;
import com.smart.religion.model.AllahNamesItem;
import com.smart.religion.tools.net.Status;
import com.smart.religion.ui.fragment.base.BaseListFragment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Implements the adapter's listener so onItemClick(View, item) receives rows for the popup. The
 * fields below are shared between lifecycle callbacks, the player listeners and the timer thread.
 */
public class NnNamesFragment extends BaseListFragment implements AllahNamesAdapter.OnItemClickListener {
    @BindView(R.id.titleWrapperLin)
    public LinearLayout titleWrapperLin;
    @BindView(R.id.v_status_bar)
    public View v_status_bar;
    @BindView(R.id.leftIcon)
    public ImageView leftIcon;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.doPlay)
    public ImageView doPlay;
    @BindView(R.id.titleTv)
    public TextView titleTv;
    @BindView(R.id.seekBar)
    public SeekBar seekBar;
    @BindView(R.id.playLin)
    public LinearLayout playLin;
    public boolean prepared = false;//音频是否已准备好
    public boolean playWhenReady = false;//准备好后是否自动播放
    /**
     * Row highlighted by the progress timer, where -1 means none. It is compared before each
     * update so that an unchanged row causes no scroll.
     */
    public int currentIndex = -1;
    public MediaPlayer mediaPlayer = null;
    /**
     * Set in each onResume; recordStudyMinutes measures from it on the next pause.
     */
    public long startTime;
    public AllahNamesItem currentItem;
    public Timer progressTimer;
    public int duration = 0;//音频总时长
    public boolean userSeeking;//用户是否正在拖动
    /**
     * Counts RESULT_OK activity results since the last onStop, which moves them into a daily
     * mission and resets this to 0.
     */
    public int shareCount;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_allaah_name;
    }

    public AllahNamesAdapter adapter;

    /**
     * True while a names request is in flight. It is set by loadData and cleared only when the
     * view model reports SUCCESS or FAILED.
     */
    public boolean loading;

    public AllahNamesViewModel viewModel;

    @Override
    public void initView() {
        super.initView();
        titleWrapperLin.setBackgroundResource(R.color.czc_lucky_header_bg);
        v_status_bar.getLayoutParams().height = ScreenUtils.getStatusBarHeight(getLifecycleActivity());
        titleTv.setText(R.string.allaah_name_title);
        disableLoadMore();

        adapter = new AllahNamesAdapter();
        adapter.setListener(this);
        // Row taps seek only when a player exists. A row whose audioStart is 0 or below is ignored
        // unless it is row 0.
        adapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (mediaPlayer != null) {
                    currentItem = NnNamesFragment.this.adapter.getItem(position);
                    if (currentItem.audioStart > 0 || position == 0) {
                        // Clamps a start past the track's end: with duration 60000 and audioStart
                        // 65000, the row is stored and sought at 60000. duration stays 0 until
                        // playback has started once, so no clamping happens before that.
                        if (duration > 0 && currentItem.audioStart - duration > 0) {
                            currentItem.audioStart = duration;
                        }
                        seekBar.setProgress(currentItem.audioStart);
                        mediaPlayer.seekTo(currentItem.audioStart);
                        // Starts playback if paused. If the player is not yet prepared,
                        // togglePlayback only records playWhenReady.
                        if (!mediaPlayer.isPlaying()) {
                            togglePlayback();
                        }
                    }

                }
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // The view model must exist before reloadData, since loadData calls viewModel.loadNames.
        // Cached names are shown first and are replaced when a non-empty result arrives.
        initViewModel();
        loadCachedNames();
        reloadData();
        EventLogKt.logEvent(80018);
    }

    //返回与播放按钮点击
    @OnClick({R.id.leftIcon, R.id.doPlay})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.leftIcon:
                // The back icon closes the whole host activity, not just this fragment.
                getLifecycleActivity().finish();
                break;
            case R.id.doPlay://播放
                EventTracker.logEvent2(80032);
                togglePlayback();
                break;
        }
    }

    @Override
    public void loadData(boolean canDisplayNetworkProgress) {
        super.loadData(canDisplayNetworkProgress);

        // Drops a repeated request while one is running, so a refresh during loading does nothing.
        if (loading) {
            return;
        }

        loading = true;

        viewModel.loadNames();
    }

    @Override
    public void reloadData() {
        super.reloadData();
        loadData(true);
    }

    @Override
    public void onItemClick(View view, AllahNamesItem item) {
        showItemPopup(view, item);
        EventTracker.logEvent2(80033);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            shareCount++;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The progress timer is stopped before the player is released, so its task no longer reads
        // the player. The field is nulled so later null checks skip playback, and the next view's
        // onResume builds a new player.
        stopProgressTimer();
        if (mediaPlayer != null) {
            // A player whose file failed to prepare can't be stopped; it is released all the same.
            try {
                mediaPlayer.stop();
            } catch (IllegalStateException e) {
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
        audioInitialized = false;
    }

    @Override
    public void onPause() {
        // Runs first on each pause, paired with onResume resetting startTime, so each visible
        // stretch is counted once.
        recordStudyMinutes();
        super.onPause();
        PageTimer.getInstance().endModule("99_names");
        // The timer is stopped and the player paused so playback does not go on while the page is
        // hidden. Exceptions from a player in a bad state are ignored.
        stopProgressTimer();
        try {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                doPlay.setImageResource(R.drawable.play);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        startTime = System.currentTimeMillis();
        PageTimer.getInstance().startModule("99_names");
        // The audio URL comes from remote config; an empty or missing value hides the play panel.
        String url = ConfigCache.getConfigValue("DICT_99NAMES_AUDIO_URL", "url");
        if (!DeviceUtils.isEmptyOrNull(url)) {
            if (FileDownloader.isDownloaded(context,url)) {
                playLin.setVisibility(View.VISIBLE);
                // audioInitialized is set before initPlayer, so a failure is only logged and is
                // not retried until the view is rebuilt.
                if (!audioInitialized) {
                    audioInitialized = true;
                    try {
                        initPlayer(url);
                    } catch (Exception e) {
                        LogUtils.logDebug("Exception：" + e.getMessage());
                    }
                }
            } else {
                playLin.setVisibility(View.GONE);
                // The first visit fetches the file (as the prayer sounds are fetched); the panel
                // shows once it is there.
                new FileDownloader(context.getApplicationContext(), url).start();
            }
        } else {
            playLin.setVisibility(View.GONE);
        }


    }

    @Override
    public void onStop() {
        DailyMission dailyMission = DailyMissionStore.getMission(31);
        // Adds this fragment's shares since the last stop to the mission count.
        if (dailyMission != null && shareCount > 0) {
            dailyMission.count += shareCount;
            shareCount = 0;
            LogUtils.logWithTag("MISSION_HELPER", "share计数：" + dailyMission.count);
            DailyMissionStore.saveMission(dailyMission);
        }
        super.onStop();
    }

    //保存学习分钟数
    public final void recordStudyMinutes() {
        //保存学习分钟数
        int minutes = (int) ((System.currentTimeMillis() - startTime) / 1000 / 60);
        // Integer division drops partial minutes: a 150-second visit adds 2 and a 59-second visit
        // adds 0. The mission is updated only when the store returns one.
        DailyMission dailyMission = DailyMissionStore.getMission(61);
        if (dailyMission != null) {
            dailyMission.count += minutes;
            LogUtils.logWithTag("MISSION_HELPER", "NnNames minutes：" + dailyMission.count);
            DailyMissionStore.saveMission(dailyMission);
        }
    }

    /**
     * Guards onResume so that one player is built per view; it is reset in onDestroyView.
     */
    public boolean audioInitialized;

    /**
     * Loads the downloaded local file into the current player and prepares it synchronously on the
     * calling thread. When the fragment has no activity it does nothing and leaves the player
     * unprepared.
     */
    public final void setDataSourceAndPrepare(final String url) throws IOException {
        if (getLifecycleActivity() != null) {
            Uri uri = Uri.parse(FileDownloader.getDownloadDir(getLifecycleActivity(),url));
            mediaPlayer.setDataSource(context, uri);
            mediaPlayer.prepare();
        }
    }

    /**
     * Builds and prepares the player and wires the seek bar. It must run after the views are
     * bound, because the listeners touch seekBar and doPlay. An IOException from preparing
     * propagates to onResume, which logs it.
     */
    public final void initPlayer(final String url) throws Exception, IOException {
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(VolumeUtils.getActiveStreamType(context));
        mediaPlayer.setLooping(false);

        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // togglePlayback checks this flag. If a play tap came before preparation,
                // playWhenReady makes the start happen here.
                prepared = true;
                if (playWhenReady) {
                    mediaPlayer.start();
                }
            }
        });

        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // Returning true marks the error handled, which under MediaPlayer's contract keeps
                // OnCompletionListener from being called for it.
                return true;
            }
        });

        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // At the end of the track the player is reset and the same file is prepared again,
                // so the next play tap starts from the beginning. The seek bar and icon are then
                // returned to the stopped state.
                stopProgressTimer();
                mediaPlayer.reset();
                try {
                    setDataSourceAndPrepare(url);
                } catch (IOException e) {
                    LogUtils.logDebug("Exception：" + e.getMessage());
                }
                seekBar.setProgress(0);
                doPlay.setImageResource(R.drawable.play);
            }
        });

        setDataSourceAndPrepare(url);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // While the user drags, the timer skips seek bar updates so the thumb is not
                // pulled back.
                userSeeking = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                userSeeking = false;
                // The seek happens only on release, in the bar's millisecond scale set from
                // duration.
                mediaPlayer.seekTo(seekBar.getProgress());
            }
        });
    }

    /**
     * Pauses a playing player, or starts a prepared one and begins progress polling. An unprepared
     * player only gets playWhenReady set, and every player exception is swallowed.
     */
    public final void togglePlayback() {
        if (mediaPlayer != null) {
            try {
                if (mediaPlayer.isPlaying()) {
                    playWhenReady = false;
                    mediaPlayer.pause();
                    doPlay.setImageResource(R.drawable.play);
                } else {
                    if (prepared) {
                        mediaPlayer.start();
                        doPlay.setImageResource(R.drawable.pause);
                        // duration is read on each start and becomes the seek bar's max, so
                        // progress values are in milliseconds like getCurrentPosition.
                        duration = mediaPlayer.getDuration();
                        LogUtils.logDebug("duration:" + duration);
                        seekBar.setMax(duration);
                        // Any earlier timer is cancelled first so that only one polls at a time.
                        stopProgressTimer();
                        progressTimer = new Timer();
                        progressTimer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                // Runs on the Timer thread every 80 ms with no initial delay. It
                                // skips work while the user drags or after the view is gone.
                                if (!userSeeking && !viewDestroyed && seekBar != null) {
                                    try {
                                        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                                            seekBar.setProgress(mediaPlayer.getCurrentPosition());
                                            //找到position
                                            // Past the last row's start, the track's end stands
                                            // for the next row's start.
                                            for (int i = 0; i <= adapter.getData().size(); i++) {
                                                int start = i < adapter.getData().size() ? adapter.getItem(i).audioStart : duration;
                                                // With starts 0, 3000 and 5500 and position 4000,
                                                // the first positive difference is at i = 2, so row
                                                // 1 is playing.
                                                int time = start - mediaPlayer.getCurrentPosition();
                                                if (time > 0) {
                                                    LogUtils.logDebug("nn item.audioStart:" + start + "  mediaPlayer.getCurrentPosition():" + mediaPlayer.getCurrentPosition());
                                                    // If that row is already highlighted, nothing is
                                                    // posted, which avoids a scroll every 80 ms.
                                                    if (currentIndex - (i - 1) == 0) {
                                                        break;
                                                    } else {
                                                        currentIndex = i - 1;
                                                        LogUtils.logDebug("nn 更新当前播放位置：" + currentIndex);
                                                        // A match at row 0 gives -1, so nothing is
                                                        // highlighted.
                                                        // The list is moved on the main thread,
                                                        // not on this timer's thread.
                                                        if (currentIndex > -1) {
                                                            // Copied into an effectively final local, as the
                                                            // lambda needs, so the posted task uses this tick's
                                                            // index.
                                                            int playing = currentIndex;
                                                            recyclerView.post(() -> {
                                                                recyclerView.smoothScrollToPosition(playing);
                                                                adapter.setSelectedPosition(playing);
                                                            });
                                                        }
                                                        break;
                                                    }

                                                }
                                            }
                                        }
                                    } catch (Exception e) {
                                    }
                                }
                            }
                        }, 0, 80);
                    } else {
                        playWhenReady = true;
                    }
                }
            } catch (Exception e) {

            }
        }
    }

    public final void stopProgressTimer() {
        if (progressTimer != null) {
            // Timer.cancel discards the scheduled runs. Nulling the field lets the next call see
            // that no timer is active.
            progressTimer.cancel();
            progressTimer = null;
        }
    }

    public final void initViewModel() {
        viewModel = ViewModelProviders.of(this).get(AllahNamesViewModel.class);
        // Both observers are tied to this fragment's lifecycle, so updates are delivered only
        // while it is active.
        viewModel.getState().observe(this, state -> onStateChanged(state));
        viewModel.getNames().observe(this, names -> onNamesLoaded(names));
    }

    private void onStateChanged(NetworkState state) {
        // RUNNING is ignored. SUCCESS and FAILED both release the loading guard and hide the
        // progress, while any other status changes nothing.
        if (!state.getStatus().equals(Status.RUNNING)) {
            if (state.getStatus().equals(Status.SUCCESS)) {
                loading = false;
                hideLoading();
            } else if (state.getStatus().equals(Status.FAILED)) {
                loading = false;
                hideLoading();
            }
        }
    }

    private void onNamesLoaded(ArrayList<AllahNamesItem> hadiths) {
        // An empty result keeps the rows already shown, such as cached ones. The empty view
        // appears only if the list is still empty after that.
        clearDataIfRefreshing(adapter);

        if (hadiths.size() > 0) {
            LogUtils.logDebug("99names:" + hadiths.size());
            adapter.setNewData(hadiths);

        }

        if (adapter.getData().size() == 0) {
            adapter.setEmptyView(createEmptyView());
        }
    }

    public final void loadCachedNames() {
        ArrayList<AllahNamesItem> nameItems = AllahNamesCache.loadAllahNames();
        // A null or empty cache leaves the adapter untouched.
        if (nameItems != null && nameItems.size() > 0) {
            adapter.setNewData(nameItems);
        }
    }

    public final void showItemPopup(View anchor, AllahNamesItem item) {
        // The popup's buttons are wired in its bind callback, which receives the content view and
        // the popup itself.
        ActionPopup popup = ActionPopup.create(getContext());
        popup.setLayoutResId(R.layout.view_allaah_name_action_popup);
        popup.setWidth(FrameLayout.LayoutParams.WRAP_CONTENT);
        popup.setOnBindListener((contentView, popupWindow) -> {
            bindPopupActions(contentView, popupWindow, item);
        });
        popup.show(anchor, 0, 0);
    }

    public final void bindPopupActions(View contentView, ActionPopup popupWindow, AllahNamesItem item) {
        contentView.findViewById(R.id.tv_copy_name).setOnClickListener(v -> {
            onCopyClicked(item, popupWindow, v);
        });

        contentView.findViewById(R.id.tv_share_name).setOnClickListener(v -> {
            onShareClicked(item, popupWindow, v);
        });
    }

    private void onShareClicked(AllahNamesItem item, ActionPopup popupWindow, View v) {
        Intent intent = new Intent(getContext(), CommonShareActivity.class);
        // The Arabic text is the main share content and the name the secondary one. Event 80017 is
        // logged with type "2" here and "1" for copy.
        intent.putExtra("share_content", item.arabic);
        intent.putExtra("sub_share_content", item.name);
        startActivity(intent);
        popupWindow.dismiss();
        Bundle b = new Bundle();
        b.putString("type", "2");
        EventTracker.logEventWithParams(80017, b);
    }

    private void onCopyClicked(AllahNamesItem item, ActionPopup popupWindow, View v) {
        // Copies only the Arabic text, then closes the popup.
        DeviceUtils.copyToClipboard(item.arabic, getLifecycleActivity());
        popupWindow.dismiss();
        Bundle b = new Bundle();
        b.putString("type", "1");
        EventTracker.logEventWithParams(80017, b);
    }
}
