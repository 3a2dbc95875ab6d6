/*
 * Runnable that jumps to the ayah before ayah 1 of the current sura, highlighting it for every
 * listener and then playing it.
 */
package com.garvalix.labs.androidquran.voice

import com.garvalix.data.model.SuraAyah

class PreviousSuraNotifier(private val current: SuraAyah) : Runnable {
    override fun run() {
        val ayah = SuraAyah(current.sura, 1).previousAyah
        VoiceManager.playerPageListenerMap.values.forEach {
            it.onAyahHighlight(ayah)
        }
        VoiceManager.playAyah(ayah)
    }

}
