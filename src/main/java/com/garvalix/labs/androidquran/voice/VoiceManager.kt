/*
 * Singleton that stores playback settings in KVStorage and drives MusicManager's playback manager
 * for Quran ayahs. Speed and repeat mode are stored as indexes into speedSetArray and
 * repeatCountArray and cycle modulo their sizes. playAyah is the central path: it records the
 * ayah, queues its song, may start a download, and plays it when auto-play is on. Screens listen
 * through playerPageListenerMap or through registerListener, and onStageChanged reacts to song
 * changes and errors.
 */
package com.garvalix.labs.androidquran.voice

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.bb.aa.cache.ReadingRecord
import com.app.core.info.QuranInfo
import com.bb.aa.rg.AudioDownloadHub
import com.smart.religion.util.prefs.MainThreadHandler
import com.bb.aa.qg.HighlightListener
import com.bb.aa.qg.PlaybackCallback
import com.bb.aa.qg.PlaybackQueue
import com.bb.aa.source.QuranDataSource
import com.bb.aa.storage.KVStorage
import com.bb.aa.util.ToastUtils
import com.lzx.starrysky.SongInfo
import com.garvalix.data.model.SuraAyah
import java.util.concurrent.ConcurrentHashMap
import com.bb.aa.music.MusicManager
import com.app.core.engine.PlayState

/**
 * 古兰经语音播放管理单例
 *
 * 将播放相关逻辑统一集中到 VoiceManager 中管理
 */
object VoiceManager {
    /**
     * The stored value is an index into speedSetArray, not the speed itself.
     */
    private const val KEY_SKY_PLAY_SPEED = "KEY_SKY_PLAY_SPEED"
    const val KEY_SKY_PLAY_MODE = "KEY_SKY_PLAY_MODE"
    private const val KEY_DOWNLOAD_PLAY_MODE = "KEY_DOWNLOAD_PLAY_MODE"

    val repeatCountArray = arrayListOf(0, 1, 2, Int.MAX_VALUE)
    /**
     * speedSetArray and speedSetNameArray are parallel lists: one stored index selects both the
     * value and its label, so they must keep the same length and order.
     */
    val speedSetArray = arrayListOf("1", "1.5", "2", "0.5", "0.75")
    val speedSetNameArray = arrayListOf("1 x", "1.5x", "2 x", "0.5x", "0.75x")

    val quranInfo: QuranInfo by lazy {
        QuranInfo(QuranDataSource())
    }

    /**
     * 统一管理所有 PlayerPage 对高亮文本的监听回调
     */
    val playerPageListenerMap = ConcurrentHashMap<String, HighlightListener>()
    /**
     * If the stored index is out of range, this falls back to the first entry, speed "1".
     */
    val speedSet: String get() = speedSetArray.getOrNull(KVStorage.openDefaultStorage().getInt(KEY_SKY_PLAY_SPEED, 0)) ?: speedSetArray[0]
    val speedSetName: String get() = speedSetNameArray.getOrNull(KVStorage.openDefaultStorage().getInt(KEY_SKY_PLAY_SPEED, 0)) ?: speedSetNameArray[0]

    /**
     * applyRepeatMode indexes repeatCountArray with this value directly, so it must stay within
     * 0..3. cyclePlayMode only ever writes values in that range.
     */
    val playMode: Int get() = KVStorage.openDefaultStorage().getInt(KEY_SKY_PLAY_MODE, 0)
    /**
     * In-memory copy of KEY_DOWNLOAD_PLAY_MODE. It stays 0 until loadDownloadPlayMode or
     * setDownloadPlayMode runs, and playAyah treats 2 as forcing a download.
     */
    var downloadPlayMode: Int = 0
        private set
    /**
     * This is null when isPlaying() is false or when the current item carries no SuraAyah.
     */
    val playingAyah: SuraAyah? get() = if (!MusicManager.playbackManager.isPlaying()) null else MusicManager.playbackManager.getCurrentSong()?.getObjectValue() as? SuraAyah

    fun loadDownloadPlayMode() {
        downloadPlayMode = KVStorage.openDefaultStorage().getInt(KEY_DOWNLOAD_PLAY_MODE, 0)
        applyPlaySettings()
    }

    /**
     * 切换播放模式
     */
    fun cyclePlayMode() {
        val currentMode = playMode
        // The mode wraps around: with four entries, mode 3 becomes (3+1)%4 = 0.
        val nextMode = (currentMode + 1) % repeatCountArray.size
        KVStorage.openDefaultStorage().putInt(KEY_SKY_PLAY_MODE, nextMode)
        MusicManager.playbackManager.setRepeatModeIndex(repeatCountArray[nextMode])
    }

    /**
     * 切换播放速度
     */
    fun cyclePlaySpeed(): String {
        val currentSpeed = KVStorage.openDefaultStorage().getInt(KEY_SKY_PLAY_SPEED, 0)
        // Example: stored index 4 (0.75) becomes (4+1)%5 = 0, which is speed "1".
        val nextSpeed = (currentSpeed + 1) % speedSetArray.size
        KVStorage.openDefaultStorage().putInt(KEY_SKY_PLAY_SPEED, nextSpeed)
        val newSpeed = speedSetArray[nextSpeed]
        MusicManager.playbackManager.setSpeed(false, newSpeed.toFloat())
        // Returns the raw value, not the label. Callers that need text such as "1.5x" read
        // speedSetName.
        return newSpeed
    }

    /**
     * 绑定播放进度监听器（带标签以便于之后移除特定的组合监听器）
     */
    @JvmOverloads
    fun registerListener(lifecycleOwner: LifecycleOwner, listener: PlaybackCallback, tag: String = listener.javaClass.simpleName + listener.hashCode().toString()) {
        val stageListener = PlaybackStageListener(listener)
        // The tag is the only handle used to remove the listener, so a caller passing its own tag
        // should keep it unique per listener.
        MusicManager.playbackManager.addStageListener(stageListener, tag)
        // The listener's lifetime is tied to the owner: it is removed on ON_DESTROY, so callers
        // need no explicit unregister call.
        lifecycleOwner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                when (event) {
                    Lifecycle.Event.ON_DESTROY -> {
                        MusicManager.playbackManager.removeStageListener(tag)
                    }
                    else -> {}
                }
            }
        })
    }

    fun applyPlaySettings() {
        // Repeat is set with -1 here rather than the stored play mode. applyRepeatMode is what
        // applies the stored repeat count.
        MusicManager.playbackManager.setRepeatMode(100, true, -1)
        // Falls back to 1.0 when the stored speed string does not parse.
        val currentSpeed = speedSet.toFloatOrNull() ?: 1.0f
        MusicManager.playbackManager.setSpeed(false, currentSpeed)
    }

    fun applyRepeatMode() {
        val repeat = repeatCountArray[playMode]
        MusicManager.playbackManager.setRepeatMode(100, true, repeat)
    }

    fun setDownloadPlayMode(downloadPlayMode: Int) {
        // Only a real change is persisted and cancels all downloads. Passing the current mode does
        // nothing.
        if (this.downloadPlayMode != downloadPlayMode) {
            this.downloadPlayMode = downloadPlayMode
            KVStorage.openDefaultStorage().putInt(KEY_DOWNLOAD_PLAY_MODE, this.downloadPlayMode)
            AudioDownloadHub.instance.cancelAll()
        }
    }

    fun pause() {
        MusicManager.playbackManager.pause()
    }

    /**
     * 播放指定段落 的语音
     */
    fun playAyah(suraAyah: SuraAyah, state: PlayState? = null) {
        val currentSong = suraAyah.toSongInfo()
        // The ayah is saved as queue position and reading record before any return below, so these
        // stay current even when playback is skipped.
        PlaybackQueue.instance.saveAyah(suraAyah)
        ReadingRecord.saveAyahRead(suraAyah.sura, suraAyah.ayah)
        val instance = VoicePlayerListManager
        instance.add(currentSong)
        // Downloads when the list manager reports non-empty after the add, and always when
        // downloadPlayMode is 2.
        if (!instance.isEmpty || downloadPlayMode == 2) {
            AudioDownloadHub.instance.download(suraAyah)
        }
        // When called from onStageChanged for the song already playing, this skips playSong so the
        // song is not restarted.
        if (currentSong.songInfo == state?.songInfo) {
            return
        }
        // Playback starts only when the list manager's auto-play flag is set; otherwise the ayah
        // is just queued.
        if (instance.isAutoPlay) {
            MusicManager.playbackManager.playSong(currentSong.songInfo)
        }
    }

    /**
     * 如果为空就停止 否则播放该段落
     */
    fun playAyahOrStop(current: SuraAyah?) {
        if (current == null) {
            MusicManager.playbackManager.stop()
        } else {
            playAyah(current)
        }
    }

    /**
     * 恢复正常播放状态
     */
    fun resetPlayback() {
        // Clears queued songs and all downloads first. It then re-runs playAyah on the current
        // ayah, so the ayah is queued again under current settings.
        VoicePlayerListManager.clear()
        AudioDownloadHub.instance.apply {
            stopAll()
            cancelAll()
        }
        MusicManager.playbackManager.apply {
            // Only a playing or paused player is restarted; a stopped player stays stopped.
            if (isPlaying() || isPaused()) {
                pause()
                (getCurrentSong()?.getObjectValue() as? SuraAyah)?.let {
                    playAyah(it)
                }
            }
        }
    }

    /**
     * 释放播放器
     */
    fun releasePlayer() {
        MusicManager.playbackManager.stop()
    }

    /**
     * Returns true only when isPlay is true and the current song carries a SuraAyah. The actual
     * switch runs later on the main thread through NextSuraNotifier, so true does not mean
     * playback has moved yet.
     */
    fun notifyNextSura(ayah: Int, isPlay: Boolean): Boolean {
        if (!isPlay) {
            return false
        }
        var needNext = false
        MusicManager.playbackManager.getCurrentSong()?.let { currentSong ->
            (currentSong.getObjectValue() as? SuraAyah)?.let {
                if (isPlay) {
                    needNext = true
                    MainThreadHandler.mainHandler.post(NextSuraNotifier(it))
                }
            }
        }
        return needNext
    }


    /**
     * Same contract as notifyNextSura, but posts PreviousSuraNotifier.
     */
    fun notifyPreviousSura(ayah: Int, isPlay: Boolean): Boolean {
        if (!isPlay) {
            return false
        }
        var needNext = false
        MusicManager.playbackManager.getCurrentSong()?.let { currentSong ->
            (currentSong.getObjectValue() as? SuraAyah)?.let {
                if (isPlay) {
                    needNext = true
                    MainThreadHandler.mainHandler.post(PreviousSuraNotifier(it))
                }
            }
        }
        return needNext
    }

    /**
     * Song from the last PLAYING stage. It is null until the first PLAYING stage, so that first
     * stage never calls playAyah.
     */
    private var lastPlayingSongInfo: SongInfo? = null
    fun onStageChanged(stage: PlayState) {
        when (stage.name) {
            "PLAYING" -> {
                (stage.songInfo?.getObjectValue() as? SuraAyah)?.let {
                    // Only a change of song while playing re-runs playAyah. The stage is passed
                    // along so that playAyah records and downloads the ayah without restarting the
                    // same song.
                    if (lastPlayingSongInfo != null && lastPlayingSongInfo != stage.songInfo) {
                        playAyah(it, stage)
                    }
                }
                lastPlayingSongInfo = stage.songInfo
            }

            "ERROR" -> {
                (stage.songInfo?.getObjectValue() as? SuraAyah)?.let {
                    stage.songInfo?.apply {
                        // A stage whose error text equals "IDEA" is ignored here.
                        if (stage.errorMsg != "IDEA") {
                            // A remote URL only shows the error text. A local song is pointed at
                            // getLocalAyahPath's result and downloaded again after pending
                            // downloads are cancelled. Playback then moves to the next item.
                            if (songUrl.startsWith("http")) {
                                ToastUtils.showLongToast(stage.errorMsg ?: "")
                            } else {
                                getLocalAyahPath(it).let { path ->
                                    songUrl = path
                                    AudioDownloadHub.instance.apply {
                                        cancelAll()
                                        download(it)
                                    }
                                }
                                MusicManager.playbackManager.playNext()
                            }
                        }
                    }
                }
            }
        }
    }
}
