/*
 * Image button that mirrors the shared playback stage for one bound song and starts or stops
 * playback on tap. Owners call setImageResource for the icons, bindSongInfo for the song,
 * registerClick for taps, and registerSelf or registerListener so each stage update reaches
 * resetPlayState. resetPlayState turns a stage into an icon and a btnState string, and
 * doOnPlayClick reads btnState to choose between playing the bound song, resetting playback or
 * ignoring the tap. With bindMusicService false, stages that belong to another song show the idle
 * icon.
 */
package com.garvalix.labs.androidquran.voice.record;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import com.app.core.engine.PlayState;
import com.bb.aa.util.EventTracker;
import com.facebook.common.util.UriUtil;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.lzx.starrysky.SongInfo;
import java.util.Objects;
import com.bb.aa.music.MusicManager;




public final class RecordPlayingButtonImage extends SimpleDraweeView {

    /**
     * Drawable resource ids; a null id leaves the image unchanged for the states that use it.
     * playSource is shown for idle and paused, and pauseSource while playing.
     */
    private Integer playSource;
    private Integer pauseSource;
    private Integer loadingSource;

    /**
     * When set, bindSongInfo uses it instead of the manager's current stage.
     */
    private PlayState rememberState;
    private SongInfo bindSongInfo;
    /**
     * resetPlayState writes only BUFFERING, IDEA or PLAYING here, and doOnPlayClick acts on IDEA
     * and PLAYING.
     */
    private String btnState="IDEA";
    /**
     * When true, resetPlayState skips the song-id comparison and applies every stage to this
     * button.
     */
    private boolean bindMusicService;

    /**
     * Only an Integer value is logged, as its decimal string under the type key, when a tap plays
     * or resets.
     */
    private Object bindData;

    public RecordPlayingButtonImage(Context context) {
        super(context);
        initSelf();

    }

    public RecordPlayingButtonImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        initSelf();
    }

    public RecordPlayingButtonImage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initSelf();
    }

    private void initSelf() {

    }

    /**
     * Only stores the ids; the image changes on the next resetPlayState call. A null loadingSource
     * makes buffering fall back to pauseSource.
     */
    public final void setImageResource(int playSource, int pauseSource, Integer loadingSource) {
        this.playSource = playSource;
        this.pauseSource = pauseSource;
        this.loadingSource = loadingSource;

    }

    public final void bindData(Object bindData) {
        this.bindData = bindData;
    }

    /**
     * Refreshes the icon at once from rememberState or the current stage; if both are null,
     * resetPlayState returns and the icon stays as it was.
     */
    public final void bindSongInfo(SongInfo songInfo) {
        this.bindSongInfo = songInfo;
        PlayState playState = rememberState != null ? rememberState : MusicManager.getPlaybackManager().getPlaybackStages().getValue();
        resetPlayState(playState);
    }

    public final boolean getBindMusicService() {
        return bindMusicService;
    }

    public final void setBindMusicService(boolean bindMusicService) {
        this.bindMusicService = bindMusicService;
    }

    public final String getBtnState() {
        return btnState;
    }

    public final void setBtnState(String btnState) {
        this.btnState = btnState;
    }

    public final PlayState getRememberState() {
        return rememberState;
    }

    public final void setRememberState(PlayState rememberState) {
        this.rememberState = rememberState;
    }

    public final void registerClick() {
        setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                doOnPlayClick();
            }
        });
    }

    /**
     * The switch is on the string's hash code and each case confirms with equals, so any other
     * string returns without action. BUFFERING ignores taps. IDEA plays the bound song, or calls
     * release when no song is bound. PLAYING calls reset.
     */
    public final void doOnPlayClick() {
        String state = this.btnState;
        switch (state.hashCode()) {
            case -1446859902:
                if (state.equals("BUFFERING")) {
                    return;
                }
                return;
            case 2242295:
                if (state.equals("IDEA")) {
                    if (this.bindData instanceof Integer) {
                        String type = String.valueOf(this.bindData);
                        Bundle bundle = new Bundle();
                        bundle.putString("type", type);
                        EventTracker.logEventWithParams(30035, bundle);
                    }
                    if (this.bindSongInfo != null) {
                        MusicManager.getPlaybackManager().playSong(this.bindSongInfo);
                        return;
                    } else {
                        MusicManager.getPlaybackManager().release();
                        return;
                    }
                }
                return;
            case 224418830:
                if (state.equals("PLAYING")) {
                    if (this.bindData instanceof Integer) {
                        String type = String.valueOf(this.bindData);
                        Bundle bundle = new Bundle();
                        bundle.putString("type", type);
                        EventTracker.logEventWithParams(30034, bundle);
                    }

                    MusicManager.getPlaybackManager().reset();
                    return;
                }
                return;
        }
    }

    /**
     * The observer is bound to the owner's lifecycle, so updates reach resetPlayState only while
     * that owner is active and stop once it is destroyed.
     */
    public final void registerListener(LifecycleOwner activity) {
        MusicManager.getPlaybackManager().getPlaybackStages()
                .observe(activity, new Observer<PlayState>() {
                    @Override
                    public final void onChanged(PlayState it) {
                        resetPlayState(it);
                    }
                });
    }

    public final void registerSelf() {
        Context context = this.getContext();
        // When the context is not an AppCompatActivity, no listener is registered and the icon
        // changes only through bindSongInfo.
        AppCompatActivity activity = (AppCompatActivity) (context instanceof AppCompatActivity ? context : null);
        if (activity != null) {
            this.registerListener(activity);
        }

    }

    /**
     * Example: bound song id "a", a stage for song "b" and bindMusicService false; the ids differ,
     * so the play icon shows and btnState becomes IDEA. When neither song is set both ids are
     * null, Objects.equals treats them as equal, and the stage is applied.
     */
    public final void resetPlayState(PlayState it) {
        if (it == null) {
            return;
        }
        if (!this.bindMusicService) {
            SongInfo bindInfo = this.bindSongInfo;
            String bindSongKey = bindInfo != null ? bindInfo.getSongId() : null;
            SongInfo playingInfo = it.getSongInfo();
            // The state belongs to another song, so this button shows as idle
            if (!Objects.equals(bindSongKey, playingInfo != null ? playingInfo.getSongId() : null)) {
                Integer idleSource = this.playSource;
                if (idleSource != null) {
                    setActualImageResource(idleSource.intValue());
                }

                this.btnState = "IDEA";
                return;
            }
        }

        RecordPlayingButtonImage.this.stopLoadingAnim();
        // A stage string outside these four cases matches nothing, leaving the icon and btnState
        // unchanged.
        switch (it.getState()) {
            case "BUFFERING":
                // Plays the animated loading resource when one is set; otherwise the still
                // pauseSource icon stands in while buffering.
                if (RecordPlayingButtonImage.this.loadingSource == null) {
                    Integer bufferingSource;
                    if ((bufferingSource = RecordPlayingButtonImage.this.pauseSource) != null) {
                        RecordPlayingButtonImage.this.setActualImageResource(bufferingSource.intValue());
                    }
                } else {
                    RecordPlayingButtonImage.this.playLoadingAnim();
                }

                RecordPlayingButtonImage.this.btnState = "BUFFERING";
                break;
            case "IDEA":
                Integer ideaSource = RecordPlayingButtonImage.this.playSource;
                if (ideaSource != null) {
                    RecordPlayingButtonImage.this.setActualImageResource(ideaSource.intValue());
                }

                RecordPlayingButtonImage.this.btnState = "IDEA";
                break;
            case "PAUSE":
                // A paused stage shows the play icon and sets btnState to IDEA, so the next tap
                // goes through playSong instead of reset.
                Integer pausedSource = RecordPlayingButtonImage.this.playSource;
                if (pausedSource != null) {
                    RecordPlayingButtonImage.this.setActualImageResource(pausedSource.intValue());
                }

                RecordPlayingButtonImage.this.btnState = "IDEA";
                break;
            case "PLAYING":
                Integer playingSource = RecordPlayingButtonImage.this.pauseSource;
                if (playingSource != null) {
                    RecordPlayingButtonImage.this.setActualImageResource(playingSource.intValue());
                }

                RecordPlayingButtonImage.this.btnState = "PLAYING";
        }

    }

    private void stopLoadingAnim() {

    }

    /**
     * Builds a Fresco controller for the resource uri, passing the same request as the
     * low-resolution image, with animation autoplay on so an animated resource starts by itself;
     * the current controller is handed over as the old one.
     */
    private void playLoadingAnim() {
        Integer source = this.loadingSource;
        if (source != null) {
            final int tempSource = source;
            ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(UriUtil.getUriForResourceId(tempSource))
                    .build();
            PipelineDraweeControllerBuilder dis = Fresco.newDraweeControllerBuilder()
                    .setImageRequest(imageRequest)
                    .setOldController(getController());
            DraweeController controller = dis.setLowResImageRequest(imageRequest)
                    .setAutoPlayAnimations(true)
                    .build();
            setController(controller);


        }
    }


}
