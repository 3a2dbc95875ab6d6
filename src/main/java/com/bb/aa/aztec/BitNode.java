/*
 * Builds output as an immutable chain linked back to ROOT. Each append returns a new node pointing
 * at this one, so search states share common prefixes, and toBits replays the chain oldest first.
 */
package com.bb.aa.aztec;

import com.google.zxing.common.BitArray;

public abstract class BitNode {

    public static final BitNode ROOT = new FixedBitsNode((BitNode) null, 0, 0);
    public final BitNode previous;

    public abstract void writeTo(BitArray writer, byte[] text);

    public BitNode(BitNode previous) {
        this.previous = previous;
    }

    public final BitNode appendBits(int value, int width) {
        return new FixedBitsNode(this, value, width);
    }

    public final BitNode appendBinaryShift(int start, int byteCount) {
        return new BinaryShiftNode(this, start, byteCount);
    }

    public final BitNode getPrevious() {
        return this.previous;
    }
}
