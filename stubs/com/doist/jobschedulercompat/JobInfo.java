// Stand-in for JobSchedulerCompat's JobInfo (not served by the registry): what a job runs and when.
package com.doist.jobschedulercompat;

import android.content.ComponentName;

/**
 * Holds a job's id, target service, repeat interval, persistence flag and network need, copied
 * from its Builder; a job counts as periodic only when its interval is above zero.
 */
public class JobInfo {
    public static final int NETWORK_TYPE_ANY = 1;
    private final int id;
    private final ComponentName service;
    private final long intervalMillis;
    private final boolean persisted;
    private final int networkType;

    private JobInfo(Builder builder) {
        id = builder.id;
        service = builder.service;
        intervalMillis = builder.intervalMillis;
        persisted = builder.persisted;
        networkType = builder.networkType;
    }

    public int getId() {
        return id;
    }

    public ComponentName getService() {
        return service;
    }

    public boolean isPeriodic() {
        return intervalMillis > 0;
    }

    public long getIntervalMillis() {
        return intervalMillis;
    }

    public boolean isPersisted() {
        return persisted;
    }

    public int getNetworkType() {
        return networkType;
    }

    public static final class Builder {
        private final int id;
        private final ComponentName service;
        private long intervalMillis;
        private boolean persisted;
        private int networkType;

        public Builder(int id, ComponentName service) {
            this.id = id;
            this.service = service;
        }

        public Builder setPeriodic(long intervalMillis) {
            this.intervalMillis = intervalMillis;
            return this;
        }

        public Builder setPersisted(boolean persisted) {
            this.persisted = persisted;
            return this;
        }

        public Builder setRequiredNetworkType(int networkType) {
            this.networkType = networkType;
            return this;
        }

        public JobInfo build() {
            return new JobInfo(this);
        }
    }
}
