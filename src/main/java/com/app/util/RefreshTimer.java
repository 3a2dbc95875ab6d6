/*
 * Process-wide timer that calls a TickListener every interval milliseconds on the java.util.Timer
 * background thread. start replaces any scheduled task with a new one, because a TimerTask cannot
 * be scheduled twice. stop fires one last tick on the caller's thread and cancels the task, but
 * keeps the Timer so start can be called again.
 */
package com.app.util;

import java.util.Timer;
import java.util.TimerTask;

public class RefreshTimer {

    public static volatile RefreshTimer instance;
    public Timer timer;
    public TimerTask task;
    /**
     * Ten seconds, used both as the first delay and as the period; a change takes effect from the
     * next start.
     */
    public int interval = 10 * 1000;
    public TickListener listener;

    public RefreshTimer() {
        timer = new Timer();
    }

    public static RefreshTimer getInstance() {
        if (instance == null) {
            synchronized (RefreshTimer.class) {
                if (instance == null) {
                    instance = new RefreshTimer ();
                }
            }
        }
        return instance;
    }

    public final void resetTask() {
        if (task != null) {
            task.cancel();
        }
        task = new TimerTask() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onTick();
                }
            }
        };
    }

    public void start(TickListener callback){
        this.listener = callback;
        resetTask();
        // Drops cancelled tasks from the timer queue before the new one is scheduled.
        timer.purge();
        timer.schedule(task, interval, interval);
    }

    public void stop() {
        if (listener != null) {
            listener.onTick();
        }
        if (task != null) {
            task.cancel();
        }
        if (timer != null) {
            timer.purge();
        }
    }


     public interface TickListener {
        void onTick();
    }
}
