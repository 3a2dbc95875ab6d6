/*
 * Scheduled job that logs event 70000, with status "1" when QAlarmService is already running and
 * "2" otherwise, then asks KeepAliveHelper to start that service.
 */
package com.smart.religion.ui.tools.alive;

import android.os.Bundle;

import com.blankj.utilcode.util.ServiceUtils;
import com.bb.aa.tip.KeepAliveHelper;
import com.bb.aa.util.EventLogKt;
import com.bb.aa.util.LogUtils;
import com.doist.jobschedulercompat.JobParameters;
import com.doist.jobschedulercompat.JobService;
import com.smart.religion.app.App;
import com.smart.religion.widget.receiver.QAlarmService;

public class MyJobService extends JobService {

    @Override
    public boolean onStartJob(JobParameters params) {
        LogUtils.logDebug("alive MyJobService 启动 QAlarmService");
        EventLogKt.logWithBlock(70000, (Bundle b) -> {
            b.putString("status", ServiceUtils.isServiceRunning(QAlarmService.class) ? "1" : "2");
        });
        KeepAliveHelper.startQAlarmService(App.getInstance2());
        // Returning true tells the scheduler the job is still running; jobFinished is never called
        // in this class.
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // Returning true asks the scheduler to reschedule the job after it is stopped.
        return true;
    }
}
