package com.bb.aa.m4;

/**
 * A scheduled job's timing: when it runs next and, for a periodic job, how long each period is.
 */
public class JobRecord {
    public boolean periodic;
    public long deadlineInterval;
    public long executionTime;

    public boolean isPeriodic() {
        return periodic;
    }
}
