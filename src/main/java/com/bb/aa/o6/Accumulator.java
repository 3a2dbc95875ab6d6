/*
 * Declares a long counter that can be added to, incremented and summed.
 */
package com.bb.aa.o6;

public interface Accumulator {
    void add(long aLong);

    void increment();

    long sum();
}
