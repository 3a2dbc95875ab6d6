/*
 * Records the microphone into a WAV file on a worker thread while the main thread keeps the state.
 * start checks the permission, builds an AudioRecord and opens the file through openOutput. It
 * then runs a Session on a new thread. The session reads chunks and appends them, posting each
 * chunk's time and volume. It stops on its stopped flag, at max time or on an error, then rewrites
 * the header, releases the recorder and posts finish. Main-thread calls reach the worker only
 * through the session's volatile flags. drop marks the session discarded so its pending posts do
 * nothing.
 */
package me.valmetor.recorder.core;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import com.shared.lib.audio.WaveDataListener;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Arrays;

/**
 * Records the microphone through AudioRecord (16-bit mono PCM, 44.1 kHz) into a WAV file, on a
 * worker thread. With isContinue an existing WAV file is appended to. Events and PCM chunks reach
 * the listeners on the main thread.
 */
public class WavRecorder extends BaseRecorder {
    private static final int SAMPLE_RATE = 44100;
    /**
     * Size of the canonical PCM WAV header that writeHeader fills in.
     */
    private static final int HEADER_SIZE = 44;

    private final Context context;
    private final OnRecordListener listener;
    private final PermissionListener permissionListener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private RecordState state = RecordState.STOPPED;
    private long maxTime;
    private String outputFile;
    private boolean isContinue;
    private WaveDataListener pcmListener;
    private Session session;

    public WavRecorder(Context context, long maxTime, OnRecordListener listener, PermissionListener permissionListener) {
        this.context = context;
        this.maxTime = maxTime;
        this.listener = listener;
        this.permissionListener = permissionListener;
    }

    @Override
    public RecordState getState() {
        return state;
    }

    @Override
    public boolean isActive() {
        return state != RecordState.STOPPED;
    }

    @Override
    public boolean isPause() {
        return state == RecordState.PAUSED;
    }

    @Override
    public BaseRecorder setMaxTime(long maxTime) {
        this.maxTime = maxTime;
        listener.onMaxChange(maxTime);
        return this;
    }

    @Override
    public BaseRecorder setOutputFile(String outputFile, boolean isContinue) {
        this.outputFile = outputFile;
        this.isContinue = isContinue;
        return this;
    }

    @Override
    public BaseRecorder setPCMListener(WaveDataListener listener) {
        this.pcmListener = listener;
        return this;
    }

    @Override
    public void start() {
        // After complete, state is STOPPED but session stays set until finish runs on the main
        // thread, so a new start is refused until the previous file is finalised.
        if (isActive() || session != null) {
            return;
        }
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            if (permissionListener != null) {
                permissionListener.needPermission();
            }
            return;
        }
        // SAMPLE_RATE / 10 * 2 = 8820 bytes, which is 100 ms of 16-bit mono. A smaller minimum, or
        // a negative error code from getMinBufferSize, falls back to this.
        int bufferSize = Math.max(AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT), SAMPLE_RATE / 10 * 2);
        AudioRecord audioRecord = null;
        try {
            audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, bufferSize);
            if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
                throw new IllegalStateException("AudioRecord could not be initialized");
            }
            // The file opens before recording starts, so an IOException here lands in the catch,
            // which releases the AudioRecord.
            RandomAccessFile file = openOutput();
            audioRecord.startRecording();
            session = new Session(audioRecord, file, outputFile, bufferSize);
        } catch (Exception e) {
            if (audioRecord != null) {
                audioRecord.release();
            }
            listener.onError(e);
            return;
        }
        state = RecordState.RECORDING;
        listener.onStart();
        new Thread(session, "WavRecorder").start();
    }

    /** Opens the output at its end, writing a new header unless a WAV file is continued. */
    private RandomAccessFile openOutput() throws IOException {
        File file = new File(outputFile);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        RandomAccessFile raf = new RandomAccessFile(file, "rw");
        // A file shorter than 44 bytes cannot hold a header, so it is restarted even with
        // isContinue. The 44 zero bytes make writeHeader compute a data size of 0.
        if (!isContinue || raf.length() < HEADER_SIZE) {
            raf.setLength(0);
            raf.write(new byte[HEADER_SIZE]);
            writeHeader(raf);
        }
        // Later writes go after any existing samples, which is how a continued file is appended
        // to.
        raf.seek(raf.length());
        return raf;
    }

    private static void writeHeader(RandomAccessFile raf) throws IOException {
        // The data size comes from the file length. For example, one second of audio is 88200
        // bytes, giving a RIFF size of 88236.
        long dataSize = raf.length() - HEADER_SIZE;
        raf.seek(0);
        raf.writeBytes("RIFF");
        // RandomAccessFile writes big-endian, while WAV fields are little-endian, hence every
        // reverseBytes.
        raf.writeInt(Integer.reverseBytes((int) (dataSize + 36)));
        raf.writeBytes("WAVEfmt ");
        raf.writeInt(Integer.reverseBytes(16));
        // Audio format 1 (PCM), followed by the channel count 1.
        raf.writeShort(Short.reverseBytes((short) 1));
        raf.writeShort(Short.reverseBytes((short) 1));
        raf.writeInt(Integer.reverseBytes(SAMPLE_RATE));
        // Byte rate = 44100 samples × 2 bytes = 88200 per second; block align 2 and 16 bits per
        // sample follow.
        raf.writeInt(Integer.reverseBytes(SAMPLE_RATE * 2));
        raf.writeShort(Short.reverseBytes((short) 2));
        raf.writeShort(Short.reverseBytes((short) 16));
        raf.writeBytes("data");
        raf.writeInt(Integer.reverseBytes((int) dataSize));
    }

    @Override
    public void pause() {
        if (state == RecordState.RECORDING) {
            state = RecordState.PAUSED;
            // The flag is set before stop so the worker sleeps instead of reading, and a failed
            // read while paused is not treated as an error.
            session.paused = true;
            session.audioRecord.stop();
            listener.onPause();
        }
    }

    @Override
    public void resume() {
        if (state == RecordState.PAUSED) {
            // Recording restarts before paused is cleared, so the worker never reads from a
            // stopped AudioRecord.
            session.audioRecord.startRecording();
            session.paused = false;
            state = RecordState.RECORDING;
            listener.onResume();
        }
    }

    @Override
    public void reset() {
        if (isActive()) {
            drop();
        }
        // onReset fires even when nothing was recording.
        listener.onReset();
    }

    @Override
    public void complete() {
        if (isActive()) {
            // Only asks the worker to stop. It finishes the current chunk, writes the header and
            // posts finish, which reports onSuccess.
            session.stopped = true;
            state = RecordState.STOPPED;
        }
    }

    @Override
    public void destroy() {
        // Also covers a completed session whose finish is still pending, so its onSuccess is
        // suppressed.
        if (session != null) {
            drop();
        }
    }

    /** Ends the recording in progress without reporting it. */
    private void drop() {
        // discarded makes any report or finish already posted return early, and clearing session
        // lets start accept a new recording at once.
        session.discarded = true;
        session.stopped = true;
        session = null;
        state = RecordState.STOPPED;
    }

    /** One recording: the read loop on the worker thread, then its report on the main thread. */
    private final class Session implements Runnable {
        final AudioRecord audioRecord;
        final RandomAccessFile file;
        final String path;
        final int bufferSize;
        volatile boolean paused;
        volatile boolean stopped;
        volatile boolean discarded;

        Session(AudioRecord audioRecord, RandomAccessFile file, String path, int bufferSize) {
            this.audioRecord = audioRecord;
            this.file = file;
            this.path = path;
            this.bufferSize = bufferSize;
        }

        @Override
        public void run() {
            byte[] buffer = new byte[bufferSize];
            Exception error = null;
            boolean reachedMax = false;
            long time = 0;
            try {
                while (!stopped) {
                    // While paused nothing is read; the loop polls every 20 ms until resumed or
                    // stopped.
                    int read = paused ? 0 : audioRecord.read(buffer, 0, buffer.length);
                    if (read <= 0) {
                        // A negative read right after pause or complete comes from the stopped
                        // recorder and is ignored; any other one ends the session with an error.
                        if (read < 0 && !paused && !stopped) {
                            throw new IOException("AudioRecord read error " + read);
                        }
                        Thread.sleep(20);
                        continue;
                    }
                    file.write(buffer, 0, read);
                    // Time counts all data bytes in the file, so a continued recording includes
                    // the earlier part. For example, 441000 bytes / 88200 bytes per second = 5000
                    // ms.
                    time = (file.length() - HEADER_SIZE) * 1000 / (SAMPLE_RATE * 2);
                    // The buffer is refilled on the next pass, so the main-thread runnable needs
                    // its own copy.
                    report(Arrays.copyOf(buffer, read), time);
                    // A maxTime of 0 or less means no limit. The chunk that crosses the limit is
                    // kept.
                    if (maxTime > 0 && time >= maxTime) {
                        reachedMax = true;
                        stopped = true;
                    }
                }
                // The header is rewritten only when the loop ends normally; after an exception the
                // file keeps its old sizes.
                writeHeader(file);
            } catch (Exception e) {
                error = e;
            } finally {
                try {
                    file.close();
                } catch (IOException ignored) {
                }
                // A paused session has already stopped the recorder, so stop is called only when
                // it is still recording.
                if (audioRecord.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
                    audioRecord.stop();
                }
                audioRecord.release();
            }
            // Posted after close and release, so listeners receive a finished file.
            finish(error, reachedMax, time);
        }

        private void report(final byte[] chunk, final long time) {
            int peak = 0;
            for (int i = 0; i + 1 < chunk.length; i += 2) {
                // Each sample is two little-endian bytes; an odd trailing byte is skipped.
                peak = Math.max(peak, Math.abs((short) ((chunk[i] & 0xff) | (chunk[i + 1] << 8))));
            }
            // A peak of 32767 gives 99. Math.abs of -32768 as an int is 32768, which gives 100, so
            // the volume stays within 0..100.
            final int volume = peak * 100 / 32768;
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (discarded) {
                        return;
                    }
                    if (pcmListener != null) {
                        pcmListener.onWaveData(chunk);
                    }
                    listener.onRecording(time, volume);
                    // Clamped at 0 once max time is passed; with no max time it reports 0.
                    listener.onRemind(Math.max(0, maxTime - time));
                }
            });
        }

        private void finish(final Exception error, final boolean reachedMax, final long time) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (discarded) {
                        return;
                    }
                    // Clears state only if no other session has taken this one's place.
                    if (session == Session.this) {
                        session = null;
                        state = RecordState.STOPPED;
                    }
                    if (error != null) {
                        listener.onError(error);
                        return;
                    }
                    // onMaxReached is sent first, and then onSuccess as well.
                    if (reachedMax) {
                        listener.onMaxReached(path, time);
                    }
                    listener.onSuccess(path, time);
                }
            });
        }
    }
}
