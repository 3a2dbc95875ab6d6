package com.app.core.composite;

import io.reactivex.disposables.Disposable;

/**
 * 可一次性消费者
 */
public interface DisposableConsumer {

    /** Consumes the value.
     * @param disposable the value
     */
    void accept(Disposable disposable);
}
