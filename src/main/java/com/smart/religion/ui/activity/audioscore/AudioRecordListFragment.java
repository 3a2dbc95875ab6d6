/*
 * Lists saved audio score records and plays one local file at a time through a single MediaPlayer,
 * with a play/pause button and a seek bar. initView loads the records from AudioScoreStore into
 * the adapter. A row tap, or the first press of the play button, selects a record; playLocalFile
 * builds and prepares a fresh player, and togglePlayback starts or pauses it. The prepared and
 * playPending flags link preparation to a play request, and a Timer moves the seek bar while audio
 * plays. onPause pauses playback and onDestroyView releases the player.
 */
package com.smart.religion.ui.activity.audioscore;

import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.util.AudioScoreStore;
import com.bb.aa.adapter2.AudioRecordAdapter;
import com.bb.aa.util.LogUtils;
import com.bb.aa.util.VolumeUtils;
import com.bb.aa.util.PageTimer;
import com.bb.aa.action.ImageLoader;
import com.bb.aa.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.smart.religion.R;
import com.smart.religion.model.AudioScoreItem;
import com.smart.religion.ui.fragment.base.BaseListFragment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class AudioRecordListFragment extends BaseListFragment {

    @BindView(R.id.icon)
    public ImageView leftIcon;
    @BindView(R.id.list)
    public RecyclerView recyclerView;
    @BindView(R.id.title)
    public TextView titleTv;
    @BindView(R.id.topBg)
    public SimpleDraweeView topBg;
    @BindView(R.id.title_wrapper_lin)
    public LinearLayout titleWrapperLin;
    @BindView(R.id.v_status_bar)
    public View v_status_bar;
    @BindView(R.id.title_normal_dev)
    public View titleNormalDev;
    @BindView(R.id.subTitleTv)
    public TextView subTitleTv;

    @BindView(R.id.doPlay)
    public ImageView doPlay;
    @BindView(R.id.seekbar)
    public SeekBar seekBar;
    @BindView(R.id.playLin)
    public LinearLayout playLin;

    /**
     * Replaced by playLocalFile for each selected record and set to null in onDestroyView; the
     * listeners and the timer task read it through this field.
     */
    public MediaPlayer mediaPlayer;
    public AudioRecordAdapter adapter;
    /**
     * prepared is set in the prepared callback. playPending records a play press made before then,
     * so that callback can start playback itself.
     */
    public boolean prepared = false;
    public boolean playPending = false;
    public Timer progressTimer;
    /**
     * True while the user drags the seek bar, so the timer task does not move the thumb under
     * their finger.
     */
    public boolean seeking;
    /**
     * Length in milliseconds from getDuration. It is the seek bar maximum, so progress values and
     * seekTo share one unit.
     */
    public int duration = 0;

    /**
     * Record loaded into the player. While it is null, the play button loads the first row before
     * toggling.
     */
    public AudioScoreItem currentItem;

    @Override
    public void initView() {
        super.initView();
        //初始化标题栏
        leftIcon.setImageResource(R.drawable.icon_back);
        v_status_bar.getLayoutParams().height = ScreenUtils.getStatusBarHeight(getLifecycleActivity());
        titleNormalDev.setVisibility(View.GONE);
        // Records come from local storage in one call, so refresh and paging are turned off.
        disableLoadMore();
        disableRefresh();
        ImageLoader.loadResImage(R.drawable.bg_audio_score_stroe, topBg);

        adapter = new AudioRecordAdapter();
        adapter.setOnItemClickListener((BaseQuickAdapter, view, i) -> onItemClick(BaseQuickAdapter, view, i));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);

        ArrayList<AudioScoreItem> dataList = AudioScoreStore.loadAudioScores();
        // With no records the adapter shows an empty view and the player bar is hidden.
        if(dataList.size()==0){
            adapter.setEmptyView(createEmptyView());
            playLin.setVisibility(View.GONE);
        }else{
            adapter.setList(dataList);
            playLin.setVisibility(View.VISIBLE);
        }
        // The count is passed to the subtitle format as a string; for example, three records give
        // "3".
        subTitleTv.setText(getResources().getString(R.string.audio_score_subtitle,""+dataList.size()));
    }

    @OnClick({R.id.icon,R.id.doPlay})
    public void OnClick(View v){
        // Both bound views share this handler and are told apart by id.
        switch (v.getId()){
            case R.id.icon:
                getLifecycleActivity().finish();
                break;
            case R.id.doPlay://播放
                // First press with no record chosen: highlight row 0, stop and reset any playing
                // player, and load that record before toggling.
                if(currentItem==null){
                    adapter.setSelectedPosition(0);
                    cancelProgressTimer();
                    try {
                        if(mediaPlayer!=null){
                            if(mediaPlayer.isPlaying()) {
                                mediaPlayer.pause();
                                mediaPlayer.reset();
                                doPlay.setImageResource(R.drawable.icon_play_yellow);
                            }
                        }
                    } catch (Exception e) {
                    }

                    currentItem = adapter.getItem(0);
                    try {
                        playLocalFile(currentItem.getLocalPath_pri());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // 播放/暂停
                togglePlayback();
                break;
        }
    }

    /**
     * Stops and resets a playing player, then loads the tapped record into a new player. If
     * loading throws, it returns without asking for playback.
     */
    private void onItemClick(BaseQuickAdapter BaseQuickAdapter, View view, int i) {
        adapter.setSelectedPosition(i);
        cancelProgressTimer();
        try {
            if(mediaPlayer!=null){
                if(mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                    mediaPlayer.reset();
                    doPlay.setImageResource(R.drawable.icon_play_yellow);
                }
            }

        } catch (Exception e) {
        }

        currentItem = adapter.getItem(i);
        try {
            playLocalFile(currentItem.getLocalPath_pri());
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        // 播放/暂停
        togglePlayback();
    }

    @Override
    public void loadData(boolean isLoadMore) {
        super.loadData(isLoadMore);

    }

    /**
     * Sets the file as the data source and prepares it synchronously, throwing IOException if that
     * fails. If the fragment has no activity, nothing is loaded.
     */
    public final void prepareSource(String url) throws IOException {
        if(getLifecycleActivity() != null)
        {
            Uri mediaPath = Uri.parse(url);
            mediaPlayer.setDataSource(context, mediaPath);
            mediaPlayer.prepare();
        }
    }

    /**
     * Releases any previous player, then creates one on the device's active stream type with
     * looping off. The listeners are attached before prepareSource, so the prepared callback
     * belongs to this player. The seek bar listener is set again on each call and acts on whatever
     * mediaPlayer holds when the drag ends.
     */
    public final void playLocalFile(String path) throws Exception, IOException {
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(VolumeUtils.getActiveStreamType(context));
        mediaPlayer.setLooping(false);

        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer player) {
                prepared = true;
                // playPending is true only when togglePlayback ran before preparation finished;
                // playback and the progress timer start here instead.
                if (playPending) {
                    mediaPlayer.start();
                    startProgressUpdates();
                    doPlay.setImageResource(R.drawable.icon_play_gray);
                }
            }
        });

        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mediaPlayer, int errorType, int errorType2) {
                // Returning true marks the error as handled, so MediaPlayer does not call the
                // completion listener for it.
                return true;
            }
        });

        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer player) {
                // After a record ends, the player is reset and the same file is prepared again, so
                // the next press replays it from the start. Both flags are cleared first, so a
                // press before the new prepared callback is held as pending.
                cancelProgressTimer();
                mediaPlayer.reset();
                seekBar.setProgress(0);
                doPlay.setImageResource(R.drawable.icon_play_yellow);
                prepared = false;
                playPending = false;
                try {
                    prepareSource(currentItem.getLocalPath_pri());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        prepareSource(path);

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                seeking = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                seeking = false;
                // Progress is already in milliseconds because the maximum equals the duration, so
                // it goes straight to seekTo.
                mediaPlayer.seekTo(seekBar.getProgress());
            }
        });
    }

    // 播放/暂停
    public final void togglePlayback() {
        // Three cases. If playing, it pauses and drops any pending request. If prepared but idle,
        // it starts and begins progress updates. If not yet prepared, it only sets playPending for
        // the prepared callback. Gray marks playing and yellow marks paused, and a null player is
        // ignored.
        if(mediaPlayer!=null){
            try {
                if (mediaPlayer.isPlaying()) {
                    playPending = false;
                    mediaPlayer.pause();
                    doPlay.setImageResource(R.drawable.icon_play_yellow);
                } else if (prepared) {
                    mediaPlayer.start();
                    doPlay.setImageResource(R.drawable.icon_play_gray);
                    startProgressUpdates();
                } else {
                    playPending = true;
                }
            } catch (Exception e) {

            }
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        cancelProgressTimer();
        if(mediaPlayer!=null){
            // A player whose file failed to prepare can't be stopped; it is released all the same.
            try {
                mediaPlayer.stop();
            } catch (IllegalStateException e) {
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // The next view's play button loads its first record again.
        currentItem = null;
    }



    /**
     * A second call finds the timer null and does nothing, so callers cancel freely before
     * starting a new timer.
     */
    public final void cancelProgressTimer() {
        if (progressTimer != null) {
            progressTimer.cancel();
            progressTimer = null;
        }
    }

    // 开启播放进度更新
    public final void startProgressUpdates() {
        // Read on every start because each record has its own length; a 90-second file sets the
        // maximum to 90000.
        duration = mediaPlayer.getDuration();
        LogUtils.logDebug("duration:"+duration);
        seekBar.setMax(duration);

        // The task runs on the Timer thread, starting at once and then every 80 ms, about 12
        // updates a second. It is skipped while dragging or once the view is destroyed.
        cancelProgressTimer();
        progressTimer = new Timer();
        progressTimer.schedule(new TimerTask() {
            public void run() {
                if (!seeking && !viewDestroyed && seekBar != null) {
                    try {
                        if (mediaPlayer != null) {
                            if( mediaPlayer.isPlaying()){
                                seekBar.setProgress(mediaPlayer.getCurrentPosition());
                            }
                        }
                    }catch (Exception e){

                    }

                }
            }
        }, 0, 80);
    }


    @Override
    public void onPause() {
        super.onPause();
        // Ends the page timing module started in onResume. Playback is paused here, and onResume
        // does not restart it, so the user presses play again.
        PageTimer.getInstance().endModule("audio_record_list");
        cancelProgressTimer();
        try {
            if(mediaPlayer!=null){
                if(mediaPlayer!=null && mediaPlayer.isPlaying()){
                    mediaPlayer.pause();
                    doPlay.setImageResource(R.drawable.icon_play_yellow);
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_base_list_audio_record;
    }

    @Override
    public void onResume() {
        super.onResume();
        PageTimer.getInstance().startModule("audio_record_list");
    }
}
