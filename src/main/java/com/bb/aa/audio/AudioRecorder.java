/*
 * Captures the microphone on its own thread and writes a WAV file. start opens the AudioRecord and
 * the file, reserves a 44-byte header and launches capture. capture reads blocks of `interval`
 * frames, appends them as little-endian bytes and reports each block's peak. stop ends the loop,
 * waits for the thread so the header gets its final sizes, then releases the recorder. setInterval
 * must come before start, since the buffers are sized then.
 */
package com.bb.aa.audio;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Records the microphone into a file as 16 kHz 16-bit mono PCM with a WAV header. Every
 * `interval` frames the loudest value of those frames goes to the sample listener. While
 * recording is switched off the recorder stays started and drops what it hears. A failure while
 * capturing sends message MSG_ERROR to the event handler.
 */
public class AudioRecorder {
    public static final int MSG_ERROR = 22;
    private static final int SAMPLE_RATE = 16000;

    private final File file;
    private SampleListener sampleListener;
    private Handler eventHandler;
    /**
     * Frames per block and per reported peak; the default 1000 at 16 kHz gives 16 peaks a second,
     * one every 62.5 ms.
     */
    private int interval = 1000;
    private AudioRecord audioRecord;
    private Thread thread;
    private volatile boolean started;
    private volatile boolean recording;

    /**
     * Receives the loudest value of each block of frames.
     */
    public interface SampleListener {
        void onSample(short sample);
    }

    public AudioRecorder(File file) {
        this.file = file;
    }

    public void setSampleListener(SampleListener sampleListener) {
        this.sampleListener = sampleListener;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public void setEventHandler(Handler eventHandler) {
        this.eventHandler = eventHandler;
    }

    public boolean isStarted() {
        return started;
    }

    public boolean isRecording() {
        return recording;
    }

    public void setRecording(boolean recording) {
        this.recording = recording;
    }

    public void start() throws IOException {
        int minBuffer = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT, Math.max(minBuffer, interval * 2));
        if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
            audioRecord.release();
            throw new IOException("Microphone is not available");
        }
        RandomAccessFile out = new RandomAccessFile(file, "rw");
        out.setLength(0);
        // Placeholder for the WAV header, which writeHeader overwrites once the data length is
        // known.
        out.write(new byte[44]);
        audioRecord.startRecording();
        started = true;
        recording = true;
        thread = new Thread(() -> capture(out), "AudioRecorder");
        thread.start();
    }

    public void stop() {
        started = false;
        recording = false;
        if (audioRecord != null) {
            audioRecord.stop();
        }
        if (thread != null) {
            try {
                // Joining lets capture write the header and close the file before the recorder is
                // released under it.
                thread.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        if (audioRecord != null) {
            audioRecord.release();
            audioRecord = null;
        }
    }

    private void capture(RandomAccessFile out) {
        short[] frames = new short[interval];
        byte[] bytes = new byte[interval * 2];
        try {
            while (started) {
                int n = audioRecord.read(frames, 0, frames.length);
                if (n < 0) {
                    throw new IOException("AudioRecord.read failed: " + n);
                }
                // Blocks read while recording is off are thrown away, but reading goes on, so the
                // microphone stays started.
                if (n == 0 || !recording) {
                    continue;
                }
                short peak = 0;
                for (int i = 0; i < n; i++) {
                    // PCM in a WAV file is little-endian: the low byte comes first.
                    bytes[i * 2] = (byte) frames[i];
                    bytes[i * 2 + 1] = (byte) (frames[i] >> 8);
                    peak = (short) Math.min(Short.MAX_VALUE, Math.max(peak, Math.abs((int) frames[i])));
                }
                out.write(bytes, 0, n * 2);
                if (sampleListener != null) {
                    sampleListener.onSample(peak);
                }
            }
            // Reached only after stop clears started; the error path skips it, leaving the header
            // as 44 zero bytes.
            writeHeader(out);
        } catch (IOException e) {
            started = false;
            if (eventHandler != null) {
                eventHandler.sendEmptyMessage(MSG_ERROR);
            }
        } finally {
            try {
                out.close();
            } catch (IOException ignored) {
            }
        }
    }

    private static void writeHeader(RandomAccessFile out) throws IOException {
        // Example: 2 s of audio is 16000 × 2 × 2 = 64000 data bytes, so the RIFF size is 36 +
        // 64000 = 64036.
        int dataLength = (int) out.length() - 44;
        out.seek(0);
        out.writeBytes("RIFF");
        // RandomAccessFile writes numbers big-endian, so each one is byte-reversed for the
        // little-endian WAV fields.
        out.writeInt(Integer.reverseBytes(36 + dataLength));
        out.writeBytes("WAVEfmt ");
        // The fmt chunk is 16 bytes: format 1 (PCM), 1 channel, 16000 Hz, 32000 bytes a second, 2
        // bytes per frame, 16 bits per sample.
        out.writeInt(Integer.reverseBytes(16));
        out.writeShort(Short.reverseBytes((short) 1));
        out.writeShort(Short.reverseBytes((short) 1));
        out.writeInt(Integer.reverseBytes(SAMPLE_RATE));
        out.writeInt(Integer.reverseBytes(SAMPLE_RATE * 2));
        out.writeShort(Short.reverseBytes((short) 2));
        out.writeShort(Short.reverseBytes((short) 16));
        out.writeBytes("data");
        out.writeInt(Integer.reverseBytes(dataLength));
    }
}
