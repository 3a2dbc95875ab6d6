/*
 * Shows a Hijri calendar beside a list of Islamic events read from a raw JSON resource, and keeps
 * the calendar selection, the list scroll and the two date labels in step. The events are parsed
 * twice: on the main thread for the list adapter, and in a background AsyncTask that turns them
 * into day markers for selectedDay's year. That task runs again when a month change crosses into
 * another year. selectedDay is state shared by the task and the event-tap handler.
 * skipNextSelection lets an event tap that jumps to another month stop the next onMonthChanged
 * from re-selecting the month's day.
 */
package com.smart.religion.ui.activity.calendar;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.bb.aa.adapter2.IslamicCalendarAdapter;
import com.bb.aa.ads.AdManager;
import com.bb.aa.ads.AdPreloadManager;
import com.app.core.calendar.OnArrowClickListener;
import com.app.core.calendar.OnDateChangedListener;
import com.app.core.calendar.OnMonthChangedListener;
import com.bb.aa.decorator.DaySetPredicate;
import com.bb.aa.decorator.DefaultSelectorDecorator;
import com.bb.aa.decorator.SelectedDayDecorator;
import com.bb.aa.util.CollectionUtils;
import com.bb.aa.util.DateUtils;
import com.bb.aa.util.DeviceUtils;
import com.bb.aa.util.EventLogKt;
import com.bb.aa.util.EventTracker;
import com.bb.aa.util.LogUtils;
import com.bb.aa.util.PageTimer;
import com.sellerex.calendar.CalendarDay;
import com.sellerex.calendar.MaterialHijriCalendarView;
import com.evtator.common.base.view.activity.BaseActivity;
import com.smart.religion.R;
import com.smart.religion.model.IslamicEventData;

import java.io.InputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class IslamicCalendarActivity extends BaseActivity implements OnDateChangedListener, OnMonthChangedListener, IslamicCalendarAdapter.OnEventClickListener, OnArrowClickListener {

    public TextView hijriDateText;
    public TextView gregorianDateText;
    public RecyclerView eventRecyclerView;
    public MaterialHijriCalendarView calendarView;

    public FrameLayout bannerContainer;

    /**
     * Updated by date and month changes; LoadEventDaysTask and onEventClick read its year.
     */
    public CalendarDay selectedDay;
    /**
     * Set by onEventClick when the tapped event lies in another month; onMonthChanged clears it
     * after skipping one re-selection.
     */
    public boolean skipNextSelection;
    public IslamicCalendarAdapter eventAdapter;
    @SuppressLint("SimpleDateFormat")
    public final DateFormat dateFormat = new SimpleDateFormat("MMM d, y");


    private void onTrackerClick(View view) {
        Intent intent = new Intent(this, PersonalTrackerActivity.class);
        startActivity(intent);
        EventTracker.logEvent2(40036);
    }

    private void onBackClick(View view) {
        finish();
    }

    public LinearLayoutManager layoutManager;
    /**
     * pendingScroll and scrollTargetPosition are set by scrollToPosition when the target is below
     * the visible rows, and the scroll listener consumes them.
     */
    public boolean pendingScroll;
    public int scrollTargetPosition;

    @Override
    public void initStatusBar() {
        super.initStatusBar();
        setLightStatusBar(false);
        hijriDateText = (TextView) findViewById(R.id.hijri_date_text);
        gregorianDateText = (TextView) findViewById(R.id.gregorian_date_text);
        eventRecyclerView = (RecyclerView) findViewById(R.id.event_recycler_view);
        calendarView = (MaterialHijriCalendarView) findViewById(R.id.calendar_view);
        bannerContainer = (FrameLayout) findViewById(R.id.banner_container);
        // The activity receives day, month and arrow callbacks from the calendar.
        calendarView.setOnDateChangedListener(this);
        calendarView.setOnMonthChangedListener(this);
        calendarView.setOnArrowClickListener(this);
        ((ImageView) findViewById(R.id.back_arrow)).setOnClickListener(view -> onBackClick(view));
        findViewById(R.id.tracker_btn).setOnClickListener(view -> onTrackerClick(view));
        calendarView.addDecorator(new DefaultSelectorDecorator(this));
        calendarView.upDateTrackerSelector(new SelectedDayDecorator(this, CalendarDay.today()));
        // Starts at today, so the first marker task uses the current year.
        selectedDay = CalendarDay.today();

        Calendar calendar = Calendar.getInstance();
        calendarView.setSelectedDate(calendar.getTime());

        layoutManager = new LinearLayoutManager(this);
        eventRecyclerView.setLayoutManager(layoutManager);
        eventRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // finish a scroll that had to bring the target item on screen first
                if (pendingScroll) {
                    pendingScroll = false;
                    // Converts the adapter position into an index among the attached children. For
                    // example, target 12 with first visible 9 gives child 3, and scrolling by its
                    // top places it at the top of the list.
                    int n = scrollTargetPosition - layoutManager.findFirstVisibleItemPosition();
                    // If the target is not yet attached, no correction is made and the flag is
                    // still cleared.
                    if (n >= 0 && n < recyclerView.getChildCount()) {
                        int top = recyclerView.getChildAt(n).getTop();
                        recyclerView.smoothScrollBy(0, top);
                    }
                }
            }
        });
        eventAdapter = new IslamicCalendarAdapter();
        eventRecyclerView.setAdapter(eventAdapter);
        eventAdapter.setListener(this);

        InputStream inputStream = getResources().openRawResource(R.raw.islamic_events);
        String json = DeviceUtils.readStream(inputStream);
        // With empty JSON the adapter stays empty and no initial scroll is posted.
        if (DeviceUtils.isNotEmpty(json)) {
            List<IslamicEventData> events = JSON.parseArray(json, IslamicEventData.class);
            eventAdapter.setEvents(new ArrayList<>(events));
            // Delayed so the list has laid out its rows before the first scroll to today's event.
            eventRecyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Uses the inherited unbound flag so a destroyed screen is not scrolled.
                    if (unbound) return;
                    scrollToEventOfDay(selectedDay);
                }
            }, 500);
        }

        // The serial executor runs this task and later year-change tasks one after another, so the
        // markers are applied in request order.
        LoadEventDaysTask loadEventDaysTask = new LoadEventDaysTask();
        loadEventDaysTask.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);


        updateDateLabels();

        loadBannerAd();
        AdPreloadManager.setPrepareInterstitialKey("iscreen_calendar");
        EventLogKt.logEvent(40045);
    }

    /**
     * Builds the calendar's event markers on a background thread for selectedDay's i() value, read
     * when the task is created. Event months are shifted down by one, so 9 becomes 8.
     */
    public class LoadEventDaysTask extends AsyncTask<Void, Void, List<CalendarDay>> {
        /**
         * Captured when the task is constructed, not when it runs, so a task created after
         * selectedDay changes uses the new year.
         */
        private final int year = selectedDay.getYear();

        @Override
        public List<CalendarDay> doInBackground(Void... voids) {
            List<CalendarDay> eventDays = new ArrayList<>();
            InputStream inputStream = getResources().openRawResource(R.raw.islamic_events);
            String json = DeviceUtils.readStream(inputStream);
            if (DeviceUtils.isNotEmpty(json)) {
                List<IslamicEventData> events = JSON.parseArray(json, IslamicEventData.class);
                if (CollectionUtils.isCollectionNotEmpty(events)) {
                    for (IslamicEventData day : events) {
                        CalendarDay eventDay = CalendarDay.from(year, day.getMonth() - 1, day.getDate());
                        eventDays.add(eventDay);
                    }
                }
            }
            // An empty list is returned when there is no JSON or no events.
            return eventDays;
        }

        @Override
        public void onPostExecute(List<CalendarDay> eventDays) {
            super.onPostExecute(eventDays);
            // Skips touching views once the activity is finishing.
            if (isFinishing()) return;
            // An empty result leaves the previous display strategy in place.
            if (CollectionUtils.isCollectionNotEmpty(eventDays)) {
                DaySetPredicate predicate = new DaySetPredicate(eventDays);
                calendarView.setDayDisplayStrategy(predicate);
            }
        }
    }


    @Override
    public void onDateChanged(
            MaterialHijriCalendarView widget, CalendarDay date, boolean selected) {
        // scrollToEventOfDay uses the passed date, so it does not depend on selectedDay being
        // updated first. updateDateLabels reads the calendar's own selection.
        eventAdapter.setSelectedDay(date);
        scrollToEventOfDay(date);
        selectedDay = date;
        updateDateLabels();
        EventTracker.logEvent2(40027);
    }


    @Override
    public void onEventClick(IslamicEventData event) {
        // Places the event in selectedDay's year. For example, an event stored as month 9 day 1
        // becomes month index 8.
        CalendarDay day = CalendarDay.from(selectedDay.getYear(), event.getMonth() - 1, event.getDate());
        // For example, with selectedDay in month index 2 and the event in index 8, the flag is
        // true, so the month change that follows keeps this event day.
        skipNextSelection = day.getMonth() != selectedDay.getMonth();
        calendarView.setSelectedDate(day);
        // Moves the displayed month to the event's day as well as selecting it.
        calendarView.setCurrentDate(day);
        eventAdapter.setSelectedDay(day);
        scrollToEventOfDay(day);
        updateDateLabels();
    }


    public final void loadBannerAd() {
        AdManager.showBannerAd(
                this,
                getLifecycle(),
                bannerContainer,
                "banner_calendar",
                "AD_POSITION_COMMON2_BANNER");
    }


    /**
     * The day is only logged; the task reads its year from selectedDay, which onMonthChanged has
     * already set.
     */
    public final void onYearChanged(CalendarDay day) {
        LogUtils.log("onYearChanged: year = " + day.getYear());
        LoadEventDaysTask loadEventDaysTask = new LoadEventDaysTask();
        loadEventDaysTask.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
    }

    /**
     * Tries three searches over the adapter's events in list order: an exact day match, then the
     * first event in the same month on or after the day, then the first event in any later month.
     * For example, with events (1,10),(3,5),(3,20),(7,1) and the day at month index 2, day 12, the
     * second search picks position 2. For day 25 it reaches the third search and picks position 3.
     * If the day is past all events, nothing scrolls.
     */
    public final void scrollToEventOfDay(@Nullable CalendarDay day) {
        if (day == null) return;
        boolean b = false;
        // A null or empty event list leaves the list where it is.
        if (eventAdapter.getEvents() != null && eventAdapter.getEvents().size() > 0) {
            int i = 0;
            for (IslamicEventData eventDay : eventAdapter.getEvents()) {
                int m = eventDay.getMonth() - 1;

                if (day.getMonth() == m && day.getDay() == eventDay.getDate()) {
                    scrollToPosition(i);
                    b = true;
                    break;
                }
                i++;
            }


            if (!b) {
                // no event on this day: find the next event in the same month
                i = 0;
                for (IslamicEventData eventDay : eventAdapter.getEvents()) {
                    int m = eventDay.getMonth() - 1;
                    if (day.getMonth() - m == 0 && day.getDay() - eventDay.getDate() <= 0) {
                        b = true;
                        scrollToPosition(i);
                        break;
                    }
                    i++;
                }
            }

            if (!b) {
                // otherwise scroll to the first event of a later month
                i = 0;
                for (IslamicEventData eventDay : eventAdapter.getEvents()) {
                    int m = eventDay.getMonth() - 1;

                    if (day.getMonth() - m < 0) {
                        scrollToPosition(i);
                        break;
                    }
                    i++;
                }
            }
        }
    }

    /**
     * The rows visible before the call decide how to reach the target.
     */
    public void scrollToPosition(int position) {
        scrollTargetPosition = position;
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
        int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();

        // A target at or above the first visible row only needs the smooth scroll toward it.
        if (position <= firstVisibleItemPosition) {
            eventRecyclerView.smoothScrollToPosition(position);
        } else if (position <= lastVisibleItemPosition) {
            // The child index is relative to the first visible row; scrolling by its top lines it
            // up with the list's top edge.
            int top = eventRecyclerView.getChildAt(position - firstVisibleItemPosition).getTop();
            eventRecyclerView.smoothScrollBy(0, top);
        } else {
            // A target below the screen is first brought into view; pendingScroll asks the
            // listener to then align it to the top.
            eventRecyclerView.smoothScrollToPosition(position);
            pendingScroll = true;
        }
    }


    /**
     * Builds the Hijri label as day of month, a space, the English month name, and then
     * getYearText with nothing in between. The Gregorian label comes from the selection's date
     * through DateUtils.
     */
    public final void updateDateLabels() {
        CalendarDay selectedDate = calendarView.getSelectedDate();
        // With no selection or no calendar, both labels keep their old text.
        if (selectedDate == null || selectedDate.getCalendar() == null) return;
        dateFormat.setCalendar(selectedDate.getCalendar());
        String hijri = selectedDate.getCalendar().get(Calendar.DAY_OF_MONTH) + " " + selectedDate.getCalendar().getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.ENGLISH) + selectedDate.getYearText();
        String gregorian = DateUtils.formatDate(selectedDate.getDate(), "MMM d, y");
        gregorianDateText.setText(gregorian);
        hijriDateText.setText(hijri);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with startModule in onResume, so the "calendar" time counts only while the screen
        // is in the foreground.
        PageTimer.getInstance().endModule("calendar");
    }

    @Override
    public void onResume() {
        super.onResume();
        PageTimer.getInstance().startModule("calendar");
    }

    @Override
    public void onMonthChanged(MaterialHijriCalendarView widget, CalendarDay date) {
        // The old value is kept to detect a year change, and selectedDay is set before
        // onYearChanged so the new task reads the new year.
        CalendarDay oldSelectedDay = selectedDay;
        selectedDay = date;

        if (date != null && oldSelectedDay != null && date.getYear() != oldSelectedDay.getYear()) {
            onYearChanged(date);
        }

        // When an event tap caused this month change, its chosen day is kept instead of being
        // replaced by the month's date.
        if (!skipNextSelection) {
            eventAdapter.setSelectedDay(date);
            scrollToEventOfDay(date);
            calendarView.setSelectedDate(date);
            updateDateLabels();
        }
        // Cleared every time, so at most one month change is skipped per event tap.
        skipNextSelection = false;
    }

    @Override
    public void onArrowClick(int arrowType) {
        Bundle bundle = new Bundle();
        // The arrow type is logged as a string parameter.
        bundle.putString("type", arrowType + "");
        EventTracker.logEventWithParams(40028, bundle);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_islamic_calendar;
    }
}
