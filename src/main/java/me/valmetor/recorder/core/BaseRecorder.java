package me.valmetor.recorder.core;

import com.shared.lib.audio.WaveDataListener;

/**
 * A voice recorder writing to an output file. A recorder is active from start until it completes
 * (pausing keeps it active); getState tells recording, paused or stopped. setMaxTime bounds a
 * recording (ms); setPCMListener receives the raw sound while recording.
 */
public abstract class BaseRecorder {

    public abstract RecordState getState();

    public abstract boolean isActive();

    public abstract boolean isPause();

    public abstract BaseRecorder setMaxTime(long maxTime);

    /**
     * With isContinue the recording is appended to the file instead of replacing it.
     */
    public abstract BaseRecorder setOutputFile(String outputFile, boolean isContinue);

    public abstract BaseRecorder setPCMListener(WaveDataListener listener);

    public abstract void start();

    public abstract void pause();

    public abstract void resume();

    public abstract void reset();

    /** Ends the recording and reports the file. */
    public abstract void complete();

    /** Ends any recording and frees the recorder. */
    public abstract void destroy();
}
