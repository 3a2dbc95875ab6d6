package com.garvalix.labs.androidquran.voice

import com.bb.aa.qg.PlaybackCallback
import com.bb.aa.sc.d
import com.bb.aa.wc.c
import com.garvalix.data.model.SuraAyah

/**
 * Only stages whose item carries a SuraAyah reach the callback, and unlisted stage names are
 * ignored. Both "IDEA" and "PAUSE" report onAyahEnd. "SWITCH" calls next() without passing the
 * ayah.
 */
class PlaybackStageListener constructor(private val callback: PlaybackCallback) : d {
    override fun a(stage: c) {
        when (stage.c()) {
            "SWITCH" -> {
                (stage.b()?.getObjectValue() as? SuraAyah)?.let {
                    callback.next()
                }

            }
            "BUFFERING" -> {
                stage.b()
            }

            "IDEA" -> {
                (stage.b()?.getObjectValue() as? SuraAyah)?.let {
                    callback.onAyahEnd(it)
                }
            }

            "PAUSE" -> {
                (stage.b()?.getObjectValue() as? SuraAyah)?.let {
                    callback.onAyahEnd(it)
                }
            }

            "PLAYING" -> {
                (stage.b()?.getObjectValue() as? SuraAyah)?.let {
                    callback.onAyahStart(it)
                }
            }

        }
    }
}
