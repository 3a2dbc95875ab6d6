/*
 * Shows a bottom-sheet playback panel for an optional song passed in its arguments, with
 * play/pause, previous/next, speed, repeat-mode and volume controls. onCreateDialog inflates the
 * layout, sets up the sheet, calls bindViews to wire each control, and installs a key listener
 * that sends hardware volume keys through handleKeyEvent. Playback actions go to MusicManager and
 * VoiceManager, while volume goes through the lazily built VolumeController. refreshSeekBar pulls
 * the current volume percent back into the slider after key presses and on resume. Build the panel
 * with newInstance so the song lands under the "song" argument key.
 */
package com.smart.religion.ui.activity.duas

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import com.bb.aa.qg.VolumeController
import com.app.core.audio.Position
import com.bb.aa.music.MusicManager
import com.bb.aa.util.EventTracker
import com.blankj.utilcode.util.ScreenUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lzx.starrysky.SongInfo
import com.garvalix.labs.androidquran.voice.VoiceManager
import com.garvalix.labs.androidquran.voice.record.RecordPlayingButtonImage
import com.smart.religion.R

class DoasVoiceCtrlDialog : BottomSheetDialogFragment() {
    /**
     * Set by bindViews so that refreshSeekBar can find the volume slider later; it stays null
     * until the dialog has been created.
     */
    var rootView: View? = null

    var behavior: BottomSheetBehavior<View>? = null

    /**
     * Created on first use with whatever activity the fragment holds at that moment, not when the
     * fragment is constructed.
     */
    private val audioHelper: VolumeController by lazy { VolumeController(activity) }
    /**
     * Read from the arguments on first access; it is null when newInstance received no song.
     */
    private val song: SongInfo? by lazy { arguments?.getParcelable("song") }

    @SuppressLint("SetTextI18n")
    fun bindViews(view: View) {
        // Stored so that refreshSeekBar can reach the slider after binding.
        this.rootView = view
        view.findViewById<RecordPlayingButtonImage>(R.id.iv_play)?.setBindMusicService(true)
        view.findViewById<RecordPlayingButtonImage>(R.id.iv_play)?.registerClick()
        view.findViewById<RecordPlayingButtonImage>(R.id.iv_play)?.setImageResource(
            R.mipmap.ic_detail_play,
            R.mipmap.ic_detail_pasue, R.mipmap.ic_detail_loading
        )
        song?.let {
            view.findViewById<RecordPlayingButtonImage>(R.id.iv_play)?.bindSongInfo(it)
        }
        view.findViewById<RecordPlayingButtonImage>(R.id.iv_play)
            ?.registerListener(this)
        view.findViewById<RecordPlayingButtonImage>(R.id.iv_play)?.bindData(2)

        // Without a song, the real play button is hidden and the tinted placeholder is shown in
        // its place.
        if (song == null) {
            view.findViewById<ImageView>(R.id.iv_play)?.visibility = View.GONE
            view.findViewById<ImageView>(R.id.iv_play_tint)?.visibility =
                View.VISIBLE
        }

        view.findViewById<ImageView>(R.id.iv_play_last)?.setOnClickListener({
            MusicManager.instance.playPrevious()
        })

        view.findViewById<ImageView>(R.id.iv_play_next)?.setOnClickListener({
            MusicManager.instance.playNext()
        })


        view.findViewById<TextView>(R.id.tv_play_speed)?.text = VoiceManager.speedSetName
        // Each tap advances the speed setting, shows its new name and logs the new multiple as a
        // float.
        view.findViewById<TextView>(R.id.tv_play_speed)
            ?.setOnClickListener({ v ->
                (v as TextView).apply {
                    VoiceManager.cyclePlaySpeed()
                    text = VoiceManager.speedSetName

                    val bundle = Bundle()
                    bundle.putFloat("multiples", VoiceManager.speedSet.toFloat())
                    EventTracker.logEventWithParams(80035, bundle)
                }
            })

        val ivRepeatMode = view.findViewById<ImageView>(R.id.iv_repead_mode)
        setRepeatIcon(ivRepeatMode)
        // Follows the same pattern as speed: advance the mode, redraw the icon from the new mode,
        // then log the mode number as a string.
        view.findViewById<ImageView>(R.id.iv_repead_mode)
            ?.setOnClickListener({
                VoiceManager.cyclePlayMode()
                val iv = view.findViewById<ImageView>(R.id.iv_repead_mode)
                setRepeatIcon(iv)

                val bundle = Bundle()
                bundle.putString("type", VoiceManager.playMode.toString())
                EventTracker.logEventWithParams(80034, bundle)
            })

        view.findViewById<SeekBar>(R.id.sb_voice_max)?.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar,
                progress: Int,
                fromUser: Boolean
            ) {
                try {
                    // Progress is passed straight through as a percent, and any failure is printed
                    // instead of crashing the panel. fromUser is not checked, so programmatic
                    // progress changes also arrive here.
                    audioHelper.setVolumePercent(progress)
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }
        })

    }

    /**
     * Maps a wrapped volume key code to one VolumeController call; any other code changes nothing
     * but still refreshes the slider.
     */
    private fun handleKeyEvent(event: Position) {
        when (event.position) {
            KeyEvent.KEYCODE_VOLUME_UP -> {
                audioHelper.increaseVolume()
            }

            KeyEvent.KEYCODE_VOLUME_DOWN -> {
                audioHelper.decreaseVolume()
            }


            KeyEvent.KEYCODE_VOLUME_MUTE -> {
                audioHelper.setVolumePercent(0)
            }
        }

        // Keeps the slider in step with the volume that the key just changed.
        refreshSeekBar()
    }

    /**
     * Picks the icon from VoiceManager.playMode: 0 is sequence, 1 single, 2 shuffle and 3 loop.
     * Any other value leaves the current image unchanged, and a null view is ignored.
     */
    fun setRepeatIcon(ivRepeatMode: ImageView?) {
        when (VoiceManager.playMode) {
            0 -> {
                ivRepeatMode?.setImageResource(R.mipmap.ic_play_mode_sequence)
            }

            1 -> {
                ivRepeatMode?.setImageResource(R.mipmap.ic_play_mode_single)
            }

            2 -> {
                ivRepeatMode?.setImageResource(R.mipmap.ic_play_mode_shuffle)
            }

            3 -> {
                ivRepeatMode?.setImageResource(R.mipmap.ic_play_mode_loop)
            }
        }
    }

    /**
     * Does nothing before bindViews has stored rootView, or when the layout has no slider.
     */
    private fun refreshSeekBar() {
        if (rootView?.findViewById<SeekBar?>(R.id.sb_voice_max) != null) {
            rootView?.apply {
                findViewById<SeekBar>(R.id.sb_voice_max)?.progress = audioHelper.volumePercent
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        //调用BottomSheetDialog的setContentView方法
        val contentView: View = View.inflate(
            context,
            R.layout.layout_player_ctrl,
            null
        )
        dialog.setContentView(contentView)

        val window = dialog.window
        // Clearing the sheet container's background lets the inflated layout's own background and
        // shape show through.
        window?.findViewById<View?>(R.id.design_bottom_sheet)
            ?.setBackgroundResource(android.R.color.transparent)


        //获取BottomSheetBehavior
        val contentView1: View = contentView.parent as View
        // The behavior belongs to the sheet container that setContentView wrapped around
        // contentView, hence the parent lookup; this only works after setContentView.
        behavior = BottomSheetBehavior.from(contentView1)

        //为BottomSheetBehavior设置折叠高度
        behavior?.peekHeight = (ScreenUtils.getScreenHeight() * 0.5).toInt()

        bindViews(contentView)

        // Volume keys are consumed on both press and release so the system does not also change
        // the volume, but only ACTION_DOWN acts, giving one step per press. Every other key
        // returns false and keeps its normal handling, such as back closing the sheet.
        dialog.setOnKeyListener(DialogInterface.OnKeyListener { dialog, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN || keyCode == KeyEvent.KEYCODE_VOLUME_MUTE) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    handleKeyEvent(Position(keyCode))
                }
                return@OnKeyListener true
            }
            return@OnKeyListener false
        })
        return dialog

    }

    override fun onResume() {
        super.onResume()
        // The volume may have changed while the panel was in the background, so the slider is
        // synced again here.
        refreshSeekBar()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        /**
         * The song is stored only when non-null, so the lazy song property reads null when none
         * was given.
         */
        fun newInstance(song: SongInfo?): DoasVoiceCtrlDialog {
            val args = Bundle()
            song?.let {
                args.putParcelable("song", song)
            }
            val fragment = DoasVoiceCtrlDialog()
            fragment.arguments = args
            return fragment
        }
    }

}
