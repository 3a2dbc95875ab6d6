/*
 * Declares only getters for ayah, sura, sajda, page, juz and hizb tables, the page count and a
 * start-page map.
 */
package com.bb.aa.display;

import com.garvalix.data.model.SuraAyah;

import java.util.Map;

public abstract interface QuranInfo {
   SuraAyah[] getAyahs();

   int[] getSuraStartAyahs();

   int[] getSuraAyahCounts();

   boolean[] getSajdaFlags();

   int[][] getPageAyahs();

   int[] getPageStarts();

   int[] getJuzStarts();

   int[] getHizbStarts();

   int[] getSuraStartPages();

   int getPageCount();

   Map<Integer, Integer> getStartPageMap();
}
