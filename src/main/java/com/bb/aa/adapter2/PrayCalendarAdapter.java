/*
 * Binds one PrayTimeView per PrayCalendarItem. It passes the view the item, the adapter-wide
 * selectedTime and the tracker states found for the item's date. A null item returns before
 * anything is bound.
 */
package com.bb.aa.adapter2;

import com.chad.library.adapter.base.module.LoadMoreModule;
import com.bb.aa.tracker.TrackerManager;
import com.bb.aa.util.DateUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sellerex.calendar.CalendarDay;
import com.smart.religion.R;
import com.smart.religion.model.PrayCalendarItem;
import com.smart.religion.widget.PrayTimeView;

import java.util.Calendar;
import java.util.List;

public class PrayCalendarAdapter extends BaseQuickAdapter<PrayCalendarItem, BaseViewHolder>
        implements LoadMoreModule {

    public long selectedTime;

    public PrayCalendarAdapter() {
        super(R.layout.item_pray_calendar);
    }

    @Override
    public void convert(BaseViewHolder helper, PrayCalendarItem item) {
        if (item == null) {
            return;
        }
        PrayTimeView prayTimeView = helper.getView(R.id.pray_time_view);
        // parseYmdToSeconds returns seconds. Multiplying by 1000L gives milliseconds and keeps the
        // product a long.
        long time = DateUtils.parseYmdToSeconds(item.getDate()) * 1000L;

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        CalendarDay calendarDay = CalendarDay.from(calendar.getTime());
        // The lookup key joins CalendarDay's year, month and day with hyphens, with no zero
        // padding, so it must match how TrackerManager stores the states.
        List<Long> trackerState = TrackerManager.getTrackerStates(calendarDay.getYear()
                + "-" + calendarDay.getMonth() + "-" + calendarDay.getDay());
        prayTimeView.showData(item, selectedTime, trackerState);
    }

    /**
     * Only stores the value and does not notify. Rows show the new time the next time they are
     * bound.
     */
    public void setSelectedTime(long selectedTime) {
        this.selectedTime = selectedTime;
    }
}
