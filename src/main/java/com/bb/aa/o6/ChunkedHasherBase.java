/*
 * Feeds input to a hash that works in fixed-size chunks. Bytes collect in a little-endian buffer
 * of bufSize plus 7. Once the position reaches bufSize, processFullChunks hands each whole chunk
 * to processChunk and compacts the leftover to the front. hash() drains whole chunks, gives any
 * remainder to processTail and returns hashFinal(). processChunk must read chunkSize bytes from
 * the buffer it gets, or the drain loops never end.
 */
package com.bb.aa.o6;

import com.google.common.base.Preconditions;
import com.google.common.hash.HashCode;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public abstract class ChunkedHasherBase extends HasherBase {

    public final ByteBuffer buffer;
    public final int bufferSize;
    public final int chunkSize;

    public ChunkedHasherBase(int chunkSize) {
        this(chunkSize, chunkSize);
    }

    public ChunkedHasherBase(int chunkSize, int bufSize) {
        // The buffer size must be a whole number of chunks: chunk 16 with buffer 64 passes, and 60
        // throws IllegalArgumentException.
        Preconditions.checkArgument(bufSize % chunkSize == 0);

        // the extra 7 bytes leave room for a primitive written past a full buffer
        this.buffer =
                ByteBuffer.allocate(bufSize + 7).order(ByteOrder.LITTLE_ENDIAN);
        this.bufferSize = bufSize;
        this.chunkSize = chunkSize;
    }

    public abstract void processChunk(ByteBuffer bb);

    public abstract void processTail(ByteBuffer tail);

    public abstract HashCode hashFinal();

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
    public final Hasher putBytesRange(byte[] bytes, int off, int len) {
        return putBufferInternal(ByteBuffer.wrap(bytes, off, len).order(ByteOrder.LITTLE_ENDIAN));
    }

    @Override
    public final Hasher putBuffer(ByteBuffer buffer) {
        // The caller's byte order is put back in finally, even if a chunk processor throws.
        ByteOrder order = buffer.order();
        try {
            buffer.order(ByteOrder.LITTLE_ENDIAN);
            putBufferInternal(buffer);
        } finally {
            buffer.order(order);
        }
        return this;
    }

    @Override
    public final Hasher putIntLittleEndian(int i) {
        buffer.putInt(i);
        munchIfFull();
        return this;
    }

    @Override
    public final Hasher putLongLittleEndian(long l) {
        buffer.putLong(l);
        munchIfFull();
        return this;
    }

    @Override
    public final Hasher putChar(char c) {
        buffer.putChar(c);
        munchIfFull();
        return this;
    }

    @Override
    public final HashCode hash() {

        processFullChunks();
        // After compaction, fewer than chunkSize bytes are left; flip exposes them, and setting
        // the position to the limit marks the tail as consumed.
        buffer.flip();
        if (buffer.remaining() > 0) {
            processTail(buffer);
            buffer.position(buffer.limit());
        }

        return hashFinal();
    }

    public final void processFullChunks() {
        buffer.flip();
        // For example, with chunk 16 and 40 bytes buffered, two chunks are processed, then compact
        // moves the last 8 bytes to the front, leaving position 8.
        while (buffer.remaining() >= chunkSize) {
            processChunk(buffer);
        }
        buffer.compact();
    }

    public final void munchIfFull() {
        // Remaining below 8 means the position has reached bufferSize, so whole chunks are drained
        // before a later put needs up to 8 bytes.
        if (buffer.remaining() < 8) {
            processFullChunks();
        }
    }

    public final Hasher putBufferInternal(ByteBuffer buffer) {
        if (buffer.remaining() <= this.buffer.remaining()) {
            this.buffer.put(buffer);
            munchIfFull();
            return this;
        } else {
            // Otherwise the buffer is topped up to exactly bufferSize so that it drains
            // completely. Whole chunks are then read straight from the input, and only the
            // sub-chunk rest is copied in. Example: buffer 64, chunk 16, position 10, input 100:
            // copy 54, drain 4 chunks, process 2 more directly, keep 14.
            int bytesToCopy = bufferSize - this.buffer.position();
            for (int i = 0; i < bytesToCopy; i++) {
                this.buffer.put(buffer.get());
            }
            processFullChunks();
            while (buffer.remaining() >= chunkSize) {
                processChunk(buffer);
            }
            this.buffer.put(buffer);
            return this;
        }
    }

}
