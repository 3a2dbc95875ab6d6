package com.bb.aa.store

import com.garvalix.data.model.SuraAyah
import com.garvalix.labs.androidquran.voice.toSongInfo
import com.lzx.starrysky.SongInfo
import com.smart.religion.model.DoasDetailItemInfo

/**
 * The dua's audio as a song: a dua that quotes an ayah plays that ayah in the selected reader's
 * voice, any other plays its own recording (audio).
 */
fun DoasDetailItemInfo.toSongInfo(): SongInfo =
    if (sura > 0) SuraAyah(sura, ayah).toSongInfo().songInfo
    else SongInfo("doas_$id", audio ?: "", refrence ?: "", "", image ?: "")
