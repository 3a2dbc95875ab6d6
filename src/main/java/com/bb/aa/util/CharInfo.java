package com.bb.aa.util;

/**
 * A character of a text and where it stands; index and value are -1 when no character was found.
 */
public class CharInfo {
    public final int index;
    public final int value;

    public CharInfo(int index, int value) {
        this.index = index;
        this.value = value;
    }
}
