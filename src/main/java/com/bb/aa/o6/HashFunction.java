/*
 * Creates new Hasher instances and hashes single objects written through a Funnel.
 */
package com.bb.aa.o6;

import com.google.common.hash.Funnel;
import com.google.common.hash.HashCode;

public interface HashFunction {
    Hasher newHasher();

    <T> HashCode hashObject(T instance, Funnel<? super T> funnel);
}
