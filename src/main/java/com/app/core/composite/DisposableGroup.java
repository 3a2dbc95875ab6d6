/*
 * Collects RxJava Disposables so they can be disposed together. Reading the volatile flag gives a
 * lock-free fast path, and every change to the list happens inside synchronized(this) after the
 * flag is checked again. dispose() closes the group for good, so later adds dispose their argument
 * at once, while clear() only empties it. Items are disposed outside the lock through disposeAll,
 * which reports and rethrows failures.
 */
package com.app.core.composite;

import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.internal.util.ExceptionHelper;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 支持批量释放 Disposable 的容器。
 * 调用 dispose() 即可释放容器中的所有 Disposable。
 */

public final class DisposableGroup implements Disposable,DisposableContainer {

    /**
     * Created on the first add and set back to null by dispose and clear, so null means empty.
     */
    public List<Disposable> disposables;

    /**
     * Once true it never becomes false; it is volatile so the unlocked checks see it without
     * taking the lock.
     */
    public volatile boolean disposed;

    @Override
    public boolean remove(Disposable disposable) {
        if(delete(disposable)){
            disposable.dispose();
            return true;
        }else return false;
    }

    @Override
    public boolean add(Disposable disposable) {
        ObjectHelper.requireNonNull(disposable, "d is null");
        if(!disposed){
            synchronized (this){
                //双重检测
                if(!disposed){
                    List<Disposable> curr = disposables;
                    if(curr == null){
                        curr = new LinkedList<>();
                        disposables = curr;
                    }
                    curr.add(disposable);
                    return true;
                }
            }
        }

        // Reached when the group is already disposed: the item is disposed here instead of being
        // stored, so it does not outlive the group.
        disposable.dispose();
        return false;
    }

    @Override
    public boolean delete(Disposable disposable) {
        ObjectHelper.requireNonNull(disposable, "Disposable item is null");
        if (disposed) {
            return false;
        }
        synchronized (this) {
            if (disposed) {
                return false;
            }

            List<Disposable> set = disposables;
            // Only takes the item out of the list and leaves disposing to the caller, as remove
            // does; returns false for an unknown item or an empty group.
            if (set == null || !set.remove(disposable)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void dispose() {
        if(disposed){
            return;
        }
        List<Disposable> set;
        synchronized (this){
            //双重检测
            if(disposed){
                return;
            }
            disposed = true;
            // The list is detached while the lock is held, and its items are disposed after the
            // lock is released.
            set = disposables;
            disposables = null;
        }

        disposeAll(set);
    }

    /**
     * Disposes every item and empties the group; unlike dispose, the group stays open for new
     * items.
     */
    public void clear() {
        if (disposed) {
            return;
        }
        List<Disposable> set;
        synchronized (this) {
            if (disposed) {
                return;
            }
            set = disposables;
            disposables = null;
        }
        disposeAll(set);
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }

    /**
     *  释放所有
     */
    public void disposeAll(List<Disposable> set){
        if(set == null){
            return;
        }

        List<Throwable> list=null;

        // An item that throws does not stop the loop; each remaining item is still disposed before
        // the errors are raised.
        for (Disposable disposable:set) {
            try {
                disposable.dispose();
            }catch (Throwable e){
                RxJavaPlugins.onError(e);
                if(list == null){
                    list = new ArrayList<>();
                }
                list.add(e);//添加异常
            }
        }

        //释放过程中的异常统一抛出
        if(list!=null){
            // A single failure is rethrown through ExceptionHelper.wrapOrThrow; two or more are
            // bundled into a CompositeException.
            if(list.size() == 1){
                throw ExceptionHelper.wrapOrThrow(list.get(0));
            }else{
                throw new CompositeException(list);
            }
        }

    }
}
