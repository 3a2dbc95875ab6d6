package com.app.core.worker;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

/**
 * Builds one kind of worker with its dependencies; QuranWorkerFactory picks it by worker class.
 */
public interface WorkerFactory {
    ListenableWorker makeWorker(Context context, WorkerParameters params);
}
