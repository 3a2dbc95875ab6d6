/*
 * Wraps a WavRecorder and translates its callbacks for a RecordListener. toggleRecord steps the
 * recorder through its states: stopped starts into the given file, recording pauses, paused
 * resumes. stopRecording and cancelRecording complete the recorder, and cancelRecording first
 * deletes the current file. Recorder callbacks arrive through the OnRecordListener methods below
 * and are forwarded with millisecond values divided by 1000 into whole seconds; onError also
 * cancels the recording first.
 */
package com.bb.aa.recorder;

import android.app.Application;
import android.text.TextUtils;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.Utils;

import com.shared.lib.audio.WaveDataListener;

import me.valmetor.recorder.core.BaseRecorder;
import me.valmetor.recorder.core.OnRecordListener;
import me.valmetor.recorder.core.PermissionListener;
import me.valmetor.recorder.core.RecordState;
import me.valmetor.recorder.core.WavRecorder;

public final class RecorderController implements OnRecordListener, PermissionListener {
    public final RecordListener listener;
    /**
     * Milliseconds added to the recorder's elapsed time in onRecording; this class never writes
     * it, so it stays 0 unless set from outside.
     */
    public long baseDuration;
    public BaseRecorder recorder;
    public String filePath;
    /**
     * Cap in milliseconds, kept here so that a recorder rebuilt by createRecorder gets the latest
     * value.
     */
    public int maxDuration;

    public final void setMaxDuration(int maxDuration) {
        this.maxDuration = maxDuration;
        BaseRecorder baseRecorder = this.recorder;
        if (baseRecorder != null) {
            baseRecorder.setMaxTime(maxDuration);
        }
    }

    public RecorderController(RecordListener listener) {
        this.listener = listener;
        // the default max duration is assigned before the recorder is created
        // This value reaches the recorder through createRecorder below, or later through
        // setMaxDuration. 5*60*1000 = 300000 ms.
        maxDuration = 5*60*1000;
        createRecorder();
        // Set after createRecorder, so filePath stays empty until the first toggleRecord from the
        // STOPPED state.
        filePath = "";
    }

    public final void createRecorder() {
        Application application = Utils.getApp();
        // The controller registers itself as both the record listener and the permission listener;
        // needPermission below does nothing.
        this.recorder = new WavRecorder(application, maxDuration, this, this);
    }

    public final boolean isRecording() {
        BaseRecorder baseRecorder = this.recorder;
        // Paused recordings count as not recording, even though the recorder is still active.
        return (baseRecorder != null && baseRecorder.isActive()) && !baseRecorder.isPause();
    }

    public final void releaseRecorder() {
        BaseRecorder baseRecorder = this.recorder;
        if (baseRecorder != null) {
            baseRecorder.destroy();
        }
    }

    public final void cancelRecording() {
        // Deletes the stored filePath first, whether or not the recorder is active.
        FileUtils.delete(this.filePath);
        BaseRecorder baseRecorder = this.recorder;
        if (baseRecorder != null) {
            if (baseRecorder.isActive()) {
                BaseRecorder baseRecorder2 = this.recorder;
                baseRecorder2.complete();
            }
        }
    }

    public final void setRecordListener(WaveDataListener listener) {
        BaseRecorder baseRecorder = this.recorder;
        if (baseRecorder != null) {
            baseRecorder.setPCMListener(listener);
        }
    }

    public final void toggleRecord(String file) {
        if (this.recorder == null) {
            createRecorder();
        }
        BaseRecorder baseRecorder = this.recorder;
        // A null state, or any state other than the three handled, leaves the call without effect.
        RecordState state = baseRecorder != null ? baseRecorder.getState() : null;
        if (state != null) {
            switch (state) {
                case RECORDING:
                    BaseRecorder baseRecorder2 = this.recorder;
                    if (baseRecorder2 != null) {
                        baseRecorder2.pause();
                        return;
                    }
                    return;
                case PAUSED:
                    BaseRecorder baseRecorder3 = this.recorder;
                    if (baseRecorder3 != null) {
                        baseRecorder3.resume();
                        return;
                    }
                    return;
                case STOPPED:
                    // The new path is stored first, so a later cancelRecording deletes this file;
                    // reset, setOutputFile and start then run in that order.
                    this.filePath = file;
                    BaseRecorder baseRecorder4 = this.recorder;
                    if (baseRecorder4 != null) {
                        baseRecorder4.reset();
                    }
                    BaseRecorder baseRecorder5 = this.recorder;
                    if (baseRecorder5 != null) {
                        // The second argument is false when file is null or empty.
                        baseRecorder5.setOutputFile(this.filePath, !TextUtils.isEmpty(file));
                    }
                    BaseRecorder baseRecorder6 = this.recorder;
                    if (baseRecorder6 != null) {
                        baseRecorder6.start();
                        return;
                    }
                    return;
            }
        }
    }

    public final void stopRecording() {
        BaseRecorder baseRecorder = this.recorder;
        if (baseRecorder != null) {
            baseRecorder.complete();
        }
    }

    @Override
    public void onStart() {
        RecordListener recordListener = this.listener;
        if (recordListener != null) {
            recordListener.start();
        }
    }

    @Override
    public void onReset() {
        RecordListener recordListener = this.listener;
        if (recordListener != null) {
            recordListener.onStop();
        }
    }

    @Override
    public void onSuccess(String file, long duration) {
        RecordListener recordListener = this.listener;
        if (recordListener != null) {
            // The recorder's success callback is forwarded as onFileStarted; integer division
            // truncates, so 65400 ms becomes 65 s.
            recordListener.onFileStarted(file, (int) (duration / 1000));
        }
    }

    @Override
    public void onMaxReached(String file, long duration) {
        RecordListener recordListener = this.listener;
        if (recordListener != null) {
            // Reaching the maximum is forwarded as onFileSaved, with the same truncation to
            // seconds.
            recordListener.onFileSaved(file, (int) (duration / 1000));
        }
    }

    @Override
    public void onError(Exception e) {
        // Cancelling first deletes the file and completes an active recorder before the listener
        // learns of the error.
        cancelRecording();
        RecordListener recordListener = this.listener;
        if (recordListener != null) {
            recordListener.onError(e);
        }
    }

    @Override
    public void onMaxChange(long millis) {
    }

    @Override
    public void onRecording(long j, int i) {
        RecordListener recordListener2 = this.listener;
        if (recordListener2 != null) {
            // With baseDuration 0 and j = 12999 ms, the listener gets 12 s; i is passed through
            // unchanged.
            recordListener2.onProgress((int) ((this.baseDuration + j) / 1000), i);
        }
    }

    @Override
    public void onRemind(long time) {
        RecordListener recordListener = this.listener;
        if (recordListener != null) {
            // time is truncated to whole seconds, so 4500 ms reports 4.
            recordListener.onTimeUpdate((int) (time / 1000));
        }
    }

    @Override
    public void onPause() {
        RecordListener recordListener = this.listener;
        if (recordListener != null) {
            recordListener.pause();
        }
    }

    @Override
    public void onResume() {
        RecordListener recordListener = this.listener;
        if (recordListener != null) {
            // Resuming is reported through the same start() callback as onStart, so the listener
            // cannot tell the two apart.
            recordListener.start();
        }
    }

    @Override
    public void needPermission() {
    }
}
