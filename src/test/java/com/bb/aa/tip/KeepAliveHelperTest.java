/*
 * Checks the keep-alive chain end to end under Robolectric by following started-service intents.
 * KeepAliveHelper schedules the periodic job through the job scheduler's alarm service. That
 * service is started by hand and starts MyJobService, which in turn starts QAlarmService. Each
 * step reads the next intent off the application's started-service queue, so the queue has to be
 * empty before the chain begins.
 */
package com.bb.aa.tip;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.doist.jobschedulercompat.scheduler.alarm.AlarmJobService;
import com.smart.religion.ui.tools.alive.MyJobService;
import com.smart.religion.widget.receiver.QAlarmService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Keep-alive as PersistentNotiService starts it: the periodic job (MyJobService) is scheduled,
 * the job scheduler's alarm service runs it, and the job starts the prayer alarm service again.
 */
@RunWith(RobolectricTestRunner.class)
public class KeepAliveHelperTest {

    @Test
    public void scheduledJobStartsPrayerAlarmServiceAgain() {
        Application app = RuntimeEnvironment.getApplication();
        // Drains every intent already queued at application start. Without this, the next read
        // would return one of those intents instead of the one startJobScheduleService queues.
        while (shadowOf(app).getNextStartedService() != null) {
            // the services App started
        }
        KeepAliveHelper.startJobScheduleService(app);
        Intent alarm = shadowOf(app).getNextStartedService();
        assertEquals(AlarmJobService.class.getName(), alarm.getComponent().getClassName());

        // Flags 0 and start id 1 stand for a plain first start; the service then runs the
        // scheduled job, which queues MyJobService.
        Robolectric.buildService(AlarmJobService.class, alarm).create().startCommand(0, 1);
        Intent job = shadowOf(app).getNextStartedService();
        assertEquals(MyJobService.class.getName(), job.getComponent().getClassName());

        Robolectric.buildService(MyJobService.class, job).create().startCommand(0, 1);
        Intent restarted = shadowOf(app).getNextStartedService();
        assertEquals(QAlarmService.class.getName(), restarted.getComponent().getClassName());
    }
}
