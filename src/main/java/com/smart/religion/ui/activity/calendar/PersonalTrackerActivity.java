/*
 * Shows a Hijri month calendar above a checklist of the user's selected tracker items for the
 * chosen day, and stores ticks per day through TrackerManager under a "year-month-day" key.
 * Choosing a day or month reloads the done states into the list and redraws that day's progress
 * decorator. Ticking an item saves it, recomputes the fraction done, plays feedback and may send a
 * fully completed day through an interstitial before drawing it. On resume the time of day is
 * captured so today's items with a later prayer time are disabled. A background task builds
 * progress decorators for every day of the shown month. selectedDay is the state all of these
 * paths read.
 */
package com.smart.religion.ui.activity.calendar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Outline;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.util.PrayerManager;
import com.bb.aa.ads.AdManager;
import com.bb.aa.ads.AdPreloadManager;
import com.bb.aa.adapter2.TrackerItemAdapter;
import com.app.core.calendar.OnDateChangedListener;
import com.app.core.calendar.OnMonthChangedListener;
import com.bb.aa.decorator.BaseDayDecorator;
import com.bb.aa.decorator.TodayPredicate;
import com.bb.aa.decorator.TrackerDayDecorator;
import com.bb.aa.decorator.TrackerSelectorDecorator;
import com.bb.aa.tracker.TrackerManager;
import com.bb.aa.util.CollectionUtils;
import com.bb.aa.util.DateUtils;
import com.bb.aa.util.DisplayUtils;
import com.bb.aa.util.EventTracker;
import com.bb.aa.util.FloatUtils;
import com.bb.aa.util.PageTimer;
import com.bb.aa.util.SoundPlayer;
import com.sellerex.calendar.CalendarDay;
import com.sellerex.calendar.MaterialHijriCalendarView;
import com.evtator.common.base.BaseApp;
import com.evtator.common.base.view.activity.BaseActivity;
import com.smart.religion.R;
import com.smart.religion.model.TrackerItemData;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The activity is its own listener for calendar day and month changes and for checkbox changes
 * coming from the item adapter.
 */
public class PersonalTrackerActivity extends BaseActivity implements OnDateChangedListener, OnMonthChangedListener, TrackerItemAdapter.OnTrackerCheckListener {

    public MaterialHijriCalendarView calendarView;
    public TrackerItemAdapter trackerAdapter;
    public TextView hijriDateView;
    public TextView gregorianDateView;
    public NestedScrollView scrollView;
    public ImageView starView;
    public FrameLayout bannerContainer;
    /**
     * Day whose items the list shows. It starts at today and is replaced on every day or month
     * change, and it supplies the key used when a tick is saved.
     */
    public CalendarDay selectedDay;
    /**
     * Time of day taken in onResume through PrayerManager.toMinutes and compared with each item's
     * prayer minutes in isLaterToday. It is not refreshed again until the next resume.
     */
    public int currentMinutes;
    public Vibrator vibrator;
    @SuppressLint("SimpleDateFormat")
    public final DateFormat dateFormat = new SimpleDateFormat("MMM d, y");

    @Override
    public int getLayoutId() {
        return R.layout.activity_personal_tracker;
    }

    /**
     * All view binding and listener wiring happens here. calendarView must be bound before
     * refreshTrackerDecorators and updateDateLabels below, because both use it.
     */
    @Override
    public void initStatusBar() {
        super.initStatusBar();
        setLightStatusBar(false);

        selectedDay = CalendarDay.today();
        RecyclerView rvItems = findViewById(R.id.rv_items);

        calendarView = findViewById(R.id.calendar_view);
        hijriDateView = findViewById(R.id.tv_hijri_date);
        gregorianDateView = findViewById(R.id.tv_gregorian_date);
        scrollView = findViewById(R.id.scroll_view);
        starView = findViewById(R.id.iv_star);
        bannerContainer = findViewById(R.id.banner_container);
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

        trackerAdapter = new TrackerItemAdapter();
        rvItems.setLayoutManager(new LinearLayoutManager(this));
        rvItems.setAdapter(trackerAdapter);
        trackerAdapter.setListener(this);

        calendarView.setOnDateChangedListener(this);
        calendarView.setOnMonthChangedListener(this);
        calendarView.setOnArrowClickListener(type -> {
            Bundle bundle = new Bundle();
            // The arrow type is converted to a string so it can travel in the event bundle.
            bundle.putString("type", "" + type);
            EventTracker.logEventWithParams(300003, bundle);
        });

        // The display strategy and the selector decorator are installed before the first tracker
        // decorator is drawn for today.
        calendarView.setDayDisplayStrategy(new TodayPredicate());
        calendarView.addDecorator(new TrackerSelectorDecorator(this));
        refreshTrackerDecorators(selectedDay);

        findViewById(R.id.iv_close).setOnClickListener(this::onCloseClick);
        findViewById(R.id.iv_add).setOnClickListener(this::onAddClick);
        applyRoundCorners(rvItems);

        Calendar calendar = Calendar.getInstance();
        // Selecting the current moment gives updateDateLabels a non-null selected date to format
        // on first display.
        calendarView.setSelectedDate(calendar.getTime());
        updateDateLabels();

        loadSounds();
        loadBanner();

        AdPreloadManager.setPrepareInterstitialKey("iscreen_tracker");
        EventTracker.logEvent2(300001);
    }

    /**
     * The blink runs only while the guide flag is unset, and the flag is set at once, so every
     * later resume just hides the star. The alpha keyframes 0,1,0,1,0,1,0 give three blinks over
     * 2500 ms and end invisible; after that the view is set to GONE. Posting makes the animation
     * start from the view's message queue rather than inside this call.
     */
    public final void playStarAnim() {
        if (!TrackerManager.isTrackerGuideShown()) {
            TrackerManager.markTrackerGuideShown();
            starView.post(new Runnable() {
                @Override
                public void run() {
                    ObjectAnimator obja = ObjectAnimator.ofFloat(starView, "alpha", 0f, 1f, 0f, 1f, 0f, 1f, 0f);
                    obja.setDuration(2500);
                    obja.setInterpolator(new LinearInterpolator());
                    obja.start();

                    obja.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            if (starView != null) {
                                starView.setVisibility(View.GONE);
                            }
                        }
                    });
                }
            });
        } else {
            starView.setVisibility(View.GONE);
        }
    }

    /**
     * Reads the ids saved for the day under a key made of year, month and day joined by hyphens
     * without padding, for example "1445-9-3". It reports whether this item's id is among them. An
     * empty or missing list counts as not done.
     */
    public final boolean isDoneOn(TrackerItemData trackerItemData, CalendarDay calendarDay) {
        List<Long> doneList = TrackerManager.getTrackerStates(calendarDay.getYear() + "-" + calendarDay.getMonth() + "-" + calendarDay.getDay());
        if (CollectionUtils.isCollectionEmpty(doneList)) {
            return false;
        }
        for (Long dataId : doneList) {
            if (trackerItemData.getId() == dataId.longValue()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Compares epoch milliseconds with today's date, using a strict greater-than, so today itself
     * is not treated as future.
     */
    public final boolean isFuture(CalendarDay calendarDay) {
        CalendarDay now = CalendarDay.today();
        return calendarDay.getDate().getTime() > now.getDate().getTime();
    }

    /**
     * A value of -1 means the item has no prayer time, so it is never disabled. For example, a
     * prayer at 900 minutes when currentMinutes is 870 returns true, and the item is disabled.
     */
    public final boolean isLaterToday(TrackerItemData trackerItemData) {
        int dataMinutes = TrackerManager.getPrayerTimeMinutes(trackerItemData);
        if (dataMinutes == -1) {
            return false;
        }
        return dataMinutes > currentMinutes;
    }

    private void onAddClick(View v) {
        startActivity(new Intent(this, TrackEditActivity.class));
        EventTracker.logEvent2(300006);
    }

    /**
     * Registers the three sounds under the names that applyProgress plays later.
     */
    public final void loadSounds() {
        SoundPlayer.getInstance().loadSound("TRACKER_SOUND1", R.raw.tracker_sound_1);
        SoundPlayer.getInstance().loadSound("TRACKER_SOUND2", R.raw.tracker_sound_2);
        SoundPlayer.getInstance().loadSound("TRACKER_SOUND3", R.raw.tracker_sound_3);
    }

    public final void loadBanner() {
        AdManager.showBannerAd(this, getLifecycle(), bannerContainer, "banner_tracker", "AD_POSITION_COMMON2_BANNER");
    }

    private void onCloseClick(View v) {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // This ends the "tracker" module timing that onResume starts, so the two calls stay
        // paired.
        PageTimer.getInstance().endModule("tracker");
    }

    @Override
    public void onResume() {
        super.onResume();
        PageTimer.getInstance().startModule("tracker");
        // The minutes must be captured before refreshList, which uses them through isLaterToday.
        currentMinutes = PrayerManager.toMinutes(DateUtils.formatDate(new Date(), "HH:mm"));
        refreshList();
        // Redraws the whole month on each resume, which picks up ticks or item selections changed
        // on the edit screen.
        loadMonthDecorators(selectedDay);
        playStarAnim();
    }

    /**
     * Clips the view to a rectangle with 4dp rounded corners that follows the view's current size.
     * Below Lollipop the view is left unchanged.
     */
    public final void applyRoundCorners(final View list) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            list.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    float radius = DisplayUtils.dpToPx(PersonalTrackerActivity.this, 4f);
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
                }
            });
            list.setClipToOutline(true);
        }
    }

    @Override
    public void onDateChanged(MaterialHijriCalendarView widget, CalendarDay date, boolean selected) {
        // The previous day is kept so updateDay can redraw it with buildInteractions false, which
        // means no sound, vibration or ad. The newly selected day is then drawn by
        // refreshTrackerDecorators.
        CalendarDay old = selectedDay;
        selectedDay = date;

        updateDay(old, false);
        refreshTrackerDecorators(date);
        updateDateLabels();
        refreshList();
        // Checkboxes are disabled for days after today.
        trackerAdapter.setChecksEnabled(!isFuture(date));
        EventTracker.logEvent2(300002);
    }

    @Override
    public void onMonthChanged(MaterialHijriCalendarView widget, CalendarDay date) {
        // The decorator is drawn for the month's reported date before the selection moves to that
        // date.
        refreshTrackerDecorators(date);

        selectedDay = date;
        calendarView.setSelectedDate(date);

        updateDateLabels();
        refreshList();
        trackerAdapter.setChecksEnabled(!isFuture(date));
        loadMonthDecorators(date);
    }

    /**
     * The task is queued on the serial executor, so tasks for successive month changes run one at
     * a time in request order.
     */
    public final void loadMonthDecorators(CalendarDay calendarDay) {
        int year = calendarDay.getYear();
        int month = calendarDay.getMonth();
        CalendarDay now = CalendarDay.today();
        // Months after the current one have no tracker records
        if (year == now.getYear() && month > now.getMonth()) {
            return;
        }
        // Any later year is skipped whatever its month, for example next year's first month.
        if (year > now.getYear()) {
            return;
        }
        new MonthDecoratorTask(calendarDay).executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
    }

    /**
     * When every selected item is done on the day, this draws a full-progress decorator (progress
     * 1, flag true) and removes the selector. Otherwise it places the plain selector on that day.
     * If the selection is empty, nothing is drawn.
     */
    public final void refreshTrackerDecorators(CalendarDay day) {
        List<TrackerItemData> selectedItems = TrackerManager.getSelectedTrackerItems();
        if (CollectionUtils.isCollectionNotEmpty(selectedItems)) {
            int c = 0;
            for (TrackerItemData trackerItemData : selectedItems) {
                if (isDoneOn(trackerItemData, day)) {
                    ++c;
                }
            }
            if (c == selectedItems.size()) {
                TrackerDayDecorator trackerDayDecorator = new TrackerDayDecorator(this, day, 1, true);
                calendarView.updateTrackerDecorator(trackerDayDecorator);
                calendarView.removeTrackerSelector();
            } else {
                calendarView.upDateTrackerSelector(new BaseDayDecorator(this, day));
            }
        }
    }

    /**
     * Counts the selected items done on the day. buildInteractions is true only for a check action
     * from onCheckChanged. When such a check completes the day and that day key has no ad mark,
     * applying the progress waits for the ad callback. In every other case applyProgress runs at
     * once.
     */
    public final void updateDay(CalendarDay day, boolean buildInteractions) {
        final List<TrackerItemData> selectedItems = TrackerManager.getSelectedTrackerItems();
        if (CollectionUtils.isCollectionNotEmpty(selectedItems)) {
            int c = 0;
            for (TrackerItemData trackerItemData : selectedItems) {
                if (isDoneOn(trackerItemData, day)) {
                    ++c;
                }
            }
            if (buildInteractions && c == selectedItems.size()) {
                String dayKey = day.getYear() + "-" + day.getMonth() + "-" + day.getDay();
                // The ad mark uses the same year-month-day key that the ticks are stored under.
                if (!TrackerManager.isAdShownToday(dayKey)) {
                    final CalendarDay finalDay = day;
                    final boolean finalBuildInteractions = buildInteractions;
                    final int finalC = c;

                    // Progress is applied once the interstitial flow reports back
                    AdManager.showAdForScene("iscreen_tracker_down", 3, "AD_POSITION_COMMON_ISCREEN",
                            errorCode -> handleRewardResult(dayKey, finalDay, finalBuildInteractions, selectedItems, finalC, errorCode));
                } else {
                    applyProgress(day, buildInteractions, selectedItems, c);
                }
            } else {
                applyProgress(day, buildInteractions, selectedItems, c);
            }
        }
    }

    /**
     * An error code of 3 marks the day key, so later completions of that day skip the ad request,
     * and progress is not applied in this call. Any other code applies the progress now.
     */
    private void handleRewardResult(String dayKey, CalendarDay day, boolean buildInteractions, List<TrackerItemData> selectedItems, int c, int errorCode) {
        if (errorCode == 3) {
            TrackerManager.markAdShownToday(dayKey);
        } else {
            applyProgress(day, buildInteractions, selectedItems, c);
        }
    }

    public final void applyProgress(CalendarDay day, boolean buildInteractions, List<TrackerItemData> selectedItems, int c) {
        // Fraction done is c over the selection size, computed by FloatUtils.divide3, so 2 done of
        // 4 selected is about one half.
        float progress = FloatUtils.divide3(c, selectedItems.size());

        // Feedback is given only for checks. A full day plays sound 3 with one 50 ms vibration and
        // no repeat (index -1). One item short plays sound 2, and anything less plays sound 1.
        // With a single selected item, c of 0 counts as one short.
        if (buildInteractions) {
            if (c == selectedItems.size()) {
                SoundPlayer.getInstance().playSound("TRACKER_SOUND3");
                vibrator.vibrate(new long[]{0, 50}, -1);
            } else if (c == selectedItems.size() - 1) {
                SoundPlayer.getInstance().playSound("TRACKER_SOUND2");
            } else {
                SoundPlayer.getInstance().playSound("TRACKER_SOUND1");
            }
        }

        if (progress >= 1f) {
            calendarView.removeTrackerSelector();
            EventTracker.logEvent2(300005);
        } else {
            calendarView.upDateTrackerSelector(new BaseDayDecorator(this, day));
        }

        // The decorator's flag is set by whether this day equals the currently selected day.
        boolean isToday = day.equals(selectedDay);
        TrackerDayDecorator trackerDayDecorator = new TrackerDayDecorator(this, day, progress, isToday);
        // When no items are done the decorator is removed, so an unticked day shows no progress
        // mark.
        if (c > 0) {
            calendarView.updateTrackerDecorator(trackerDayDecorator);
        } else {
            calendarView.removeTrackerDecorator(trackerDayDecorator);
        }
    }

    /**
     * The Hijri label joins the calendar's day of month, the English long month name, the year and
     * "AH". The Gregorian label formats the same day as "MMM d, y". With no selected date, both
     * labels keep their old text.
     */
    public final void updateDateLabels() {
        CalendarDay selectedDate = calendarView.getSelectedDate();
        if (selectedDate != null) {
            dateFormat.setCalendar(selectedDate.getCalendar());

            String hijriDate = selectedDate.getCalendar().get(Calendar.DATE) + " " +
                    selectedDate.getCalendar().getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.ENGLISH) + " " +
                    selectedDate.getYear() +
                    " AH";

            String gregorianDate = DateUtils.formatDate(selectedDate.getDate(), "MMM d, y");
            gregorianDateView.setText(gregorianDate);
            hijriDateView.setText(hijriDate);
        }
    }

    /**
     * Sets each item's done flag for selectedDay. setDisable is called only when the selected day
     * is today. The list is then handed to the adapter and scrolled back to the top.
     */
    public final void refreshList() {
        final List<TrackerItemData> selectedItems = TrackerManager.getSelectedTrackerItems();
        CalendarDay now = CalendarDay.today();

        for (TrackerItemData trackerItemData : selectedItems) {
            trackerItemData.setDone(isDoneOn(trackerItemData, selectedDay));
            if (!now.equals(selectedDay)) {
                continue;
            }
            trackerItemData.setDisable(isLaterToday(trackerItemData));
        }

        trackerAdapter.setItems(selectedItems);
        scrollView.scrollTo(0, 0);
    }

    @Override
    public void onCheckChanged(TrackerItemData data, boolean isChecked) {
        String dayKey = selectedDay.getYear() + "-" + selectedDay.getMonth() + "-" + selectedDay.getDay();
        TrackerManager.saveTrackerState(data.getId(), isChecked, dayKey);
        updateDay(CalendarDay.from(selectedDay.getYear(), selectedDay.getMonth(), selectedDay.getDay()), isChecked);

        if (isChecked) {
            // The star animation on the calendar plays only for a check, not an uncheck.
            calendarView.displayStarAnim(selectedDay);
        }

        Bundle bundle = new Bundle();
        bundle.putString("name", data.getName());
        // The event type is "1" for a check and "2" for an uncheck.
        bundle.putString("type", isChecked ? "1" : "2");
        EventTracker.logEventWithParams(300004, bundle);
    }

    /**
     * Builds progress decorators for every day of the given day's month on a background thread. It
     * keeps only days with at least one done item, and it marks the day that equals the activity's
     * selectedDay.
     */
    public class MonthDecoratorTask extends AsyncTask<Void, Void, List<TrackerDayDecorator>> {
        public final CalendarDay day;

        public MonthDecoratorTask(CalendarDay day) {
            this.day = day;
        }

        /**
         * Uses the same key and lookup as the activity's isDoneOn, run here on the background
         * thread.
         */
        public final boolean isDoneOn(TrackerItemData trackerItemData, CalendarDay calendarDay) {
            List<Long> doneList = TrackerManager.getTrackerStates(calendarDay.getYear() + "-" + calendarDay.getMonth() + "-" + calendarDay.getDay());
            if (CollectionUtils.isCollectionEmpty(doneList)) {
                return false;
            }
            for (Long dataId : doneList) {
                if (trackerItemData.getId() == dataId.longValue()) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public List<TrackerDayDecorator> doInBackground(Void... params) {
            List<TrackerDayDecorator> decoratorList = new ArrayList<>();
            // The day count comes from the month's own calendar, so days 1 to n of that month are
            // visited.
            int daysOfMonth = day.getCalendar().lengthOfMonth();
            int year = day.getYear();
            int month = day.getMonth();
            for (int i = 1; i <= daysOfMonth; i++) {
                CalendarDay item = CalendarDay.from(year, month, i);
                // The selection is read again for each day; when it is empty, no decorator is
                // produced for that day.
                final List<TrackerItemData> selectedItems = TrackerManager.getSelectedTrackerItems();
                if (CollectionUtils.isCollectionNotEmpty(selectedItems)) {
                    int c = 0;
                    for (TrackerItemData trackerItemData : selectedItems) {
                        if (isDoneOn(trackerItemData, item)) {
                            ++c;
                        }
                    }
                    if (c > 0) {
                        float progress = FloatUtils.divide3(c, selectedItems.size());
                        boolean isSelected = item.equals(selectedDay);
                        // The decorator is created with the application instance, not the
                        // activity.
                        TrackerDayDecorator trackerDayDecorator = new TrackerDayDecorator(BaseApp.getInstance(), item, progress, isSelected);
                        decoratorList.add(trackerDayDecorator);
                    }
                }
            }
            return decoratorList;
        }

        @Override
        public void onPostExecute(List<TrackerDayDecorator> decorators) {
            super.onPostExecute(decorators);
            // Results are dropped once the activity is finishing.
            if (isFinishing()) {
                return;
            }
            // An empty result clears all tracker decorators, so ticks removed since the last run
            // disappear.
            if (CollectionUtils.isCollectionNotEmpty(decorators)) {
                calendarView.updateTrackerDecorators(decorators);
            } else {
                calendarView.removeTrackerDecorators();
            }

            // Redraws the selected day's decorator after the bulk update, so a fully completed
            // selected day still shows the full mark.
            refreshTrackerDecorators(selectedDay);
        }
    }
}
