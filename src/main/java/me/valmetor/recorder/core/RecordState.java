package me.valmetor.recorder.core;

/**
 * Where a recorder stands: not recording, recording, or paused in the middle of a recording.
 */
public enum RecordState {
    STOPPED,
    RECORDING,
    PAUSED
}
