/*
 * Connects the alarm-based job service to the common scheduler base. Scheduling starts
 * AlarmJobService with the stored context and always returns 1. Merging two periodic job records
 * copies the new record's deadline interval and execution time onto the last one.
 */
package com.bb.aa.o4;

import android.content.Context;

import com.bb.aa.m4.JobRecord;
import com.bb.aa.n4.JobSchedulerBase;
import com.doist.jobschedulercompat.JobInfo;
import com.doist.jobschedulercompat.scheduler.alarm.AlarmJobService;

public class AlarmScheduler extends JobSchedulerBase {

    public AlarmScheduler(Context context) {
        super(context);
    }

    @Override
    public void cancelAlarm(int jobId, boolean periodic) {
        AlarmJobService.start(context);
    }

    @Override
    public void mergeJob(JobRecord lastJob, JobRecord newJob) {
        // Unless both records are periodic, the last job is left unchanged.
        if (newJob.isPeriodic() && lastJob.isPeriodic()) {
            lastJob.deadlineInterval = newJob.deadlineInterval;
            lastJob.executionTime = newJob.executionTime;
        }
    }

    @Override
    public int schedule(JobInfo jobInfo) {
        AlarmJobService.start(context);
        return 1;
    }

    @Override
    public String getSchedulerName() {
        return "AlarmScheduler";
    }
}
