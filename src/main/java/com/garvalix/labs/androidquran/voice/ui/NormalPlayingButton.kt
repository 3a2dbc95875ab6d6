/*
 * Shows play progress for a bound song on a QMUIProgressBar that is visible only while that song
 * is playing or paused. Stage changes come through the listener added in registerListener. Each
 * one is remembered, passed to the play image and applied by resetPlayState, which hides the bar
 * for other songs and for the IDEA, BUFFERING and ERROR states. A timer task polls position and
 * duration while playing. The bar takes no input, and callers reach the image's click handling
 * through doOnPlayClick.
 */
package com.garvalix.labs.androidquran.voice.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.app.core.listener.StageListener
import com.app.core.engine.PlayState
import com.lzx.starrysky.SongInfo
import com.lzx.starrysky.utils.TimerTaskManager
import com.qmuiteam.qmui.widget.QMUIProgressBar
import com.garvalix.labs.androidquran.R
import com.garvalix.labs.androidquran.voice.record.RecordPlayingButtonImage
import com.bb.aa.music.MusicManager



class NormalPlayingButton : FrameLayout {
    private val timerTask: TimerTaskManager = TimerTaskManager()
    var rememberState: PlayState? = null

    private val pbRunTime: QMUIProgressBar? by lazy {
        findViewById(R.id.pb_run_time)
    }
    val ivPlayBtn: RecordPlayingButtonImage? by lazy {
        findViewById(R.id.iv_play_btn)
    }
    private val tvDuration: TextView? by lazy {
        findViewById(R.id.tv_song_duration)
    }


    constructor(context: Context) : super(context) {
        initSelf()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initSelf()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
                context, attrs, defStyleAttr) {
        initSelf()
    }


    private fun initSelf() {
        // Ticks set maxValue only when the duration has changed. On PLAYING, the maximum is
        // therefore filled in by the first tick, not by resetPlayState.
        timerTask.setUpdateProgressTask(Runnable {
            val currentDuration = MusicManager.instance.position
            val totalDuration = MusicManager.instance.duration

            if (pbRunTime != null && (pbRunTime!!.maxValue != totalDuration.toInt() )) {
                pbRunTime?.maxValue = totalDuration.toInt()
            }
            pbRunTime?.progress = currentDuration.toInt()
        })
    }


    private fun resetPlayState(stage: PlayState?) {
        if (stage == null) {
            return
        }
        // When no song is bound yet, the song check below is skipped and the stage is applied as
        // if it were for this view.
        ivPlayBtn?.resetPlayState(stage)


        // Another song is playing: stop updating and hide this bar
        if (bindSongInfo != null && bindSongInfo?.getSongId() != stage.songInfo?.getSongId()) {
            timerTask.stopToUpdateProgress()
            pbRunTime?.progress = 0
            pbRunTime?.visibility = View.GONE
            return
        }


        pbRunTime?.isEnabled = true
        when (stage.stateName) {
            "IDEA" -> {
                timerTask.stopToUpdateProgress()

                // Here IDEA clears and hides the bar, where RecordPlayingButton fills it.
                pbRunTime?.progress = 0
                pbRunTime?.visibility = View.GONE

            }
            "PLAYING" -> {
                pbRunTime?.visibility = View.VISIBLE

                timerTask.startToUpdateProgress()

            }
            "BUFFERING" -> {
                timerTask.stopToUpdateProgress()
                pbRunTime?.visibility = View.GONE

            }
            "PAUSE" -> {
                timerTask.stopToUpdateProgress()


                // The timer is stopped, so values are read once: a maximum of 180000 with a
                // position of 45000 shows the bar a quarter full.
                val currentDuration = MusicManager.instance.position
                val totalDuration = MusicManager.instance.duration
                if (pbRunTime?.maxValue != totalDuration.toInt()) {
                    pbRunTime?.maxValue = totalDuration.toInt()
                }
                pbRunTime?.visibility = View.VISIBLE
                pbRunTime?.progress = currentDuration.toInt()
            }
            "ERROR" -> {
                timerTask.stopToUpdateProgress()
                pbRunTime?.visibility = View.GONE
            }
            else -> {
            }
        }


    }

    private var bindData:Any? = null;

    fun bindData(data:Any?){
        bindData = data
        ivPlayBtn?.bindData(bindData)
    }

    /**
     * Stays null until bindSongInfo is called, and resetPlayState lets every stage through while
     * it is null.
     */
    private var bindSongInfo: SongInfo? = null;

    fun bindSongInfo(songInfo: SongInfo) {
        this.bindSongInfo = songInfo
        resetPlayState(rememberState ?: MusicManager.instance.playbackStages.value)
        // The non-null assertion holds because the field was assigned just above.
        ivPlayBtn?.bindSongInfo(this.bindSongInfo!!)


    }

    fun registerListener(owner: LifecycleOwner) {
        timerTask.bindLifecycle(owner.lifecycle)



        // The key combines the owner's class name and this view's hash code, and ON_DESTROY
        // rebuilds the same key to remove the listener.
        MusicManager.instance.addStageListener(object : StageListener {
            override fun onStageChanged(stage: PlayState) {
                rememberState = stage
                ivPlayBtn?.setRememberState(stage)
                resetPlayState(stage)
            }
        }, owner::class.java.simpleName + (hashCode()))

        owner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    MusicManager.instance.removeStageListener(owner::class.java.simpleName + (this@NormalPlayingButton.hashCode()))
                }
            }
        })
    }
    //自己注册生命周期，前提是context需要是AppCompatActivity
    fun registerSelf() {
        // Any other context registers nothing, so the bar and the image get no stage updates.
        val owner = context as? AppCompatActivity
        if (owner != null) {
            registerListener(owner)
        }
    }


    fun setImageResource(default:Int, playing:Int, tintColor:Int?){
        ivPlayBtn?.setImageResource(default, playing, tintColor)
    }


    /**
     * Public entry for callers, since this layout sets no click listener of its own.
     */
    fun doOnPlayClick() {
        ivPlayBtn?.doOnPlayClick()
    }

}
