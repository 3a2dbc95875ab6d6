/*
 * Holds the given Integer array and returns that same array from getValues.
 */
package com.bb.aa.factory;

public class ArrayHolder {
    public final Integer[] values;

    public ArrayHolder(Integer... values) {
        this.values = values;
    }

    public Integer[] getValues() {
        return this.values;
    }
}
