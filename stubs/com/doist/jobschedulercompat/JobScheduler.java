// Stand-in for JobSchedulerCompat's JobScheduler (not served by the registry): keeps the scheduled jobs and when
// each runs next; AlarmJobService, woken by an alarm, starts each due job's JobService (a periodic job again every
// interval, a job that needs a network only while one is connected).
package com.doist.jobschedulercompat;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;

import com.doist.jobschedulercompat.scheduler.alarm.AlarmJobService;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class JobScheduler {
    public static final int RESULT_SUCCESS = 1;
    /** How long a due job that waits for a network waits before the next look. */
    public static final long RETRY_MILLIS = 60_000L;
    private static JobScheduler instance;
    private final Context context;
    private final Map<Integer, JobInfo> jobs = new LinkedHashMap<>();
    private final Map<Integer, Long> dueTimes = new HashMap<>();

    private JobScheduler(Context context) {
        this.context = context;
    }

    public static synchronized JobScheduler getInstance(Context context) {
        if (instance == null) {
            instance = new JobScheduler(context.getApplicationContext());
        }
        return instance;
    }

    /** Replaces a job of the same id; the job is due at once. */
    public int schedule(JobInfo job) {
        synchronized (this) {
            jobs.put(job.getId(), job);
            dueTimes.put(job.getId(), SystemClock.elapsedRealtime());
        }
        AlarmJobService.start(context);
        return RESULT_SUCCESS;
    }

    /**
     * Starts the due jobs that can run now and returns the elapsed-realtime time at which the
     * next job is due, or -1 when no job is left.
     */
    public synchronized long runDueJobs() {
        long now = SystemClock.elapsedRealtime();
        long next = -1;
        for (Iterator<JobInfo> it = jobs.values().iterator(); it.hasNext(); ) {
            JobInfo job = it.next();
            long due = dueTimes.get(job.getId());
            if (due <= now && isNetworkReady(job)) {
                context.startService(new Intent().setComponent(job.getService())
                        .putExtra(JobService.EXTRA_JOB_ID, job.getId()));
                if (!job.isPeriodic()) {
                    it.remove();
                    dueTimes.remove(job.getId());
                    continue;
                }
                due = now + job.getIntervalMillis();
                dueTimes.put(job.getId(), due);
            }
            long at = due > now ? due : now + RETRY_MILLIS;
            next = next < 0 ? at : Math.min(next, at);
        }
        return next;
    }

    private boolean isNetworkReady(JobInfo job) {
        if (job.getNetworkType() == 0) {
            return true;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
