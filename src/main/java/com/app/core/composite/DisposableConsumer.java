package com.app.core.composite;

import com.app.core.disposable.Disposable;

/**
 * 可一次性消费者
 */
public interface DisposableConsumer {

    /** Consumes the value.
     * @param disposable the value
     */
    void accept(Disposable disposable);
}
