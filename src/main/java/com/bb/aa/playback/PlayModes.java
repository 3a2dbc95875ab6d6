/*
 * Tests play mode codes: 200 is single-song, 300 is list loop.
 */
package com.bb.aa.playback;

public final class PlayModes {
   public static final boolean isSingleSongMode(int mode) {
      return mode == 200;
   }

   public static final boolean isListLoopMode(int mode) {
      return mode == 300;
   }
}
