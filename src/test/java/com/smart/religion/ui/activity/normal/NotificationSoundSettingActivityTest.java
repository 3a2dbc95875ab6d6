/*
 * Tests the per-prayer alert settings screen for Fajr against a StubServer that each test starts
 * on a free port. setUp clears the preferences singleton, points the API host at that server,
 * stores today's prayer times and saves one correction entry for fajr. Each test opens
 * NotificationSoundSettingActivity with a PrayerTimeItem extra and finds its fragment by tag. One
 * test times a streamed sound preview on the main looper's clock. The other taps the sound list,
 * the reminder picker and the offset wheel, and reads each choice back from SoundSettingHelper or
 * PrayerManager.
 */
package com.smart.religion.ui.activity.normal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.app.util.PrayerManager;
import com.app.util.SoundSettingHelper;
import com.app.util.SoundType;
import com.bb.aa.dialog2.OffsetPickerDialog;
import com.bb.aa.dialog.SoundPickerDialog;
import com.bb.aa.urlpicker.ApiHostConfig;
import com.contrarywind.view.WheelView;
import com.garvalix.fragment.QuranTabTest;
import com.smart.religion.R;
import com.smart.religion.model.CalcParamITem;
import com.smart.religion.model.PrayerTimeItem;
import com.smart.religion.model.SoundSettingItem;
import com.smart.religion.stubserver.StubServer;
import com.smart.religion.ui.fragment.home.PrayNotificationSoundSettingFragment;
import com.smart.religion.ui.widget.PrayTimeWidgetTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;

/** A prayer's row on the prayer tab opens its alert settings: sound, reminder ahead, manual offset. */
@RunWith(RobolectricTestRunner.class)
public class NotificationSoundSettingActivityTest {
    final Application app = RuntimeEnvironment.getApplication();
    StubServer server;

    @Before
    public void setUp() throws Exception {
        // The preferences singleton is cleared through reflection so stored settings from an
        // earlier test are not reused.
        java.lang.reflect.Field store = com.app.core.prefs.SharedPreferencesStore.class.getDeclaredField("instance");
        store.setAccessible(true);
        store.set(null, null);
        // Port 0 lets the operating system choose a free port, which getPort then reads back for
        // the host URL.
        server = new StubServer().start(0);
        ApiHostConfig.saveHost("http://127.0.0.1:" + server.getPort() + "/app");
        // saveHost runs first so that initHost has the local server's address when it is called.
        ApiHostConfig.initHost(app);
        PrayTimeWidgetTest.setTodaysPrayerTimes();
        ArrayList<CalcParamITem> corrections = new ArrayList<>();
        CalcParamITem fajr = new CalcParamITem();
        fajr.type = "fajr";
        corrections.add(fajr);
        // The list holds a single fajr entry with default fields, so a Fajr correction exists when
        // the second test sets its offset.
        PrayerManager.getInstance().saveCorrections(corrections);
    }

    @After
    public void tearDown() {
        // Stopping the server after each test releases its port before the next setUp starts a new
        // one.
        server.stop();
    }

    @Test
    public void aDownloadableSoundsPreviewLoadsWhileTheScreenGoesOn() {
        // The stream takes 300 ms to be ready.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(5000, 300));
        PrayerTimeItem row = new PrayerTimeItem();
        row.name = app.getString(R.string.fajr);
        row.nameSelf = "Fajr";
        Intent intent = new Intent(app, NotificationSoundSettingActivity.class).putExtra("title", row.name).putExtra("data", row);
        NotificationSoundSettingActivity activity = Robolectric.buildActivity(NotificationSoundSettingActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        PrayNotificationSoundSettingFragment fragment = (PrayNotificationSoundSettingFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("PrayNotificationSoundSettingFragment");
        int download = 0;
        // Positions 0 and 1 are always passed over, and so are raw sounds, so the loop stops at
        // the first non-raw item from position 2 on. For raw, raw, raw, remote it stops at 3.
        while (fragment.adapter.getItem(download).isRaw || download <= 1) {
            download++;
        }
        RecyclerView sounds = activity.findViewById(R.id.recyclerView);
        // Scrolling and then idling binds the row, so it has a view holder whose preview button
        // can be clicked.
        sounds.scrollToPosition(download);
        shadowOf(Looper.getMainLooper()).idle();
        sounds.findViewHolderForAdapterPosition(download).itemView.findViewById(R.id.btn_audition).performClick();
        // The preview starts 100 ms after the tap; the screen doesn't wait for the stream.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        assertFalse(PrayNotificationSoundSettingFragment.mediaPlayer.isPlaying());
        // One more second takes the clock well past 400 ms, so the prepared stream plays;
        // mediaPlayer is read as a static field of the fragment class.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(PrayNotificationSoundSettingFragment.mediaPlayer.isPlaying());
    }

    @Test
    public void soundReminderAndOffsetOfAPrayerAreSaved() {
        PrayerTimeItem row = new PrayerTimeItem();
        row.name = app.getString(R.string.fajr);
        row.nameSelf = "Fajr";
        row.time = "04:10";
        Intent intent = new Intent(app, NotificationSoundSettingActivity.class).putExtra("title", row.name).putExtra("data", row);
        NotificationSoundSettingActivity activity = Robolectric.buildActivity(NotificationSoundSettingActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("PrayNotificationSoundSettingFragment");
        View root = activity.getWindow().getDecorView();

        // Mute.
        RecyclerView sounds = root.findViewById(R.id.recyclerView);
        // Row 1 of the sound list is the silent choice, as the assertions below show.
        PraySettingActivityTest.tapRow(sounds, 1);
        // The setting is stored and read under the prayer's nameSelf, Fajr, not under its display
        // name.
        SoundSettingItem saved = SoundSettingHelper.loadSoundSetting(app, "Fajr");
        assertEquals(SoundType.SILENT, saved.soundType);
        assertEquals(app.getString(R.string.silent_mode), app.getString(saved.getSoundName()));
        boolean widgetsTold = false;
        // Any single broadcast with the action 0x1000 makes the flag true, and |= keeps it true
        // once set.
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            widgetsTold |= "0x1000".equals(sent.getAction());
        }
        assertTrue(widgetsTold);

        // A reminder 20 minutes ahead (the rows are tapped where a finger would).
        QuranTabTest.tap(root.findViewById(R.id.do_pre));
        shadowOf(Looper.getMainLooper()).idle();
        // The picker is a child of the settings fragment and is tagged with its class name.
        DialogFragment pre = (DialogFragment) fragment.getChildFragmentManager().findFragmentByTag(SoundPickerDialog.class.getName());
        // The dialog's views are reached from the recycler's root view, which also holds the done
        // button.
        View sheet = pre.getDialog().findViewById(R.id.recyclerView).getRootView();
        PraySettingActivityTest.tapRow(sheet.findViewById(R.id.recyclerView), 2);
        sheet.findViewById(R.id.done).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(20, SoundSettingHelper.loadSoundSetting(app, "Fajr").preTime);
        // Picking a reminder must leave the earlier silent sound choice as it was.
        assertEquals(SoundType.SILENT, SoundSettingHelper.loadSoundSetting(app, "Fajr").soundType);

        // Fajr 5 minutes later (a second after the last tap: taps within a second are dropped).
        com.bb.aa.util.DateUtils.lastCheckTime1000 = 0;
        QuranTabTest.tap(root.findViewById(R.id.do_fix_time));
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment offset = (DialogFragment) fragment.getChildFragmentManager().findFragmentByTag(OffsetPickerDialog.class.getName());
        View wheelSheet = offset.getDialog().findViewById(R.id.vx).getRootView();
        ((WheelView) wheelSheet.findViewById(R.id.vx)).setCurrentItem(65);
        wheelSheet.findViewById(R.id.j5).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(5, PrayerManager.getInstance().getOffsetParam("Fajr").offset);
        // Nulling the singleton forces a new PrayerManager, so loadData works from what was saved;
        // the row's 04:10 plus 5 minutes gives 04:15.
        PrayerManager.instance = null;
        assertEquals("04:15", PrayerManager.getInstance().loadData().getFajr());
    }
}
