package com.bb.aa.na;

public class Preconditions {

    /**
     * Formats the message with String.format and always throws IllegalArgumentException, so it
     * never returns normally.
     */
    public static void throwIllegal(String format, Object... args) {
        throw new IllegalArgumentException(String.format(format, args));
    }
}
