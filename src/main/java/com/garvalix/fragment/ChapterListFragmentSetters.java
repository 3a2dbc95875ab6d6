/*
 * Static helpers that assign ChapterListFragment's injected suraNames and quranInfo fields from
 * outside the class, one field per method with no checks.
 */
package com.garvalix.fragment;

import com.app.core.info.QuranInfo;
import com.app.core.data.SuraNameFormatter;

// Sets the injected fields of ChapterListFragment.
public final class ChapterListFragmentSetters {
  public static void setSuraNames(ChapterListFragment target, SuraNameFormatter suraNameFormatter) {
    target.suraNames = suraNameFormatter;
  }

  public static void setQuranInfo(ChapterListFragment target, QuranInfo quranInfo) {
    target.quranInfo = quranInfo;
  }
}
