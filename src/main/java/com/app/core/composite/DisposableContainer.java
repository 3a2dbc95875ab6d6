package com.app.core.composite;

import io.reactivex.disposables.Disposable;

/**
 * 可释放对象的容器
 */

public interface DisposableContainer {
    /**
     * Adds a Disposable to this container or disposes it if the
     * container has been disposed.
     * @param d the Disposable to add, not null
     * @return true if successful, false if this container has been disposed
     */
    boolean add(Disposable d);

    /**
     * Removes and disposes the given Disposable if it is part of this
     * container.
     *
     * @param d the disposable to remove and dispose, not {@code null}
     * @return {@code true} if the operation was successful
     */
    boolean remove(Disposable d);

    /**
     * Removes (but does not dispose) the given Disposable if it is part of this
     * container.
     *
     * @param d the Disposable to remove, not null
     * @return true if the operation was successful
     */
    boolean delete(Disposable d);
}
