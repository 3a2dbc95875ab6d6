package com.bb.aa.rx;

import com.bb.aa.ll.r;
import io.reactivex.disposables.Disposable;

import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Forwards success and error unchanged to downstream, and keeps its own disposable in the shared
 * parent reference.
 */
public final class ReplacingSingleObserver<T> implements r<T> {
    public final AtomicReference<Disposable> parent;
    public final r<? super T> downstream;

    public ReplacingSingleObserver(AtomicReference<Disposable> parent, r<? super T> downstream) {
        this.parent = parent;
        this.downstream = downstream;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        // replace swaps the stored disposable without disposing the previous one. If the reference
        // is already disposed, the new disposable is disposed instead.
        DisposableHelper.replace(this.parent, disposable);
    }

    @Override
    public void onSuccess(T value) {
        this.downstream.onSuccess(value);
    }

    @Override
    public void onError(Throwable e) {
        this.downstream.onError(e);
    }
}
