// Stand-in for StarrySky's TimerTaskManager (not served by the registry): runs a progress task on the main
// thread once a second while started, and stops it when the bound lifecycle is destroyed.
package com.lzx.starrysky.utils;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

public class TimerTaskManager {
    private static final long UPDATE_INTERVAL = 1000;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable updateTask;
    private boolean running;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (updateTask != null) {
                updateTask.run();
            }
            handler.postDelayed(this, UPDATE_INTERVAL);
        }
    };

    public void setUpdateProgressTask(Runnable task) {
        updateTask = task;
    }

    public void startToUpdateProgress() {
        if (!running) {
            running = true;
            handler.post(tick);
        }
    }

    public void stopToUpdateProgress() {
        running = false;
        handler.removeCallbacks(tick);
    }

    public void bindLifecycle(Lifecycle lifecycle) {
        lifecycle.addObserver((LifecycleEventObserver) (owner, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                stopToUpdateProgress();
                updateTask = null;
            }
        });
    }
}
