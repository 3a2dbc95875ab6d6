/*
 * Opens the content-list activities with the ContentServer rule's server behind them and checks
 * that server text reaches their views. Most tests use the shows helper, which builds an activity
 * for a given intent and waits until a given string is among the texts of its window. The 99-names
 * audio test goes further: it starts the app, completes the DownloadManager request by hand from
 * the server, registers the file's length with the media player shadow, and then drives play, item
 * selection and a rebuild of the fragment's view. The last test chains a tap on a scene row into
 * DuasListActivity.
 */
package com.smart.religion.ui.activity.normal;

import static com.smart.religion.ContentServer.texts;
import static com.smart.religion.ContentServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.smart.religion.ContentServer;
import com.smart.religion.R;
import com.smart.religion.StartAppTest;
import com.smart.religion.ui.fragment.nnnames.NnNamesFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

/** The content lists opened from the Me tab's functions (and pushes), filled from the server; the 99 names' audio. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ContentListActivitiesTest {
    @Rule
    public ContentServer server = new ContentServer();

    /**
     * setClass overwrites the intent's component in place, so callers pass a bare Intent or one
     * carrying only extras. setup() runs create through resume, and then waitFor keeps checking
     * the decor view's texts. Its AssertionError is replaced by one that names the missing text
     * and lists what was shown, so a failure explains itself. The activity is returned for further
     * checks.
     */
    static Activity shows(Class<? extends Activity> type, Intent intent, String text) throws Exception {
        Activity activity = Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type))
                .setup().get();
        View root = activity.getWindow().getDecorView();
        try {
            waitFor(() -> texts(root).contains(text));
        } catch (AssertionError e) {
            throw new AssertionError(text + " not in " + texts(root));
        }
        return activity;
    }

    @Test
    public void fridayMessagesShowTheServersMessages() throws Exception {
        shows(FridayMsgActivity.class, new Intent(), "Read Surah Al-Kahf today, and send many blessings upon the Prophet.");
    }

    @Test
    public void namesShowTheServersNames() throws Exception {
        shows(NNNamesActivity.class, new Intent(), "The Most Merciful");
    }

    @Test
    public void namesAudioIsFetchedOnTheFirstVisitThenPlays() throws Exception {
        // The start fetches the config that names the audio.
        StartAppTest.startApp();
        ActivityController<NNNamesActivity> c = Robolectric.buildActivity(NNNamesActivity.class).setup();
        // Idling the main looper lets work posted during setup run before the fragment's state is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        NnNamesFragment names = (NnNamesFragment) c.get().fragment;
        // With no audio file on disk yet, the play row is expected to stay hidden.
        assertEquals(View.GONE, names.playLin.getVisibility());

        // The system's download service fetches the requested file.
        ShadowDownloadManager downloads = shadowOf(RuntimeEnvironment.getApplication().getSystemService(DownloadManager.class));
        // Exactly one request shows that the first visit asks the download service for the audio
        // once.
        assertEquals(1, downloads.getRequestCount());
        ShadowDownloadManager.ShadowRequest request = shadowOf(downloads.getRequest(0)); // ids count from 0
        File file = new File(request.getDestination().getPath());
        // The download shadow fetches nothing itself, so the test copies the request's URL into
        // the request's destination file to complete the download.
        try (InputStream in = new URL(request.getUri().toString()).openStream()) {
            Files.copy(in, file.toPath());
        }
        // The device's player reads the file (40 s long).
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse(file.getPath())),
                new ShadowMediaPlayer.MediaInfo(40_000, 0));

        // Pausing and resuming makes the fragment look again, find the file now on disk and show
        // the play row.
        c.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, names.playLin.getVisibility());
        names.doPlay.performClick();
        assertTrue(names.mediaPlayer.isPlaying());

        // Playing from the start marks the first name; tapped, the last (its audio starts at
        // 36 s) plays and is marked.
        waitFor(() -> names.adapter.selectedPosition == 0);
        // Scrolling 5000 px takes the list to its end; the wait below covers the layout pass that
        // gives position 9 a view holder.
        names.recyclerView.scrollBy(0, 5000); // swiped to the list's end
        waitFor(() -> names.recyclerView.findViewHolderForAdapterPosition(9) != null);
        names.recyclerView.findViewHolderForAdapterPosition(9).itemView.performClick();
        waitFor(() -> names.adapter.selectedPosition == 9);

        // The fragment's view is built anew (detached and attached): play plays again.
        c.get().getSupportFragmentManager().beginTransaction().detach(names).commitNow();
        c.get().getSupportFragmentManager().beginTransaction().attach(names).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        names.doPlay.performClick();
        // The null check turns a missing player into a failed assertion rather than a
        // NullPointerException.
        assertTrue(names.mediaPlayer != null && names.mediaPlayer.isPlaying());
    }

    @Test
    public void dhikrListShowsThePresets() throws Exception {
        shows(DhikrListActivity.class, new Intent(), "Glory be to God");
    }

    @Test
    public void duaTypesShowTheCategoriesAndScenes() throws Exception {
        View root = shows(DuasTypeLilstActivity.class, new Intent().putExtra("come_form", 2), "Morning and evening")
                .getWindow().getDecorView();
        // The collected texts serve as the failure message, so a missing category shows what was
        // on screen instead.
        assertTrue(texts(root).toString(), texts(root).contains("Daily life"));
    }

    @Test
    public void aTappedSceneOpensItsDuas() throws Exception {
        Activity types = shows(DuasTypeLilstActivity.class, new Intent().putExtra("come_form", 2), "Morning and evening");
        RecyclerView list = types.findViewById(R.id.rl_doas_list);
        // Row 0 is the category "Daily life", row 1 its first scene.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The tap only records the intent; the shadow hands it back so shows can build the next
        // screen from it.
        Intent next = shadowOf(types).getNextStartedActivity();
        assertEquals(DuasListActivity.class.getName(), next.getComponent().getClassName());
        shows(DuasListActivity.class, next, "On waking up");
    }
}
