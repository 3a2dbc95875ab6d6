/*
 * Turns user drags on a SeekBar into seeks on the shared music player.
 */
package com.garvalix.labs.androidquran.voice.record

import android.widget.SeekBar

import com.bb.aa.music.MusicManager

class SeekBarChangeListener : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // Progress set by the timer is ignored here, so it never triggers a seek.
        if (fromUser) {
            MusicManager.instance.seekTo(progress.toLong(), false)
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {

    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {

    }
}
