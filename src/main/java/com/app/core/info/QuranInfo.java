package com.app.core.info;

import com.bb.aa.source.QuranDataSource;
import com.garvalix.data.model.JuzData;
import com.garvalix.data.model.SuraAyah;

import java.util.Arrays;

/**
 * Questions about the mushaf answered from its QuranDataSource: ayah counts, places of
 * revelation, which sura and ayah a page starts with, the page of an ayah, juz of an ayah.
 * Suras run 1..114, pages 1..604; out-of-range input is clamped into range.
 */
public class QuranInfo {
    public final QuranDataSource dataSource;

    public QuranInfo(QuranDataSource dataSource) {
        this.dataSource = dataSource;
    }

    public int getNumberOfPages() {
        return QuranDataSource.PAGE_COUNT;
    }

    public int getNumberOfAyahs(int sura) {
        return QuranDataSource.SURA_AYAH_COUNTS[clampSura(sura) - 1];
    }

    public int getAyahCount(int sura) {
        return getNumberOfAyahs(sura);
    }

    public int getSuraAyahCount(int sura) {
        return getNumberOfAyahs(sura);
    }

    public String getAyahCountText(int sura) {
        return String.valueOf(getNumberOfAyahs(sura));
    }

    public boolean isMakki(int sura) {
        return QuranDataSource.REVELATION.charAt(clampSura(sura) - 1) == 'k';
    }

    public int getSuraForPage(int page) {
        return suraOfIndex(dataSource.pageStarts[clampPage(page) - 1]);
    }

    public int getAyahForPage(int page) {
        int index = dataSource.pageStarts[clampPage(page) - 1];
        return index - dataSource.suraStarts[suraOfIndex(index) - 1] + 1;
    }

    public int getAyahForReadingPage(int page) {
        return getAyahForPage(page);
    }

    public int getPageForAyah(int sura, int ayah) {
        return pageOfIndex(toIndex(sura, ayah));
    }

    /**
     * The page shown at a pager position; the pager runs backwards (position 0 is the last page).
     * With two pages side by side, the right-hand (odd) page of the pair.
     */
    public int getReadingPage(int position, boolean dualPages) {
        int page = clampPage(getNumberOfPages() - position);
        return dualPages && page % 2 == 0 ? page - 1 : page;
    }

    public SuraAyah getJuzStartAyah(int juz) {
        int[] start = QuranDataSource.JUZ_STARTS[Math.max(1, Math.min(juz, QuranDataSource.JUZ_STARTS.length)) - 1];
        return new SuraAyah(start[0], start[1]);
    }

    public int getJuzForAyah(int sura, int ayah) {
        int index = toIndex(sura, ayah);
        int juz = 1;
        while (juz < QuranDataSource.JUZ_STARTS.length && juzStartIndex(juz + 1) <= index) {
            juz++;
        }
        return juz;
    }

    public int getJuzForPage(int page) {
        return getJuzForAyah(getSuraForPage(page), getAyahForPage(page));
    }

    /**
     * The juz of the ayah, and whether the ayah is the first of that juz.
     */
    public JuzData getJuzData(int sura, int ayah) {
        int juz = getJuzForAyah(sura, ayah);
        return new JuzData(juz, juzStartIndex(juz) == toIndex(sura, ayah));
    }

    public int juzStartIndex(int juz) {
        int[] start = QuranDataSource.JUZ_STARTS[juz - 1];
        return toIndex(start[0], start[1]);
    }

    public int toIndex(int sura, int ayah) {
        int s = clampSura(sura);
        return dataSource.suraStarts[s - 1] + Math.max(1, Math.min(ayah, getNumberOfAyahs(s))) - 1;
    }

    public int suraOfIndex(int index) {
        int found = Arrays.binarySearch(dataSource.suraStarts, index);
        return found >= 0 ? found + 1 : -found - 1;
    }

    public int pageOfIndex(int index) {
        int found = Arrays.binarySearch(dataSource.pageStarts, index);
        return found >= 0 ? found + 1 : -found - 1;
    }

    public int clampSura(int sura) {
        return Math.max(1, Math.min(sura, QuranDataSource.SURA_AYAH_COUNTS.length));
    }

    public int clampPage(int page) {
        return Math.max(1, Math.min(page, getNumberOfPages()));
    }
}
