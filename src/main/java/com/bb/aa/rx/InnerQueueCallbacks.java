/*
 * Callbacks through which inner observers hand values, errors and completion to a coordinating
 * parent, which then runs drain to process what they queued.
 */
package com.bb.aa.rx;

import io.reactivex.internal.observers.InnerQueuedObserver;

public interface InnerQueueCallbacks<T> {
    void innerNext(InnerQueuedObserver<T> parent, T value);

    void innerError(InnerQueuedObserver<T> parent, Throwable e);

    void innerComplete(InnerQueuedObserver<T> parent);

    void drain();
}
