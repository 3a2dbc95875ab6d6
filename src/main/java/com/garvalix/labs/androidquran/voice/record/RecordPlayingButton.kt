/*
 * Shows play progress for one bound song on a SeekBar, driven by MusicManager playback stages.
 * registerListener subscribes to stage changes for a lifecycle owner and removes the subscription
 * on destroy. Each stage is remembered, forwarded to the play image and applied by resetPlayState.
 * While a stage is PLAYING, a timer task polls position and duration to move the bar, and dragging
 * the bar seeks through SeekBarChangeListener. bindSongInfo must run before any stage reaches
 * resetPlayState, because resetPlayState reads the song that bindSongInfo sets.
 */
package com.garvalix.labs.androidquran.voice.record

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.app.core.listener.StageListener
import com.app.core.engine.PlayState
import com.lzx.starrysky.SongInfo
import com.lzx.starrysky.utils.TimerTaskManager
import com.garvalix.labs.androidquran.R
import com.bb.aa.music.MusicManager



class RecordPlayingButton : LinearLayout {
    /**
     * Runs the progress task set in initSelf, and is started only on PLAYING.
     */
    private val timerTask: TimerTaskManager = TimerTaskManager()
    /**
     * Holds the last stage this view's listener received, and is preferred over the manager's
     * current stage when a song is bound.
     */
    var rememberState: PlayState? = null

    private val pbRunTime: SeekBar? by lazy {
        findViewById(R.id.pb_run_time)
    }
    private val ivPlayBtn: RecordPlayingButtonImage? by lazy {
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
        context,
        attrs,
        defStyleAttr
    ) {
        initSelf()
    }


    private fun initSelf() {
        // Each tick updates max only when the duration differs, then sets progress to the
        // position, with both Long values narrowed to Int.
        timerTask.setUpdateProgressTask(Runnable {
            val currentDuration = MusicManager.instance.position
            val totalDuration = MusicManager.instance.duration

            if (pbRunTime != null && (pbRunTime!!.max != totalDuration.toInt() )) {
                pbRunTime?.max = totalDuration.toInt()
            }
            pbRunTime?.progress = currentDuration.toInt()
        })
        // Deferred so the lazy view lookups run after the constructor returns, because a lookup
        // that finds nothing would keep returning null.
        post {
            // Stays disabled until a stage for the bound song enables it; once a stage is seen,
            // binding has set it.
            if ((rememberState ?: MusicManager.instance.playbackStages.value) == null) {
                pbRunTime?.isEnabled = false
            }
            pbRunTime?.setOnSeekBarChangeListener(SeekBarChangeListener())
            // A tap anywhere on this layout acts as a tap on the play image.
            setOnClickListener{
                ivPlayBtn?.doOnPlayClick()
            }
        }

    }


    private fun resetPlayState(stage: PlayState?) {
        if (stage == null) {
            return
        }
        // The image gets every stage before the song check below. A stage whose song info is null
        // counts as another song unless the bound id is also null.
        ivPlayBtn?.resetPlayState(stage)


        // Another song is playing: stop updating and disable this bar
        if (bindSongInfo.getSongId() != stage.songInfo?.getSongId()) {
            timerTask.stopToUpdateProgress()
            pbRunTime?.progress = 0
            pbRunTime?.isEnabled = false
            return
        }


        pbRunTime?.isEnabled = true
        // Unknown state names change nothing, so the bar stays enabled and the timer keeps its
        // current state.
        when (stage.stateName) {
            "IDEA" -> {
                timerTask.stopToUpdateProgress()

                // IDEA fills the bar to its current max instead of resetting it.
                pbRunTime?.progress = pbRunTime?.max ?: 0

            }
            "PLAYING" -> {
                timerTask.startToUpdateProgress()

            }
            "BUFFERING" -> {
                timerTask.stopToUpdateProgress()

            }
            "PAUSE" -> {
                timerTask.stopToUpdateProgress()


                // Read once because the timer is stopped: a duration of 180000 and a position of
                // 45000 give a max of 180000 and a progress of 45000.
                val currentDuration = MusicManager.instance.position
                val totalDuration = MusicManager.instance.duration
                if (pbRunTime?.max != totalDuration.toInt()) {
                    pbRunTime?.max = totalDuration.toInt()
                }
                pbRunTime?.progress = currentDuration.toInt()
            }
            "ERROR" -> {

                timerTask.stopToUpdateProgress()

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

    private lateinit var bindSongInfo: SongInfo

    fun bindSongInfo(songInfo: SongInfo) {
        this.bindSongInfo = songInfo
        // Applies the remembered stage, or the manager's current one, so a newly bound view shows
        // the right state before the next change arrives.
        resetPlayState(rememberState ?: MusicManager.instance.playbackStages.value)
        ivPlayBtn?.bindSongInfo(songInfo)


    }

    fun registerListener(owner: LifecycleOwner) {
        timerTask.bindLifecycle(owner.lifecycle)



        // Keyed by the owner's class name plus this view's hash code. ON_DESTROY rebuilds the same
        // key to remove the listener, so several buttons in one owner register separately.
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
                    MusicManager.instance.removeStageListener(owner::class.java.simpleName + (this@RecordPlayingButton.hashCode()))
                }
            }
        })
    }
    //自己注册生命周期，前提是context需要是AppCompatActivity
    fun registerSelf() {
        // Any other context registers nothing, so this view gets no stage updates.
        val owner = context as? AppCompatActivity
        if (owner != null) {
            registerListener(owner)
        }
    }


    fun setImageResource(default:Int, playing:Int, tintColor:Int?){
        ivPlayBtn?.setImageResource(default, playing, tintColor)
    }

}
