/*
 * The view keeps one shown month and rebuilds its whole grid of DayViewContainer cells whenever
 * setCurrentDate runs. Selection, decorator and tracker changes only redraw the existing cells
 * through decorateCells. Taps feed into these same two paths: onDayClick redecorates and reports
 * to the date listener, while onArrow moves the month through setCurrentDate and then tells the
 * arrow listener. Every listener is optional and is called only when set. The constructor shows
 * today's month before any listener can be set.
 */
package com.sellerex.calendar;

import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.base.format.DayFormatter;
import com.app.base.format.MonthTitleFormatter;
import com.app.core.calendar.OnArrowClickListener;
import com.app.core.calendar.OnDateChangedListener;
import com.app.core.calendar.OnMonthChangedListener;
import com.bb.aa.calendar.DayViewDecorator;
import com.bb.aa.calendar.DayViewFacade;
import com.bb.aa.decorator.DayPredicate;
import com.bb.aa.decorator.TrackerDayDecorator;
import com.github.msarhan.ummalqura.calendar.UmmalquraCalendar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * A Hijri month as a grid of days (weeks start on Sunday) under a title with arrows to the previous
 * (type 1) and next (type 2) month. Tapping a day of the month selects it. Each day is dressed by
 * the decorators in order: the added ones, the tracker decorators of that day, then the tracker
 * selector; their spans go on the day number and their selection drawable behind it. The display
 * strategy decides which days of the month get a dot.
 */
public class MaterialHijriCalendarView extends LinearLayout {

    public static final int ARROW_PREVIOUS = 1;
    public static final int ARROW_NEXT = 2;

    private final TextView titleView;
    private final LinearLayout grid;
    /**
     * Cells of the shown month in day order, rebuilt by buildMonth. Decoration and displayStarAnim
     * reach only these, so days outside the shown month are never touched.
     */
    private final List<DayViewContainer> cells = new ArrayList<>();
    private final List<DayViewDecorator> decorators = new ArrayList<>();
    private final List<TrackerDayDecorator> trackerDecorators = new ArrayList<>();
    private final MonthTitleFormatter titleFormatter = new MonthTitleFormatter();
    /**
     * Applied last in decorateCells, after the added and tracker decorators.
     */
    private DayViewDecorator trackerSelector;
    private DayPredicate displayStrategy;
    /**
     * Always day 1 of the shown month; it is null only until the constructor's first
     * setCurrentDate.
     */
    private CalendarDay currentMonth;
    /**
     * May be null or a day outside the shown month; it marks a cell only when a cell of that exact
     * date exists.
     */
    private CalendarDay selectedDate;
    private OnDateChangedListener dateChangedListener;
    private OnMonthChangedListener monthChangedListener;
    private OnArrowClickListener arrowClickListener;

    public MaterialHijriCalendarView(Context context) {
        this(context, null);
    }

    public MaterialHijriCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout header = new LinearLayout(context);
        header.setGravity(Gravity.CENTER_VERTICAL);
        TextView previous = arrow(context, "\u2039");
        // Each arrow passes the type reported to the arrow listener and a month offset of -1 or
        // +1.
        previous.setOnClickListener(v -> onArrow(ARROW_PREVIOUS, -1));
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        TextView next = arrow(context, "\u203A");
        next.setOnClickListener(v -> onArrow(ARROW_NEXT, 1));
        header.addView(previous);
        header.addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        header.addView(next);
        addView(header);
        LinearLayout weekdays = new LinearLayout(context);
        for (String name : new String[]{"Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat"}) {
            TextView label = new TextView(context);
            label.setText(name);
            label.setGravity(Gravity.CENTER);
            weekdays.addView(label, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        addView(weekdays);
        grid = new LinearLayout(context);
        grid.setOrientation(VERTICAL);
        addView(grid);
        // This first build has no earlier month, so it reports no month change.
        setCurrentDate(CalendarDay.today());
    }

    private static TextView arrow(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(24);
        // 12dp converted to pixels with the screen density.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, 0, padding, 0);
        return view;
    }

    public void setOnDateChangedListener(OnDateChangedListener listener) {
        dateChangedListener = listener;
    }

    public void setOnMonthChangedListener(OnMonthChangedListener listener) {
        monthChangedListener = listener;
    }

    public void setOnArrowClickListener(OnArrowClickListener listener) {
        arrowClickListener = listener;
    }

    public CalendarDay getSelectedDate() {
        return selectedDate;
    }

    public void setSelectedDate(Date date) {
        setSelectedDate(CalendarDay.from(date));
    }

    public void setSelectedDate(CalendarDay day) {
        selectedDate = day;
        // A non-null day of another month moves the view there, and the rebuild also decorates.
        // Otherwise, including a null day that clears the selection, only the cells are
        // redecorated.
        if (day != null && (currentMonth == null || day.getYear() != currentMonth.getYear() || day.getMonth() != currentMonth.getMonth())) {
            setCurrentDate(day);
        } else {
            decorateCells();
        }
    }

    /** Shows the month of this day; a change from the month shown tells the month listener. */
    public void setCurrentDate(CalendarDay day) {
        CalendarDay shown = currentMonth;
        // Normalising to day 1 makes the equals check below compare months only. Showing another
        // day of the same month rebuilds the grid but reports no change.
        currentMonth = CalendarDay.from(day.getYear(), day.getMonth(), 1);
        buildMonth();
        // The previous month is null only during construction, so the first build is never
        // reported.
        if (shown != null && !shown.equals(currentMonth) && monthChangedListener != null) {
            monthChangedListener.onMonthChanged(this, currentMonth);
        }
    }

    public void addDecorator(DayViewDecorator decorator) {
        decorators.add(decorator);
        decorateCells();
    }

    public void setDayDisplayStrategy(DayPredicate strategy) {
        displayStrategy = strategy;
        for (DayViewContainer cell : cells) {
            cell.setDisplayStrategy(strategy);
        }
    }

    public void upDateTrackerSelector(DayViewDecorator selector) {
        trackerSelector = selector;
        decorateCells();
    }

    public void removeTrackerSelector() {
        trackerSelector = null;
        decorateCells();
    }

    public void updateTrackerDecorator(TrackerDayDecorator decorator) {
        // Drops any earlier tracker decorator for the same day, so this method leaves each day at
        // most one.
        removeTrackerDecoratorOf(decorator.getDay());
        trackerDecorators.add(decorator);
        decorateCells();
    }

    public void updateTrackerDecorators(List<TrackerDayDecorator> list) {
        trackerDecorators.clear();
        trackerDecorators.addAll(list);
        decorateCells();
    }

    public void removeTrackerDecorator(TrackerDayDecorator decorator) {
        removeTrackerDecoratorOf(decorator.getDay());
        decorateCells();
    }

    public void removeTrackerDecorators() {
        trackerDecorators.clear();
        decorateCells();
    }

    private void removeTrackerDecoratorOf(CalendarDay day) {
        // Walks backwards so removing an index does not skip the entry after it.
        for (int i = trackerDecorators.size() - 1; i >= 0; i--) {
            if (trackerDecorators.get(i).getDay().equals(day)) {
                trackerDecorators.remove(i);
            }
        }
    }

    public void displayStarAnim(CalendarDay day) {
        for (DayViewContainer cell : cells) {
            // Only a cell of the shown month can match; for any other day nothing animates.
            if (cell.getDate().equals(day)) {
                cell.displayStarAnim(new AnimatorListenerAdapter() {
                });
            }
        }
    }

    private void onArrow(int type, int months) {
        // Counts months from year 0 so a step can cross a year end. Year 1445 month 11 plus 1
        // gives 17352, which is 1446 month 0; 1446 month 0 minus 1 gives 17351, which is 1445
        // month 11.
        int index = currentMonth.getYear() * 12 + currentMonth.getMonth() + months;
        // The month listener fires inside setCurrentDate, before the arrow listener below.
        setCurrentDate(CalendarDay.from(index / 12, index % 12, 1));
        if (arrowClickListener != null) {
            arrowClickListener.onArrowClick(type);
        }
    }

    private void onDayClick(CalendarDay day) {
        // A tapped cell always belongs to the shown month, so redecorating is enough and no
        // rebuild is needed.
        selectedDate = day;
        decorateCells();
        if (dateChangedListener != null) {
            dateChangedListener.onDateChanged(this, day, true);
        }
    }

    private void buildMonth() {
        titleView.setText(titleFormatter.formatTitle(currentMonth));
        grid.removeAllViews();
        cells.clear();
        UmmalquraCalendar first = currentMonth.getCalendar();
        // The number of blank slots before day 1 is its weekday counted from Sunday; a month
        // starting on Tuesday gets 2.
        int leading = first.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        int length = first.lengthOfMonth();
        LinearLayout week = null;
        for (int index = 0; index < leading + length; index++) {
            // A new row starts every 7 slots, blanks included. Slot 0 always starts one, so week
            // is set before it is first used.
            if (index % 7 == 0) {
                week = new LinearLayout(getContext());
                grid.addView(week);
            }
            if (index < leading) {
                week.addView(new View(getContext()), new LayoutParams(0, 0, 1));
                continue;
            }
            // The slot index minus the blanks gives the day number; with 2 blanks, slot 2 is day
            // 1.
            CalendarDay day = CalendarDay.from(currentMonth.getYear(), currentMonth.getMonth(), index - leading + 1);
            DayViewContainer cell = new DayViewContainer(getContext(), day);
            TextView number = new TextView(getContext());
            number.setGravity(Gravity.CENTER);
            int padding = (int) (10 * getResources().getDisplayMetrics().density);
            number.setPadding(0, padding, 0, padding);
            cell.addView(number, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
            cell.setupSelection(true, true);
            // day is a new local for each slot, so each listener reports its own day.
            cell.setOnClickListener(v -> onDayClick(day));
            week.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            cells.add(cell);
        }
        // Pads the last row with blanks up to 7 slots, so its day cells keep the width of the rows
        // above. For example, 2 blanks plus 30 days make 32 slots, so 3 blanks follow.
        for (int index = leading + length; index % 7 != 0; index++) {
            week.addView(new View(getContext()), new LayoutParams(0, 0, 1));
        }
        // The new cells need the strategy again, because setDayDisplayStrategy reaches only the
        // cells that existed when it was called.
        if (displayStrategy != null) {
            setDayDisplayStrategy(displayStrategy);
        }
        decorateCells();
    }

    private void decorateCells() {
        for (DayViewContainer cell : cells) {
            CalendarDay day = cell.getDate();
            // A new facade for every cell on every pass, so decorations from an earlier pass or
            // another day do not carry over.
            DayViewFacade facade = new DayViewFacade();
            for (DayViewDecorator decorator : decorators) {
                if (decorator.shouldDecorate(day)) {
                    decorator.decorate(facade);
                }
            }
            for (TrackerDayDecorator decorator : trackerDecorators) {
                if (decorator.shouldDecorate(day)) {
                    decorator.decorate(facade);
                }
            }
            if (trackerSelector != null && trackerSelector.shouldDecorate(day)) {
                trackerSelector.decorate(facade);
            }
            // Relies on the number view that buildMonth adds sitting at index 0 of the cell.
            TextView number = (TextView) cell.getChildAt(0);
            SpannableString text = new SpannableString(DayFormatter.DEFAULT.formatDay(day));
            for (Object span : facade.getSpans()) {
                // Each span covers the whole day text.
                text.setSpan(span, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            number.setText(text);
            Drawable selection = facade.getSelectionDrawable();
            if (selection != null && selection.getConstantState() != null) {
                // A drawable shared by many days is copied through its constant state and mutated,
                // so each cell's background has its own state. A drawable without a constant state
                // is used as it is.
                selection = selection.getConstantState().newDrawable().mutate();
            }
            number.setBackground(selection);
            // The selected flag lets a state-aware background show the chosen day; a null
            // selection matches no cell.
            number.setSelected(day.equals(selectedDate));
        }
    }
}
