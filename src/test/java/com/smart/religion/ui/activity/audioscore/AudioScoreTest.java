package com.smart.religion.ui.activity.audioscore;

import static com.smart.religion.ContentServer.texts;
import static com.smart.religion.ContentServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import android.media.MediaFormat;
import android.net.Uri;
import android.os.Looper;

import com.app.core.prefs.PreferenceStore;
import com.bb.aa.action.PushJumpHelper;
import com.bb.aa.qg.ReaderConfigManager;
import com.bb.aa.util.DateUtils;
import com.bb.aa.viewmodel.HomeViewModel;
import com.garvalix.data.model.SuraAyah;
import com.garvalix.labs.androidquran.voice.VoiceUtilsKt;
import com.smart.religion.ContentServer;
import com.smart.religion.model.AudioScoreItem;
import com.smart.religion.model.PushConfigItem;
import com.smart.religion.ui.fragment.dialogfragment.FinishAudioScoreDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

/**
 * Recitation scoring (jump 108, the home grid's Tilawah): the list of ayahs from the server, a tapped
 * ayah opens the scoring screen, a recording taken there is finished into the result dialog.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AudioScoreTest {
    @Rule
    public ContentServer server = new ContentServer();
    final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void listedAyahIsRecordedAndScored() throws Exception {
        // okdownload's provider, which Android creates at start, hands it the context.
        app.getContentResolver().acquireContentProviderClient("com.smart.religion.com.liulishuo.okdownload").close();
        PushConfigItem push = new PushConfigItem();
        push.setJump("108");
        Activity main = Robolectric.buildActivity(Activity.class).create().get();
        PushJumpHelper.handlePushItem(main, push);
        Intent started = shadowOf(main).getNextStartedActivity();
        AudioScoreListActivity list = Robolectric.buildActivity(AudioScoreListActivity.class, started).setup().get();
        AudioScoreListFragment page = (AudioScoreListFragment) list.getSupportFragmentManager()
                .findFragmentByTag(AudioScoreListFragment.class.getSimpleName());
        waitFor(() -> page.listAdapter.getData().size() == 4);
        assertTrue(texts(page.getView()).contains("Ayah 112:1"));
        assertEquals("Recorded verses: 0", page.toRecord.getText().toString());

        referenceRecitation();
        page.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent scoring = shadowOf(app).getNextStartedActivity();
        assertEquals(AudioScoreActivity.class.getName(), scoring.getComponent().getClassName());
        AudioScoreActivity screen = Robolectric.buildActivity(AudioScoreActivity.class, scoring).setup().get();
        assertTrue(screen.titleTv.getText().toString().endsWith("112:1"));
        assertEquals(screen.scoreItem.getArabic(), screen.contentTv.getText().toString());
        assertFalse(screen.stop.isEnabled());
        // The screen downloads the reciter's audio of the ayah, then shows its waveform (padded
        // once sampleIndex is set, and drawn in the fragment's lists).
        waitFor(() -> new File(screen.audioPath).length() > 0 && screen.sampleIndex > 0
                && !screen.recordFragment.recordAdapter.getData().isEmpty());

        // The play control plays the reciter's audio (3 s here) and the screen stays.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(screen.audioPath), new ShadowMediaPlayer.MediaInfo(3000, 0));
        DateUtils.lastCheckTime300 = 0;
        screen.play.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(screen.isFinishing());
        assertTrue(screen.voiceHelper.player.isPlaying());
        assertEquals("00:00 / 00:03", screen.playText.getText().toString());

        // The user recites as loud as the reciter; the take runs to the reference's end by itself.
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] frames, int offset, int size, boolean blocking) {
                Arrays.fill(frames, offset, offset + size, (short) 500);
                return size;
            }
        });
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        DateUtils.lastCheckTime300 = 0;
        screen.record.performClick();
        assertTrue(screen.recording);
        assertFalse(screen.record.isEnabled());
        assertTrue(screen.recordPause.isEnabled() && screen.stop.isEnabled());
        waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag(FinishAudioScoreDialog.class.getSimpleName()) != null);

        assertFalse(screen.recording);
        FinishAudioScoreDialog result = (FinishAudioScoreDialog) screen.getSupportFragmentManager()
                .findFragmentByTag(FinishAudioScoreDialog.class.getSimpleName());
        AudioScoreItem scored = result.audioScoreItem;
        assertEquals(112, (int) scored.getSura());
        assertTrue(new File(scored.getLocalPath_pri()).isFile());
        assertTrue(String.valueOf(scored.getPoint_pri()), scored.getPoint_pri() > 0);
        assertEquals(scored.getPoint_pri(), PreferenceStore.getInstance().getFloat("AUDIO_SCORE_OLD_BEST112_1", 0f), 0.01);

        // Kept, the take is listed among the records, where play plays it, again after the list's
        // view is built anew (detached and attached).
        result.doDownload.performClick();
        page.toRecord.performClick();
        AudioRecordListActivity records = Robolectric.buildActivity(AudioRecordListActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        AudioRecordListFragment recordsPage = (AudioRecordListFragment) records.getSupportFragmentManager()
                .findFragmentByTag(AudioRecordListFragment.class.getSimpleName());
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.parse(scored.getLocalPath_pri())),
                new ShadowMediaPlayer.MediaInfo(3000, 0));
        recordsPage.doPlay.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(recordsPage.mediaPlayer.isPlaying());
        records.getSupportFragmentManager().beginTransaction().detach(recordsPage).commitNow();
        records.getSupportFragmentManager().beginTransaction().attach(recordsPage).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        recordsPage.doPlay.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(recordsPage.mediaPlayer != null && recordsPage.mediaPlayer.isPlaying());
    }

    /** The reciter's audio of 112:1 as the decoder gives it (this host decodes no MP3): 30 list items of an even loudness. */
    static void referenceRecitation() throws Exception {
        // The readers come from the server, as the home tab loads them at start.
        new HomeViewModel().loadReaderConfig();
        waitFor(() -> ReaderConfigManager.instance.getSelectedReader() != null);
        String path = VoiceUtilsKt.getLocalAyahPath(new SuraAyah(112, 1), ReaderConfigManager.instance.getSelectedReader());
        ByteBuffer pcm = ByteBuffer.allocate(30 * 15 * 10 * 2).order(ByteOrder.LITTLE_ENDIAN);
        while (pcm.hasRemaining()) pcm.putShort((short) 500);
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(path), MediaFormat.createAudioFormat("audio/raw", 350, 1), pcm.array());
        ShadowMediaCodec.addDecoder("audio/raw", new ShadowMediaCodec.CodecConfig(4096, 4096, (in, out) -> out.put(in)));
    }
}
