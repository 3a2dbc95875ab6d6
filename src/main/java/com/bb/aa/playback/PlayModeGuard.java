/*
 * Decides whether shuffle or repeat may be applied for a given current mode.
 */
package com.bb.aa.playback;

public interface PlayModeGuard {
   boolean isShuffleModeAllowed(int currentMode, boolean shuffle);

   boolean isRepeatModeAllowed(int currentMode, boolean shuffle);
}
