// Stand-in for JobSchedulerCompat's JobParameters: which job a JobService is asked to run.
package com.doist.jobschedulercompat;

public class JobParameters {
    private final int jobId;

    public JobParameters(int jobId) {
        this.jobId = jobId;
    }

    public int getJobId() {
        return jobId;
    }
}
