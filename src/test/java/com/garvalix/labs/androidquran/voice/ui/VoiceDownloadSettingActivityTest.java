package com.garvalix.labs.androidquran.voice.ui;

import static org.junit.Assert.assertEquals;

import android.widget.RadioGroup;

import com.garvalix.labs.androidquran.R;
import com.garvalix.labs.androidquran.voice.VoiceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The reciter download settings (reader's voice settings): the chosen mode is stored and shown again. */
@RunWith(RobolectricTestRunner.class)
public class VoiceDownloadSettingActivityTest {

    @Test
    public void chosenDownloadModeIsStoredAndShownAgain() {
        // Android creates the manifest's providers at process start, Robolectric on first use: okdownload's
        // provider hands OkDownload the app's context.
        RuntimeEnvironment.getApplication().getContentResolver()
                .acquireContentProviderClient("com.smart.religion.com.liulishuo.okdownload").close();
        VoiceDownloadSettingActivity screen = Robolectric.buildActivity(VoiceDownloadSettingActivity.class).setup().get();
        RadioGroup group = screen.findViewById(R.id.rg_group);
        assertEquals(R.id.rb_listener, group.getCheckedRadioButtonId());
        screen.findViewById(R.id.rb_all).performClick();
        assertEquals(2, VoiceManager.INSTANCE.getDownloadPlayMode());

        screen = Robolectric.buildActivity(VoiceDownloadSettingActivity.class).setup().get();
        assertEquals(R.id.rb_all, ((RadioGroup) screen.findViewById(R.id.rg_group)).getCheckedRadioButtonId());
    }
}
