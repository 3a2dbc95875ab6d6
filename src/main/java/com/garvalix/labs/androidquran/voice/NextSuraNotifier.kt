/*
 * Runnable that advances playback to ayah 1 of the sura after the current one. It tells every
 * registered highlight listener before it starts playing.
 */
package com.garvalix.labs.androidquran.voice

import com.bb.aa.core.QuranSingletons
import com.garvalix.data.model.SuraAyah

class NextSuraNotifier(private val current: SuraAyah) : Runnable {
    override fun run() {
        val nextSura = QuranSingletons.instance.nextSura(current.sura)
        val ayah = SuraAyah(nextSura, 1)
        VoiceManager.playerPageListenerMap.values.forEach {
            it.onAyahHighlight(ayah)
        }
        VoiceManager.playAyah(ayah)
    }

}
