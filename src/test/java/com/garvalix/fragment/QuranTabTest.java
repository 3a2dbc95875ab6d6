/*
 * Runs the Quran tab and the reader under Robolectric against a local StubServer. It also holds
 * helpers the other reader tests reuse: server and host setup, a hand run of StartWorker, opening
 * the tab, finding a view by its text, tapping through the window, collecting texts and advancing
 * time. Before touching any screen, each test starts the server and runs the worker, then opens
 * MainActivity and taps the Quran tab. Much of the work finishes later on the main looper or on
 * other threads, so tests poll with idle in loops capped at 200 rounds.
 */
package com.garvalix.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.bb.aa.adapter.ChapterListAdapter;
import com.bb.aa.core.AppPreferences;
import com.bb.aa.core.QuranUtils;
import com.bb.aa.music.MusicManager;
import com.bb.aa.playback.PlaybackManager;
import com.bb.aa.urlpicker.ApiHostConfig;
import com.garvalix.labs.androidquran.R;
import com.garvalix.labs.androidquran.presenter.quran.StartWorker;
import com.garvalix.dialog.DisplaySettingsDialog;
import com.garvalix.labs.androidquran.ui.PagerActivity;
import com.garvalix.labs.androidquran.ui.TranslationDownloadActivity;
import com.garvalix.labs.androidquran.widget.ShowJumpFragmentActivity;
import com.smart.religion.stubserver.StubServer;
import com.smart.religion.ui.activity.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.time.Duration;
import java.util.Collections;
import java.util.UUID;

/** The Quran tab of the main screen: its sura and juz lists, and a sura opened in the reader. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class QuranTabTest {
    StubServer server;
    Application app;

    @Before
    public void start() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = startServer(app);
        runStartWorker(app);
    }

    /** The stand-in server on loopback, set as the app's hosts (as StartAppTest does). */
    public static StubServer startServer(Application app) throws Exception {
        // Gives the device a fixed ANDROID_ID before the hosts are set up.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        // Port 0 lets the server take any free port, which is read back to build the host URL.
        StubServer server = new StubServer().start(0);
        String host = "http://127.0.0.1:" + server.getPort();
        // The API host gets the /app path while the content host is the bare server URL; initHost
        // is called only after both are stored.
        ApiHostConfig.saveHost(host + "/app");
        ApiHostConfig.getPreferences().putString("key_content_host", host);
        ApiHostConfig.initHost(app);
        return server;
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * The start screen enqueues StartWorker, which stores the default text selections. (Under
     * Robolectric WorkManager finds no process name and never runs it, so the test runs it.)
     */
    public static void runStartWorker(Application app) {
        // The parameters are built by hand with Runnable::run as the executor, and doWork is
        // called directly on this thread, so the result is known on return.
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, 0, Runnable::run, null, null, null, null);
        assertEquals(ListenableWorker.Result.success(), new StartWorker(app, params).doWork());
    }

    /** Opens the main screen and taps its Quran tab; returns the tab's fragment. */
    public static MainQuranFragment openQuranTab(Application app) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Finds the tab's label by its text inside the tab layout, then climbs the parents until
        // it reaches a view that is clickable.
        View title = find(main.findViewById(com.smart.religion.R.id.tl_home), app.getString(com.smart.religion.R.string.str_quran));
        while (!title.isClickable()) {
            title = (View) title.getParent();
        }
        title.performClick();
        idle();
        // Returns the first MainQuranFragment among the activity's fragments; if the tap added
        // none, the test fails here.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MainQuranFragment) {
                return (MainQuranFragment) f;
            }
        }
        throw new AssertionError("no Quran tab");
    }

    /**
     * Depth-first search that returns the first TextView whose text equals the given string
     * exactly. contentEquals compares the characters, so styled text still matches. Returns null
     * when nothing matches.
     */
    public static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A finger's tap at the middle of the view, dispatched from its window as Android does. */
    public static void tap(View view) {
        // Computes the view's centre in window coordinates and sends a down and an up, 50 ms
        // apart, to the root view. Normal hit testing then decides which view takes the tap,
        // unlike performClick on a chosen view.
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    public static void idle() {
        try {
            // A short real sleep lets work on other threads move on, then the main looper runs 500
            // ms of posted tasks. An interrupt is rethrown as a test failure.
            Thread.sleep(20);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    @Test
    public void theJumpScreenClosesWithItsDialogAfterARotation() {
        ActivityController<ShowJumpFragmentActivity> jump = Robolectric.buildActivity(ShowJumpFragmentActivity.class).setup();
        idle();
        // Recreating the activity, as a rotation does, must keep the dialog under the JumpFragment
        // tag. Dismissing that restored dialog must then finish the screen.
        jump.recreate();
        idle();
        DialogFragment dialog = (DialogFragment) jump.get().getSupportFragmentManager().findFragmentByTag("JumpFragment");
        dialog.dismiss();
        idle();
        assertTrue(jump.get().isFinishing());
    }

    @Test
    public void quranTabShowsSuraAndJuzLists() {
        MainQuranFragment tab = openQuranTab(app);
        // The tab copies the text databases out of the assets.
        for (String db : new String[]{"quran_origion.db", "quran.id.db", "indonesian_phonetic.db"}) {
            assertTrue(db, new File(QuranUtils.getDatabasesDir(app), db).isFile());
        }
        RecyclerView suras = tab.getView().findViewById(R.id.list_chapter);
        // The sura list must have 115 rows, while the juz list, reached through the pager
        // indicator, must have 30.
        assertEquals(115, suras.getAdapter().getItemCount());
        assertNotNull(find(suras, "Al-Fatihah"));

        find(tab.pagerIndicator, app.getString(R.string.quran_juz2)).performClick();
        idle();
        RecyclerView juz = tab.getView().findViewById(R.id.list_book);
        assertEquals(30, juz.getAdapter().getItemCount());
    }

    @Test
    public void suraOpensInTheReaderWithItsText() {
        MainQuranFragment tab = openQuranTab(app);
        RecyclerView suras = tab.getView().findViewById(R.id.list_chapter);
        tap(find(suras, "Al-Fatihah"));
        Intent intent = shadowOf(tab.getActivity()).getNextStartedActivity();
        assertEquals(PagerActivity.class.getName(), intent.getComponent().getClassName());

        PagerActivity reader = Robolectric.buildActivity(PagerActivity.class, intent).setup().get();
        String text = "";
        // Polls the window's texts, at most 200 rounds, until the searched Arabic word shows up,
        // because the ayah text arrives after setup.
        for (int i = 0; i < 200 && !text.contains("الرَّحِيمِ"); i++) {
            idle();
            text = allText(reader.getWindow().getDecorView());
        }
        // The first ayah: the Arabic, the phonetic and the default translation.
        assertTrue(text.contains("بِسْمِ اللَّهِ الرَّحْمَٰنِ الرَّحِيمِ"));
        assertTrue(text.contains("Bismillahir rahmanir rahim"));
        assertTrue(text.contains("In the name of God, the Most Merciful"));
    }

    @Test
    public void theReadersDisplaySettingsTurnOnNightModeAndOpenTheTranslations() {
        MainQuranFragment tab = openQuranTab(app);
        tap(find(tab.getView().findViewById(R.id.list_chapter), "Al-Fatihah"));
        PagerActivity reader = Robolectric.buildActivity(PagerActivity.class, shadowOf(tab.getActivity()).getNextStartedActivity()).setup().get();
        idle();
        // The sheet is found by the dialog class's simple name as its tag, and its rows are tapped
        // by their visible labels.
        reader.openDisplaySettings();
        idle();
        View sheet = ((androidx.fragment.app.DialogFragment) reader.getSupportFragmentManager()
                .findFragmentByTag(DisplaySettingsDialog.class.getSimpleName())).getDialog().getWindow().getDecorView();
        tap(find(sheet, app.getString(R.string.night_mode)));
        assertTrue(AppPreferences.getInstance(app).isNightMode());
        tap(find(sheet, app.getString(R.string.translation)));
        assertEquals(TranslationDownloadActivity.class.getName(), shadowOf(reader).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void juzAndHotAyahRowsOpenTheReaderWhereTapped() {
        MainQuranFragment tab = openQuranTab(app);
        // Page 1 of the index pager holds the juz list. The row labelled Al-Baqarah-142 must pass
        // sura 2 and ayah 142 under the keys extraJumpSura and extraJumpAyha.
        tab.indexPager.setCurrentItem(1);
        idle();
        tap(find(tab.getView().findViewById(R.id.list_book), "Al-Baqarah-142"));
        Intent juz = shadowOf(tab.getActivity()).getNextStartedActivity();
        assertEquals(PagerActivity.class.getName(), juz.getComponent().getClassName());
        assertEquals(2, juz.getIntExtra("extraJumpSura", 0));
        assertEquals(142, juz.getIntExtra("extraJumpAyha", 0));

        // Page 2 holds the Hot quran group, which is opened first; the tapped ayah row must pass
        // sura 2, ayah 255.
        tab.indexPager.setCurrentItem(2);
        idle();
        View page = tab.getActivity().getWindow().getDecorView();
        tap(find(page, "Hot quran"));
        tap(find(page, "Al-Baqarah,Ayah 255"));
        Intent hot = shadowOf(tab.getActivity()).getNextStartedActivity();
        assertEquals(2, hot.getIntExtra("extraJumpSura", 0));
        assertEquals(255, hot.getIntExtra("extraJumpAyha", 0));
    }

    @Test
    public void anAyahsRecitationPlaysPastItsStart() {
        // okdownload's provider hands it the app's context (Android creates it at start). Robolectric's
        // player learns the sound's length here; it decodes no file.
        app.getContentResolver().acquireContentProviderClient("com.smart.religion.com.liulishuo.okdownload").close();
        // Every source gets a 5000 ms length and a 100 ms preparation delay. After the two idles
        // (1000 ms of looper time), playback has moved past position 0.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(5000, 100));
        MainQuranFragment tab = openQuranTab(app);
        RecyclerView suras = tab.getView().findViewById(R.id.list_chapter);
        ((ChapterListAdapter.ChapterViewHolder) suras.findViewHolderForAdapterPosition(1)).contentView.performClick();
        PagerActivity reader = Robolectric.buildActivity(PagerActivity.class, shadowOf(tab.getActivity()).getNextStartedActivity()).setup().get();
        View play = null;
        // Polls until findViewById returns the play button.
        for (int i = 0; i < 200 && play == null; i++) {
            idle();
            play = reader.findViewById(R.id.img_play_voice);
        }
        play.performClick();
        idle();
        idle();
        // The tap must leave the static playback manager playing, on the expected song id, at a
        // position past 0.
        PlaybackManager player = MusicManager.getPlaybackManager();
        assertTrue(player.isPlaying());
        assertEquals("1001001", player.getCurrentSong().getSongId());
        assertTrue(player.getPosition() > 0);
    }

    @Test
    public void myQuranPageListsTheDailyQuranFromTheServer() {
        MainQuranFragment tab = openQuranTab(app);
        String daily = openGroup(tab, app.getString(R.string.str_daily_quran));
        // The server's ayahs of the last three days, each row with its sura and ayah.
        assertTrue(daily, daily.contains("(112 : 1)") && daily.contains("(1 : 5)") && daily.contains("(113 : 1)"));
    }

    /** Opens the tab's My Quran page, taps the group's title and gives the page's texts. */
    static String openGroup(MainQuranFragment tab, String group) {
        // Selects the My Quran page through the indicator's bookmarks label, then takes the last
        // MyQuranFragment among the tab's child fragments.
        find(tab.pagerIndicator, tab.getString(R.string.menu_bookmarks)).performClick();
        idle();
        MyQuranFragment mine = null;
        for (Fragment f : tab.getChildFragmentManager().getFragments()) {
            if (f instanceof MyQuranFragment) {
                mine = (MyQuranFragment) f;
            }
        }
        // Climbs from the group's text view to the nearest clickable view, which may be the text
        // view itself.
        View title = find(mine.recyclerView, group);
        while (!title.isClickable()) {
            title = (View) title.getParent();
        }
        title.performClick();
        idle();
        // Texts come from the fragment's list only, so rows elsewhere in the window are not
        // searched.
        return allText(mine.recyclerView);
    }

    /**
     * Collects the text of every TextView under the view, depth first, one per line; views that
     * are neither add nothing.
     */
    public static String allText(View view) {
        StringBuilder sb = new StringBuilder();
        if (view instanceof TextView) {
            sb.append(((TextView) view).getText()).append('\n');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                sb.append(allText(((ViewGroup) view).getChildAt(i)));
            }
        }
        return sb.toString();
    }
}
