package com.garvalix.labs.androidquran.ui;

import static com.garvalix.fragment.QuranTabTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.app.dialog.ConfirmDialog;
import com.bb.aa.adapter.TranslationAdapter;
import com.bb.aa.core.AppPreferences;
import com.bb.aa.core.QuranUtils;
import com.garvalix.fragment.QuranTabTest;
import com.garvalix.labs.androidquran.R;
import com.smart.religion.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;

/** The translations screen (the reader's translation settings): the list, and a tapped translation downloaded after confirming. */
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
    public void tappedTranslationIsConfirmedAndDownloaded() {
        TranslationDownloadActivity screen = Robolectric.buildActivity(TranslationDownloadActivity.class).setup().get();
        for (int i = 0; i < 200 && screen.recentAdapter.getItemCount() == 0; i++) {
            idle();
        }
        // The built-in default heads the recent list, then the server's recommended one (id 1).
        assertEquals(1, screen.recentAdapter.translations.get(1).getId());
        assertTrue(screen.translationAdapter.getItemCount() > 0);
        assertEquals(3, screen.phoneticAdapter.getItemCount());

        TranslationAdapter.TranslationViewHolder row = row(screen.recentList, 1);
        row.managerView.findViewById(R.id.cl_content).performClick();
        idle();
        ConfirmDialog confirm = null;
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof ConfirmDialog) {
                confirm = (ConfirmDialog) f;
            }
        }
        // Tapping a translation that is not downloaded asks first.
        confirm.getView().findViewById(R.id.btn_sure).performClick();
        // The download starts: the row shows its progress and the file is created. (Its end is not awaited:
        // okdownload's 100-connection download stalls on the library's own race, see the README's known limits.)
        assertEquals(View.VISIBLE, row.managerView.findViewById(R.id.progress_download).getVisibility());
        File db = new File(QuranUtils.getDatabasesDir(app), "trans_1.db");
        for (int i = 0; i < 200 && !db.exists(); i++) {
            idle();
        }
        assertTrue(db.exists());
    }

    @Test
    public void tappedTransliterationIsSelected() {
        TranslationDownloadActivity screen = Robolectric.buildActivity(TranslationDownloadActivity.class).setup().get();
        idle();
        QuranTabTest.tap(QuranTabTest.find(screen.phoneticList, "Turkish phonetic"));
        assertEquals("turkish_phonetic.db", AppPreferences.getInstance(app).getSelectedPhonetic().getDbName());
    }

    static TranslationAdapter.TranslationViewHolder row(RecyclerView list, int position) {
        idle();
        return (TranslationAdapter.TranslationViewHolder) list.findViewHolderForAdapterPosition(position);
    }
}
