/*
 * Lists Islamic calendar events as rows, one IslamicEventData per row, and highlights the row
 * whose month and day match the selected day. The constructor makes today the selected day and
 * loads two string arrays from resources. convert indexes both arrays by row position, so row i
 * shows event type i and opens URL i. setSelectedDay rebinds every row so the highlight moves.
 * Tapping a row's image opens a web page, and tapping the row itself notifies the listener and
 * logs an event.
 */
package com.bb.aa.adapter2;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseBinderAdapter;
import com.app.core.binder.BindingItemBinder;
import com.bb.aa.binding2.OverlayLayoutBinding;
import com.bb.aa.util.ColorUtils;
import com.bb.aa.util.DateUtils;
import com.bb.aa.util.EventTracker;
import com.bb.aa.util.IntentJumper;
import com.sellerex.calendar.CalendarDay;
import com.evtator.common.base.BaseApp;
import com.smart.religion.R;
import com.smart.religion.model.IslamicEventData;
import com.smart.religion.ui.activity.webview.WebviewActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class IslamicCalendarAdapter extends BaseBinderAdapter {
    public CalendarDay selectedDay;
    public String[] eventTypes;
    public String[] eventUrls;
    public OnEventClickListener listener;

    public IslamicCalendarAdapter() {
        selectedDay = CalendarDay.today();
        addItemBinder(IslamicEventData.class, new IslamicEventItemProvider());
        eventTypes = BaseApp.getInstance().getResources().getStringArray(R.array.event_types);
        eventUrls = BaseApp.getInstance().getResources().getStringArray(R.array.event_urls);
    }

    public void setSelectedDay(CalendarDay selectedDay) {
        this.selectedDay = selectedDay;
        notifyDataSetChanged();
    }

    public String[] getEventTypes() {
        return eventTypes;
    }

    /**
     * The events, one row each, in the order of the event_types and event_urls arrays.
     */
    public void setEvents(ArrayList<IslamicEventData> events) {
        setList(events);
    }

    @SuppressWarnings("unchecked")
    public List<IslamicEventData> getEvents() {
        // The cast does not check element types. It relies on the adapter's data holding only
        // IslamicEventData, which is what setEvents supplies.
        return (List<IslamicEventData>) (List<?>) getData();
    }

    public void setListener(OnEventClickListener listener) {
        this.listener = listener;
    }

    public class IslamicEventItemProvider extends BindingItemBinder<IslamicEventData, OverlayLayoutBinding> {

        @Override
        public OverlayLayoutBinding onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int layoutId) {
            return OverlayLayoutBinding.inflate(inflater, parent, false);
        }

        @Override
        public void convert(BindingHolder<OverlayLayoutBinding> holder, IslamicEventData data) {
            OverlayLayoutBinding binding = holder.getViewBinding();
            int position = holder.getLayoutPosition();
            // Takes one off the event's month so it matches the month scale of the selected day's
            // getMonth, which it is compared with below. For example, 9 becomes 8.
            int month = data.getMonth() - 1;

            // The year comes from the selected day, not from the event, so the labels follow
            // whichever year is selected.
            CalendarDay calendarDay = CalendarDay.from(getSelectedDay().getYear(), month, data.getDate());
            // Builds "day month-name year AH", with the month name in English from the java
            // Calendar of the built day. For example, day 10 gives "10 <month> <year> AH".
            String date = calendarDay.getCalendar().get(Calendar.DATE) + " " +
                    calendarDay.getCalendar().getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.ENGLISH) + " " +
                    calendarDay.getYear() + " AH";
            String sysDate = DateUtils.formatDate(calendarDay.getDate(), "MMM d, y");

            // The row position indexes eventTypes, so the list must not have more rows than that
            // array has entries.
            binding.textOne.setText(eventTypes[position]);
            binding.textTwo.setText(date);
            binding.textThree.setText(sysDate);
            // Only the month and day are compared with the selected day. The year is not compared.
            if (getSelectedDay() != null && getSelectedDay().getMonth() == month
                    && getSelectedDay().getDay() == data.getDate()) {
                // Both branches set the background and the typefaces because holders are recycled.
                // A reused row would otherwise keep the highlight from its earlier binding.
                binding.layout.setBackgroundColor(ColorUtils.getColor(BaseApp.getInstance(), R.color.ebebeb));
                binding.textOne.setTypeface(Typeface.DEFAULT_BOLD);
                binding.textThree.setTypeface(Typeface.DEFAULT_BOLD);
            } else {
                binding.layout.setBackgroundColor(ColorUtils.getColor(BaseApp.getInstance(), R.color.white));
                binding.textOne.setTypeface(Typeface.DEFAULT);
                binding.textThree.setTypeface(Typeface.DEFAULT);
            }
            // The position is captured at bind time, so the URL is the one for the row as it was
            // bound.
            binding.image.setOnClickListener(v -> {
                Bundle args = new Bundle();
                args.putString("KEY_WEB_URL", eventUrls[position]);
                IntentJumper.startActivityWithBundle(binding.image.getContext(), WebviewActivity.class, args);
            });
            binding.layout.setOnClickListener(v -> {
                // The listener is optional. The analytics event below is logged either way.
                if (listener != null) {
                    listener.onEventClick(data);
                }
                Bundle params = new Bundle();
                params.putString("type", eventTypes[position]);
                // Logs event 40029 with this row's type string as the "type" parameter.
                EventTracker.logEventWithParams(40029, params);
            });
        }
    }

    private CalendarDay getSelectedDay() {
        return selectedDay;
    }

    public interface OnEventClickListener {
        void onEventClick(IslamicEventData data);
    }
}
