/*
 * A dagger Factory for Integer arrays: get forwards to provideValues, which takes the array from
 * an ArrayHolder, checks that it is not null using the standard provider message and then returns
 * it.
 */
package com.bb.aa.factory;

import dagger.internal.Factory;
import com.bb.aa.na.Preconditions;

public final class ArrayProvider implements Factory<Integer[]> {
    public final ArrayHolder holder;

    public ArrayProvider(ArrayHolder holder) {
        this.holder = holder;
    }

    @Override
    public Integer[] get() {
        return provideValues(holder);
    }

    public static ArrayProvider of(ArrayHolder holder) {
        return new ArrayProvider(holder);
    }

    public static Integer[] provideValues(ArrayHolder instance) {
        Integer[] values = instance.getValues();
        Preconditions.checkNotNull(values, "Cannot return null from a non-@Nullable @Provides method");
        return values;
    }
}
