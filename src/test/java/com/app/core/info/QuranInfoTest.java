package com.app.core.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bb.aa.source.QuranDataSource;

import org.junit.Test;

/** The Madani mushaf's mapping between pages, suras, ayahs and juz, which the reader and its lists rest on. */
public class QuranInfoTest {
    final QuranInfo info = new QuranInfo(new QuranDataSource());

    @Test
    public void ayahsMapToTheirMadaniPages() {
        int[][] suraAyahPage = {{1, 1, 1}, {1, 7, 1}, {2, 1, 2}, {2, 255, 42}, {3, 1, 50}, {4, 1, 77}, {18, 1, 293},
                {36, 1, 440}, {67, 1, 562}, {78, 1, 582}, {112, 1, 604}, {114, 6, 604}};
        for (int[] p : suraAyahPage) {
            assertEquals(p[0] + ":" + p[1], p[2], info.getPageForAyah(p[0], p[1]));
        }
        // A page starts with the sura and ayah that map to it.
        assertEquals(2, info.getSuraForPage(3));
        assertEquals(6, info.getAyahForPage(3));
        assertEquals(112, info.getSuraForPage(604));
        assertEquals(1, info.getAyahForPage(604));
        assertEquals(3, info.getPageForAyah(info.getSuraForPage(3), info.getAyahForPage(3)));
    }

    @Test
    public void juzStartsAndCounts() {
        assertEquals(1, info.getJuzForAyah(2, 141));
        assertEquals(2, info.getJuzForAyah(2, 142));
        assertTrue(info.getJuzData(2, 142).isJuzStart());
        assertFalse(info.getJuzData(2, 143).isJuzStart());
        assertEquals(30, info.getJuzForAyah(78, 1));
        assertEquals(30, info.getJuzForPage(604));
        assertEquals(286, info.getNumberOfAyahs(2));
        assertTrue(info.isMakki(1));
        assertFalse(info.isMakki(2));
    }

    @Test
    public void pagerPositionsRunBackwardsAndOutOfRangeIsClamped() {
        assertEquals(604, info.getReadingPage(0, false));
        assertEquals(603, info.getReadingPage(1, false));
        // Two pages side by side: the odd (right-hand) page of the pair.
        assertEquals(601, info.getReadingPage(2, true));
        assertEquals(1, info.getReadingPage(700, false));
        assertEquals(604, info.getPageForAyah(115, 1));
        assertEquals(1, info.getPageForAyah(1, 99));
    }
}
