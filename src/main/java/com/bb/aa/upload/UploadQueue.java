package com.bb.aa.upload;

import org.json.JSONObject;

import java.util.HashSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The tasks that keep a JSON snapshot for a set of message ids, run one after another.
 */
public final class UploadQueue {

    public interface JsonStore {
        /**
         * Holds the snapshot the tasks read and replace.
         */
        interface JsonListener {
            void setJson(JSONObject json);

            JSONObject getJson();
        }
    }

    /**
     * Runs the queued tasks one at a time on one background thread, in the order given.
     */
    public static final class TaskExecutor {
        public final ExecutorService executor = Executors.newSingleThreadExecutor();

        public void execute(Runnable task) {
            executor.execute(task);
        }
    }

    /**
     * Starts the snapshot empty.
     */
    public static final class JsonLoadTask implements Runnable {
        public final JsonStore.JsonListener listener;

        public JsonLoadTask(JsonStore.JsonListener listener) {
            this.listener = listener;
        }

        @Override
        public void run() {
            listener.setJson(new JSONObject());
        }
    }

    /**
     * After delayMs, replaces the snapshot with json for the message ids.
     */
    public static class UploadTask implements Runnable {
        public final JsonStore.JsonListener listener;
        public final HashSet<String> msgIds;
        public final JSONObject json;
        public final long delayMs;

        public UploadTask(JsonStore.JsonListener listener, HashSet<String> msgIds, JSONObject json, long delayMs) {
            this.listener = listener;
            this.msgIds = msgIds;
            this.json = json;
            this.delayMs = delayMs;
        }

        @Override
        public void run() {
            try {
                Thread.sleep(delayMs);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
            listener.setJson(json);
        }
    }

    /**
     * The same replacement, queued again after a failed attempt.
     */
    public static final class RetryTask extends UploadTask {
        public RetryTask(JsonStore.JsonListener listener, HashSet<String> msgIds, JSONObject json, long delayMs) {
            super(listener, msgIds, json, delayMs);
        }
    }
}
