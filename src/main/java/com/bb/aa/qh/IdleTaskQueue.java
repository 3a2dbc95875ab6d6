/*
 * enqueue only queues a task. attach registers the handler on the calling thread's looper, and the
 * tasks then run on that thread.
 */
package com.bb.aa.qh;

import android.os.Looper;
import android.os.MessageQueue;

import java.util.LinkedList;
import java.util.Queue;

/**
 * Runs queued tasks one at a time whenever the current looper's queue is idle.
 */
public class IdleTaskQueue {

    public final Queue<Runnable> queue = new LinkedList<>();

    public final MessageQueue.IdleHandler idleHandler = () -> drainOne();

    private boolean drainOne() {
        if (queue.size() > 0) {
            Runnable runnable = queue.poll();
            if (runnable != null) {
                runnable.run();
            }
        }
        // Returning true keeps the handler for the next idle period. Once the queue empties it
        // returns false and the handler is removed, so later tasks need another attach.
        return !queue.isEmpty();
    }

    public IdleTaskQueue enqueue(Runnable runnable) {
        queue.add(runnable);
        return this;
    }

    public void attach() {
        Looper.myQueue().addIdleHandler(idleHandler);
    }
}
