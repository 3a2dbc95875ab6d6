package com.shared.lib.audio;

/**
 * Receives each chunk of raw recorded audio while a recording runs.
 */
public interface WaveDataListener {
    void onWaveData(byte[] waveData);
}
