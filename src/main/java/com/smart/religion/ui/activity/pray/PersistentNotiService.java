/*
 * Keeps an ongoing notification alive and rebuilds it once a second while the service runs in the
 * foreground. A start intent whose "type" extra is 1 starts an RxJava one-second timer. A type of
 * 2 stops that timer and removes the notification. Each tick reloads prayer data when needed. When
 * the HH:mm minute changes, the tick also fires local, Ramadan and prayer notifications, refreshes
 * config and may clear activities after a long stay in the background. It then re-posts the
 * notification with startForeground. The settings activity starts the service with these extras.
 */
package com.smart.religion.ui.activity.pray;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;

import com.bb.aa.cache.PlanReminder;
import com.blankj.utilcode.util.ServiceUtils;
import androidx.core.app.NotificationCompat;
import io.reactivex.disposables.Disposable;
import com.app.util.LocalPushHelper;
import com.app.util.PrayerManager;
import com.app.util.RamadanReminderHelper;
import com.bb.aa.nav.PersistentNotiListener;
import com.bb.aa.prayer.PrayerNotificationHelper;
import io.reactivex.Observable;
import com.bb.aa.tip.KeepAliveHelper;
import com.bb.aa.util.ActivityStack;
import com.bb.aa.util.ConfigCache;
import com.bb.aa.util.DateUtils;
import com.bb.aa.util.DeviceUtils;
import com.bb.aa.util.EventLogKt;
import com.bb.aa.util.LogUtils;
import com.bb.aa.util.MemoryUtils;
import com.bb.aa.util.NotificationHelper;
import com.smart.religion.ui.widget.support.PrayerWidgetUpdater;
import com.blankj.utilcode.util.SpanUtils;
import com.smart.religion.R;
import com.smart.religion.app.App;
import com.smart.religion.model.NextPrayerItem;
import com.smart.religion.model.PersistentNotiItem;
import com.smart.religion.model.PrayerTimeData;
import com.smart.religion.model.PushConfigItem;
import com.smart.religion.model.RamadanReminderItem;
import com.smart.religion.ui.activity.start.StartActivity;
import com.smart.religion.ui.data.DeviceDataRt;
import com.smart.religion.widget.receiver.QAlarmService;

import java.util.Date;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public class PersistentNotiService extends Service {

    /**
     * Told of each built notification item when set; nothing in this service assigns it.
     */
    public PersistentNotiListener itemListener;
    /**
     * Static, so one builder created on the first tick is reused by later instances of the service
     * in the same process.
     */
    public static NotificationHelper notificationBuilder;
    public PendingIntent contentIntent;
    public Notification notification;
    public Bitmap largeIcon;
    /**
     * Grows on each tick that has no notification item; getLoadingText wraps it back to 0 once it
     * reaches 4.
     */
    public int dotCount;
    public CharSequence loadingText;
    /**
     * A fixed id, so each startForeground call replaces the same notification instead of adding
     * another.
     */
    public static int notificationId = 101;

    /**
     * Set when any non-null start intent arrives and never cleared here.
     */
    public static boolean serviceStarted;
    public PrayerTimeData prayerTimeData;

    /**
     * Subscription of the one-second timer. It is disposed before rescheduling, on type 2 and in
     * onDestroy, so at most one timer runs.
     */
    public Disposable timerDisposable;
    /**
     * The last HH:mm seen while prayer data was loaded; a different value marks a new minute.
     */
    public String lastTime;
    public NotificationCompat.Action settingAction;
    //是否第一次
    public static boolean firstRun = true;
    // 后台自动关闭应用的时长（秒）
    public long closeDelaySeconds;

    // 保活相关
    public long lastCheckTime = 0;
    /**
     * Wall-clock millis of the current tick. onTick shadows it with a local String, so the refresh
     * code reaches it as this.nowTime.
     */
    public long nowTime = 0;

    /**
     * Returned from onBind; LocalBinder declares no members, so a bound client gets nothing to
     * call.
     */
    public final IBinder binder = new LocalBinder();

    public class LocalBinder extends Binder {
    }

    /**
     * Appends 0 to 3 dots to the calculating text, chosen by dotCount, so the loading notification
     * animates across ticks. dotCount 1 gives one dot and 3 gives three; 4 is reset to 0 here and
     * gives none.
     */
    public final CharSequence getLoadingText() {
        CharSequence sb = getResources().getString(R.string.calculating);
        if (dotCount >= 4) {
            dotCount = 0;
        }
        switch (dotCount) {
            case 1:
                sb = sb + ".";
                break;
            case 2:
                sb = sb + "..";
                break;
            case 3:
                sb = sb + "...";
                break;
        }
        return sb;
    }

    /**
     * The app name in bold, used as the title of the loading notification; onTick caches it in
     * loadingText.
     */
    public final CharSequence buildStyledText() {
        String format = getResources().getString(R.string.app_name);
        SpanUtils sb = new SpanUtils();
        sb.append(format);
        sb.setBold();
        return sb.create();
    }


    /**
     * Tapping the notification opens StartActivity in a new task with source "1". Request code 3
     * with FLAG_UPDATE_CURRENT keeps a single PendingIntent whose extras get refreshed.
     */
    public final void createContentIntent() {
        Intent intent = new Intent(App.getInstance2(), StartActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("source", "1");
        contentIntent = PendingIntent.getActivity(App.getInstance2(), 3, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * The last nameSelf from a notification item; a later change sends a widget update.
     */
    public String selfName = "";

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /**
     * True only on a tick where the minute changed with prayer data loaded; it gates the
     * date-rollover check.
     */
    public boolean timeChanged = false;

    /**
     * A null intent returns without starting the timer. Missing extras read as type 0, which
     * changes nothing. START_STICKY on every path asks the system to recreate the service if it is
     * killed.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtils.logDebug("alive PersistentNotiService onStartCommand");
        if (intent == null)
            return START_STICKY;

        serviceStarted = true;
        LogUtils.logDebug("alive PersistentNotiService onStartCommand 1");
        Bundle bundle = intent.getExtras();
        int type = 0;
        if (bundle != null) {
            type = bundle.getInt("type");
        }
        if (type == 1) {
            // Type 1 restarts the timer; scheduleTimer ignores the intent, flags and startId it is
            // given.
            scheduleTimer(intent, flags, startId);
        } else if (type == 2) {
            if (timerDisposable != null) {
                timerDisposable.dispose();
            }

            // Type 2 stops the updates and removes the notification, but the service itself keeps
            // running.
            stopForeground(true);
        }
        return START_STICKY;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    @Override
    public void onDestroy() {
        if (timerDisposable != null) {
            timerDisposable.dispose();
        }
        super.onDestroy();
    }

    /**
     * Disposes any earlier timer first, so repeated type 1 starts never stack timers.
     * Observable.interval delivers ticks on RxJava's computation scheduler, not on the main
     * thread.
     */
    public final void scheduleTimer(Intent intent, int flags, int startId) {
        if (timerDisposable != null) {
            timerDisposable.dispose();
        }

        // 每秒刷新一次
        timerDisposable = Observable.interval(1, TimeUnit.SECONDS)
                .doOnDispose(() -> {
                }).subscribe(this::onTick);
    }

    private void onTick(Long tick) throws Exception {
        nowTime = System.currentTimeMillis();

        // The first tick only records the time. Later ticks run the keep-alive check once more
        // than 5 minutes (300,000 ms) have passed since the last check.
        if (lastCheckTime == 0)
            lastCheckTime = nowTime;
        else {
            // 检查五分钟
            if (nowTime - lastCheckTime > (5 * 60 * 1000)) {
                lastCheckTime = nowTime;
                // 如果未启动 调用一次保活
                try {
                    // android o 以下处理
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                        // Below Android O, restarts the alarm and job keep-alive services and logs
                        // event 70003 when QAlarmService is not running. Any exception is
                        // swallowed so the tick goes on.
                        if (!ServiceUtils.isServiceRunning(QAlarmService.class)) {
                            KeepAliveHelper.startQAlarmService(App.getInstance2());
                            KeepAliveHelper.startJobScheduleService(App.getInstance2());
                            EventLogKt.logEvent(70003);
                        }
                    }
                } catch (Exception ignore) {
                }
            }
        }

        // 时间只要变化一次就切换
        timeChanged = false;

        // This local String shadows the long field nowTime; the code below uses this.nowTime for
        // millis.
        String nowTime = DateUtils.formatDate(new Date(), "HH:mm");
        // lastTime only advances while prayer data is loaded. With no data, this block, including
        // the reminder and auto-close checks, runs on every tick.
        if (!(nowTime.equals(lastTime))) {
            // 时间变化
            if (prayerTimeData != null) {
                lastTime = nowTime;
                timeChanged = true;
                // 本地推送通知
                {
                    int minutes = PrayerManager.toMinutes(nowTime);
                    // Looks up a push saved for the current minute; when one is found, its banner
                    // is loaded and the push is posted.
                    PushConfigItem item = LocalPushHelper.findSavedPush(minutes);
                    if (item != null) {
                        LogUtils.logDebug("local 创建本地通知栏 1");
                        // 有信息
                        LocalPushHelper.loadBannerThenPush(this, item);
                    }
                }
                // 斋月设置的本地通知
                {
                    RamadanReminderItem item = RamadanReminderHelper.findRamadanReminder(lastTime);
                    if (item != null) {
                        LogUtils.logDebug("ramadan 创建本地通知栏 1");
                        // 有信息
                        RamadanReminderHelper.startRamadanPushService(this, item);
                    }
                }
                // 祷告的本地通知
                {
                    // When a next prayer is found for this minute, shows its notification and
                    // tells the widgets to update.
                    NextPrayerItem nextPrayerItem = PrayerManager.getInstance().getNextPrayer(this, lastTime);
                    if (nextPrayerItem != null) {
                        PrayerNotificationHelper.showPrayerNotification(this, nextPrayerItem);
                        // 时间变化切换祷告时刷新widget
                        PrayerWidgetUpdater.instance.sendUpdateBroadcast(this);
                    }
                }

                //刷新配置数据
                String dataRefreshTime = ConfigCache.getConfigValue("DICT_DATA_CACHE_CONFIG", "time");
                // The config value is in minutes. The first minute change that finds a value sets
                // refreshInterval, for example "30" gives 30*60*1000 = 1,800,000 ms, and refreshes
                // at once. Later changes refresh only once more time than that has passed. A value
                // of "0" leaves refreshInterval at 0, so every minute change refreshes.
                if (!DeviceUtils.isEmptyOrNull(dataRefreshTime)) {
                    LogUtils.logDebug("alive 刷新配置数据 REFRESH_DATA_TIME_BREAK:" + refreshInterval);
                    if (refreshInterval == 0) {
                        refreshInterval = Integer.parseInt(dataRefreshTime) * 60 * 1000;
                        lastRefreshTime = this.nowTime;
                        LogUtils.logDebug("alive 刷新配置数据 1");
                        refreshDeviceData();
                    } else {
                        LogUtils.logDebug("alive 刷新配置数据 nowTime:" + this.nowTime + "  lastRefreshTime:" + lastRefreshTime);
                        if ((this.nowTime - lastRefreshTime) > refreshInterval) {
                            lastRefreshTime = this.nowTime;
                            LogUtils.logDebug("alive 刷新配置数据 2");
                            refreshDeviceData();
                        }
                    }
                }
            }

            // 判断提醒情况
            PlanReminder.checkRemindTimes();

            // 判断autoclose
            if (firstRun) {
                // firstRun is static, so the auto-close delay is read once per process and kept in
                // closeDelaySeconds, which is 0 when unset.
                firstRun = false;
                String closeTime = ConfigCache.getConfigValue("DICT_APP_KEEPLIVE_CLOSE_PAGE", "time");
                if (DeviceUtils.isEmptyOrNull(closeTime))
                    closeDelaySeconds = 0;
                else
                    closeDelaySeconds = Long.parseLong(closeTime);

                LogUtils.logDebug("alive " + "至于后台关闭应用时长：" + closeTime);
            }
            // Applies only while the app is in the background. With "600", the background stay
            // must exceed 600,000 ms, and even then activities are cleared only when free memory
            // is short.
            if (closeDelaySeconds > 0 && !App.getInstance2().isForeground()) {
                long bkTime = System.currentTimeMillis() - App.getInstance2().getBackgroundTime();

                if (bkTime > closeDelaySeconds * 1000) {
                    if (!MemoryUtils.hasEnoughFreeMemory())
                        ActivityStack.getInstance().clearAll();
                } else {
                    LogUtils.logDebug("alive " + "未到时间，不关闭应用");
                }
            }
        }

        // 刷新widget
        if (prayerTimeData == null) {
            // Without data, loading is retried on every tick.
            refreshPrayerTime();
        } else {
            // PrayerManager raises these flags when it has new data; reload, then clear both flags
            // so the reload happens once.
            if (PrayerManager.getInstance().dataSaved || PrayerManager.getInstance().hasData) {
                refreshPrayerTime();
                PrayerManager.getInstance().dataSaved = false;
                PrayerManager.getInstance().hasData = false;
            }
            // 有没有跨月跨日
            if (timeChanged && prayerTimeData != null) {
                // On a minute change, reload when the loaded data belongs to another day or month.
                if (!DateUtils.isSameMonthAndDayAsYmd(prayerTimeData.getDate())) {
                    // 有跨月跨日
                    refreshPrayerTime();
                }
            }
        }

        // The notification pieces are created lazily on the first tick and reused. The builder
        // alerts only once and has no sound or vibration, so updates every second stay silent.
        if (contentIntent == null) {
            createContentIntent();
        }
        if (notificationBuilder == null) {
            notificationBuilder = new NotificationHelper(this, null, "CHANNEL_ID_PERSISTENT_NOTIFICATION", "CHANNEL_PERSISTENT_NOTIFICATION", false, 2);
            notificationBuilder.setAlertOnce(true);
            notificationBuilder.setContentIntent(contentIntent);
            notificationBuilder.setSubText("New Message");
            notificationBuilder.setSound(null);
            notificationBuilder.setPriority(NotificationCompat.PRIORITY_DEFAULT);
            notificationBuilder.setVibratePattern(null);
        }
        if (largeIcon == null) {
            largeIcon = BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_launcher, null);
        }
        if (settingAction == null) {
            createSettingAction();
        }
        // A null item means the prayer data is not ready, so a loading notification with the bold
        // app name and animated dots is shown instead.
        PersistentNotiItem item = PrayerManager.getInstance().buildNotification(this);

        if (item != null) {
            notification = notificationBuilder.build(
                    item.title,
                    item.content,
                    R.mipmap.ic_push_small,
                    largeIcon,
                    settingAction);

            if (itemListener != null) {
                itemListener.onPersistentNotiUpdated(item);
            }
            // The first name is stored without a broadcast; only a later change sends a widget
            // update.
            if (DeviceUtils.isEmptyOrNull(selfName)) {
                selfName = item.nameSelf;
            } else if (!TextUtils.equals(selfName, item.nameSelf)) {
                selfName = item.nameSelf;
                // 副标题有变化
                // 目前先发全部广播更新
                PrayerWidgetUpdater.instance.sendUpdateBroadcast(this);
            }
        } else {
            dotCount++;
            if (loadingText == null) {
                loadingText = buildStyledText();
            }
            notification = notificationBuilder.build(
                    loadingText, getLoadingText(), R.mipmap.ic_push_small, largeIcon, settingAction);
        }

        try {
            // Posts the rebuilt notification under the same id on every tick; a failure is ignored
            // and the next tick tries again.
            startForeground(notificationId, notification);
        } catch (Exception exception) {
        }
    }

    /**
     * Reloads the prayer data and notifies the widgets only when it loaded. A null result leaves
     * prayerTimeData null, so the next tick retries.
     */
    public final void refreshPrayerTime() {
        prayerTimeData = PrayerManager.getInstance().loadData();
        if (prayerTimeData != null) {
            LogUtils.logDebug("widget notifyChange");
            // 更新widget
            PrayerWidgetUpdater.instance.sendUpdateBroadcast(App.getInstance2());
        }
    }

    /**
     * The notification's Setting button opens the settings activity with from=1, which that
     * activity logs. Request code 0 keeps it apart from the content intent's 3.
     */
    public final void createSettingAction() {
        Intent intent = new Intent(this, PersistentNotificationSettingActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("from", 1);
        intent.putExtras(bundle);
        PendingIntent pendingOpen = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        settingAction = new NotificationCompat.Action.Builder(R.drawable.ic_notification_setting, "Setting", pendingOpen).build();
    }

    /**
     * Millis of the last config refresh, compared against refreshInterval in onTick.
     */
    public long lastRefreshTime = 0;
    public int refreshInterval;

    /**
     * Requests the local push config and the common config, the latter with an empty parameter
     * map.
     */
    public final void refreshDeviceData() {
        DeviceDataRt.INSTANCE.fetchLocalPushConfig();
        DeviceDataRt.INSTANCE.fetchWbCommonConfig(new HashMap<>());
    }
}
