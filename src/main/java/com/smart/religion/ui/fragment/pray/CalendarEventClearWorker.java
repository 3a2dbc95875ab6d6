package com.smart.religion.ui.fragment.pray;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.bb.aa.calendar.CalendarHelper;
import com.bb.aa.util.LogUtils;

/**
 * Background job that only removes the calendar events this app recorded earlier. It inserts
 * nothing, so after it runs no prayer events remain until CalendarEventWorker runs again.
 */
public class CalendarEventClearWorker extends Worker {

    public Context context;

    public CalendarEventClearWorker(Context context, WorkerParameters workerParams) {
        super(context,workerParams);
        this.context = context;
    }

    // Define the code block that will be executed in the background.
    @Override
    public ListenableWorker.Result doWork() {
        LogUtils.logDebug("CalendarEventWorker doWork");
        // Ignores the outcome of the delete, so the worker reports the same result either way.
        CalendarHelper.deleteRecordedEvents(context);

        // Indicate whether the work finished successfully with the Result
        return ListenableWorker.Result.success();
    }
}
