/*
 * Writes one fixed value with a fixed bit width; both are narrowed to short when stored.
 */
package com.bb.aa.aztec;

import com.google.zxing.common.BitArray;

public final class FixedBitsNode extends BitNode {
    public final short value;
    public final short width;

    public FixedBitsNode(BitNode previous, int value, int width) {
        super(previous);
        this.value = (short) value;
        this.width = (short) width;
    }

    @Override
    public void writeTo(BitArray writer, byte[] text) {
        writer.appendBits(this.value, this.width);
    }

    @Override
    public String toString() {
        short value = this.value;
        int bits = 1 << this.width | value & (1 << this.width) - 1;
        StringBuilder builder = new StringBuilder();
        builder.append('<');
        // Setting bit width adds a leading 1 that keeps leading zeros, and substring then drops
        // it: value 5 with width 4 gives 10101 and prints <0101>.
        builder.append(Integer.toBinaryString(bits | 1 << this.width).substring(1));
        builder.append('>');
        return builder.toString();
    }
}
