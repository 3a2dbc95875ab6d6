/*
 * Holds the JSONObject shared by upload tasks and hands work to one TaskExecutor: start submits a
 * JsonLoadTask, scheduleUpload an UploadTask and scheduleRetry a RetryTask. Each task gets this
 * object as its JsonStore.JsonListener, through which it reads and replaces the json field. That
 * field has no synchronization, so which value a task sees depends on how the executor orders the
 * tasks.
 */
package com.bb.aa.upload;

import java.util.HashSet;

import org.json.JSONObject;

import com.bb.aa.upload.UploadQueue.JsonLoadTask;
import com.bb.aa.upload.UploadQueue.JsonStore;
import com.bb.aa.upload.UploadQueue.RetryTask;
import com.bb.aa.upload.UploadQueue.TaskExecutor;
import com.bb.aa.upload.UploadQueue.UploadTask;

public class JsonTask implements JsonStore.JsonListener {

    public final TaskExecutor executor;

    public JSONObject json;

    public JsonTask(TaskExecutor executor) {
        this.executor = executor;
    }

    public void start() {
        JsonLoadTask task = new JsonLoadTask(this);
        executor.execute(task);
    }

    @Override
    public void setJson(JSONObject json) {
        this.json = json;
    }

    @Override
    public JSONObject getJson() {
        return json;
    }

    /**
     * msgIds and delayMs go straight into the task; this method neither waits nor delays, and any
     * delay is up to the task and executor.
     */
    public void scheduleUpload(JSONObject jsonObject,HashSet<String> msgIds, long delayMs) {
        UploadTask task = new UploadTask(this, msgIds, jsonObject,delayMs);
        executor.execute(task);
    }

    public void scheduleRetry(JSONObject jsonObject,HashSet<String> msgIds, long delayMs) {
        RetryTask task = new RetryTask(this,msgIds, jsonObject,delayMs);
        executor.execute(task);
    }

}
