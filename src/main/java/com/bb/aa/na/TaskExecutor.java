/*
 * Picks an executor flavour once, when the class loads. The main-thread subclass, which posts
 * tasks to a Handler on the main looper, is used when android.os.Build loads with a nonzero
 * SDK_INT. Otherwise the base class runs tasks on a cached thread pool. execute2 asks getExecutor
 * for a new executor on every call.
 */
package com.bb.aa.na;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.bb.aa.util.LogUtils;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class TaskExecutor{

    public static final TaskExecutor instance = createInstance();

    public static TaskExecutor createInstance() {
        try {
            // Outside Android the lookup throws ClassNotFoundException, which falls through to the
            // base executor.
            Class.forName("android.os.Build");
            if (Build.VERSION.SDK_INT != 0) {
                return new MainThreadExecutor();
            }
        } catch (ClassNotFoundException ignored) {}
        return new TaskExecutor();
    }

    public static TaskExecutor getInstance() {
        if (LogUtils.enabled) {
            LogUtils.logDebug(instance.getClass().toString());
        }
        return instance;
    }

    public Executor getExecutor() {
        // Each call creates a new pool, so tasks from separate execute2 calls get separate pools.
        return Executors.newCachedThreadPool();
    }

    public void execute2(Runnable runnable) {
        getExecutor().execute(runnable);
    }

    public static class MainThreadExecutor extends TaskExecutor {

        /**
         * An {@link Executor} that posts jobs to a {@link Handler} on the main thread.
         */
        public static class HandlerExecutor implements Executor {
            public final Handler handler = new Handler(Looper.getMainLooper());

            @Override
            public void execute(Runnable runnable) {
                this.handler.post(runnable);
            }
        }

        @Override
        public Executor getExecutor() {
            return new HandlerExecutor();
        }
    }
}
