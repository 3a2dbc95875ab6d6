/*
 * Callback interface delivering a whole list of QuranAyahInfo at once.
 */
package com.bb.aa.ayahinfo;

import com.garvalix.labs.androidquran.common.QuranAyahInfo;

import java.util.List;

public interface AyahInfoListListener {
    public void onAyahInfoList(List<QuranAyahInfo> ayahInfo);
}
