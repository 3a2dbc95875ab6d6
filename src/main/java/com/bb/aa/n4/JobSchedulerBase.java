package com.bb.aa.n4;

import android.content.Context;

import com.bb.aa.m4.JobRecord;
import com.doist.jobschedulercompat.JobInfo;

/**
 * A way of running scheduled jobs; each kind wakes the job service by its own means.
 */
public abstract class JobSchedulerBase {
    public final Context context;

    public JobSchedulerBase(Context context) {
        this.context = context;
    }

    public abstract int schedule(JobInfo jobInfo);

    public abstract void cancelAlarm(int jobId, boolean periodic);

    /**
     * Carries over into lastJob what the rescheduled newJob changes.
     */
    public abstract void mergeJob(JobRecord lastJob, JobRecord newJob);

    public abstract String getSchedulerName();
}
