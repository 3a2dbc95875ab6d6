package com.base.lib.mvp;

import java.lang.ref.WeakReference;

/**
 * Presenter of a view V. The view is held weakly between attachView and detachView, so getView is
 * null once the view is gone or detached. The lifecycle hooks follow the host's and do nothing
 * unless a presenter overrides them.
 */
public class BasePresenter<V> {

    private WeakReference<V> viewRef;

    public void attachView(V view) {
        viewRef = new WeakReference<>(view);
    }

    public void detachView() {
        if (viewRef != null) {
            viewRef.clear();
            viewRef = null;
        }
    }

    public V getView() {
        return viewRef == null ? null : viewRef.get();
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }
}
