/*
 * Builds most Hasher inputs from two abstract methods, putChar and putBytesRange. Character
 * sequences go in one char at a time without encoding, strings are first encoded with the given
 * charset, and whole byte arrays become a range from 0 to their length. putObject lets the Funnel
 * write its fields into this hasher.
 */
package com.bb.aa.o6;

import com.google.common.hash.Funnel;

import java.nio.charset.Charset;

public abstract class HasherBase implements Hasher {

    public abstract Hasher putChar(char c);

    public abstract Hasher putBytesRange(byte[] b, int off, int len);

    @Override
    public Hasher putUnencodedChars(CharSequence charSequence) {
        for (int i = 0, len = charSequence.length(); i < len; i++) {
            putChar(charSequence.charAt(i));
        }
        return this;
    }

    @Override
    public Sink putCharSequence(CharSequence charSequence) {
        putUnencodedChars(charSequence);
        return this;
    }

    @Override
    public Hasher putString(CharSequence charSequence, Charset charset) {
        return putByteArray(charSequence.toString().getBytes(charset));
    }

    @Override
    public Sink putBytes(byte[] b) {
        return putByteArray(b);
    }

    public Hasher putByteArray(byte[] b) {
        return putBytesRange(b, 0, b.length);
    }

    @Override
    public <T> Hasher putObject(T instance, Funnel<? super T> funnel) {
        funnel.funnel(instance, this);
        return this;
    }

}
