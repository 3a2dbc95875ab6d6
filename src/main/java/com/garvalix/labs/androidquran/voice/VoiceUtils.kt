/*
 * Builds storage paths, remote URLs, song ids and titles for per-ayah reciter audio and for user
 * recordings, with every path rooted at one lazily resolved app directory. A six-digit key, the
 * sura and the ayah each zero-padded to three digits, names the downloaded files, the remote URLs,
 * the song ids and the recording files. toSongInfo prefers an existing local file and otherwise
 * points the song at the reader's remote location. The recording helpers write and parse files
 * named key_index.mp3 under a per-user folder, and two helpers format play times.
 */
package com.garvalix.labs.androidquran.voice

import com.bb.aa.core.QuranSingletons
import com.bb.aa.qg.ReaderConfigManager
import com.app.core.audio.SuraAyahSongInfo
import com.bb.aa.util.UserPrefs
import com.blankj.utilcode.util.FileUtils
import com.evtator.common.objectbox.ReaderConfig
import com.lzx.starrysky.SongInfo
import com.garvalix.data.model.SuraAyah
import java.io.File
import java.util.ArrayList
import kotlin.math.max
import com.blankj.utilcode.util.Utils


/**
 * 用于计算SongInfo/下载的工具类
 * 本地文件目录地址
 */
val localFile by lazy {
    // The external files directory can be null, so the internal cache directory is the fallback;
    // lazy resolves this once, on first access.
    val path = Utils.getApp().getExternalFilesDir(null)?.absolutePath
    path ?: Utils.getApp().cacheDir.absolutePath
}


/** 当前所选择的语音合成器的文件存储目录 **/
fun getReaderDir(readerConfig: ReaderConfig? = ReaderConfigManager.instance.selectedReader): String {
    // With no reader config the result is an empty string, so callers such as isSuraDownloaded
    // build File("") from it.
    return readerConfig?.run {
        "$localFile${File.separator}Reader${File.separator}${id}"
    } ?: ""
}

/** 音频文件名称，格式为三位数的章节号+三位数的节号.mp3 **/
fun getAyahFileName(suraAyah: SuraAyah): String {
    // Example: sura 2, ayah 255 gives "002255.mp3".
    return "${String.format("%03d%03d", suraAyah.sura, suraAyah.ayah)}.mp3"
}

/** 当前所选择的语音合成器的文件存储路径 **/
fun getLocalAyahPath(suraAyah: SuraAyah, readerConfig: ReaderConfig? = ReaderConfigManager.instance.selectedReader): String {
    return readerConfig?.run {
        "$localFile${File.separator}Reader${File.separator}${id}${File.separator}${getAyahFileName(suraAyah)}"
    } ?: ""
}

/**
 * 当前所选择的语音合成器的网络存储路径
 * 当前所选择的语音合成器的音频网络存储路径格式=audioLocation+三位数的章节号+三位数的节号.mp3
 */
fun getRemoteAyahUrl(suraAyah: SuraAyah, readerConfig: ReaderConfig? = ReaderConfigManager.instance.selectedReader): String {
    // audioLocation is concatenated directly, so it must already end with its own separator.
    return readerConfig?.run {
        "$audioLocation${getAyahFileName(suraAyah)}"
    } ?: ""
}

/** 当前所选择的语音合成器的Ayah对应的歌曲的id **/
fun SuraAyah.getSongId(readerConfig: ReaderConfig? = ReaderConfigManager.instance.selectedReader): String {
    // A null reader leaves just the key, e.g. "002255"; reader id 7 gives "7002255".
    return "${readerConfig?.id ?: ""}${getSuraAyahKey(this)}"
}

/** 音频标题 标题格式为 章节名称 - 节号 **/
fun SuraAyah.getAyahTitle(readerConfig: ReaderConfig?): String {
    // A null reader yields an empty title even though the title text does not use the reader.
    if (readerConfig == null) return ""
    return "${QuranSingletons.instance.getSuraNameFormatter().getSuraName(Utils.getApp(),sura,true)} - $ayah"
}

/** 当前所选择的语音合成器的整章音频是否已全部下载到本地 **/
fun Int.isSuraDownloaded(): Boolean {
    val reader = File(getReaderDir())
    // The reader directory is created if missing, so a first check leaves an empty folder and
    // returns false.
    FileUtils.createOrExistsDir(reader)
    val children = if (reader.exists()) reader.list() else null
    if (children == null || children.isEmpty()) {
        return false
    }
    val substring = String.format("%03d", this)
    val target =
        children.filter {
            it.startsWith(substring)
        }

    // Example: sura 2 with 286 ayahs needs exactly 286 entries starting with "002"; any other
    // count returns false.
    return target.size == VoiceManager.quranInfo.getNumberOfAyahs(this)
}

/** 获得歌曲信息，通过网络下载或者本地文件，如果本地存在文件则使用本地文件 **/
fun SuraAyah.toSongInfo(readerConfig: ReaderConfig? = ReaderConfigManager.instance.selectedReader): SuraAyahSongInfo {
    val localPath = getLocalAyahPath(this, readerConfig)
    // The existence check alone decides whether the song points at the local path or the remote
    // URL.
    val isLocal = FileUtils.isFileExists(localPath)
    val songInfo = if (isLocal) {
        SongInfo(
            //歌曲id
            getSongId(readerConfig),
            //歌曲地址可以是本地也可以是网络
            localPath,
            //音乐名称
            getAyahTitle(readerConfig),
            // 作者名称
            readerConfig?.name ?: "",
            //音乐图标地址
            readerConfig?.portrait ?: "")
    } else {
        SongInfo(
            //歌曲id
            getSongId(readerConfig),
            //歌曲地址可以是本地也可以是网络
            getRemoteAyahUrl(this, readerConfig),
            //音乐名称
            getAyahTitle(readerConfig),
            // 作者名称
            readerConfig?.name ?: "",
            //音乐图标地址
            readerConfig?.portrait ?: "")
    }

    // The SuraAyah is attached as the song's object value, and both are wrapped together in the
    // result.
    songInfo.setObjectValue(this)
    return SuraAyahSongInfo(this, songInfo)
}

fun getSuraAyahKey(suraAyah: SuraAyah): String {
    return String.format("%03d%03d", suraAyah.sura, suraAyah.ayah)
}

/** 获取录音缓存文件地址 **/
fun SuraAyah.getRecordCachePath(): String {
    // No separator follows "cache", so the file is e.g. "cache002255.mp3" directly in the user's
    // folder.
    return "${localFile}${File.separator}Record${File.separator}${UserPrefs.getUserId()}${File.separator}cache${getAyahFileName(this)}"
}

/** 获取录音本地保存地址 **/
fun SuraAyah.getRecordSourcePath(index: Int): String {
    val uid = UserPrefs.getUserId()
    // Example: index 3 of sura 2, ayah 255 gives "002255_3.mp3".
    return "${localFile}${File.separator}Record${File.separator}${uid}${File.separator}${getSuraAyahKey(this)}_$index.mp3"
}

/** 解析地址，获取录音序号列表 **/
fun SuraAyah.getRecordIndexList(): ArrayList<Int> {
    val uid = UserPrefs.getUserId()
    val recordPath =
        File("${localFile}${File.separator}Record${File.separator}${uid}")
    if (!FileUtils.isDir(recordPath)) {
        return ArrayList()
    }
    val children = recordPath.listFiles() ?: return ArrayList()

    // The name must start with the key and exceed 8 characters, which requires at least an
    // underscore and one digit after the key.
    return children.filter {
        val ayah = getSuraAyahKey(this)
        it.name.startsWith(ayah) && it.name.length > 8
    }.map {
        val name = it.nameWithoutExtension
        // Skipping the six-digit key and the underscore, "002255_3" yields "3"; text that is not a
        // number maps to 0.
        val substring = name.substring(7, name.length)
        substring.toIntOrNull() ?: 0
    } as ArrayList<Int>
}

fun SuraAyah.getRecordSongId(index: Int): String {
    // The "record" prefix keeps these ids apart from the reader-prefixed ids that getSongId
    // builds.
    return "record${getSuraAyahKey(this)}_$index"
}

/** 录音本地文件 转为 歌曲信息 **/
fun SuraAyah.getRecordSongInfo(index: Int): SongInfo? {
    val path = getRecordSourcePath(index)
    if (!FileUtils.isFileExists(path)) {
        return null
    }
    val songInfo = SongInfo(
        //歌曲id
        getRecordSongId(index),
        //歌曲地址可以是本地也可以是网络
        path,
        //音乐名称
        "${getSuraAyahKey(this)}_$index",
        // 作者名称
        UserPrefs.getName() ?: ""
    )
    // If headData is null, the marker is not set.
    songInfo.headData?.put("StarrySkyRecord", "StarrySkyRecord")
    return songInfo
}

/** 获得上一个ayah **/
val SuraAyah.previousAyah: SuraAyah
    get() {
        // Ayah 1 steps back to the last ayah of the previous sura; for sura 1, max clamps to sura
        // 1, so it returns that sura's last ayah.
        if (ayah == 1) {
            val sura = max(this.sura - 1, 1)
            return SuraAyah(sura, QuranSingletons.instance.getQuranInfo().getNumberOfAyahs(sura))
        }
        return SuraAyah(sura, ayah - 1)
    }


fun formatMillis(ms: Long): String {
    // Example: 125000 ms gives "02:05"; minutes are not capped at 59.
    val minutes = ms / 1000 / 60
    val seconds = ms / 1000 % 60
    return String.format("%02d:%02d", minutes, seconds)
}

// 格式化时间
fun formatSeconds(seconds: Int): String {
    // Example: 3725 seconds gives "01:02:05".
    val hours: Int = seconds / 3600
    val minutes: Int = (seconds % 3600) / 60
    val secs: Int = seconds % 60
    return String.format("%02d:%02d:%02d", hours, minutes, secs)
}
