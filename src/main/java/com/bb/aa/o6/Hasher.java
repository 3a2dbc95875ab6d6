/*
 * Extends Sink with chainable hashing inputs, such as explicit little-endian primitives, byte
 * ranges, ByteBuffers, charset-encoded strings and Funnel-written objects. hash() yields the Guava
 * HashCode.
 */
package com.bb.aa.o6;

import com.google.common.hash.Funnel;
import com.google.common.hash.HashCode;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

public interface Hasher extends Sink {

    Hasher putUnencodedChars(CharSequence charSequence);

    HashCode hash();

    Hasher putBytesRange(byte[] bytes, int off, int len);

    <T> Hasher putObject(T instance, Funnel<? super T> funnel);

    Hasher putBuffer(ByteBuffer b);

    Hasher putIntLittleEndian(int i);

    Hasher putLongLittleEndian(long l);

    Hasher putString(CharSequence charSequence, Charset charset);
}
