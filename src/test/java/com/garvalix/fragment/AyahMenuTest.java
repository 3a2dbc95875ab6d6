/*
 * Opens sura 1 in the reader with QuranTabTest's setup: the local server as the app's hosts, and
 * StartWorker run by hand. It then opens one ayah's menu and checks three of its rows: bookmark,
 * text colour and picture share. Each effect is checked where the user would meet it: the row's
 * marker, the stored display state, the My Quran groups, or the activity and share intent that get
 * started. openMenu has to run first in every test, since it sets the tab, reader and sura fields
 * that the checks read.
 */
package com.garvalix.fragment;

import static com.garvalix.fragment.QuranTabTest.allText;
import static com.garvalix.fragment.QuranTabTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bb.aa.adapter.ChapterListAdapter;
import com.bb.aa.cache.DisplayStateRepository;
import com.garvalix.dialog.QuranColorDialog;
import com.garvalix.dialog.QuranMenuDialog;
import com.garvalix.labs.androidquran.R;
import com.garvalix.labs.androidquran.ui.ImageEditActivity;
import com.garvalix.labs.androidquran.ui.PagerActivity;
import com.smart.religion.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;

/** The ayah menu of the reader: the row's "more" opens it, its bookmark row stores the bookmark. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AyahMenuTest {
    StubServer server;
    Application app;

    @Before
    public void start() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = QuranTabTest.startServer(app);
        QuranTabTest.runStartWorker(app);
    }

    @After
    public void stop() {
        // Stops the server this test started, releasing its port.
        server.stop();
    }

    /**
     * These are set by openMenu and read by the tests afterwards. JUnit makes a new instance for
     * each test, so sura starts as null.
     */
    MainQuranFragment tab;
    PagerActivity reader;
    ReaderModule sura;

    /** Main screen, Quran tab, sura 1 in the reader; taps the ayah's "more" and gives the menu. */
    QuranMenuDialog openMenu(int ayah) {
        tab = QuranTabTest.openQuranTab(app);
        RecyclerView suras = tab.getView().findViewById(R.id.list_chapter);
        ((ChapterListAdapter.ChapterViewHolder) suras.findViewHolderForAdapterPosition(1)).contentView.performClick();
        Intent intent = shadowOf(tab.getActivity()).getNextStartedActivity();
        reader = Robolectric.buildActivity(PagerActivity.class, intent).setup().get();
        // The reader fills in over time, so this polls up to 200 rounds until the fragment for
        // sura 1 exists and its adapter has rows. Each idle sleeps 20 ms and runs 500 ms of
        // main-looper time.
        for (int i = 0; i < 200 && (sura == null || sura.adapter.getItemCount() == 0); i++) {
            idle();
            for (Fragment f : reader.getSupportFragmentManager().getFragments()) {
                if (f instanceof ReaderModule && ((ReaderModule) f).sura == 1) {
                    sura = (ReaderModule) f;
                }
            }
        }
        sura.scrollToAyah(ayah);
        idle();
        // Ayah n sits at adapter position n-1. Its marker must start hidden, so the bookmark test
        // can see it appear.
        View row = sura.recyclerView.findViewHolderForAdapterPosition(ayah - 1).itemView;
        assertEquals(View.GONE, row.findViewById(R.id.img_marked).getVisibility());

        row.findViewById(R.id.img_more).performClick();
        idle();
        // The menu is a child fragment of the sura's fragment and is found by its tag; null here
        // means the more button opened nothing.
        QuranMenuDialog menu = (QuranMenuDialog) sura.getChildFragmentManager().findFragmentByTag("QuranMenuDialog");
        assertNotNull("the ayah menu opens", menu);
        return menu;
    }

    @Test
    public void bookmarkFromTheAyahMenuShowsInMyQuran() {
        QuranMenuDialog menu = openMenu(1);
        View sheet = menu.getDialog().findViewById(R.id.ll_book_mark);
        assertTrue(allText(menu.getDialog().getWindow().getDecorView()).contains("QS."));
        sheet.performClick();
        idle();
        // Tapping the bookmark row must dismiss the menu and store the bookmark under sura 1, ayah
        // 1. It must also show the marker on the row at position 0.
        assertFalse(menu.isAdded());
        assertTrue(DisplayStateRepository.getState(1, 1).isBookMarked());
        View row = sura.recyclerView.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(View.VISIBLE, row.findViewById(R.id.img_marked).getVisibility());

        // The Quran tab's third page (My Quran) lists it under the favorites.
        assertTrue(QuranTabTest.openGroup(tab, app.getString(R.string.str_favorites)).contains("Al-Fatihah"));
    }

    @Test
    public void textColourFromTheAyahMenuListsTheAyahUnderHighlights() {
        openMenu(2).getDialog().findViewById(R.id.ll_text_color).performClick();
        idle();
        QuranColorDialog colors = (QuranColorDialog) sura.getChildFragmentManager().findFragmentByTag("QuranColorDialog");
        assertNotNull("the colour sheet opens", colors);
        // Picks the third colour choice. The expected string is the highlight value that the sheet
        // stores for ayah 2.
        colors.colorLayout3.performClick();
        idle();
        // Stored for the Arabic text of the selected version, which the row draws again.
        assertEquals("#80FEFE00", DisplayStateRepository.getOriginalHighlight(DisplayStateRepository.getState(1, 2)));
        assertTrue(QuranTabTest.openGroup(tab, app.getString(R.string.str_highlights)).contains("Al-Fatihah"));
    }

    @Test
    public void pictureShareOpensTheImageEditorWithTheAyah() throws Exception {
        openMenu(1).getDialog().findViewById(R.id.ll_picture_share).performClick();
        // The editor is started from the reader, so its intent is read from the reader's shadow.
        Intent intent = shadowOf(reader).getNextStartedActivity();
        assertEquals(ImageEditActivity.class.getName(), intent.getComponent().getClassName());
        ImageEditActivity editor = Robolectric.buildActivity(ImageEditActivity.class, intent).setup().get();
        // Waits until the server's share pictures fill the editor's adapter.
        for (int i = 0; i < 200 && editor.adapter.getItemCount() == 0; i++) {
            idle();
        }
        // The ayah it shares, and the server's two share pictures to choose from.
        assertEquals(1, editor.ayahInfo.ayah);
        assertEquals(2, editor.adapter.getItemCount());

        // "More" saves the picture (on external storage when it is mounted) and hands it to the
        // share chooser as a content URI that the app's FileProvider serves.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        View more = editor.findViewById(R.id.tv_share_more);
        // The share buttons work once the picture is shown.
        for (int i = 0; i < 200 && !more.hasOnClickListeners(); i++) {
            idle();
        }
        more.performClick();
        Intent chooser = null;
        // Polls started activities until a chooser appears, keeping the last intent seen whenever
        // a poll returns none.
        for (int i = 0; i < 200 && (chooser == null || !Intent.ACTION_CHOOSER.equals(chooser.getAction())); i++) {
            idle();
            Intent next = shadowOf(editor).getNextStartedActivity();
            chooser = next != null ? next : chooser;
        }
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The stream URI sits inside the chooser's wrapped intent, not on the chooser itself.
        Uri picture = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", picture.getScheme());
        // Querying the URI through the app's resolver shows the provider can serve the saved file;
        // moveToFirst fails if no row comes back.
        try (Cursor file = app.getContentResolver().query(picture, null, null, null, null)) {
            assertTrue(file.moveToFirst());
        }
    }
}
