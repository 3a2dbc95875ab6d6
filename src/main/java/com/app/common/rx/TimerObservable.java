package com.app.common.rx;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;

import java.util.concurrent.TimeUnit;

import kotlinx.coroutines.DisposableHandle;

/**
 * A ticker: after each period it emits the tick count (0, 1, 2, …) on a background thread until
 * the returned handle is disposed.
 */
public final class TimerObservable {
    public interface OnTick {
        void accept(Long tick) throws Throwable;
    }

    public final long period;
    public final TimeUnit unit;
    public Runnable onStart;

    public TimerObservable(long period, TimeUnit unit) {
        this.period = period;
        this.unit = unit;
    }

    public static TimerObservable interval(long period, TimeUnit unit) {
        return new TimerObservable(period, unit);
    }

    /**
     * Runs once when subscribe is called, before the first tick.
     */
    public TimerObservable onStart(Runnable onStart) {
        this.onStart = onStart;
        return this;
    }

    public DisposableHandle subscribe(OnTick onTick) {
        if (onStart != null) {
            onStart.run();
        }
        Disposable disposable = Observable.interval(period, unit).subscribe(tick -> {
            try {
                onTick.accept(tick);
            } catch (Throwable e) {
                throw Exceptions.propagate(e);
            }
        });
        return disposable::dispose;
    }
}
