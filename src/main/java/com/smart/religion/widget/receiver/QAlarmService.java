/*
 * Schedules a single delayed pass that raises local notifications: onFallback starts a
 * three-second RxJava timer whose tick runs showNotifications and whose completion sends the
 * cancel broadcast. A pass is skipped while PersistentNotiService is running. Otherwise it loads
 * prayer data into prayerTimes, refreshing the widget when a load succeeds, and at most once per
 * clock minute it checks plan reminders and posts the matching saved push, Ramadan reminder and
 * next-prayer notification. The static tickSubscription, stopped and lastTime are shared across
 * instances, and shutdown, which doWork calls, disposes the timer and marks the service stopped.
 */
package com.smart.religion.widget.receiver;

import android.content.Intent;
import android.os.IBinder;

import com.bb.aa.prayer.PrayerNotificationHelper;
import com.bb.aa.cache.PlanReminder;
import com.app.util.LocalPushHelper;
import com.app.util.PrayerManager;
import com.app.util.RamadanReminderHelper;
import com.bb.aa.util.DateUtils;
import com.bb.aa.util.LogUtils;
import com.blankj.utilcode.util.ServiceUtils;
import com.smart.religion.ui.widget.support.PrayerWidgetUpdater;
import com.smart.myser.MyWorkService;
import com.smart.religion.app.App;
import com.smart.religion.model.NextPrayerItem;
import com.smart.religion.model.PrayerTimeData;
import com.smart.religion.model.PushConfigItem;
import com.smart.religion.model.RamadanReminderItem;
import com.smart.religion.ui.activity.pray.PersistentNotiService;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public class QAlarmService extends MyWorkService {
    /**
     * Set only by shutdown and never reset here, so shouldRunForeground reports false until the
     * first shutdown call and true afterwards.
     */
    public static boolean stopped;
    public PrayerTimeData prayerTimes;
    /**
     * Last "HH:mm" minute that was fully handled; it is static so the once-per-minute guard holds
     * across service instances.
     */
    public static String lastTime;
    /**
     * Handle of the pending three-second timer; checkCondition counts a live, undisposed handle as
     * the condition being met.
     */
    public static Disposable tickSubscription;
    
    @Override
    public Boolean checkCondition(Intent intent, int flags, int startId) {
        return tickSubscription != null && !tickSubscription.isDisposed();
    }

    @Override
    public void prepareStop(Intent intent) {
        System.out.println("保存数据到磁盘。");
    }

    /**
     * Disposing the handle first keeps a still-pending tick from running a notification pass after
     * the service is marked stopped.
     */
    public static void shutdown() {
        stopped = true;
        if (tickSubscription != null) {
            tickSubscription.dispose();
        }
        MyWorkService.sendCancelBroadcast();
    }

    @Override
    public void onFallback(Intent intent, int flags, int startId) {
        // Ticks after 3 seconds; on completion the cancel broadcast is sent
        tickSubscription = Observable.timer(3L, TimeUnit.SECONDS)
                .doOnComplete(MyWorkService::sendCancelBroadcast)
                .subscribe(this::showNotifications);
    }

    private void showNotifications(Long aLong) throws Exception {
        if (!ServiceUtils.isServiceRunning(PersistentNotiService.class)) {
            // The first pass on an instance must load data; if loading still yields null, the pass
            // shows nothing.
            if (prayerTimes == null) {
                loadPrayerData();

                if (prayerTimes == null) {
                   return;
                }
            } else if (PrayerManager.getInstance().hasData) {
                loadPrayerData();
                PrayerManager.getInstance().hasData = false;
            }
        
            Date date = new Date();
            String s = DateUtils.formatDate(date, "HH:mm");
            // Example: ticks at 05:12:03 and 05:12:40 both format to "05:12", so the second one
            // matches lastTime and returns here.
            if (s.equals(lastTime)) return;
            PlanReminder.checkRemindTimes();
            // Plan reminders run before this null check, and lastTime advances only when prayer
            // data exists, so without data the same minute can run plan reminders again.
            if (prayerTimes == null) return;
            lastTime = s;
            // 本地 通知栏
            PushConfigItem pushItem = LocalPushHelper.findSavedPush(PrayerManager.toMinutes(s));
            if (pushItem != null) {
                LogUtils.logDebug("local 创建本地通知栏 2");
                LocalPushHelper.loadBannerThenPush(this, pushItem);
            }
            // 斋月提醒
            RamadanReminderItem reminderItem = RamadanReminderHelper.findRamadanReminder(lastTime);
            if (reminderItem != null) {
                LogUtils.logDebug("ramadan 创建本地通知栏 2");
                RamadanReminderHelper.startRamadanPushService(this, reminderItem);
            }
        
            // The next prayer is resolved against lastTime, which at this point equals the current
            // minute s.
            NextPrayerItem prayerItem = PrayerManager.getInstance().getNextPrayer(this, lastTime);
            if (prayerItem != null) {
                PrayerNotificationHelper.showPrayerNotification(this, prayerItem);
            }
        
        
        }
    }
    
    /**
     * Assigns null when PrayerManager yields no data; the widget update broadcast is sent only
     * after a successful load.
     */
    public final void loadPrayerData() {
        prayerTimes = PrayerManager.getInstance().loadData();
        if (prayerTimes != null) {
            LogUtils.logDebug("widget notifyChange");
            PrayerWidgetUpdater.instance.sendUpdateBroadcast(App.getInstance2());
        }
    }
    
    @Override
    public void doWork(Intent intent, int flags, int startId) {
        shutdown();
    }

    @Override
    public IBinder createBinder(Intent intent, Void unused) {
        // Returns null, so binding to this service yields no interface.
        return null;
    }

    @Override
    public Boolean shouldRunForeground(Intent intent, int flags, int startId) {
        return stopped;
    }
    
    
    @Override public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }
}
