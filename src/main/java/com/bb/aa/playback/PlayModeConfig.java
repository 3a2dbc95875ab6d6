/*
 * Holds one immutable snapshot of the play settings. The Companion writes the three values to
 * storage with save and reads them back into a new snapshot with getConfig, so changing a setting
 * means saving again, not editing an instance.
 */
package com.bb.aa.playback;

import com.bb.aa.storage.KVStorage;
import com.bb.aa.storage.KeyValueStore;

/**
 * The saved play mode: repeat mode (100 none, 200 single song, 300 list loop), shuffle flag and
 * the index that goes with it (-1 when none). Kept in the default key-value storage.
 */
public final class PlayModeConfig {
   /**
    * The one shared Companion keeps no state and opens the default storage on each call.
    */
   public static final Companion companion = new Companion();

   public final int repeatMode;
   public final boolean shuffleEnabled;
   public final int index;

   public PlayModeConfig(int repeatMode, boolean shuffleEnabled, int index) {
      this.repeatMode = repeatMode;
      this.shuffleEnabled = shuffleEnabled;
      this.index = index;
   }

   public int getRepeatMode() {
      return repeatMode;
   }

   public boolean isShuffleEnabled() {
      return shuffleEnabled;
   }

   public int getIndex() {
      return index;
   }

   public static final class Companion {
      /**
       * save and getConfig must use the same key names, or values already stored are no longer
       * read.
       */
      private static final String KEY_MODE = "PLAY_REPEAT_MODE";
      private static final String KEY_SHUFFLE = "PLAY_REPEAT_SHUFFLE";
      private static final String KEY_INDEX = "PLAY_REPEAT_INDEX";

      /**
       * Each value is a separate write; repeatMode and index are stored without any range check.
       */
      public void save(int repeatMode, boolean isShuffleEnabled, int index) {
         KeyValueStore store = KVStorage.openDefaultStorage();
         store.putInt(KEY_MODE, repeatMode);
         store.putBoolean(KEY_SHUFFLE, isShuffleEnabled);
         store.putInt(KEY_INDEX, index);
      }

      public PlayModeConfig getConfig() {
         KeyValueStore store = KVStorage.openDefaultStorage();
         // Before any save, this yields PlayModeConfig(100, false, -1).
         return new PlayModeConfig(store.getInt(KEY_MODE, 100), store.getBoolean(KEY_SHUFFLE, false), store.getInt(KEY_INDEX, -1));
      }
   }
}
