/*
 * Shows a bottom sheet where the user records their own reading of one verse, keeps up to three
 * takes, and plays back either the verse audio or any take. onCreateDialog inflates the layout,
 * reads the verse from the arguments and calls setupViews, which wires every click and fills the
 * list. The first user action runs startSession, which takes over the shared playback manager: it
 * clears the queue, queues the verse audio followed by the takes, and creates the recorder. While
 * recording, the sheet's draggable flag is turned off, and both dismiss and cancel refuse to
 * close. A finished take goes through onRecordFinished, which saves it under the next index and
 * adds it to the list.
 */
package com.garvalix.labs.androidquran.voice.record

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lzx.starrysky.SongInfo
import com.garvalix.data.model.SuraAyah
import com.garvalix.labs.androidquran.R
import com.garvalix.labs.androidquran.voice.VoiceManager
import com.garvalix.labs.androidquran.voice.VoicePlayerListManager
import com.garvalix.labs.androidquran.voice.formatSeconds
import com.garvalix.labs.androidquran.voice.getRecordCachePath
import com.garvalix.labs.androidquran.voice.getRecordIndexList
import com.garvalix.labs.androidquran.voice.getRecordSongInfo
import com.garvalix.labs.androidquran.voice.getRecordSourcePath
import com.garvalix.labs.androidquran.voice.toSongInfo
import com.bb.aa.ads.AdManager
import com.bb.aa.util.EventTracker
import com.shared.lib.audio.WaveDataListener
import com.bb.aa.listener.ItemChildClickListener
import com.bb.aa.listener.ItemClickListener
import com.bb.aa.binding.RecordToolsBinding
import com.bb.aa.callbacks.PositionListener
import com.bb.aa.music.MusicManager
import com.app.core.permission.PermissionChecker
import com.bb.aa.qg.PlaybackCallback
import com.bb.aa.recorder.Fft
import com.bb.aa.recorder.RecordHistoryRepository
import com.bb.aa.recorder.RecordListAdapter
import com.bb.aa.recorder.RecordListener
import com.bb.aa.recorder.RecorderController
import com.blankj.utilcode.util.FileUtils
import com.bb.aa.util.ScreenUtils
import com.bb.aa.util.ToastUtils

class RecordToolsDialog : BottomSheetDialogFragment() {
  companion object Factory {
    /**
     * A null ayah leaves the bundle empty, so onCreateDialog falls back to SuraAyah(1, 1).
     */
    fun newInstance(ayah: SuraAyah?): RecordToolsDialog {
      val bundle = Bundle()
      ayah?.let {
        bundle.putSerializable("info", ayah)
      }
      return RecordToolsDialog().apply {
        arguments = bundle
      }
    }
  }

  /**
   * Set once by startSession and never cleared. Before that, onAyahStart may rebind the verse and
   * stopRecordingIfNeeded does nothing; afterwards both are skipped or active respectively.
   */
  private var started: Boolean = false
  private lateinit var vb: RecordToolsBinding
  private val rxPermissions : PermissionChecker by lazy {
    PermissionChecker(this)
  }
  /**
   * Assigned in onCreateDialog before setupViews, so every click handler can read it.
   */
  private lateinit var bindSuraAyah: SuraAyah
  /**
   * Sorted take indexes, kept aligned by position with recordList. The record button refuses a new
   * take once this holds three.
   */
  private val recordIndexList = arrayListOf<Int>()
  private var recordList = arrayListOf<SongInfo>()
  private var recorderListener: RecordListener? = null
  private var recorder: RecorderController? = null
  private val adapter = RecordListAdapter(this)

  /**
   * Set only when close is tapped mid-recording, so that onRecordFinished closes the sheet instead
   * of resetting it.
   */
  private var finishOnDismiss: Boolean = false
  private var songInfo: SongInfo? = null
  /**
   * Its isDraggable flag also acts as the recording lock that the dismiss override checks.
   */
  private var behavior : BottomSheetBehavior<View>?=null

  private var dismissListener: DismissListener? = null

  fun interface DismissListener{
    fun onDismissed(dialog: DialogInterface,suraAyah: SuraAyah)
  }

  inner class RecordBottomSheetDialog(context: Context, theme: Int) : BottomSheetDialog(context, theme){
    /**
     * Back press and outside taps arrive here; while recording they only show a toast and the
     * sheet stays open.
     */
    override fun cancel() {
      recorder?.let {
        if (it.isRecording){
          ToastUtils.showShort(R.string.do_not_close_the_page_while_recording)
          return
        }
      }
      super.cancel()
    }
  }

  fun onRecordFinished(filePath: String, duration: Int) {
    // Dragging is unlocked first, so the dismiss() call below is not swallowed by the lock check
    // in the dismiss override.
    behavior?.isDraggable = true
    if (finishOnDismiss) {
      dismiss()
      return
    }
    vb.ivRecordState.isSelected = false
    vb.tvRunTime.isSelected = false
    vb.tvRunTime.text = formatSeconds(0)
    vb.vRecordStateShow.resetWaveData()
    // A take shorter than 3 is dropped after the UI reset; its cache file is not copied.
    if (duration < 3) {
      ToastUtils.showShort(R.string.minimum_recording_3_seconds)
      return
    }
    val params = Bundle()
    params.putString("duration", duration.toString())
    EventTracker.logEventWithParams(30105, params)
    // The next index follows the highest existing one: [1, 3] gives 4, and an empty list gives 1.
    val newIndex = (recordIndexList.lastOrNull() ?: 0) + 1
    FileUtils.copy(filePath, bindSuraAyah.getRecordSourcePath(newIndex))
    // The song info is read back from the copied file's index. If it is null, the copy stays on
    // disk but nothing is queued, listed or saved to history.
    bindSuraAyah.getRecordSongInfo(newIndex)?.let {
      MusicManager.playbackManager.enqueue(it)
      recordList.add(it)
      recordIndexList.add(newIndex)
      adapter.notifyDataSetChanged()
      RecordHistoryRepository.instance.save(bindSuraAyah, newIndex, it.songName, duration.toLong())
    }
  }

  fun playWithAdCheck(image: RecordPlayingButtonImage?, info: SongInfo, index: Int) {
    // A take that is not yet marked read first shows an ad. Only result states 0 or 1 start
    // playback and mark the take read; any other state leaves it unplayed.
    if (!RecordHistoryRepository.instance.isRecentlyRead(info.songName)) {
      AdManager.showAdForScene(
        "iscreen_quran_record",
        3,
        "AD_POSITION_COMMON_ISCREEN",
        object : PositionListener {
          override fun onAdShowResult(state: Int) {
            if (state == 0 || state == 1) {
              image?.doOnPlayClick()
              RecordHistoryRepository.instance.markRead(info.songName)
            }
          }
        }
      )
    } else {
      image?.doOnPlayClick()
    }
  }

  private fun startRecorder() {
    // Maps recorder events to the record button, the timer text and the sheet's drag lock. Only
    // start, pause, onProgress and onFileStarted do anything.
    recorderListener = object : RecordListener {
      //录音开始
      override fun start() {
        vb.ivRecordState.isSelected = true
        vb.tvRunTime.isSelected = true
        // Locking dragging here is what makes dismiss() and swipe-down refuse to close while a
        // take is running.
        behavior?.isDraggable = false
      }

      //暂停录音
      override fun pause() {
        vb.ivRecordState.isSelected = false
        vb.tvRunTime.isSelected = false
        behavior?.isDraggable = true
      }

      override fun onProgress(duration: Int, total: Int) {
        vb.tvRunTime.text = formatSeconds(duration)
      }

      override fun onStop() {
      }

      /**
       * 录音结束
       */
      override fun onFileStarted(filePath: String, duration: Int) {
        // The recorder hands over the finished file path and its duration through this callback.
        onRecordFinished(filePath, duration)
      }

      override fun onFileSaved(filePath: String, duration: Int) {

      }

      override fun onTimeUpdate(duration: Int) {

      }

      override fun onError(e: Exception) {

      }

    }
    //创建录音控制器
    recorder = RecorderController(recorderListener)
    // The expression evaluates to 300000.
    recorder?.maxDuration = 5 * 1000 * 60// 最大录音时长
    recorder?.setRecordListener(object : WaveDataListener{
      override fun onWaveData(waveData: ByteArray) {
        // computeWaveform may return null; such frames are skipped and the wave view keeps its
        // last data.
        val compute = Fft.computeWaveform(waveData)
        compute?.let {
          vb.vRecordStateShow.setWaveData(it)
        }
      }
    })
  }

  private fun setupViews() {
    EventTracker.logEvent2(30101)
    //绑定声音播放按钮
    vb.ivPlay.setImageResource(
      R.mipmap.ic_record_play_voice,
      R.mipmap.ic_record_voice_playing,
      R.mipmap.ic_v_play_loading
    )
    //绑定声音播放按钮
    vb.ivPlay.registerClick()
    //按钮绑定 ayah->播放信息
    vb.ivPlay.bindSuraAyah(bindSuraAyah)
    //播放状态为暂停时按钮是否为播放动画
    vb.ivPlay.setPauseIsAnim(true)
    //声音按钮绑定到播放服务
    vb.ivPlay.setBindMusicService(true)
    //注册更新 UI 监听器
    vb.ivPlay.registerListener(this@RecordToolsDialog)
    //点击事件
    vb.ivPlay.setOnClickListener {
      // Each control calls startSession first, so the first tap moves playback onto this sheet's
      // queue before acting.
      startSession()
      EventTracker.logEvent2(30111)
      if (recorder?.isRecording == true) {
        ToastUtils.showShort(R.string.can_not_do_it_white_recording)
        return@setOnClickListener
      }
      // The button reports its state as these strings. "IDEA" plays the verse audio, "PLAYING"
      // resets the player, and "BUFFERING" is ignored.
      when (vb.ivPlay.getBtnState()) {
        "IDEA" -> {
          songInfo?.let {
            MusicManager.playbackManager.playSong(it)
          }
        }
        "PLAYING" -> {
          MusicManager.playbackManager.reset()
        }
        "BUFFERING" -> {
        }
      }
    }

    vb.ivRecordState.setOnClickListener {
      startSession()
      if (recorder?.isRecording == true) {
        EventTracker.logEvent2(30103)
        recorder?.stopRecording()
      } else {
        // The limit counts saved takes, not takes played in this session.
        if (recordIndexList.size >= 3) {
          EventTracker.logEvent2(30110)
          ToastUtils.showShort(R.string.reach_record_limit_delete_one_to_continue)
          return@setOnClickListener
        }

        // Storage permission is only checked here, never requested. The flag lets the granted
        // branch log the follow-up event with type "2".
        var requestPermission = false
        if (!rxPermissions.isGranted("android.permission.WRITE_EXTERNAL_STORAGE")) {
          val params = Bundle()
          params.putString("type", "1")
          EventTracker.logEventWithParams(30114, params)
          requestPermission = true
        }

        rxPermissions.request("android.permission.RECORD_AUDIO").subscribe { permission ->
          when {
            permission.granted -> {
              val hasPermission = requestPermission
              if (hasPermission) {
                val params = Bundle()
                params.putString("type", "2")
                EventTracker.logEventWithParams(30114, params)
              }
              EventTracker.logEvent2(30102)
              // Playback is stopped so the recorder does not pick up the verse audio.
              if (MusicManager.playbackManager.isPlaying()) {
                MusicManager.playbackManager.stop()
              }
              val path = bindSuraAyah.getRecordCachePath()
              // Deleting and recreating the cache file gives every take an empty file at the same
              // path.
              FileUtils.delete(path)
              FileUtils.createOrExistsFile(path)
              recorder?.toggleRecord(path)
            }
            permission.shouldShowRequestPermissionRationale -> {
              val params = Bundle()
              params.putString("type", "3")
              EventTracker.logEventWithParams(30114, params)
              ToastUtils.showShort(R.string.turn_on_mic_permission_to_continue)
            }
            else -> {
              val params = Bundle()
              params.putString("type", "3")
              EventTracker.logEventWithParams(30114, params)
              ToastUtils.showShort(R.string.turn_on_mic_permission_to_continue)
            }
          }
        }
      }
    }

    vb.ivClose.setOnClickListener {
      EventTracker.logEvent2(30104)
      if (recorder?.isRecording == true) {
        recorder?.stopRecording()
        // If the recorder already locked dragging, the dismiss() below returns early. The flag
        // makes onRecordFinished close the sheet once the take arrives.
        finishOnDismiss = true
      }
      dismiss()
    }

    vb.rlRecords.layoutManager = LinearLayoutManager(requireActivity())
    vb.rlRecords.adapter = adapter
    adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn)
    adapter.setOnItemClickListener(object : ItemClickListener {
      override fun onItemClick(
        baseAdapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
      ) {
        (adapter.getItem(position) as? SongInfo)?.let { songInfo ->
          EventTracker.logEvent2(30106)
          recorder?.let {
            if (it.isRecording) {
              ToastUtils.showShort(R.string.can_not_do_it_white_recording)
              return
            }
          }
          startSession()
          playWithAdCheck(
            view.findViewById<RecordPlayingButtonImage>(R.id.iv_play_btn),
            songInfo,
            position
          )
        }
      }
    })

    adapter.setOnItemChildClickListener(object : ItemChildClickListener {
      override fun onItemChildClick(
        baseAdapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
      ) {
        (adapter.getItem(position) as? SongInfo)?.let {
          startSession()
          // Deleting removes the history entry, the audio file, the adapter row and the index at
          // the same position, so recordIndexList stays aligned with the list rows.
          if (view.id == R.id.iv_delete) {
            EventTracker.logEvent2(30109)
            RecordHistoryRepository.instance.delete(it.songName)
            FileUtils.delete(it.songUrl)
            adapter.removeAt(position)
            recordIndexList.removeAt(position)
          } else if (view.id == R.id.iv_play_btn) {
            EventTracker.logEvent2(30106)
            if (recorder?.isRecording == true) {
              ToastUtils.showShort(R.string.can_not_do_it_white_recording)
              return
            }
            playWithAdCheck(view as? RecordPlayingButtonImage, it, position)
          }
        }
      }
    })

    // The adapter shows recordList itself, so loadRecords can refill that list and call
    // notifyDataSetChanged.
    adapter.setNewInstance(recordList as ArrayList<Any>)
    // The listener is keyed by hashCode(), the same key startSession passes to
    // removeStageListener. Before a session starts, it follows the verse being played elsewhere
    // and reloads that verse's takes.
    VoiceManager.registerListener(this, object : PlaybackCallback {
      override fun next() {
      }

      override fun onAyahStart(suraAyah: SuraAyah) {
        if (this@RecordToolsDialog.started){
          return
        }

        this@RecordToolsDialog.bindSuraAyah = suraAyah
        loadRecords()
      }

      override fun onAyahEnd(suraAyah: SuraAyah) {
      }
    }, hashCode().toString())
    loadRecords()
  }

  fun releaseRecorder() {
    recorder?.releaseRecorder()
  }

  override fun dismiss() {
    //禁止拖动后不允许dismiss
    if (behavior?.isDraggable==false){
      return
    }
    super.dismiss()
  }

  fun stopRecordingIfNeeded() {
    // This only touches playback when startSession took over the player; it hands repeat mode back
    // to VoiceManager and does not touch the recorder.
    if (!started) return
    MusicManager.playbackManager.stop()
    VoiceManager.applyRepeatMode()
  }

  fun loadRecords() {
    // The list is rebuilt from storage for the current verse, sorted by index. An index whose song
    // info is null is dropped from recordList but stays in recordIndexList.
    songInfo = this@RecordToolsDialog.bindSuraAyah.toSongInfo().songInfo
    recordIndexList.clear()
    recordIndexList.addAll(bindSuraAyah.getRecordIndexList())
    recordIndexList.sort()
    recordList.clear()
    for (index in this.recordIndexList) {
      bindSuraAyah.getRecordSongInfo(index)?.let { recordInfo ->
        recordList.add(recordInfo)
      }
    }
    adapter.notifyDataSetChanged()
  }

  fun setDismissListener(listener: DismissListener) {
    this.dismissListener = listener
  }

  fun startSession() {
    if (this@RecordToolsDialog.started){
      return
    }
    this@RecordToolsDialog.started = true
    // This unhooks the pre-session listener keyed by this dialog's hash, then empties the shared
    // player before this sheet's queue is installed.
    MusicManager.playbackManager.removeStageListener(hashCode().toString())
    MusicManager.playbackManager.reset()
    MusicManager.playbackManager.clearQueue()
    VoicePlayerListManager.release()
    val equeInfo = bindSuraAyah.toSongInfo()
    songInfo = equeInfo.songInfo
    loadRecords()
    vb.ivPlay.setBindMusicService(false)
    //更改绑定
    vb.ivPlay.bindSuraAyah(bindSuraAyah)
    // The verse audio sits at queue position 0, with the takes following in index order.
    val list = arrayListOf<SongInfo>()
    list.add(equeInfo.songInfo)
    list.addAll(recordList)
    MusicManager.playbackManager.setPlayQueue(list)
    // The repeat mode is replaced for the session; stopRecordingIfNeeded restores it through
    // VoiceManager on dismiss.
    MusicManager.playbackManager.setRepeatMode(200, false, 0)
    // The recorder exists only after the first session action, so earlier recorder?.isRecording
    // checks read as not recording.
    startRecorder()
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val bottomSheetDialog = RecordBottomSheetDialog(requireContext(), theme)
    // The binding must exist before setupViews, and the behavior is taken from the sheet container
    // the view was placed in.
    vb = RecordToolsBinding.inflate(layoutInflater)
    bottomSheetDialog.setContentView(vb.root)
    bottomSheetDialog.window?.findViewById<View>(R.id.design_bottom_sheet)
      ?.setBackgroundResource(android.R.color.transparent)
    behavior = BottomSheetBehavior.from<View>(vb.root.parent as View)
    // The peek height is three quarters of the screen height; for example, a 2000 px screen gives
    // 1500 px.
    behavior?.peekHeight = (ScreenUtils.getScreenHeight() * 0.75).toInt()
    bindSuraAyah = arguments?.getSerializable("info") as? SuraAyah ?: SuraAyah(1, 1)
    setupViews()
    return bottomSheetDialog
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // The recorder is released along with the view, whether or not a take was in progress.
    releaseRecorder()
  }

  override fun onDismiss(dialog: DialogInterface) {
    super.onDismiss(dialog)
    // Listeners receive the verse that was last bound, which may differ from the one passed to
    // newInstance.
    stopRecordingIfNeeded()
    dismissListener?.onDismissed(dialog, bindSuraAyah)
  }
}
