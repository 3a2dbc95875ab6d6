/*
 * Callbacks through which RecorderController reports recording state, progress in seconds,
 * countdown and errors to its owner.
 */
package com.bb.aa.recorder;

public interface RecordListener {
    void onFileSaved(String file, int duration);

    void onFileStarted(String file, int duration);

    void onProgress(int duration, int index);

    void onStop();

    void onError(Exception e);

    void pause();

    void start();

    void onTimeUpdate(int countDown);
}
