package com.garvalix.labs.androidquran.voice

import com.app.core.audio.SuraAyahSongInfo
import com.bb.aa.music.MusicManager
import com.blankj.utilcode.util.FileUtils
import com.garvalix.data.model.SuraAyah

/**
 * Ayahs that VoiceManager wants to play but whose audio file is not on the device yet. In the
 * listen mode (download play mode 0) such an ayah streams at once while its file downloads; in the
 * download modes it waits here and starts as soon as a downloader reports its file
 * (onAyahDownloaded).
 */
object VoicePlayerListManager {

    private val waiting = ArrayList<SuraAyah>()
    private var pending: SuraAyah? = null

    /** Whether the ayah added last can start right away. */
    var isAutoPlay = true
        private set

    val isEmpty: Boolean
        get() = waiting.isEmpty()

    fun add(song: SuraAyahSongInfo) {
        val ayah = song.suraAyah
        if (FileUtils.isFileExists(getLocalAyahPath(ayah))) {
            isAutoPlay = true
            pending = null
            return
        }
        if (ayah !in waiting) {
            waiting.add(ayah)
        }
        isAutoPlay = VoiceManager.downloadPlayMode == 0
        pending = if (isAutoPlay) null else ayah
    }

    /** A downloader finished the file of this ayah; a waiting ayah starts from its file. */
    fun onAyahDownloaded(ayah: SuraAyah?, path: String?) {
        if (ayah == null || !waiting.remove(ayah)) {
            return
        }
        if (ayah == pending) {
            pending = null
            MusicManager.playbackManager.playSong(ayah.toSongInfo().songInfo)
        }
    }

    fun clear() {
        waiting.clear()
        pending = null
    }

    /** Forgets every waiting ayah, so no download starts one any more. */
    fun reset() {
        clear()
        isAutoPlay = true
    }

    fun release() {
        reset()
    }
}
