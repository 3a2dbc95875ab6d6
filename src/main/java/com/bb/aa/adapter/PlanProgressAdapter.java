/*
 * Lists the days of a reading plan, one row per PlanDaysData, each with a checkbox, a title, one
 * line per verse part and a go button. A row's look depends only on its position compared with
 * todayIndex: earlier rows count as past, the matching row as today and later rows as upcoming. In
 * today's row, bindVerses asks PlanReminder which parts are done, using currentDay. setCurrentDay
 * and setTodayIndex do not refresh the list, so they should be called before setItems, whose
 * notifyDataSetChanged rebinds rows with the new values.
 */
package com.bb.aa.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bb.aa.cache.PlanReminder;
import com.bb.aa.util.ColorUtils;
import com.bb.aa.util.CollectionUtils;
import com.bb.aa.util.DisplayUtils;
import com.bb.aa.util.LogUtils;
import com.evtator.common.base.BaseApp;
import com.garvalix.labs.androidquran.R;
import com.garvalix.labs.androidquran.model.plan.PlanDaysData;
import com.garvalix.labs.androidquran.model.plan.PlanVerseData;

import java.util.ArrayList;
import java.util.List;

public class PlanProgressAdapter extends RecyclerView.Adapter<PlanProgressAdapter.DayViewHolder> {

    public int currentDay;
    public int todayIndex;
    public List<PlanDaysData> items = new ArrayList<>();
    public OnDayClickListener listener;

    @NonNull
    @Override
    public DayViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_plan_progress, parent, false);
        return new DayViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DayViewHolder holder, int position) {
        PlanDaysData item = items.get(position);
        if (item == null) return;

        // Any exception while binding is caught and logged only when LogUtils.enabled is set; the
        // row then keeps whatever views were set before the failure.
        try {
            holder.title.setText(String.format(BaseApp.getInstance().getString(R.string.str_quran_plan_day_by), item.getDay()));
            holder.goButton.setOnClickListener(view -> onItemClick(item, view));

            // 1: past day, 2: today, 0: upcoming day
            int state = getItemState(position);
            // Past rows are checked, today's row is unchecked but enabled, and upcoming rows are
            // unchecked and disabled.
            if (state == 1) {
                holder.checkBox.setChecked(true);
                holder.checkBox.setEnabled(true);
            } else if (state == 2) {
                holder.checkBox.setChecked(false);
                holder.checkBox.setEnabled(true);
            } else {
                holder.checkBox.setEnabled(false);
                holder.checkBox.setChecked(false);
            }

            // Only today's row shows the go button, whose click passes this row's item to the
            // listener.
            if (state == 2) {
                holder.goButton.setVisibility(View.VISIBLE);
            } else {
                holder.goButton.setVisibility(View.GONE);
            }

            // The divider is gray for upcoming rows and green for past rows and today.
            if (state == 0) {
                holder.divider.setBackgroundColor(ColorUtils.getColor(BaseApp.getInstance(), R.color.color_dcdcdc));
            } else {
                holder.divider.setBackgroundColor(ColorUtils.getColor(BaseApp.getInstance(), R.color.color_main_green));
            }
            //The verses
            bindVerses(item, holder, state);
        } catch (Exception e) {
            if (LogUtils.enabled) {
                LogUtils.logDebug("Exception:" + e.getMessage());
            }
        }
    }

    public final void bindVerses(PlanDaysData item, DayViewHolder holder, int state) {
        List<PlanVerseData> verses = item.getPart();
        // Holders are recycled, so the part views from the previous day are removed before new
        // ones are added; an empty part list leaves the container empty.
        holder.verseContainer.removeAllViews();
        if (CollectionUtils.isCollectionEmpty(verses)) {
            return;
        }
        for (int i = 0; i < verses.size(); i++) {
            PlanVerseData part = verses.get(i);
            TextView textView = new TextView(holder.verseContainer.getContext());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.topMargin = DisplayUtils.dpToPx(4);
            // Each part gets its own wrap-content TextView, inserted at index i with a 4dp top
            // margin to space the lines apart.
            holder.verseContainer.addView(textView, i, layoutParams);
            textView.setText(part.getName());
            textView.setTextSize(16);

            // Parts in past and upcoming rows are all light gray; only today's row marks progress
            // in green.
            if (state != 2) {
                textView.setTextColor(ColorUtils.getColor(BaseApp.getInstance(), R.color.light_gray));
            } else {
                int completeIndex = PlanReminder.getCompletedPartIndex(currentDay, item.getDay());
                // Parts up to and including completeIndex are green: with completeIndex 1 the
                // first two parts are green and the rest are gray.
                if (i <= completeIndex) {
                    textView.setTextColor(ColorUtils.getColor(BaseApp.getInstance(), R.color.color_main_green));
                } else {
                    textView.setTextColor(ColorUtils.getColor(BaseApp.getInstance(), R.color.light_gray));
                }
            }
        }
    }

    /**
     * Example with todayIndex 2: positions 0 and 1 give 1 (past), position 2 gives 2 (today), and
     * position 3 onward gives 0.
     */
    public final int getItemState(int position) {
        int todayIndex = this.todayIndex;
        if (position < todayIndex) return 1;
        if (position == todayIndex) return 2;
        return 0;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setItems(List<PlanDaysData> plans) {
        items.clear();
        // The items list is refilled in place; a null argument throws from addAll.
        items.addAll(plans);
        this.notifyDataSetChanged();
    }

    public void setOnDayClickListener(OnDayClickListener listener) {
        this.listener = listener;
    }

    /**
     * Views
     */
    public static class DayViewHolder extends RecyclerView.ViewHolder {

        public CheckBox checkBox;
        public TextView title;
        public LinearLayout verseContainer;
        public TextView goButton;
        public View divider;

        public DayViewHolder(@NonNull View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.chk_progress);
            title = itemView.findViewById(R.id.txt_plan_item_name);
            verseContainer = itemView.findViewById(R.id.ll_plan_items);
            TextView timeText = itemView.findViewById(R.id.txt_plan_time);
            this.goButton = itemView.findViewById(R.id.btn_go_plan);
            divider = itemView.findViewById(R.id.view_plan_divider);
        }
    }

    public void setCurrentDay(int currentDay) {
        this.currentDay = currentDay;
    }

    public void setTodayIndex(int todayIndex) {
        this.todayIndex = todayIndex;
    }

    public interface OnDayClickListener {
        void onDayClick(PlanDaysData dayData);
    }

    private void onItemClick(PlanDaysData dayData, View view) {
        // The listener is read at click time, so it may be set after rows are bound; with none set
        // the click does nothing.
        OnDayClickListener listener = this.listener;
        if (listener != null) {
            listener.onDayClick(dayData);
        }
    }
}
