/*
 * Runs a once-a-second countdown for Ramadan fasting and pushes the figures into a
 * LinearTextBinding. Before the Ramadan start time it shows days, hours, minutes and seconds until
 * the start. After that, each day is split by fasting start (Fajr moved earlier by the no-food
 * minutes) and fasting end (Maghrib). Inside that span it shows the time elapsed since the start,
 * and outside it the time left until the next start. Attaching to a window resets the callback
 * flags, loads today's times, draws once and starts the timer; detaching stops the timer. View
 * changes and listener callbacks are posted to layoutOne.
 */
package com.smart.religion.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.bb.aa.binding2.LinearTextBinding;
import kotlinx.coroutines.DisposableHandle;
import com.app.util.NotificationSettings;
import com.app.util.PrayerManager;
import com.app.common.rx.TimerObservable;
import com.bb.aa.repository.HomeDataHelper;
import com.bb.aa.util.DateUtils;
import com.bb.aa.util.DeviceUtils;
import com.smart.religion.model.PrayCalendarItem;
import com.smart.religion.model.PrayerTimeData;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class RamadanCountdownView extends RelativeLayout {

    public String currentMinute, lastMinute;
    public long nowTime;
    /**
     * Current minute of the day; it is recomputed only when the HH:mm string differs from
     * lastMinute.
     */
    public int time;
    private CountDownOverListener onCountDownOverListener;
    private Context context;
    private boolean over = false;
    private boolean lastOver = false;
    private DisposableHandle sDisposable;
    public LinearTextBinding binding;
    /**
     * Edge flags: each is cleared when its callback fires and set again by the opposite state.
     * This way onFastingStarted and onFastingEnded fire once per transition rather than on every
     * tick.
     */
    private boolean notInFastingFoodTimeFlag = true;
    private boolean inFastingFoodTimeFlag = true;
    private String lastMinuteTime;
    private String todayImaskTime;
    private String todayEndTime;
    /**
     * Fasting start and end as minutes of the day, filled by refreshTime; both stay 0 until
     * today's calendar entry is found.
     */
    private int startTimeAll;
    private int endTimeAll;
    /**
     * Remembers which side of the fasting span the last tick was on, so refreshTime runs only when
     * that side changes.
     */
    private boolean inFastingFood;

    public RamadanCountdownView(Context context) {
        super(context);

        this.context = context;

        init();
    }

    public RamadanCountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public RamadanCountdownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    /**
     * 倒计时结束监听
     */
    public interface CountDownOverListener {
        void onFastingStarted();//禁食时段开始

        void onFastingEnded();//禁食时段结束
    }

    /**
     * Each tick redraws the whole view from the clock; the tick count is unused.
     */
    private void onTimerTick(Long aLong) throws Throwable {
        showContent();
    }


    private void init() {
        binding = LinearTextBinding.inflate(LayoutInflater.from(context), this, true);

        initView();
    }

    private void initView() {
    }

    /**
     * Finds today's entry by matching the yyyyMMdd date, read as a number, against each item's
     * date. If no entry matches or it has no times, the previous start and end values are kept.
     */
    private void refreshTime() {
        long time = Long.parseLong(DateUtils.formatDate(new Date(), "yyyyMMdd"));

        List<PrayCalendarItem> prayCalendarItems = PrayerManager.getInstance().getPrayCalendar();
        PrayCalendarItem todayCal = null;
        for (PrayCalendarItem item : prayCalendarItems) {
            if (item.getDate() - time == 0) {
                todayCal = item;
                break;
            }
        }

        if (todayCal != null) {
            PrayerTimeData prayerTimeData = todayCal.getTime();
            if (prayerTimeData != null) {
                // Fasting starts the configured no-food minutes before Fajr, through a negative
                // shift.
                todayImaskTime = PrayerManager.shiftTime(prayerTimeData.getFajr(), -NotificationSettings.getNoFoodTime());
                todayEndTime = prayerTimeData.getMaghrib();

                startTimeAll = PrayerManager.toMinutes(todayImaskTime);
                endTimeAll = PrayerManager.toMinutes(todayEndTime);
            }
        }
    }

    private void showContent() {
        long tarTime = HomeDataHelper.getRamadanStartMillis();
        // Only the comparison with the Ramadan start millis picks between the pre-start display
        // and the daily fasting display.
        over = (System.currentTimeMillis() - tarTime > 0); //已开始
        if (over) {
            nowTime = System.currentTimeMillis();
            currentMinute = DateUtils.formatMillis(nowTime, "HH:mm");
            if (!TextUtils.equals(currentMinute, lastMinute)) {
                time = PrayerManager.toMinutes(currentMinute);
                lastMinute = currentMinute;
            }
            int remain;
            int seconds = PrayerManager.toSeconds(DateUtils.formatMillis(nowTime, "HH:mm:ss"));

            // The fasting span includes its start minute and excludes its end minute.
            if (time - startTimeAll >= 0 && time - endTimeAll < 0) {
                if (!inFastingFood) {
                    inFastingFood = true;
                    refreshTime();
                }
                // Elapsed seconds since fasting start. For example, with startTimeAll 290 and
                // seconds 18030, remain is 18030 - 17400 = 630, shown as 00:10:30.
                remain = seconds - startTimeAll * 60;
                int hour = 0, minute = 0, second = 0;
                // Splits seconds into hours, minutes and seconds; a negative remain leaves all
                // three at 0.
                if (60 * 60 <= remain) {
                    hour = remain / 3600;
                    remain = remain - hour * 3600;
                }
                if (60 <= remain) {
                    minute = remain / 60;
                    remain = remain - minute * 60;
                }
                if (0 <= remain) {
                    second = remain;
                }

                String hourStr, minuteStr, secondStr;
                hourStr = (hour < 10 ? "0" : "") + hour;
                minuteStr = (minute < 10 ? "0" : "") + minute;
                secondStr = (second < 10 ? "0" : "") + second;

                // Posting runs the view updates and the listener call on the UI thread, in order
                // after earlier posts.
                binding.layoutOne.post(new Runnable() {
                    @Override
                    public void run() {
                        if (binding.layoutTwo.getVisibility() == VISIBLE) {
                            binding.layoutTwo.setVisibility(GONE);
                        }
                        binding.textTwo.setText("" + hourStr);
                        binding.textThree.setText("" + minuteStr);
                        binding.textFour.setText("" + secondStr);
                        notInFastingFoodTimeFlag = true;
                        if (inFastingFoodTimeFlag) {
                            inFastingFoodTimeFlag = false;
                            if (onCountDownOverListener != null) {
                                onCountDownOverListener.onFastingStarted();
                            }
                        }
                    }
                });
            } else {
                if (inFastingFood) {
                    inFastingFood = false;
                    refreshTime();
                }
                // Before the span, remain counts down to today's fasting start.
                if (time - startTimeAll < 0) {
                    remain = startTimeAll * 60 - seconds;
                } else if (time - endTimeAll >= 0) {
                    // With no start time loaded, only the ended callback runs, and the digits from
                    // the last tick stay as they were.
                    if (DeviceUtils.isEmptyOrNull(todayImaskTime)) {
                        binding.layoutOne.post(new Runnable() {
                            @Override
                            public void run() {
                                inFastingFoodTimeFlag = true;
                                if (notInFastingFoodTimeFlag) {
                                    notInFastingFoodTimeFlag = false;
                                    if (onCountDownOverListener != null) {
                                        onCountDownOverListener.onFastingEnded();
                                    }
                                }
                            }
                        });
                        return;
                    }
                    // Compares only the hour fields. When the current hour is later than the start
                    // hour, the target is tomorrow at the start time. For example, with a start of
                    // 04:50 and a time of 19:30, 19 > 4, so the target is 04:50:00 on the next
                    // day.
                    int shief = Integer.parseInt(todayImaskTime.split(":")[0]);
                    int today = Integer.parseInt(currentMinute.split(":")[0]);
                    if (today - shief > 0){
                        Calendar nextTime = Calendar.getInstance();
                        String[] shiefTimeStrs = todayImaskTime.split(":");
                        nextTime.add(Calendar.DATE, 1);
                        nextTime.set(Calendar.HOUR_OF_DAY, Integer.parseInt(shiefTimeStrs[0]));
                        nextTime.set(Calendar.MINUTE, Integer.parseInt(shiefTimeStrs[1]));
                        nextTime.set(Calendar.SECOND, 0);
                        nextTime.set(Calendar.MILLISECOND, 0);
                        long theNextTime = nextTime.getTimeInMillis();
                        // Milliseconds to whole seconds, truncated, then narrowed to int.
                        remain = (int) ((theNextTime - nowTime) / 1000);
                    } else {
                        remain = (int) (PrayerManager.getInstance().timeDifference(todayImaskTime, nowTime) / 1000);
                    }
                } else {
                    remain = 0;
                }
                int hour = 0, minute = 0, second = 0;
                if (60 * 60 <= remain) {
                    hour = remain / 3600;
                    remain = remain - hour * 3600;
                }
                if (60 <= remain) {
                    minute = remain / 60;
                    remain = remain - minute * 60;
                }
                if (0 <= remain) {
                    second = remain;
                }

                String hourStr, minuteStr, secondStr;
                hourStr = (hour < 10 ? "0" : "") + hour;
                minuteStr = (minute < 10 ? "0" : "") + minute;
                secondStr = (second < 10 ? "0" : "") + second;

                binding.layoutOne.post(new Runnable() {
                    @Override
                    public void run() {
                        if (binding.layoutTwo.getVisibility() == VISIBLE) {
                            binding.layoutTwo.setVisibility(GONE);
                        }
                        binding.textTwo.setText("" + hourStr);
                        binding.textThree.setText("" + minuteStr);
                        binding.textFour.setText("" + secondStr);
                        // Re-arms onFastingStarted for the next time the span is entered.
                        inFastingFoodTimeFlag = true;
                        if (notInFastingFoodTimeFlag) {
                            notInFastingFoodTimeFlag = false;
                            if (onCountDownOverListener != null) {
                                onCountDownOverListener.onFastingEnded();
                            }
                        }
                    }
                });
            }
        } else {
            // Before Ramadan, onFastingEnded is posted once, until re-attaching resets the flag.
            showUnStartRamadanCountDownContent(tarTime);
            if (notInFastingFoodTimeFlag) {
                notInFastingFoodTimeFlag = false;
                binding.layoutOne.post(new Runnable() {
                    @Override
                    public void run() {
                        if (onCountDownOverListener != null) {
                            onCountDownOverListener.onFastingEnded();
                        }
                    }
                });
            }
        }
    }

    /**
     * Day count is the number of midnights from today to the start, so it holds across a new year.
     * Full days beyond the first are taken off the seconds before splitting into h:m:s.
     */
    private void showUnStartRamadanCountDownContent(long tarTime) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // Days from today's midnight to the start, rounded. For example, a start 2 days and 6
        // hours after midnight gives round(2.25) = 2.
        final int days = Math.round((tarTime - calendar.getTimeInMillis()) / (24 * 60 * 60 * 1000f));

        int remain = Math.round((tarTime - System.currentTimeMillis()) / 1000.f);
        int hour = 0, minute = 0, second = 0;

        // Takes off all but one of the counted days. With the example above and a current time of
        // 10:00, remain is 158400 - 86400 = 72000 seconds, shown as 20:00:00 next to day count 2.
        remain -= (days - 1) * 24 * 60 * 60;

        if (60 * 60 <= remain) {
            hour = remain / 3600;
            remain = remain - hour * 3600;
        }

        if (60 <= remain) {
            minute = remain / 60;
            remain = remain - minute * 60;
        }

        if (0 <= remain) {
            second = remain;
        }

        final String hourStr, minuteStr, secondStr;
        hourStr = (hour < 10 ? "0" : "") + hour;
        minuteStr = (minute < 10 ? "0" : "") + minute;
        secondStr = (second < 10 ? "0" : "") + second;
        binding.layoutOne.post(new Runnable() {
            @Override
            public void run() {
                // layoutTwo is visible only in this pre-start mode; both daily branches hide it.
                if (binding.layoutTwo.getVisibility() != VISIBLE) {
                    binding.layoutTwo.setVisibility(VISIBLE);
                }
                binding.textOne.setText("" + days);
                binding.textTwo.setText("" + hourStr);
                binding.textThree.setText("" + minuteStr);
                binding.textFour.setText("" + secondStr);
            }
        });
    }

    /**
     * Disposes any running timer first, so re-attaching never leaves two timers calling
     * showContent.
     */
    private void startCountDown() {
        if (sDisposable != null) {
            sDisposable.dispose();
        }

        long currentTime = System.currentTimeMillis();
        long tarTime = HomeDataHelper.getRamadanStartMillis();
        over = (currentTime - tarTime > 0); //已开始
        lastOver = over;

        // Ticks every second; each tick goes to onTimerTick, and the handle is kept for disposal.
        sDisposable = TimerObservable.interval(1, TimeUnit.SECONDS)
                .onStart(() -> {

                })
                .subscribe(aLong -> onTimerTick(aLong));
    }


    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Re-arms both callbacks. refreshTime must run before showContent so the start and end
        // minutes are set, and the first draw happens at once rather than after the first tick.
        notInFastingFoodTimeFlag = true;
        inFastingFoodTimeFlag = true;
        refreshTime();
        showContent();
        startCountDown();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the ticks; a handle already disposed by startCountDown is simply disposed again.
        if (sDisposable != null) {
            sDisposable.dispose();
        }
    }


    /**
     * 设置倒计时结束监听
     */
    public void setOnCountDownOverListener(CountDownOverListener onCountDownOverListener) {
        this.onCountDownOverListener = onCountDownOverListener;
    }
}
