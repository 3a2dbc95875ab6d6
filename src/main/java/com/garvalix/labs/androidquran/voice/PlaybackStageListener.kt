/*
 * Turns player stage changes into PlaybackCallback calls, but only when the stage's song carries a
 * SuraAyah. SWITCH calls next(). IDEA and PAUSE call onAyahEnd. PLAYING calls onAyahStart. Songs
 * without a SuraAyah produce no callback.
 */
package com.garvalix.labs.androidquran.voice

import com.bb.aa.qg.PlaybackCallback
import com.garvalix.data.model.SuraAyah
import com.app.core.listener.StageListener
import com.app.core.engine.PlayState

class PlaybackStageListener constructor(private val callback: PlaybackCallback) : StageListener {
    override fun onStageChanged(stage: PlayState) {
        // The match is on the stage's name string, so a stage with any other name produces no
        // callback.
        when (stage.name) {
            "SWITCH" -> {
                (stage.songInfo?.getObjectValue() as? SuraAyah)?.let {
                    callback.next()
                }

            }
            "BUFFERING" -> {
                stage.songInfo
            }

            "IDEA" -> {
                (stage.songInfo?.getObjectValue() as? SuraAyah)?.let {
                    callback.onAyahEnd(it)
                }
            }

            "PAUSE" -> {
                (stage.songInfo?.getObjectValue() as? SuraAyah)?.let {
                    callback.onAyahEnd(it)
                }
            }

            "PLAYING" -> {
                (stage.songInfo?.getObjectValue() as? SuraAyah)?.let {
                    callback.onAyahStart(it)
                }
            }

        }
    }
}
