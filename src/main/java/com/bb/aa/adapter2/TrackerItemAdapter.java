package com.bb.aa.adapter2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.core.res.ColorUtils;
import com.evtator.common.base.BaseApp;
import com.smart.religion.R;
import com.smart.religion.model.TrackerItemData;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows tracker items with a checkbox each. Check changes are passed to OnTrackerCheckListener.
 */
public class TrackerItemAdapter extends RecyclerView.Adapter<TrackerItemAdapter.TrackerViewHolder> {
    public List<TrackerItemData> items;
    public OnTrackerCheckListener listener;
    public boolean checksEnabled;

    public TrackerItemAdapter() {
        checksEnabled = true;
        items = new ArrayList<>();
    }

    @Override
    public TrackerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tracker, parent, false);
        return new TrackerViewHolder(view);
    }

    private void onItemCheckChanged(TrackerItemData data, CompoundButton buttonView, boolean isChecked) {
        if (listener != null) {
            listener.onCheckChanged(data, isChecked);
        }
    }

    @Override
    public void onBindViewHolder(TrackerViewHolder holder, int position) {
        TrackerItemData data = items.get(position);
        holder.titleView.setText(data.getName());
        // Cleared before setChecked so restoring the bound state does not report a change for a
        // recycled row.
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked(data.isDone());
        // The last row hides its divider.
        if (position == getItemCount() - 1) {
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }
        CompoundButton.OnCheckedChangeListener listener =
                (buttonView, isChecked) -> onItemCheckChanged(data, buttonView, isChecked);
        holder.checkBox.setOnCheckedChangeListener(listener);
        // Rows are interactive only when checks are enabled globally and the item itself is not
        // disabled.
        if (checksEnabled && !data.isDisable()) {
            holder.titleView.setTextColor(ColorUtils.getColor(BaseApp.getInstance(), R.color.tab_text_color_selected));
            holder.checkBox.setEnabled(true);
            // A tap anywhere on the row clicks the checkbox, which fires the check listener.
            holder.itemView.setOnClickListener(v -> {
                holder.checkBox.setOnCheckedChangeListener(listener);
                holder.checkBox.performClick();
            });
        } else {
            holder.titleView.setTextColor(ColorUtils.getColor(BaseApp.getInstance(), R.color.tab_text_color_unselected));
            holder.checkBox.setEnabled(false);
            holder.itemView.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Copies into the adapter's own list, so later changes to the argument do not affect it. A
     * null argument throws.
     */
    public void setItems(List<TrackerItemData> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void setListener(OnTrackerCheckListener listener) {
        this.listener = listener;
    }

    /**
     * Redraws all rows so enabled state and colours follow the flag.
     */
    public void setChecksEnabled(boolean checksEnabled) {
        this.checksEnabled = checksEnabled;
        notifyDataSetChanged();
    }

    public static class TrackerViewHolder extends RecyclerView.ViewHolder {
        public View divider;
        public TextView titleView;
        public CheckBox checkBox;
        public TrackerViewHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.title_view);
            checkBox = view.findViewById(R.id.check_box);
            divider = view.findViewById(R.id.divider);
        }
    }

    public interface OnTrackerCheckListener {
        void onCheckChanged(TrackerItemData data, boolean isChecked);
    }
}
