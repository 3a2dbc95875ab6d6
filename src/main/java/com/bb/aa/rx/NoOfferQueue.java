/*
 * Base for queues that are drained but never filled through offer. Offer always throws, and
 * subclasses supply the remaining SimpleQueue methods.
 */
package com.bb.aa.rx;

public abstract class NoOfferQueue<T> implements io.reactivex.internal.fuseable.SimpleQueue<T> {
    @Override
    public final boolean offer(T itr) {
        throw new UnsupportedOperationException("Should not be called");
    }
}
