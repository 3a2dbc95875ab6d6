/*
 * Wraps a PlaybackEngine that shares this manager's PlayQueue, forwarding transport calls to the
 * engine and queue edits to the queue. As the engine's PlaybackListener it posts events to
 * LiveData and handles stage changes. A stage change starts or stops a progress timer, then goes
 * to the optional StageCallback, to LiveData and to every tagged StageListener. The timer task
 * pushes position and duration to each progress listener. Play mode is saved through
 * PlayModeConfig before it is applied to the engine, and skipMediaQueue limits it to mode 200 and
 * keeps playSong from queueing until the next song starts.
 */
package com.bb.aa.playback;

import android.app.Activity;

import com.app.core.player.Playback;
import com.app.core.player.PlaybackEvent;
import com.app.core.queue.PlayQueue;
import com.app.core.listener.PlayerStage;
import com.app.core.listener.StageCallback;
import com.app.core.listener.StageListener;
import com.app.core.intercept.Interceptor;
import com.app.core.engine.PlayState;
import com.app.core.engine.PlaybackEngine;
import com.smart.religion.util.prefs.MathUtils;
import com.lzx.starrysky.SongInfo;
import com.lzx.starrysky.utils.TimerTaskManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.internal.Intrinsics;

public class PlaybackManager implements PlaybackEngine.PlaybackListener {
   /**
    * Handed to the engine for the next playSongInternal call and then cleared, so they apply to
    * one song only; appInterceptors from the constructor go to the engine separately.
    */
   public final List<Interceptor> interceptors;
   public final PlaybackEngine playbackEngine;
   public TimerTaskManager timerTaskManager;
   /**
    * Set to true each time the progress task runs.
    */
   public boolean timerActive;
   public final MutableLiveData<PlaybackEvent> playbackEvents;
   public final MutableLiveData<PlayState> playbackStages;
   /**
    * Keyed by tag; the first listener added for a tag is kept.
    */
   public final ConcurrentHashMap<String, StageListener> stageListeners;
   /**
    * Keyed by an activity's toString(), as removeActivityListener shows.
    */
   public final ConcurrentHashMap<String, PlayerStage> progressListeners;
   public final PlayQueue playQueue;
   /**
    * When true, playSong does not add to the queue and setRepeatMode rejects any mode but 200;
    * playSongInternal sets it back to false.
    */
   public boolean skipMediaQueue;
   public final StageCallback stageCallback;
   public final PlayModeGuard modeCallback;

   // Default-argument bridge: bit 4 of the mask means the index was omitted.
   public static void setRepeatMode$default(PlaybackManager manager, int repeatMode, boolean isShuffleEnabled, int index, int mask, Object handler) {
      if (handler != null) {
         throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: setRepeatMode");
      }

      // For example, mask 4 passes index -1 whatever index was given.
      manager.setRepeatMode(repeatMode, isShuffleEnabled, (mask & 4) != 0 ? -1 : index);
   }

   // Default-argument bridge: bit 2 of the mask means isForce was omitted.
   public static void seekTo$default(PlaybackManager manager, long position, boolean isForce, int mask, Object handler) {
      if (handler != null) {
         throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: seekTo");
      }

      // For example, mask 2 passes isForce as true.
      manager.seekTo(position, (mask & 2) != 0 ? true : isForce);
   }

   public PlaybackManager(List<Interceptor> appInterceptors, StageCallback stageCallback, PlayModeGuard modeCallback) {
      Intrinsics.checkNotNullParameter(appInterceptors, "appInterceptors");
      this.stageCallback = stageCallback;
      this.modeCallback = modeCallback;
      this.playbackEvents = new MutableLiveData<>();
      this.playbackStages = new MutableLiveData<>();
      this.stageListeners = new ConcurrentHashMap<>();
      this.progressListeners = new ConcurrentHashMap<>();
      this.playQueue = new PlayQueue();
      this.interceptors = new ArrayList<>();
      // The engine gets the same PlayQueue instance, so setPlayQueue, enqueue and clearQueue
      // change what the engine plays from.
      this.playbackEngine = new PlaybackEngine(this.playQueue, appInterceptors);
      TimerTaskManager manager = new TimerTaskManager();
      this.timerTaskManager = manager;
      if (manager != null) {
         manager.setUpdateProgressTask(new Runnable() {
            @Override
            public final void run() {
               timerActive = true;
               // Position and duration are read once per run, so every listener gets the same
               // pair; both are 0 when there is no Playback.
               long position = getPosition();
               long duration = getDuration();
               for (Map.Entry<String, PlayerStage> entry : progressListeners.entrySet()) {
                  entry.getValue().onProgress(position, duration);
               }

            }
         });
      }

      this.playbackEngine.setModeCallback(this.modeCallback);
   }

   /**
    * Keeps the stored repeat mode and shuffle flag and replaces only the index.
    */
   public final void setRepeatModeIndex(int index) {
      PlayModeConfig playModeConfig = this.getPlayModeConfig();
      this.setRepeatMode(playModeConfig.getRepeatMode(), playModeConfig.isShuffleEnabled(), index);
   }

   public final void setRepeatMode(int repeatMode, boolean isShuffleEnabled, int index) {
      // 200 is the single-song mode, the only one allowed while the media queue is skipped
      if (this.skipMediaQueue && repeatMode != 200) {
         throw new IllegalStateException("isSkipMediaQueue 模式下只能设置单曲模式");
      } else {
         // Saved before the engine call, so getPlayModeConfig already returns the new mode when
         // the engine applies it.
         PlayModeConfig.companion.save(repeatMode, isShuffleEnabled, index);
         this.playbackEngine.setRepeatMode(repeatMode, isShuffleEnabled);
      }
   }

   public final void play() {
      this.playbackEngine.play();
   }

   public final void pause() {
      this.playbackEngine.pause();
   }

   public final void stop() {
      this.playbackEngine.stop();
   }

   public final void playNext() {
      this.playbackEngine.skipToNext();
   }

   public final void playPrevious() {
      this.playbackEngine.skipToPrevious();
   }

   public final MutableLiveData<PlayState> getPlaybackStages() {
      return this.playbackStages;
   }

   public final void addStageListener(StageListener listener, String tag) {
      Intrinsics.checkNotNullParameter(tag, "tag");
      // Null listeners are ignored, and adding under an existing tag keeps the old listener; call
      // removeStageListener first to replace it.
      if (listener != null && !this.stageListeners.containsKey(tag)) {
         this.stageListeners.put(tag, listener);
      }

   }

   public final void removeStageListener(String tag) {
      Intrinsics.checkNotNullParameter(tag, "tag");
      this.stageListeners.remove(tag);
   }

   public final void removeActivityListener(Activity activity) {
      // A null activity is ignored.
      if (activity != null) {
         this.progressListeners.remove(activity.toString());
      }

   }

   public final void attachActivity(Activity activity) {
      this.playbackEngine.attachActivity(activity);
   }

   public final void setPlayQueue(List<SongInfo> songInfos) {
      Intrinsics.checkNotNullParameter(songInfos, "songInfos");
      this.playQueue.setSongs(songInfos);
   }

   @Override
   public void onPlaybackEvent(PlaybackEvent info) {
      Intrinsics.checkNotNullParameter(info, "info");
      this.playbackEvents.postValue(info);
   }

   @Override
   public void onStageChanged(PlayState playbackStage) {
      Intrinsics.checkNotNullParameter(playbackStage, "playbackStage");
      TimerTaskManager it;
      // Progress updates run only while PLAYING and stop on IDEA, ERROR or PAUSE; other stages
      // such as BUFFERING leave the timer as it is.
      switch(playbackStage.getName()) {
      case "PLAYING":
         it = this.timerTaskManager;
         if (it != null) {
            it.startToUpdateProgress();
         }
         break;
      case "IDEA":
      case "ERROR":
      case "PAUSE":
         it = this.timerTaskManager;
         if (it != null) {
            it.stopToUpdateProgress();
         }
      }

      // Order: timer first, then the optional callback, then LiveData, then the tagged listeners.
      if (this.stageCallback != null) {
         this.stageCallback.onStageChanged(playbackStage);
      }

      // setValue is synchronous and LiveData requires the main thread for it, unlike the postValue
      // used for events, so stage changes must arrive on the main thread.
      this.playbackStages.setValue(playbackStage);

      for (Map.Entry<String, StageListener> entry : stageListeners.entrySet()) {
         entry.getValue().onStageChanged(playbackStage);
      }

   }

   public final void enqueue(SongInfo info) {
      Intrinsics.checkNotNullParameter(info, "info");
      this.playQueue.add(info);
   }

   public final void bind() {
      this.playbackEngine.bind(this);
   }

   public final void clearQueue() {
      this.playQueue.clear();
   }

   public final long getDuration() {
      Playback playback = this.playbackEngine.getPlayback();
      // A null Playback passes null to valueOrDefault with a default of 0.
      return MathUtils.valueOrDefault(playback != null ? Long.valueOf(playback.getDuration()) : null, 0L);
   }

   public final SongInfo getCurrentSong() {
      Playback playback = this.playbackEngine.getPlayback();
      return playback != null ? playback.getCurrentSong() : null;
   }

   public final List<SongInfo> getPlayQueue() {
      return this.playQueue.getSongs();
   }

   public final void reset() {
      this.playbackEngine.reset();
   }

   public final long getPosition() {
      Playback playback = this.playbackEngine.getPlayback();
      // Same fallback as getDuration: 0 when there is no Playback.
      return MathUtils.valueOrDefault(playback != null ? Long.valueOf(playback.getPosition()) : null, 0L);
   }

   public final void seekTo(long position, boolean isForce) {
      this.playbackEngine.seekTo(position, isForce);
   }

   public final PlayModeConfig getPlayModeConfig() {
      return PlayModeConfig.companion.getConfig();
   }

   public final boolean isBuffering() {
      // Reads the last stored stage; before the first stage change the value is null and all three
      // state checks return false.
      PlayState state = this.playbackStages.getValue();
      return Intrinsics.areEqual(state != null ? state.getName() : null, "BUFFERING");
   }

   public final boolean isPaused() {
      PlayState state = this.playbackStages.getValue();
      return Intrinsics.areEqual(state != null ? state.getName() : null, "PAUSE");
   }

   public final boolean isPlaying() {
      PlayState state = this.playbackStages.getValue();
      return Intrinsics.areEqual(state != null ? state.getName() : null, "PLAYING");
   }

   public final void setSpeed(boolean restoreSpeed, float speed) {
      this.playbackEngine.setSpeed(restoreSpeed, speed);
   }

   public final void playSong(SongInfo info) {
      // A null song is ignored; in skip-queue mode the song plays without being added to the
      // queue.
      if (info != null) {
         if (!this.skipMediaQueue) {
            this.playQueue.add(info);
         }

         this.playSongInternal(info);
      }
   }

   public final void playSongInternal(SongInfo info) {
      if (info != null) {
         // Interceptors go in before playSong, and both the list and skipMediaQueue are reset
         // afterwards, so both settings last for one song.
         this.playbackEngine.setInterceptors(this.interceptors);
         this.playbackEngine.playSong(info, true);
         this.interceptors.clear();
         this.skipMediaQueue = false;
      }
   }

   public final void release() {
      this.playbackEngine.release();
   }
}
