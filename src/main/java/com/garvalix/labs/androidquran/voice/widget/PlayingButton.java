/*
 * A play button view that inflates a play image and a run-time progress bar and shows the playback
 * progress of the ayah bound to it. Playback stages arrive through a MusicManager stage listener
 * added in registerListener, or in registerSelf when the context is an AppCompatActivity. Each
 * stage is stored in rememberState and passed to resetPlayState, which moves the bar and the
 * progress ticker. bindSuraAyah replays the remembered stage, so a view that is rebound, for
 * example in a list, at once shows the right state. When bindMusicService is false, only the bound
 * ayah's progress is shown; when true, the button follows whatever is playing.
 */
package com.garvalix.labs.androidquran.voice.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import com.lzx.starrysky.SongInfo;
import com.lzx.starrysky.utils.TimerTaskManager;
import com.qmuiteam.qmui.widget.QMUIProgressBar;
import com.garvalix.data.model.SuraAyah;
import com.garvalix.labs.androidquran.R;

import java.util.Objects;
import com.app.core.listener.StageListener;
import com.bb.aa.music.MusicManager;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import com.app.core.engine.PlayState;

public final class PlayingButton extends FrameLayout {

    /**
     * Kept as passed to bindData and also forwarded to the play image; this class does not read it
     * itself.
     */
    private Object bindData;
    private boolean bindMusicService;
    private SuraAyah bindSuraAyah;
    /**
     * Polls position and duration into the bar while playing; its task is set in initSelf and it
     * is tied to the owner's lifecycle in registerListener.
     */
    private final TimerTaskManager timerTask = new TimerTaskManager();
    /**
     * The last stage received from the stage listener; null until the first callback.
     */
    private PlayState rememberState;

    /**
     * A null stage does nothing. The play image is reset before the ayah check, so it always gets
     * the stage even when this button's bar is hidden.
     */
    private final void resetPlayState(PlayState playState) {
        if (playState != null) {
            ((PlayingButtonImage) findViewById(R.id.iv_play_btn)).resetPlayState(playState);
            // The ayah check runs only in this mode. Objects.equals treats two nulls as equal, so
            // an unbound button with no playing song falls through to the switch.
            if (!this.bindMusicService) {
                SuraAyah suraAyah = this.bindSuraAyah;
                SongInfo songInfo = playState.getSongInfo();
                // Another ayah is playing: hide and reset this button's progress
                if (!Objects.equals(suraAyah, songInfo != null ? songInfo.getObjectValue() : null)) {
                    this.timerTask.stopToUpdateProgress();
                    QMUIProgressBar hiddenBar = (QMUIProgressBar) findViewById(R.id.pb_run_time);
                    hiddenBar.setVisibility(View.GONE);
                    QMUIProgressBar resetBar = (QMUIProgressBar) findViewById(R.id.pb_run_time);
                    resetBar.setProgress(0);
                    return;
                }
            }
            // In service mode the bound ayah follows the playing song, keeping the previous one
            // when the song carries no SuraAyah.
            if (this.bindMusicService) {
                SongInfo playingSongInfo = playState.getSongInfo();
                Object data = playingSongInfo != null ? playingSongInfo.getObjectValue() : null;
                SuraAyah playingSuraAyah = data instanceof SuraAyah ? (SuraAyah) data : null;
                if (playingSuraAyah == null) {
                    playingSuraAyah = this.bindSuraAyah;
                }
                this.bindSuraAyah = playingSuraAyah;
            }
            // The switch uses the stage name as a string, so names not listed here leave the bar
            // and the ticker unchanged.
            String state = playState.getName();
            switch (state) {
                case "BUFFERING":
                case "IDEA":
                case "ERROR": {
                    QMUIProgressBar progressBar = (QMUIProgressBar) findViewById(R.id.pb_run_time);
                    progressBar.setVisibility(View.GONE);
                    this.timerTask.stopToUpdateProgress();
                    return;
                }
                // Pausing stops the ticker but draws the current position once, so the bar stays
                // visible where playback stopped.
                case "PAUSE": {
                    this.timerTask.stopToUpdateProgress();
                    QMUIProgressBar progressBar = (QMUIProgressBar) findViewById(R.id.pb_run_time);
                    progressBar.setVisibility(View.VISIBLE);
                    long position = MusicManager.getPlaybackManager().getPosition();
                    long duration = MusicManager.getPlaybackManager().getDuration();
                    QMUIProgressBar maxCheckBar = (QMUIProgressBar) findViewById(R.id.pb_run_time);
                    // The max is rewritten only when it differs. Both values are cast to int, so a
                    // duration of 65000 with position 30000 gives max 65000 and progress 30000.
                    if (maxCheckBar.getMaxValue() != ((int) duration)) {
                        QMUIProgressBar maxBar = (QMUIProgressBar) findViewById(R.id.pb_run_time);
                        maxBar.setMaxValue((int) duration);
                    }
                    QMUIProgressBar positionBar = (QMUIProgressBar) findViewById(R.id.pb_run_time);
                    positionBar.setProgress((int) position);
                    return;
                }
                // While playing, the ticker keeps the bar updated until another stage stops it.
                case "PLAYING": {
                    QMUIProgressBar progressBar = (QMUIProgressBar) findViewById(R.id.pb_run_time);
                    progressBar.setVisibility(View.VISIBLE);
                    this.timerTask.startToUpdateProgress();
                    return;
                }
                default:
                    return;
            }
        }
    }

    public final PlayState getRememberState() {
        return this.rememberState;
    }

    public final void setRememberState(PlayState playState) {
        this.rememberState = playState;
    }

    public final TimerTaskManager getTimerTask() {
        return this.timerTask;
    }

    public final PlayingButtonImage playBtn() {
        PlayingButtonImage playingButtonImage = (PlayingButtonImage) findViewById(R.id.iv_play_btn);
        return playingButtonImage;
    }

    public final void bindData(Object obj) {
        this.bindData = obj;
        ((PlayingButtonImage) findViewById(R.id.iv_play_btn)).bindData(obj);
    }

    public final void bindSuraAyah(SuraAyah suraAyah) {
        this.bindSuraAyah = suraAyah;
        // The last state delivered to the listener takes priority. The value from MusicManager.getPlaybackManager() is only
        // the fallback.
        PlayState playState = this.rememberState;
        // With no stage delivered yet, the playback manager's current stage value is used instead.
        if (playState == null) {
            playState = MusicManager.getPlaybackManager().getPlaybackStages().getValue();
        }
        // Runs before the image is rebound, so the bar state is based on the new ayah already
        // stored above.
        resetPlayState(playState);
        ((PlayingButtonImage) findViewById(R.id.iv_play_btn)).bindSuraAyah(suraAyah);
    }

    public final void doOnPlayClick() {
        ((PlayingButtonImage) findViewById(R.id.iv_play_btn)).doOnPlayClick();
    }

    public final void setBindMusicService(boolean bindMusicService) {
        this.bindMusicService = bindMusicService;
        ((PlayingButtonImage) findViewById(R.id.iv_play_btn)).setBindMusicService(this.bindMusicService);
    }

    /**
     * A context that is not an AppCompatActivity registers nothing, so no stages reach this button
     * unless registerListener is called directly.
     */
    public final void registerSelf() {
        Object context = getContext();
        AppCompatActivity appCompatActivity = (AppCompatActivity) (!(context instanceof AppCompatActivity) ? null : context);
        if (appCompatActivity != null) {
            registerListener(appCompatActivity);
        }
    }

    public final boolean getBindMusicService() {
        return this.bindMusicService;
    }

    /**
     * Shared by all three constructors: inflates the layout into this frame and installs the
     * progress task before any stage can start the ticker.
     */
    private final void initSelf() {
        inflate(getContext(), R.layout.view_playing_button, this);
        this.timerTask.setUpdateProgressTask(new Runnable() {

            public final void run() {
                // Reads the same values as the PAUSE branch, so a paused bar and a playing bar are
                // drawn the same way.
                long position = MusicManager.getPlaybackManager().getPosition();
                long duration = MusicManager.getPlaybackManager().getDuration();
                QMUIProgressBar runTimeBar = (QMUIProgressBar) PlayingButton.this.findViewById(R.id.pb_run_time);
                if (runTimeBar.getMaxValue() != ((int) duration)) {
                    QMUIProgressBar runTimeBarMax = (QMUIProgressBar) PlayingButton.this.findViewById(R.id.pb_run_time);
                    runTimeBarMax.setMaxValue((int) duration);
                }
                QMUIProgressBar runTimeBarProgress = (QMUIProgressBar) PlayingButton.this.findViewById(R.id.pb_run_time);
                runTimeBarProgress.setProgress((int) position);
            }
        });
        // Posting defers setting the click listener to a later pass of the main thread; after
        // that, a tap anywhere on the frame acts like a tap on the play image.
        post(new Runnable() {

            public final void run() {
                PlayingButton.this.setOnClickListener(new View.OnClickListener() {

                    public final void onClick(View view) {
                        ((PlayingButtonImage) PlayingButton.this.findViewById(R.id.iv_play_btn)).doOnPlayClick();
                    }
                });
            }
        });
    }

    /**
     * Each call adds a stage listener keyed by the owner's class name plus this view's hash code,
     * so buttons under the same owner get separate keys.
     */
    public final void registerListener(final LifecycleOwner lifecycleOwner) {
        Lifecycle lifecycle = lifecycleOwner.getLifecycle();
        this.timerTask.bindLifecycle(lifecycle);
        MusicManager.getPlaybackManager().addStageListener(new StageListener() {

            @Override
            public void onStageChanged(PlayState stage) {
                // The stage is stored on both this view and the image before the bar update, so a
                // later bindSuraAyah can replay it.
                PlayingButton.this.setRememberState(stage);
                ((PlayingButtonImage) PlayingButton.this.findViewById(R.id.iv_play_btn)).setRememberState(stage);
                PlayingButton.this.resetPlayState(stage);
            }
        }, lifecycleOwner.getClass().getSimpleName() + hashCode());
        lifecycleOwner.getLifecycle().addObserver(new LifecycleEventObserver() {

            @Override
            public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                // Drop the stage listener registered above when the owner is destroyed
                if (event == Lifecycle.Event.ON_DESTROY) {
                    // The key is rebuilt the same way as at registration so the removal matches
                    // that listener.
                    MusicManager.getPlaybackManager().removeStageListener(lifecycleOwner.getClass().getSimpleName() + PlayingButton.this.hashCode());
                }
            }
        });
    }

    public final void setImageResource(int i, int i2, Integer num) {
        ((PlayingButtonImage) findViewById(R.id.iv_play_btn)).setImageResource(i, i2, num);
    }

    public PlayingButton(Context context) {
        super(context);
        initSelf();
    }

    public PlayingButton(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initSelf();
    }

    public PlayingButton(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        initSelf();
    }
}
