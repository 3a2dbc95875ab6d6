/*
 * Callback interface delivering one QuranAyahInfo through onAyahInfo.
 */
package com.bb.aa.ayahinfo;

import com.garvalix.labs.androidquran.common.QuranAyahInfo;

public interface AyahInfoListener {
  public void onAyahInfo(QuranAyahInfo ayahInfo);
}
