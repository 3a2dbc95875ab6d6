/*
 * A Fresco image view that works as a play/pause button for one SuraAyah and mirrors the shared
 * playback state of MusicManager. resetPlayState maps each PlayState to one of three configured
 * images and a btnState string. doOnPlayClick reads btnState to either pause playback or have
 * VoiceManager play the bound ayah. Images come from setImageResource, and updates and clicks flow
 * only after registerSelf or registerListener, and registerClick, are called.
 */
package com.garvalix.labs.androidquran.voice.widget;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwner;
import com.bb.aa.music.MusicManager;
import com.app.core.engine.PlayState;
import com.bb.aa.storage.KVStorage;
import com.bb.aa.util.EventTracker;
import com.facebook.common.util.UriUtil;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.lzx.starrysky.SongInfo;
import com.garvalix.data.model.SuraAyah;
import com.garvalix.labs.androidquran.voice.VoiceManager;
import java.util.Objects;
import androidx.lifecycle.Observer;




public final class PlayingButtonImage extends SimpleDraweeView {
    /**
     * Read only for click logging, and only when it is an Integer; its string form becomes the
     * "type" parameter.
     */
    private Object bindData;
    private boolean bindMusicService;
    private SuraAyah bindSuraAyah;
    /**
     * Holds "IDEA", "PLAYING" or "BUFFERING" after resetPlayState; doOnPlayClick acts only on the
     * first two.
     */
    private String btnState;
    /**
     * Animation shown while buffering; when null, the pause image is shown instead.
     */
    private Integer loadingSource;
    private boolean pauseIsAnim;
    private Integer pauseSource;
    private Integer playSource;
    /**
     * When set, bindSuraAyah refreshes from this state rather than from the live MusicManager
     * value.
     */
    private PlayState rememberState;

    /**
     * Every constructor starts in "IDEA", so a click before any state arrives starts playback.
     */
    public PlayingButtonImage(Context context) {
        super(context);
        this.btnState = "IDEA";
        initSelf();
    }

    /**
     * Builds a new controller for a drawable resource URI. Passing the current controller as the
     * old one lets Fresco reuse it, the same request doubles as the low-res request, and autoplay
     * runs animated images without a separate start call. A null id leaves the view unchanged.
     */
    private final void playShowAnim(Integer resourceId) {
        if (resourceId == null) {
            return;
        }
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(UriUtil.getUriForResourceId(resourceId.intValue())).build();
        PipelineDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder();
        builder.setImageRequest(request);
        builder.setOldController(getController());
        PipelineDraweeControllerBuilder draweeControllerBuilder = builder;
        draweeControllerBuilder.setLowResImageRequest(request);
        draweeControllerBuilder.setAutoPlayAnimations(true);
        setController(draweeControllerBuilder.build());
    }

    private final void playShowPause() {
        Integer pauseSource = this.pauseSource;
        if (pauseSource == null) {
            return;
        }
        if (!this.pauseIsAnim) {
            setActualImageResource(pauseSource.intValue());
            return;
        }
        playShowAnim(pauseSource);
    }

    public final void bindData(Object bindData) {
        this.bindData = bindData;
    }

    /**
     * Refreshes at once so the button reflects the new ayah without waiting for the next LiveData
     * change; if both the remembered and the live state are null, resetPlayState returns and the
     * old image stays.
     */
    public final void bindSuraAyah(SuraAyah suraAyah) {
        this.bindSuraAyah = suraAyah;
        PlayState playState = this.rememberState;
        if (playState == null) {
            playState = MusicManager.getInstance().getPlaybackStages().getValue();
        }
        resetPlayState(playState);
    }

    /**
     * Only PLAYING and IDEA trigger anything; in any other state, BUFFERING included, a click is
     * ignored. Each hash branch is confirmed with equals, so a colliding string cannot match.
     */
    public final void doOnPlayClick() {
        String state = this.btnState;
        int hashCode = state.hashCode();
        if (hashCode != -1446859902) {
            if (hashCode != 2242295) {
                if (hashCode == 224418830 && state.equals("PLAYING")) {
                    if (this.bindData instanceof Integer) {
                        Bundle bundle = new Bundle();
                        bundle.putString("type", String.valueOf(this.bindData));
                        EventTracker.logEventWithParams(30034, bundle);
                    }
                    MusicManager.getInstance().pause();
                }
            } else if (state.equals("IDEA")) {
                if (this.bindData instanceof Integer) {
                    Bundle bundle = new Bundle();
                    bundle.putString("type", String.valueOf(this.bindData));
                    EventTracker.logEventWithParams(30035, bundle);
                }
                // Starting from the button clears the stored pop-close flag before the bound ayah
                // is handed to VoiceManager.
                KVStorage.openDefaultStorage().putBoolean("KEY_USER_CLICK_POP_CLOSE", false);
                VoiceManager.INSTANCE.playAyahOrStop(this.bindSuraAyah);
            }
        } else {
            state.equals("BUFFERING");
        }
    }

    public final boolean getBindMusicService() {
        return this.bindMusicService;
    }

    public final String getBtnState() {
        return this.btnState;
    }

    public final boolean getPauseIsAnim() {
        return this.pauseIsAnim;
    }

    public final PlayState getRememberState() {
        return this.rememberState;
    }

    private final void initSelf() {
    }

    public final void registerClick() {
        setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                PlayingButtonImage.this.doOnPlayClick();
            }
        });
    }

    public final void registerListener(LifecycleOwner lifecycleOwner) {
        // The observer is tied to the owner's lifecycle, so LiveData delivers the latest state
        // once the owner is started and stops at destruction; each call adds another observer.
        MusicManager.getInstance().getPlaybackStages().observe(lifecycleOwner, new Observer() {
            @Override
            public final void onChanged(Object o) {
                PlayState playState = (PlayState) o;
                PlayingButtonImage.this.resetPlayState(playState);
            }
        });
    }

    /**
     * Subscribes only when the view's context is itself an AppCompatActivity; with a wrapped
     * context the button gets no updates unless registerListener is called directly.
     */
    public final void registerSelf() {
        Context context = getContext();
        if (!(context instanceof AppCompatActivity)) {
            context = null;
        }
        AppCompatActivity appCompatActivity = (AppCompatActivity) context;
        if (appCompatActivity != null) {
            registerListener(appCompatActivity);
        }
    }

    public final void resetPlayState(PlayState playState) {
        Object tag;
        Object songTag;
        if (playState == null) {
            return;
        }
        // The state applies when the button follows the service, or when the playing song's object
        // value equals the bound ayah. Example: if the button is bound to one ayah, another plays
        // and bindMusicService is false, the comparison fails and the else branch shows the play
        // image with IDEA.
        if (this.bindMusicService || Objects.equals(this.bindSuraAyah, playState.getSongInfo() != null ? playState.getSongInfo().getObjectValue() : null)) {
            // When following the service, the button adopts the playing ayah if the song's object
            // value is a SuraAyah and otherwise keeps its binding, so later clicks act on the
            // playing ayah.
            if (this.bindMusicService) {
                SuraAyah suraAyah = this.bindSuraAyah;
                SongInfo songInfo = playState.getSongInfo();
                if (songInfo == null || (songTag = songInfo.getObjectValue()) == null) {
                    tag = null;
                } else {
                    tag = songTag instanceof SuraAyah ? songTag : null;
                }
                SuraAyah playingAyah = (SuraAyah) tag;
                if (playingAyah == null) {
                    playingAyah = suraAyah;
                }
                this.bindSuraAyah = playingAyah;
            }
            // string switch on the state, dispatched by hash code
            String state = playState.getState();
            int hashCode = state.hashCode();
            if (hashCode != -1446859902) {
                if (hashCode != 2242295) {
                    if (hashCode != 75902422) {
                        if (hashCode == 224418830 && state.equals("PLAYING")) {
                            playShowPause();
                            this.btnState = "PLAYING";
                        }
                    } else if (state.equals("PAUSE")) {
                        Integer playSource = this.playSource;
                        if (playSource != null) {
                            setActualImageResource(playSource.intValue());
                        }
                        this.btnState = "IDEA";
                    }
                } else if (state.equals("IDEA")) {
                    Integer playSource = this.playSource;
                    if (playSource != null) {
                        setActualImageResource(playSource.intValue());
                    }
                    this.btnState = "IDEA";
                }
            } else if (state.equals("BUFFERING")) {
                Integer loadingSource = this.loadingSource;
                if (loadingSource != null) {
                    playShowAnim(loadingSource);
                } else {
                    playShowPause();
                }
                this.btnState = "BUFFERING";
            }
        } else {
            Integer playSource = this.playSource;
            if (playSource != null) {
                setActualImageResource(playSource.intValue());
            }
            this.btnState = "IDEA";
        }
    }

    public final void setBindMusicService(boolean bindMusicService) {
        this.bindMusicService = bindMusicService;
    }

    public final void setBtnState(String btnState) {
        this.btnState = btnState;
    }

    /**
     * Only stores the ids, so the displayed image changes at the next resetPlayState. Play and
     * pause are required and loading is optional. This overloads the inherited one-argument
     * setImageResource rather than replacing it.
     */
    public final void setImageResource(int playSource, int pauseSource, Integer loadingSource) {
        this.playSource = Integer.valueOf(playSource);
        this.pauseSource = Integer.valueOf(pauseSource);
        this.loadingSource = loadingSource;
    }

    public final void setPauseIsAnim(boolean pauseIsAnim) {
        this.pauseIsAnim = pauseIsAnim;
    }

    public final void setRememberState(PlayState playState) {
        this.rememberState = playState;
    }

    public PlayingButtonImage(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.btnState = "IDEA";
        initSelf();
    }

    public PlayingButtonImage(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.btnState = "IDEA";
        initSelf();
    }
}
