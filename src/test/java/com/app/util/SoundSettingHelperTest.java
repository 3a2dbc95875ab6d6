/*
 * Robolectric tests of SoundSettingHelper: the default sound each prayer loads with when nothing
 * is stored, and when a sound counts as downloaded. The first test works from a freshly built
 * preference store. The second test creates the sound file itself in the external cache, so it
 * depends on the order of its own steps.
 */
package com.app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.bb.aa.action.PrayerConstants;
import com.smart.religion.R;
import com.smart.religion.model.SoundSettingItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/** Which sound a prayer's alert uses and the name the prayer rows show for it. */
@RunWith(RobolectricTestRunner.class)
public class SoundSettingHelperTest {
    final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void defaultsAreSilentSunriseAndTheFirstAdhanShownByTheirNames() throws Exception {
        // Clears SharedPreferencesStore's static "instance" field by reflection, so the next
        // access builds the store anew instead of reusing one left by an earlier test in the same
        // process.
        java.lang.reflect.Field store = com.app.core.prefs.SharedPreferencesStore.class.getDeclaredField("instance");
        store.setAccessible(true);
        store.set(null, null);
        SoundSettingItem sunrise = SoundSettingHelper.loadSoundSetting(app, "Sunrise");
        assertEquals(SoundType.SILENT, sunrise.soundType);
        assertEquals(app.getString(R.string.silent_mode), app.getString(sunrise.getSoundName()));

        // For Isha the test expects the first adhan name, and the first entry of soundNameResIds
        // as the sound before the prayer time.
        SoundSettingItem isha = SoundSettingHelper.loadSoundSetting(app, "Ishaa");
        assertEquals(SoundType.ADHAN, isha.soundType);
        assertEquals(PrayerConstants.adhanNameResIds[0], isha.getSoundName());
        assertEquals(SoundSettingHelper.soundNameResIds[0], isha.getPreTimeName());
    }

    @Test
    public void aDownloadedAdhanCountsOnlyOnceItsFileIsThere() throws Exception {
        SoundSettingItem item = new SoundSettingItem();
        item.musicName = "adhan_egypt.mp3";
        // No file exists yet, so a sound named only by its file name counts as not downloaded.
        assertFalse(SoundSettingHelper.isSoundDownloaded(app, item));
        // The check is expected to look for musicName under the "sounds" folder of the external
        // cache directory.
        File file = new File(app.getExternalCacheDir(), "sounds/adhan_egypt.mp3");
        file.getParentFile().mkdirs();
        assertTrue(file.createNewFile());
        assertTrue(SoundSettingHelper.isSoundDownloaded(app, item));
        // With no file name but isRaw set, the item counts as downloaded without any file on disk.
        item.musicName = null;
        item.isRaw = true;
        assertTrue(SoundSettingHelper.isSoundDownloaded(app, item));
    }
}
