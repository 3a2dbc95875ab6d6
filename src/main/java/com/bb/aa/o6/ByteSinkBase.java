/*
 * Reduces Hasher input to raw bytes handed to the abstract writeByte and writeBytesRange. Ints,
 * longs and chars are encoded little-endian into one shared eight-byte buffer and flushed straight
 * away, so the buffer holds data only during a single put. Byte arrays and array-backed
 * ByteBuffers go directly to writeBytesRange, and other buffers go byte by byte.
 */
package com.bb.aa.o6;

import com.google.common.base.Preconditions;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public abstract class ByteSinkBase extends HasherBase {
    /**
     * A buffer that is reused for primitive types that are being input into this Hasher.
     */
    public final ByteBuffer buffer = ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN);

    public abstract void writeByte(byte b);

    public void writeBytes(byte[] bytes) {
        writeBytesRange(bytes, 0, bytes.length);
    }

    public abstract void writeBytesRange(byte[] bytes, int off, int len);

    public void writeBuffer(ByteBuffer buffer){
        if (buffer.hasArray()) {
            // Array offset plus position finds the first unread byte in the backing array. The
            // position is then set to the limit, so the buffer ends up consumed, as it does in the
            // byte-by-byte branch.
            writeBytesRange(buffer.array(), buffer.arrayOffset() + buffer.position(), buffer.remaining());
            buffer.position(buffer.limit());
        } else {
            for (int i = buffer.remaining(); i > 0; i--) {
                writeByte(buffer.get());
            }
        }
    }

    @Override
    public Sink putInt(int i) {
        putIntLittleEndian(i);
        return this;
    }

    @Override
    public Sink putLong(long l) {
        putLongLittleEndian(l);
        return this;
    }

    @Override
    public Hasher putBuffer(ByteBuffer buffer) {
        writeBuffer(buffer);
        return this;
    }

    @Override
    public Hasher putBytesRange(byte[] bytes, int off, int len) {
        // Negative offsets, negative lengths and ranges past the array end throw
        // IndexOutOfBoundsException before anything is written.
        Preconditions.checkPositionIndexes(off, off + len, bytes.length);
        writeBytesRange(bytes, off, len);
        return this;
    }

    @Override
    public Hasher putIntLittleEndian(int i) {
        buffer.putInt(i);
        // Only the 4 bytes just written are forwarded; for example, 1 goes out as 01 00 00 00.
        return flushBuffer(4);
    }

    @Override
    public Hasher putLongLittleEndian(long l) {
        buffer.putLong(l);
        return flushBuffer(8);
    }

    @Override
    public Sink putBytes(byte[] b) {
        putByteArray(b);
        return this;
    }

    @Override
    public Hasher putChar(char c) {
        buffer.putChar(c);
        return flushBuffer(2);
    }

    @Override
    public Hasher putByteArray(byte[] bytes) {
        Preconditions.checkNotNull(bytes);
        writeBytes(bytes);
        return this;
    }

    /**
     * Updates the sink with the given number of bytes from the buffer, which is reused for each call.
     */
    public final Hasher flushBuffer(int bytes) {
        try {
            writeBytesRange(buffer.array(), 0, bytes);
        } finally {
            // Clearing in finally resets the position to 0 even if the write throws; otherwise a
            // following putLong would overflow the 8-byte buffer.
            buffer.clear();
        }
        return this;
    }
}
