/*
 * Maps the checked radio button in the download-mode group to a play mode (0, 1 or 2), saves it
 * through VoiceManager and logs it as an event with the mode as a string under "type".
 */
package com.garvalix.labs.androidquran.voice.ui;

import android.os.Bundle;
import android.widget.RadioGroup;

import com.bb.aa.util.EventTracker;
import com.garvalix.labs.androidquran.R;
import com.garvalix.labs.androidquran.voice.VoiceManager;

public final class RadioModeListener implements RadioGroup.OnCheckedChangeListener {

    public static final RadioModeListener INSTANCE = new RadioModeListener();

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int id) {
        int i;
        if (id == R.id.rb_listener) {
            i = 0;
            VoiceManager.INSTANCE.setDownloadPlayMode(0);
        } else if (id == R.id.rb_sura) {
            i = 1;
            VoiceManager.INSTANCE.setDownloadPlayMode(1);
        } else if (id == R.id.rb_all) {
            i = 2;
            VoiceManager.INSTANCE.setDownloadPlayMode(2);
        } else {
            // Any other checked id saves no mode, but the event is still sent with type "0".
            i = 0;
        }
        // Report the chosen mode as event 30058
        Bundle bundle = new Bundle();
        bundle.putString("type", String.valueOf(i));
        EventTracker.logEventWithParams(30058, bundle);
    }
}
