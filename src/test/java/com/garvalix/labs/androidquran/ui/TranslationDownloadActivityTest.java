/*
 * Covers the translations screen against the server from QuranTabTest. start() starts that server,
 * runs the start worker and opens okdownload's content provider once, so the download library has
 * a context before any download begins. The first test waits for the lists to load, taps a
 * translation that is not yet on the device, confirms the dialog, and follows the download through
 * an OkDownload monitor until it ends. It then opens PagerActivity and looks for the new
 * translation's text. The second test taps a transliteration row and checks which phonetic
 * database AppPreferences holds as selected.
 */
package com.garvalix.labs.androidquran.ui;

import static com.garvalix.fragment.QuranTabTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.app.dialog.ConfirmDialog;
import com.bb.aa.adapter.TranslationAdapter;
import com.bb.aa.core.AppPreferences;
import com.bb.aa.core.QuranUtils;
import com.garvalix.fragment.QuranTabTest;
import com.garvalix.labs.androidquran.R;
import com.liulishuo.okdownload.DownloadMonitor;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.OkDownload;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;
import com.smart.religion.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The translations screen (the reader's translation settings): the list, and a tapped translation downloaded after confirming and read. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp-xhdpi")
public class TranslationDownloadActivityTest {
    StubServer server;
    Application app;

    @Before
    public void start() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = QuranTabTest.startServer(app);
        QuranTabTest.runStartWorker(app);
        // okdownload's provider, which Android creates at start (Robolectric on first use), hands it the context.
        app.getContentResolver().acquireContentProviderClient("com.smart.religion.com.liulishuo.okdownload").close();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void tappedTranslationIsDownloadedSelectedAndRead() {
        // The Quran tab, where a user comes from, copies the reader's text databases out of the assets.
        QuranTabTest.openQuranTab(app);
        TranslationDownloadActivity screen = Robolectric.buildActivity(TranslationDownloadActivity.class).setup().get();
        // The adapters fill after the server answers. The loop ends as soon as the recent list has
        // any row, or after 200 rounds.
        for (int i = 0; i < 200 && screen.recentAdapter.getItemCount() == 0; i++) {
            idle();
        }
        // The built-in default heads the recent list, then the server's recommended one (id 1).
        assertEquals(1, screen.recentAdapter.translations.get(1).getId());
        assertEquals(3, screen.phoneticAdapter.getItemCount());

        // findContainingViewHolder climbs from the found title view to its row's view holder. That
        // holder's managerView holds the clickable content and the download progress bar.
        TranslationAdapter.TranslationViewHolder row = (TranslationAdapter.TranslationViewHolder)
                screen.translationList.findContainingViewHolder(QuranTabTest.find(screen.translationList, "English (short notes)"));
        List<EndCause> ended = new CopyOnWriteArrayList<>();
        // The monitor is set before the tap so that the task's end is recorded. ended is a
        // CopyOnWriteArrayList so that it can take writes from a thread other than the test's.
        OkDownload.with().setMonitor(new DownloadMonitor() {
            public void taskStart(DownloadTask task) {
            }

            public void taskDownloadFromBreakpoint(DownloadTask task, BreakpointInfo info) {
            }

            public void taskDownloadFromBeginning(DownloadTask task, BreakpointInfo info, ResumeFailedCause cause) {
            }

            public void taskEnd(DownloadTask task, EndCause cause, Exception realCause) {
                ended.add(cause);
            }
        });
        row.managerView.findViewById(R.id.cl_content).performClick();
        idle();
        ConfirmDialog confirm = null;
        // The dialog is found by scanning the fragment manager. If none was shown, confirm stays
        // null and the next line throws.
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof ConfirmDialog) {
                confirm = (ConfirmDialog) f;
            }
        }
        // Tapping a translation that is not downloaded asks first; then the row shows its progress.
        confirm.getView().findViewById(R.id.btn_sure).performClick();
        assertEquals(View.VISIBLE, row.managerView.findViewById(R.id.progress_download).getVisibility());
        // Waits at most 200 idle rounds. The assertion after it expects exactly one recorded end,
        // and that end must be COMPLETED.
        for (int i = 0; i < 200 && ended.isEmpty(); i++) {
            idle();
        }
        // The download ends complete; the translation is selected, and the reader shows its wording.
        assertEquals(Collections.singletonList(EndCause.COMPLETED), ended);
        // Id 2 is the tapped row, so finishing the download has also made it the selected
        // translation.
        assertEquals(2, AppPreferences.getInstance(app).getSelectedTranslation().getId());
        // The extras, given here as literal keys, open page 112 and jump to sura 112, ayah 1,
        // where the downloaded wording is looked for.
        Intent intent = new Intent(app, PagerActivity.class).putExtra("page", 112).putExtra("extraJumpSura", 112).putExtra("extraJumpAyha", 1);
        PagerActivity reader = Robolectric.buildActivity(PagerActivity.class, intent).setup().get();
        String text = "";
        // allText gathers the window's text each round. The poll stops once the start of the verse
        // shows, and the assertion then checks the full line with its number and note.
        for (int i = 0; i < 200 && !text.contains("Say (O Prophet): God is One"); i++) {
            idle();
            text = QuranTabTest.allText(reader.getWindow().getDecorView());
        }
        assertTrue(text.contains("1. Say (O Prophet): God is One (note: One in His being, with no partner)."));
    }

    @Test
    public void tappedTransliterationIsSelected() {
        TranslationDownloadActivity screen = Robolectric.buildActivity(TranslationDownloadActivity.class).setup().get();
        // Only one idle round runs before the tap, so the phonetic rows must already be shown
        // after it.
        idle();
        QuranTabTest.tap(QuranTabTest.find(screen.phoneticList, "Turkish phonetic"));
        assertEquals("turkish_phonetic.db", AppPreferences.getInstance(app).getSelectedPhonetic().getDbName());
    }
}
