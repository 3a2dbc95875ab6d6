package com.bb.aa.na;

public class Preconditions {

    /**
     * Formats the message with String.format and always throws IllegalArgumentException, so it
     * never returns normally.
     */
    public static void throwIllegal(String format, Object... args) {
        throw new IllegalArgumentException(String.format(format, args));
    }

    /**
     * Returns the reference, or throws NullPointerException when it is null.
     */
    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    public static <T> T checkNotNull(T reference, String errorMessage) {
        if (reference == null) {
            throw new NullPointerException(errorMessage);
        }
        return reference;
    }

    /**
     * Fails a component build whose required module was never set.
     */
    public static <T> void checkBuilderRequirement(T requirement, Class<T> clazz) {
        if (requirement == null) {
            throw new IllegalStateException(clazz.getCanonicalName() + " must be set");
        }
    }
}
