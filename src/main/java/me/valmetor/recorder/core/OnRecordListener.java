package me.valmetor.recorder.core;

/**
 * Events of a recorder, delivered on the main thread. Times are in milliseconds; the volume of a
 * chunk is 0..100.
 */
public interface OnRecordListener {
    void onStart();

    void onPause();

    void onResume();

    /** A reset dropped the recording in progress, if any. */
    void onReset();

    void onRecording(long time, int volume);

    /** Time left until the max time. */
    void onRemind(long remaining);

    void onMaxChange(long maxTime);

    /** The recording ended and the file holds it. */
    void onSuccess(String file, long time);

    /** The recording reached its max time and ends by itself (onSuccess follows). */
    void onMaxReached(String file, long time);

    void onError(Exception e);
}
