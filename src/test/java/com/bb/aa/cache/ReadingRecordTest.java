/*
 * Tests ReadingRecord's static stores through their public getters: the set of read ayahs per
 * sura, the last-read position per chapter and overall, and the count of days read with a flag for
 * today. Before anything is saved, the getters return null or zero rather than empty values.
 */
package com.bb.aa.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.garvalix.labs.androidquran.common.QuranAyahInfo;
import com.garvalix.labs.androidquran.common.TranslationMetadata;
import com.garvalix.labs.androidquran.model.LastReadData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** What the reader records: read ayahs (the sura list's counts), last-read positions, read days. */
@RunWith(RobolectricTestRunner.class)
public class ReadingRecordTest {

    @Test
    public void anAyahCountsOnceForItsSura() {
        // A sura with no reads gives null, not an empty collection.
        assertNull(ReadingRecord.getChapterAyahReads(112));
        ReadingRecord.saveAyahRead(112, 1);
        ReadingRecord.saveAyahRead(112, 2);
        // Saving ayah 1 again is a duplicate, so the sura still counts two distinct ayahs.
        ReadingRecord.saveAyahRead(112, 1);
        assertEquals(2, ReadingRecord.getChapterAyahReads(112).size());
        assertNull(ReadingRecord.getChapterAyahReads(113));
    }

    @Test
    public void lastReadKeepsTheAyahAndItsFirstTranslation() {
        QuranAyahInfo ayah = new QuranAyahInfo(113, 3, "arabic", "", List.of(
                new TranslationMetadata(113, 3, "first", 1), new TranslationMetadata(113, 3, "second", 2)));
        ReadingRecord.saveChapterLastRead(113, ayah);
        // Saving null afterwards leaves the earlier chapter record in place.
        ReadingRecord.saveChapterLastRead(113, null);
        LastReadData chapter = ReadingRecord.getChapterLastRead(113);
        assertEquals(3, chapter.getAyah());
        assertEquals("first", chapter.getTranslation());
        // The sura name is derived from the number 113; nothing passes it in.
        assertEquals("Al-Falaq", chapter.getSuraName());
        assertNull(ReadingRecord.getLastReadPosition());
        ReadingRecord.saveLastReadPosition(ayah);
        assertEquals(113, ReadingRecord.getLastReadPosition().getSura());
    }

    @Test
    public void aReadDayCountsOnceAndTheFlipShowsOncePerDay() {
        assertEquals(0, ReadingRecord.getSavedReadDaysCount());
        ReadingRecord.saveReadDate();
        // A second save on the same day adds no day, so the count stays at 1.
        ReadingRecord.saveReadDate();
        assertEquals(1, ReadingRecord.getSavedReadDaysCount());
        assertTrue(ReadingRecord.isReadToday());
        ReadingRecord.clearReadToday();
        assertFalse(ReadingRecord.isReadToday());
    }
}
