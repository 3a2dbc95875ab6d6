package com.bb.aa.playback;

/**
 * Mode codes: 200 is single song and 300 is list loop. Any other value matches neither.
 */
public final class PlayModes {
   public static final boolean isSingleSongMode(int $this$isSingleSongMode) {
      return $this$isSingleSongMode == 200;
   }

   public static final boolean isListLoopMode(int $this$isListLoopMode) {
      return $this$isListLoopMode == 300;
   }
}
