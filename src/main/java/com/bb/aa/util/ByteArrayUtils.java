package com.bb.aa.util;

public class ByteArrayUtils {

    public static final byte[] EMPTY_BYTES = new byte[0];

    /** Concatenates the specified src to the original array. */
    public static byte[] concat(byte[] original, byte... src) {
        if (original == null) {
            return copy(src);
        }

        if (src == null) {
            return copy(original);
        }

        byte[] result = new byte[original.length + src.length];
        System.arraycopy(original, 0, result, 0, original.length);
        System.arraycopy(src, 0, result, original.length, src.length);
        return result;
    }

    /** Returns a copy of the input byte array. */
    public static byte[] copy(byte[] src) {
        if (src == null) {
            return null;
        }
        return src.clone();
    }

    /** Returns a part of the specified byte array [from, to). */
    public static byte[] subArray(byte[] src, int from, int to) {
        if (src == null) {
            return null;
        }

        if (from < 0) {
            from = 0;
        }
        if (to > src.length) {
            to = src.length;
        }

        int length = to - from;
        if (length <= 0) {
            return EMPTY_BYTES;
        }

        byte[] result = new byte[length];
        System.arraycopy(src, from, result, 0, length);
        return result;
    }
}
