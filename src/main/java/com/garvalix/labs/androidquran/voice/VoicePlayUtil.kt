package com.garvalix.labs.androidquran.voice

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.app.core.cache.UserActivityTracker
import com.bb.aa.qg.HighlightListener
import com.bb.aa.qg.PlaybackCallback
import com.garvalix.data.model.SuraAyah
import com.garvalix.labs.androidquran.ui.PagerActivity

/**
 * Binds the shared player to the reader while it lives: the ayah that starts playing, or that a
 * sura change highlights, is shown in the reader, unless the user is touching the page.
 */
fun PagerActivity.bindPlayer() {
    val tag = "PagerActivity" + hashCode()
    VoiceManager.registerListener(this, object : PlaybackCallback {
        override fun onAyahStart(start: SuraAyah) {
            if (!UserActivityTracker.isUserOperating) {
                jumpToAyah(start, false)
            }
        }

        override fun onAyahEnd(end: SuraAyah) {}

        override fun next() {}
    }, tag)
    VoiceManager.playerPageListenerMap[tag] = HighlightListener { ayah ->
        if (!UserActivityTracker.isUserOperating) {
            jumpToAyah(ayah, false)
        }
    }
    lifecycle.addObserver(LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY) {
            VoiceManager.playerPageListenerMap.remove(tag)
        }
    })
}
