/*
 * Downloads the audio file of every ayah of all 114 suras for the selected reader, one sura at a
 * time, starting with the sura currently playing. start builds a list of sura numbers, and
 * processQueue takes the first sura not yet on disk and runs its ayahs as one parallel okdownload
 * context. When that context's queue ends, queueEnd records whether the sura is complete and
 * either calls processQueue again or, once every sura has a status, calls checkCompletion.
 * checkCompletion either stores a finished flag or resets and retries only the failed suras.
 */
package com.garvalix.labs.androidquran.voice.download

import com.liulishuo.okdownload.core.cause.EndCause
import com.garvalix.data.model.SuraAyah
import com.garvalix.labs.androidquran.voice.VoiceManager
import com.garvalix.labs.androidquran.voice.VoicePlayerListManager
import com.garvalix.labs.androidquran.voice.getLocalAyahPath
import com.garvalix.labs.androidquran.voice.getReaderDir
import com.garvalix.labs.androidquran.voice.getRemoteAyahUrl
import com.garvalix.labs.androidquran.voice.isSuraDownloaded
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import com.bb.aa.music.MusicManager

class ListAllTask {
    /**
     * The context currently running. reset stops it.
     */
    private var downloadTask: com.liulishuo.okdownload.DownloadContext? = null
    /**
     * Makes startDownloadAll and createRetryDownload run only once until reset clears it.
     */
    private var downloadStarted = false
    /**
     * Holds each sura's result, keyed by sura number. The run is over when its size equals
     * totalCount.
     */
    private val downloadStatus = ConcurrentHashMap<Int, Boolean>()
    /**
     * Holds the suras still waiting, with the next one to download at the head. Access to it is
     * synchronized because coroutines on GlobalScope change it.
     */
    private val downloadSuraList = ArrayList<Int>()
    /**
     * Set to -1 when no run is active, otherwise to the number of suras in the run.
     */
    private var totalCount = -1
    /**
     * The sura from the last start call. It is moved to the front of the list when the list is
     * built.
     */
    private var currentSura = -1

    /**
     * The per-task callbacks do nothing. Results are handled per context in contextListener.
     */
    private val taskListener: com.liulishuo.okdownload.DownloadListener = object : com.liulishuo.okdownload.core.listener.DownloadListener2() {
        override fun taskStart(task: com.liulishuo.okdownload.DownloadTask) {}
        override fun taskEnd(task: com.liulishuo.okdownload.DownloadTask, cause: EndCause, realCause: Exception?) {}
    }

    private var contextListener: com.liulishuo.okdownload.DownloadContextListener = object : com.liulishuo.okdownload.DownloadContextListener {
        override fun taskEnd(
            context: com.liulishuo.okdownload.DownloadContext,
            task: com.liulishuo.okdownload.DownloadTask,
            cause: EndCause,
            e: Exception?,
            completedCount: Int
        ) {
            // 这个下载列表，只记录进度就行了
            when (cause) {
                EndCause.COMPLETED -> {
                    // enqueueSura stores the SuraAyah in tag 1 and its local path in tag 2.
                    val ayah = task.getTag(1) as? SuraAyah
                    ayah?.let {
                        val localPath = task.getTag(2) as? String
                        localPath?.let {
                            VoicePlayerListManager.onAyahDownloaded(ayah, localPath)
                        }
                    }
                }
                else -> {}
            }
        }

        override fun queueEnd(context: com.liulishuo.okdownload.DownloadContext) {
            // All tasks in one context belong to the same sura, so the first task's tag identifies
            // the sura.
            val firstTask = context.tasks.getOrNull(0)
            val ayah = firstTask?.getTag(1) as? SuraAyah
            ayah?.run {
                GlobalScope.launch {
                    synchronized(downloadSuraList) { downloadSuraList.remove(sura) }
                    // Completion is read back with isSuraDownloaded rather than taken from the
                    // per-task end causes.
                    downloadStatus[sura] = sura.isSuraDownloaded()
                    // 一个章节的队列结束后，判断是全部结束还是继续下一个章节
                    if (downloadStatus.size == totalCount) {
                        checkCompletion()
                    } else {
                        processQueue()
                    }
                }
            }
        }
    }

    private fun checkCompletion() {
        // Collects every sura whose recorded status is false.
        val retryList = ArrayList<Int>()
        var allOver = true
        // 检测所有文件是否都已经下载好了
        val it = downloadStatus.iterator()
        while (it.hasNext()) {
            val e = it.next()
            if (!e.value) {
                allOver = false
                retryList.add(e.key)
            }
        }
        if (allOver) {
            com.bb.aa.storage.KVStorage.openDefaultStorage().putBoolean("KEY_DOWNLOAD_ALL_OVER", true)
        } else {
            // reset clears downloadStarted. Without that, createRetryDownload would return at once
            // and no retry would happen.
            reset()
            createRetryDownload(retryList)
        }
    }

    /**
     * Walks the list from its head. Suras already on disk are marked true and removed without any
     * download, and the first missing sura is enqueued before the loop stops. For example, with
     * [5, 1, 2] and sura 5 already present, 5 is marked and removed, then sura 1 is enqueued.
     */
    private fun processQueue() {
        synchronized(downloadSuraList) {
            val it = downloadSuraList.iterator()
            while (it.hasNext()) {
                val sura = it.next()
                if (!sura.isSuraDownloaded()) {
                    enqueueSura(SuraAyah(sura, 0))
                    break
                } else {
                    downloadStatus[sura] = true
                    it.remove()
                }
            }
        }
        // If every remaining sura was already on disk, nothing was enqueued and no queueEnd will
        // follow, so the run is finished here.
        if (downloadStatus.size == totalCount) {
            checkCompletion()
        }
    }

    /**直接开始下载**/
    private fun startDownloadAll() {
        if (downloadStarted) return
        downloadStarted = true
        GlobalScope.launch {
            synchronized(downloadSuraList) {
                downloadSuraList.clear()
                // For example, with currentSura 36 the list becomes [36, 1..35, 37..114] and
                // totalCount is 114.
                downloadSuraList.add(currentSura)
                // 这里是全部下载，为了保证用户的体验，优先下载当前播放的内容
                (1..114).forEach {
                    if (currentSura != it) {
                        downloadSuraList.add(it)
                    }
                }
                totalCount = downloadSuraList.size
            }
            processQueue()
        }
    }

    /**开始重试下载**/
    private fun createRetryDownload(errorList: ArrayList<Int>) {
        if (downloadStarted) return
        downloadStarted = true
        GlobalScope.launch {
            synchronized(this@ListAllTask.downloadSuraList) {
                this@ListAllTask.downloadSuraList.clear()
                // The current sura goes first only if it is among the failed ones, and no sura is
                // added twice.
                if (errorList.contains(currentSura)) {
                    this@ListAllTask.downloadSuraList.add(currentSura)
                }
                errorList.forEach {
                    if (it != currentSura) {
                        this@ListAllTask.downloadSuraList.add(it)
                    }
                }
                totalCount = this@ListAllTask.downloadSuraList.size
            }
            processQueue()
        }
    }

    /**
     * Builds one context holding every ayah of the sura, saved under the reader directory, and
     * starts all its tasks in parallel. Its queueEnd then drives the next step.
     */
    private fun enqueueSura(surahStart: SuraAyah) {
        val ayahs = getAyahsOfSura(surahStart)

        val target = getReaderDir()
        com.blankj.utilcode.util.FileUtils.createOrExistsDir(target)

        val queueSet = com.liulishuo.okdownload.DownloadContext.QueueSet()
        queueSet.setParentPathFile(File(target))
        // Progress callbacks for this context come at most every 150 ms.
        queueSet.setMinIntervalMillisCallbackProcess(150)
        val context = queueSet.commit()

        ayahs.forEach {
            val info = context.bind(getRemoteAyahUrl(it))
            info.addTag(1, it)
            info.addTag(2, getLocalAyahPath(it))
        }

        context.setListener(contextListener)
        downloadTask = context.build()
        downloadTask?.startOnParallel(taskListener)
    }

    /**
     * Only the sura number of the argument is used. For a sura with 7 ayahs, the result is (sura,
     * 1) through (sura, 7).
     */
    private fun getAyahsOfSura(surahStart: SuraAyah): ArrayList<SuraAyah> {
        val numAyahs = VoiceManager.quranInfo.getNumberOfAyahs(surahStart.sura)
        val ret = arrayListOf<SuraAyah>()
        for (i in 1..numAyahs) {
            ret.add(SuraAyah(surahStart.sura, i))
        }
        return ret
    }

    fun cancel() {
        reset()
    }

    private fun reset() {
        downloadTask?.stop()
        synchronized(downloadSuraList) { downloadSuraList.clear() }
        // Clears the finished flag, so a later start call can download again.
        com.bb.aa.storage.KVStorage.openDefaultStorage().putBoolean("KEY_DOWNLOAD_ALL_OVER", false)
        downloadStarted = false
        downloadStatus.clear()
        totalCount = -1
        // Refreshes currentSura from the song now playing, or sets it to -1 if the song carries no
        // SuraAyah.
        if (currentSura != -1) {
            val song = MusicManager.playbackManager.getCurrentSong()
            val suraAyah = song?.objectValue as? SuraAyah
            currentSura = suraAyah?.sura ?: -1
        }
    }

    fun start(suraAyah: SuraAyah) {
        // Does nothing without a selected reader. currentSura is updated even during a run, but it
        // only affects the order of the next list built.
        com.bb.aa.qg.ReaderConfigManager.instance.selectedReader ?: return
        currentSura = suraAyah.sura
        if (downloadStarted) return
        // Once a full run has completed, later start calls return here until reset clears the
        // flag.
        if (com.bb.aa.storage.KVStorage.openDefaultStorage().getBoolean("KEY_DOWNLOAD_ALL_OVER", false)) return
        startDownloadAll()
    }
}
