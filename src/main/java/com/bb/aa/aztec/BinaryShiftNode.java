package com.bb.aa.aztec;

import com.google.zxing.common.BitArray;

/**
 * Writes byteCount bytes of the text from start in binary shift mode: a shift code with its length
 * before the first byte (and again before the 32nd when the run is 32 to 62 bytes long).
 */
public final class BinaryShiftNode extends BitNode {
    public final int start;
    public final int byteCount;

    public BinaryShiftNode(BitNode previous, int start, int byteCount) {
        super(previous);
        this.start = start;
        this.byteCount = byteCount;
    }

    @Override
    public void writeTo(BitArray writer, byte[] text) {
        for (int i = 0; i < byteCount; i++) {
            if (i == 0 || (i == 31 && byteCount <= 62)) {
                writer.appendBits(31, 5);
                if (byteCount > 62) {
                    writer.appendBits(byteCount - 31, 16);
                } else if (i == 0) {
                    writer.appendBits(Math.min(byteCount, 31), 5);
                } else {
                    writer.appendBits(byteCount - 31, 5);
                }
            }
            writer.appendBits(text[start + i], 8);
        }
    }
}
