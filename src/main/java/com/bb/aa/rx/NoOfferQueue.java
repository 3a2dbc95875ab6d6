package com.bb.aa.rx;

public abstract class NoOfferQueue<T> implements com.bb.aa.ul.c<T> {
    /**
     * Elements can never be added through offer; every call throws UnsupportedOperationException.
     */
    @Override
    public final boolean offer(T itr) {
        throw new UnsupportedOperationException("Should not be called");
    }
}
