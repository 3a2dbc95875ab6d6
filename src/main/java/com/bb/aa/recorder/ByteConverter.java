/*
 * Turns raw byte buffers, such as the chunk in Fft.computeWaveform, into shorts: toShortArray
 * splits the buffer into two-byte pairs and hands each to toShort, which reads it in the
 * platform's native byte order through toShortOrdered.
 */
package com.bb.aa.recorder;

import java.nio.ByteOrder;

public final class ByteConverter {
    public static final ByteConverter instance = new ByteConverter();

    public final short[] toShortArray(byte[] buf) {
        // An odd-length buffer leaves its last byte unread, so {1, 2, 3} yields a single short.
        short[] shortArray = new short[buf.length / 2];
        for (int i = 0; i < shortArray.length; i++) {
            byte[] shortBuf = new byte[2];
            System.arraycopy(buf, i * 2, shortBuf, 0, shortBuf.length);
            shortArray[i] = toShort(shortBuf);
        }
        return shortArray;
    }

    public final short toShort(byte[] bs) {
        return toShortOrdered(bs, isNativeBigEndian());
    }

    public final short toShortOrdered(byte[] bs, boolean bigEndian) {
        if (bs == null) {
            throw new IllegalArgumentException("byte array is null!".toString());
        }
        if (!(bs.length <= 2)) {
            throw new IllegalArgumentException("byte array size > 2 !".toString());
        }
        short r = 0;
        if (bigEndian) {
            for (byte b : bs) {
                // Example: {0x01, 0x02} gives 0x0102 = 258 in this branch and 0x0201 = 513 in the
                // little-endian branch; an empty array gives 0.
                r = (short) ((r << 8) | (short) (b & 0xff));
            }
        } else {
            // little endian: the last byte is the most significant one
            for (int i = bs.length - 1; i >= 0; i--) {
                r = (short) ((r << 8) | (short) (bs[i] & 0xff));
            }
        }
        return r;
    }

    public final boolean isNativeBigEndian() {
        return ByteOrder.nativeOrder() == ByteOrder.BIG_ENDIAN;
    }
}
