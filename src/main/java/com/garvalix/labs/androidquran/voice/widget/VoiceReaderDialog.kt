/*
 * A bottom sheet that combines the reader picker with playback controls and a volume slider.
 * onCreateDialog inflates the layout, makes the sheet background transparent, sets the peek height
 * to half the screen and calls setupViews. setupViews wires every control and stores rootView.
 * syncProgress later needs rootView to find the slider. Hardware volume keys are caught by the
 * dialog's key listener and sent through handleKey to VolumeController, then the slider is
 * re-synced. onResume re-syncs it as well. newInstance stores sura and ayah as arguments, and the
 * lazy properties read them on first use.
 */
package com.garvalix.labs.androidquran.voice.widget

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.core.audio.Position
import com.bb.aa.music.MusicManager
import com.bb.aa.util.ScreenUtils
import com.bb.aa.util.EventTracker
import com.bb.aa.qg.PlaybackQueue
import com.bb.aa.qg.ReaderConfigManager
import com.bb.aa.qg.VolumeController
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.garvalix.data.model.SuraAyah
import com.garvalix.labs.androidquran.R
import com.garvalix.labs.androidquran.voice.VoiceManager

class VoiceReaderDialog : BottomSheetDialogFragment() {

    /**
     * Created lazily with whatever activity is attached at first access: the slider listener,
     * handleKey or syncProgress.
     */
    private val audioMngHelper by lazy { VolumeController(activity) }

    private val voiceReaderAdapter by lazy {
        VoiceReaderAdapter(childFragmentManager)
    }

    /**
     * Defaults to 0 when there are no arguments. A sura of 0 means no sura/ayah is bound to the
     * play button.
     */
    private val sura by lazy { arguments?.getInt("sura") ?: 0 }

    private val ayah by lazy { arguments?.getInt("ayah") ?: 0 }

    /**
     * These listeners hold no state, so one object is shared by every dialog instance.
     */
    object PreviousClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            MusicManager.instance.playPrevious()
        }
    }

    object NextClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            MusicManager.instance.playNext()
        }
    }

    /**
     * Moves VoiceManager to the next speed, shows its name and logs event 30049 with the new speed
     * as a float under "multiples".
     */
    object SpeedClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            val textView = v as TextView
            VoiceManager.cyclePlaySpeed()
            textView.setText(VoiceManager.speedSetName)
            val bundle = Bundle().apply {
                putFloat("multiples", VoiceManager.speedSet.toFloat())
            }
            EventTracker.logEventWithParams(30049, bundle)
        }
    }

    /**
     * Stores rootView first. syncProgress can reach the slider only after this has run.
     */
    @SuppressLint("SetTextI18n")
    fun setupViews(view: View) {
        rootView = view
        view.findViewById<RecyclerView>(R.id.rl_reader)!!.apply {
            layoutManager = LinearLayoutManager(this@VoiceReaderDialog.context, LinearLayoutManager.HORIZONTAL, false)
        }
        view.findViewById<RecyclerView>(R.id.rl_reader)!!.apply {
            adapter = voiceReaderAdapter
        }
        voiceReaderAdapter.setList(ReaderConfigManager.instance.readers)

        view.findViewById<PlayingButtonImage>(R.id.iv_play)!!.apply {
            setBindMusicService(true)
            registerClick()
            setImageResource(R.mipmap.ic_v_play, R.mipmap.ic_v_play_pause, R.mipmap.ic_v_play_loading)

            // An ayah of 0 lets PlaybackQueue choose the ayah for the sura. For example,
            // newInstance(2, 0) binds getSuraAyah(2), while newInstance(2, 5) binds SuraAyah(2,
            // 5).
            if (sura != 0) {
                bindSuraAyah(if (ayah == 0) PlaybackQueue.instance
                    .getSuraAyah(sura) else SuraAyah(sura, ayah))
            }
            registerListener(this@VoiceReaderDialog)
            bindData(2)
        }
        view.findViewById<ImageView>(R.id.iv_play_last)!!.setOnClickListener(PreviousClickListener)
        view.findViewById<ImageView>(R.id.iv_play_next)!!.setOnClickListener(NextClickListener)
        view.findViewById<TextView>(R.id.tv_play_speed)!!.apply {
            text = VoiceManager.speedSetName
            setOnClickListener(SpeedClickListener)
        }

        view.findViewById<ImageView>(R.id.iv_repead_mode)!!.apply {
            // Setting the icon here makes it match the current mode before the first click. Each
            // click cycles the mode, redraws the icon and logs event 30048 with the mode as text.
            updateRepeatIcon(this)
            setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    VoiceManager.cyclePlayMode()
                    updateRepeatIcon(view.findViewById<ImageView>(R.id.iv_repead_mode)!!)
                    val bundle = Bundle().apply {
                        putString("type", VoiceManager.playMode.toString())
                    }
                    EventTracker.logEventWithParams(30048, bundle)
                }
            })
        }

        // Hook up volume slider
        view.findViewById<SeekBar>(R.id.sb_voice_max)!!.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            // Ignores fromUser, so the programmatic setProgress in syncProgress also writes the
            // volume back. Any exception from the controller is printed and swallowed.
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                try {
                    audioMngHelper.setVolumePercent(progress)
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
    }

    /**
     * The Position wraps a key code. The slider is re-synced after every call, even for codes that
     * change nothing.
     */
    fun handleKey(event: Position) {
        when (event.position) {
            KeyEvent.KEYCODE_VOLUME_DOWN ->
                audioMngHelper.decreaseVolume()
            KeyEvent.KEYCODE_VOLUME_UP ->
                audioMngHelper.increaseVolume()
            KeyEvent.KEYCODE_VOLUME_MUTE ->
                audioMngHelper.setVolumePercent(0)
        }
        syncProgress()
    }

    /**
     * Play modes 0 to 3 each map to an icon. Any other value leaves the current image in place.
     */
    fun updateRepeatIcon(view: ImageView) {
        when (VoiceManager.playMode) {
            0 -> view.setImageResource(R.mipmap.ic_v_repeat_one)
            1 -> view.setImageResource(R.mipmap.ic_v_repeat_two)
            2 -> view.setImageResource(R.mipmap.ic_v_repeat_three)
            3 -> view.setImageResource(R.mipmap.ic_v_repeat_all_time)
        }
    }

    fun syncProgress() {
        // Does nothing before setupViews, because rootView is still null.
        rootView?.findViewById<SeekBar?>(R.id.sb_voice_max)?.setProgress(audioMngHelper.getVolumePercent())
    }

    private var rootView: View? = null
    private var behavior: BottomSheetBehavior<View>? = null
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        val view = View.inflate(context, R.layout.dialog_voice_reader, null)
        dialog.setContentView(view)
        // Clears the Material sheet container's background so the layout's own background is what
        // shows.
        val bottomSheet = dialog.window?.findViewById<View>(R.id.design_bottom_sheet)
        bottomSheet?.setBackgroundResource(android.R.color.transparent)
        // view.parent exists only after setContentView and is the sheet container the behavior is
        // attached to.
        behavior = BottomSheetBehavior.from(view.parent as View)
        // Half the screen height; for example, 2400 px gives a peek height of 1200.
        behavior?.peekHeight = (ScreenUtils.getScreenHeight() * 0.5).toInt()
        setupViews(view)

        // Intercept hardware volume keys
        dialog.setOnKeyListener(object : DialogInterface.OnKeyListener {
            override fun onKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
                // All three volume keys are consumed on both down and up, so they are not passed
                // on for default handling. Only ACTION_DOWN changes the volume.
                if (keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN || keyCode == KeyEvent.KEYCODE_VOLUME_MUTE) {
                    if (event.action == KeyEvent.ACTION_DOWN) {
                        handleKey(Position(keyCode))
                    }
                    return true
                }
                return false
            }
        })
        return dialog

    }

    override fun onResume() {
        super.onResume()
        // Sync the volume slider
        syncProgress()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun newInstance(sura: Int, ayah: Int): VoiceReaderDialog {
            return VoiceReaderDialog().apply {
                val args = Bundle()
                args.putInt("sura", sura)
                args.putInt("ayah", ayah)
                arguments = args
            }
        }
    }
}
