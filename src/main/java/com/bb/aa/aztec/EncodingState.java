/*
 * Holds one immutable point in the encoder's search: the mode, the BitNode chain written so far,
 * its bit total, and the length of any open binary run (charCount). Each transition returns a new
 * state, so states built from one parent share its node chain. A run grows through addChar until
 * endBinaryShift records it as a node. Callers close the run before latch or shift, because both
 * of those return a state with charCount 0.
 */
package com.bb.aa.aztec;

import com.google.zxing.common.BitArray;

import java.util.Deque;
import java.util.LinkedList;

public final class EncodingState {
    public static final com.bb.aa.aztec.EncodingState INITIAL = new com.bb.aa.aztec.EncodingState(BitNode.ROOT, 0, 0, 0);
    public final BitNode node;
    public final int mode;
    public final int charCount;
    public final int bitCount;

    public EncodingState(BitNode node, int mode, int charCount, int bitCount) {
        this.node = node;
        this.mode = mode;
        this.charCount = charCount;
        this.bitCount = bitCount;
    }

    public EncodingState addChar(int index) {
        BitNode node = this.node;
        int mode = this.mode;
        int bitCount = this.bitCount;
        int bits;
        // From PUNCT or DIGIT, a binary byte first latches to UPPER, and the run then continues in
        // UPPER.
        if (this.mode == 4 || this.mode == 2) {
            int latch = AztecEncoder.LATCH_COSTS[this.mode][0];
            bits = latch >> 16;
            node = node.appendBits(latch & '\uffff', bits);
            bitCount += bits;
            mode = 0;
        }

        // The cost of a byte depends on its position in the run: the 1st and 32nd bytes cost 18
        // bits, the 63rd costs 9, and the rest cost 8. Example: three bytes cost 18+8+8 = 34.
        bits = this.charCount != 0 && this.charCount != 31 ? (this.charCount == 62 ? 9 : 8) : 18;
        bitCount += bits;
        com.bb.aa.aztec.EncodingState result = new com.bb.aa.aztec.EncodingState(node, mode, this.charCount + 1, bitCount);
        // A run that reaches 2078 bytes is closed at once, so the next byte begins a new run.
        if (result.charCount == 2078) {
            result = result.endBinaryShift(index + 1);
        }

        return result;
    }

    public com.bb.aa.aztec.EncodingState endBinaryShift(int index) {
        if (this.charCount == 0) {
            return this;
        } else {
            // The run ends just before index, so it started charCount bytes earlier; with index 10
            // and charCount 3 it covers bytes 7 to 9.
            BitNode node = this.node.appendBinaryShift(index - this.charCount, this.charCount);
            return new com.bb.aa.aztec.EncodingState(node, this.mode, 0, this.bitCount);
        }
    }

    public int getCharCount() {
        return this.charCount;
    }

    public int getBitCount() {
        return this.bitCount;
    }

    public int getMode() {
        return this.mode;
    }

    public boolean dominates(com.bb.aa.aztec.EncodingState other) {
        // This state is at least as good as other if it still uses no more bits after paying to
        // latch into other's mode. A 10-bit penalty applies when other has an open run and this
        // one has none or a longer one. Example: 40 bits plus a 5-bit latch beats a 45-bit state
        // with no open run.
        int bits = this.bitCount + (AztecEncoder.LATCH_COSTS[this.mode][other.mode] >> 16);
        int penalty;
        if (other.charCount > 0 && (this.charCount == 0 || this.charCount > other.charCount)) {
            penalty = 10;
        } else {
            penalty = 0;
        }

        return bits + penalty <= other.bitCount;
    }

    public com.bb.aa.aztec.EncodingState latch(int newMode, int value) {
        int bitCount = this.bitCount;
        BitNode node = this.node;
        int mode = this.mode;
        if (newMode != mode) {
            int latch = AztecEncoder.LATCH_COSTS[mode][newMode];
            bitCount += latch >> 16;
            node = node.appendBits(latch & '\uffff', latch >> 16);
        }

        boolean digit = newMode == 2;
        int width = digit ? 4 : 5;
        node = node.appendBits(value, width);
        bitCount += width;
        return new com.bb.aa.aztec.EncodingState(node, newMode, 0, bitCount);
    }

    public com.bb.aa.aztec.EncodingState shift(int newMode, int value) {
        // The width of the shift code follows the current mode, but the shifted value is always 5
        // bits and the mode does not change.
        boolean digit = this.mode == 2;
        int width = digit ? 4 : 5;
        BitNode node = this.node.appendBits(AztecEncoder.SHIFT_LATCH_TABLE[this.mode][newMode], width);
        node = node.appendBits(value, 5);
        return new com.bb.aa.aztec.EncodingState(node, this.mode, 0, this.bitCount + width + 5);
    }

    public BitArray toBits(byte[] text) {
        Deque<BitNode> nodes = new LinkedList<>();
        // Closing the run at text.length flushes bytes that reach the end of the text. The walk
        // stops after ROOT, whose previous is null, and addFirst puts the oldest node first.
        BitNode node = this.endBinaryShift(text.length).node;

        while (node != null) {
            nodes.addFirst(node);
            node = node.getPrevious();
        }

        BitArray writer = new BitArray();

        for (BitNode current : nodes) {
            current.writeTo(writer, text);
        }

        return writer;
    }

    @Override
    public String toString() {
        String modeName = AztecEncoder.MODE_NAMES[this.mode];
        return String.format("%s bits=%d bytes=%d", modeName, this.bitCount, this.charCount);
    }
}
