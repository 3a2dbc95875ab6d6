/*
 * Keeps a small window of ayah audio files downloading around whichever ayah is current.
 * updateCurrentAyah computes the window with getNearbyAyahs and cancels tracked downloads that
 * fell outside it. It then passes to downloadAyahs the window ayahs that have neither a task id
 * nor a local file. The shared listener fills taskIds when a task starts, reports completed files
 * to VoicePlayerListManager and drops the id on any end. Together, the ayahs list and taskIds
 * describe the current window.
 */
package com.bb.aa.rg

import com.liulishuo.okdownload.core.cause.EndCause
import com.garvalix.data.model.SuraAyah
import com.garvalix.labs.androidquran.voice.VoiceManager
import com.garvalix.labs.androidquran.voice.VoicePlayerListManager
import com.garvalix.labs.androidquran.voice.getAyahFileName
import com.garvalix.labs.androidquran.voice.getLocalAyahPath
import com.garvalix.labs.androidquran.voice.getReaderDir
import com.garvalix.labs.androidquran.voice.getRemoteAyahUrl
import com.garvalix.labs.androidquran.voice.getSuraAyahKey
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.min
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.OkDownload
import com.blankj.utilcode.util.FileUtils
import com.liulishuo.okdownload.core.listener.DownloadListener2

class AyahDownloadManager {

  /**
   * Ayahs of the last window built by updateCurrentAyah; used only to decide which tasks to cancel
   * on the next call.
   */
  private val ayahs = ArrayList<SuraAyah>()
  /**
   * Maps each ayah key to its download task id; an entry exists only between taskStart and taskEnd
   * of that task.
   */
  private val taskIds = ConcurrentHashMap<String, Int>()
  private var currentAyah: SuraAyah? = null

  /**
   * Returns the given ayah and up to five following ones in the same sura, capped at the sura's
   * ayah count: ayah 3 of a 7-ayah sura gives 3..7, ayah 3 of a 20-ayah sura gives 3..8, and an
   * ayah past the count gives an empty list.
   */
  private fun getNearbyAyahs(ayah: SuraAyah): ArrayList<SuraAyah> {
    var min = ayah.ayah

    val context = VoiceManager.quranInfo
    val localMax = context.getAyahCount(ayah.sura)
    val max: Int = min(localMax, ayah.ayah + 5)

    val ayahs = ArrayList<SuraAyah>()

    if (min > max) {
      return ayahs
    }

    while (true) {
      ayahs.add(SuraAyah(ayah.sura, min))
      if (min == max) {
        break
      }

      min++
    }

    return ayahs
  }

  /**
   * Cancels the downloads that have started and forgets every task.
   */
  fun cancel() {
    taskIds.values.forEach { OkDownload.with().downloadDispatcher().cancel(it) }
    clear()
  }

  /**
   * Forgets all state without cancelling anything; resetting currentAyah lets the next
   * updateCurrentAyah run even for the same ayah.
   */
  fun clear() {
    ayahs.clear()
    taskIds.clear()
    currentAyah = null
  }

  private val downloadListener = object : DownloadListener2() {
    override fun taskStart(task: DownloadTask) {
      val ayahKey = task.getTag(2)?.toString().orEmpty()
      taskIds.put(ayahKey, task.id)
    }

    override fun taskEnd(
        task: DownloadTask,
        cause: EndCause,
        e: Exception?,
    ) {
      when (cause) {
        EndCause.COMPLETED -> {
          val ayah = task.getTag(1) as? SuraAyah
          val ayahKey = task.getTag(2) as? String
          VoicePlayerListManager.onAyahDownloaded(ayah, ayahKey)
        }

        else -> {}
      }
      // Removed whatever the end cause, so a failed or cancelled ayah can be picked up again by a
      // later update.
      taskIds.remove(task.getTag(2)?.toString())
    }
  }

  private fun downloadAyahs(ayahs: ArrayList<SuraAyah>) {

    val baseDir = getReaderDir()
    FileUtils.createOrExistsDir(baseDir)

    ayahs.forEach { ayah ->

      val builder =
          DownloadTask.Builder(
              getRemoteAyahUrl(ayah),
              File(baseDir)
          )
      builder.setFilename(getAyahFileName(ayah))
      builder.setMinIntervalMillisCallbackProcess(30)
      builder.setPassIfAlreadyCompleted(false)

      val task = builder.build()

      val ayahKey = getSuraAyahKey(ayah)

      // tag 1 holds the ayah, tag 2 its key
      task.addTag(1, ayah)
      task.addTag(2, ayahKey)
      task.enqueue(downloadListener)
    }
  }

  fun updateCurrentAyah(suraAyah: SuraAyah) {
    if (currentAyah == suraAyah) return
    currentAyah = suraAyah

    val nearby = getNearbyAyahs(suraAyah)

    // 1. 取消远处任务
    val cancelKeys = ayahs
        .filter { it !in nearby }
        .map { getSuraAyahKey(it) }

    cancelKeys.forEach { key ->
      val minId = taskIds[key]
      if (minId != null && minId > 0) {
        OkDownload.with().downloadDispatcher().cancel(minId)
      }
    }

    // 2. 下载新的
    val need = nearby.filterTo(ArrayList()) { ayah ->
      val ayahKey = getSuraAyahKey(ayah)
      // Skips ayahs that are already downloading or already on disk.
      !taskIds.containsKey(ayahKey) &&
          !FileUtils.isFileExists(getLocalAyahPath(ayah))
    }

    ayahs.clear()
    ayahs.addAll(nearby)

    downloadAyahs(need)
  }

}
