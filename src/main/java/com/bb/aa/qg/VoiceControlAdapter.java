/*
 * Implements PlayModeGuard by passing each check, with its sura and user flag, to VoiceManager and
 * returning its answer.
 */
package com.bb.aa.qg;

import com.bb.aa.playback.PlayModeGuard;
import com.garvalix.labs.androidquran.voice.VoiceManager;

public final class VoiceControlAdapter implements PlayModeGuard {

    @Override
    public boolean isRepeatModeAllowed(int sura, boolean isByUser) {
        return VoiceManager.INSTANCE.notifyNextSura(sura, isByUser);
    }

    @Override
    public boolean isShuffleModeAllowed(int sura, boolean isByUser) {
        return VoiceManager.INSTANCE.notifyPreviousSura(sura, isByUser);
    }
}
