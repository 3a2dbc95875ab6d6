package com.bb.aa.o6;

import com.google.common.hash.PrimitiveSink;

import java.nio.charset.Charset;

/**
 * Each put returns a Sink so that calls can be chained. A Sink is a Guava PrimitiveSink, so
 * Guava Funnels can write into it.
 */
public interface Sink extends PrimitiveSink {

    Sink putInt(int i);

    Sink putLong(long l);

    Sink putBytes(byte[] b);

    Sink putString(CharSequence charSequence, Charset charset);

    Sink putCharSequence(CharSequence charSequence);
}
