/*
 * Turns a reciter's audio file into a list of loudness values, and keeps the play-along switch.
 * decodeAmplitudes pulls the first audio track through MediaCodec and folds the decoded 16-bit
 * values into one peak per 1/35 s. loadAudioData runs that on its own thread and calls the
 * callback on that thread, not on the main one. parseSamples rebuilds such a list from stored
 * generic values, and getAmplitudeScale converts a peak into pixels of the score pointer.
 */
package com.bb.aa.audio;

import android.content.res.Resources;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;

import com.bb.aa.storage.KVStorage;
import com.bb.aa.util.LogUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * The reference voice of the recitation score: the loudness of a reciter's audio file, as the
 * peak 16-bit amplitude of each 1/35 s (the rate the recorder reports the user's voice at), and
 * whether the reciter's voice plays along while the user recites.
 */
public final class AudioDataLoader {
    public static final int SAMPLES_PER_SECOND = 35;
    public static final String KEY_ORIGIN_SOUND = "key_audio_score_origin_sound";

    public interface DataCallback {
        void onAudioLoaded(ArrayList<Short> samples);
    }

    public static boolean isOriginSoundOn() {
        // Play-along is on until it is switched off; an unset key reads as true.
        return KVStorage.openDefaultStorage().getBoolean(KEY_ORIGIN_SOUND, true);
    }

    public static void setOriginSoundOn(boolean on) {
        KVStorage.openDefaultStorage().putBoolean(KEY_ORIGIN_SOUND, on);
    }

    /**
     * Decodes the file on a background thread and reports its amplitudes there; a file that
     * can't be decoded reports an empty list.
     */
    public static void loadAudioData(String path, DataCallback callback) {
        new Thread(() -> callback.onAudioLoaded(decodeAmplitudes(path)), "audio-data").start();
    }

    public static void loadData(String path, DataCallback callback) {
        loadAudioData(path, callback);
    }

    /**
     * The samples as the wave keeps them, one per recorder tick.
     */
    public static ArrayList<Short> toWaveSamples(List<Short> samples) {
        return new ArrayList<>(samples);
    }

    public static ArrayList<Short> parseSamples(List<?> values) {
        ArrayList<Short> samples = new ArrayList<>();
        for (Object value : values) {
            // Entries that aren't numbers become 0; numbers narrow as a Java cast does, so 40000
            // would become -25536.
            samples.add(value instanceof Number ? ((Number) value).shortValue() : 0);
        }
        return samples;
    }

    /**
     * Amplitude per pixel of the score pointer: the loudest sample lifts it 100 dp.
     */
    public static int getAmplitudeScale() {
        // Example: at density 3 the height is 300 px, so the scale is 32767 / 300 = 109 amplitude
        // units per pixel; both max(1, ...) calls keep a zero height and a zero scale out.
        int height = Math.round(100 * Resources.getSystem().getDisplayMetrics().density);
        return Math.max(1, Short.MAX_VALUE / Math.max(1, height));
    }

    public static ArrayList<Short> decodeAmplitudes(String path) {
        ArrayList<Short> amplitudes = new ArrayList<>();
        MediaExtractor extractor = new MediaExtractor();
        MediaCodec codec = null;
        try {
            extractor.setDataSource(path);
            MediaFormat format = null;
            // Only the first track whose MIME type starts with "audio/" is decoded; a file with
            // none returns the empty list.
            for (int i = 0; i < extractor.getTrackCount(); i++) {
                MediaFormat trackFormat = extractor.getTrackFormat(i);
                String mime = trackFormat.getString(MediaFormat.KEY_MIME);
                if (mime != null && mime.startsWith("audio/")) {
                    extractor.selectTrack(i);
                    format = trackFormat;
                    break;
                }
            }
            if (format == null) {
                return amplitudes;
            }
            codec = MediaCodec.createDecoderByType(format.getString(MediaFormat.KEY_MIME));
            codec.configure(format, null, null, 0);
            codec.start();
            int sampleRate = format.getInteger(MediaFormat.KEY_SAMPLE_RATE);
            int channels = format.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
            // Decoded PCM interleaves its channels, so 44100 Hz stereo gives 88200 / 35 = 2520
            // values per window; a last window that isn't full is never added.
            int window = Math.max(1, sampleRate * channels / SAMPLES_PER_SECOND);
            int inWindow = 0;
            int peak = 0;
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            boolean inputDone = false;
            boolean outputDone = false;
            while (!outputDone) {
                if (!inputDone) {
                    // The 10 ms timeouts (MediaCodec counts in microseconds) keep the loop turning
                    // between feeding input and draining output.
                    int inIndex = codec.dequeueInputBuffer(10000);
                    if (inIndex >= 0) {
                        ByteBuffer input = codec.getInputBuffer(inIndex);
                        int size = extractor.readSampleData(input, 0);
                        // A negative size means the extractor has no more samples; an empty buffer
                        // flagged as end of stream tells the decoder to flush.
                        if (size < 0) {
                            codec.queueInputBuffer(inIndex, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                            inputDone = true;
                        } else {
                            codec.queueInputBuffer(inIndex, 0, size, extractor.getSampleTime(), 0);
                            extractor.advance();
                        }
                    }
                }
                int outIndex = codec.dequeueOutputBuffer(info, 10000);
                if (outIndex >= 0) {
                    // Decoded output is read as little-endian 16-bit PCM.
                    ShortBuffer pcm = codec.getOutputBuffer(outIndex).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer();
                    while (pcm.hasRemaining()) {
                        peak = Math.max(peak, Math.abs((int) pcm.get()));
                        if (++inWindow == window) {
                            // Math.abs(-32768) is 32768, which would wrap to -32768 as a short, so
                            // the peak is capped at 32767.
                            amplitudes.add((short) Math.min(peak, Short.MAX_VALUE));
                            inWindow = 0;
                            peak = 0;
                        }
                    }
                    codec.releaseOutputBuffer(outIndex, false);
                    // The loop ends only when the decoder passes the end-of-stream flag back on an
                    // output buffer.
                    outputDone = (info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0;
                }
            }
        } catch (Exception e) {
            // Any failure is logged, and the amplitudes gathered before it are still returned.
            LogUtils.logDebug("audio data: " + e.getMessage());
        } finally {
            if (codec != null) {
                codec.release();
            }
            extractor.release();
        }
        return amplitudes;
    }
}
