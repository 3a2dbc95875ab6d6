package com.app.core.worker;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import java.util.Map;

import javax.inject.Provider;

/**
 * Lets WorkManager build the Quran workers that need injected parts: each worker class maps to
 * the provider of its factory. A class it doesn't know gets null, so WorkManager builds that
 * worker itself.
 */
public class QuranWorkerFactory extends androidx.work.WorkerFactory {
    public final Map<Class<? extends ListenableWorker>, Provider<WorkerFactory>> workerFactories;

    public QuranWorkerFactory(Map<Class<? extends ListenableWorker>, Provider<WorkerFactory>> workerFactories) {
        this.workerFactories = workerFactories;
    }

    @Override
    public ListenableWorker createWorker(Context appContext, String workerClassName, WorkerParameters workerParameters) {
        for (Map.Entry<Class<? extends ListenableWorker>, Provider<WorkerFactory>> entry : workerFactories.entrySet()) {
            if (entry.getKey().getName().equals(workerClassName)) {
                return entry.getValue().get().makeWorker(appContext, workerParameters);
            }
        }
        return null;
    }
}
