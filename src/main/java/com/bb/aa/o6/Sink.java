package com.bb.aa.o6;

import java.nio.charset.Charset;

/**
 * Each put returns a Sink so that calls can be chained.
 */
public interface Sink {

    Sink putInt(int i);

    Sink putLong(long l);

    Sink putBytes(byte[] b);

    Sink putString(CharSequence charSequence, Charset charset);

    Sink putCharSequence(CharSequence charSequence);
}
