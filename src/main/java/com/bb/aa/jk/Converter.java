package com.bb.aa.jk;

import java.io.IOException;

/**
 * Turns a value of type F (an HTTP response body) into a T.
 */
public interface Converter<F, T> {
    T convert(F value) throws IOException;
}
