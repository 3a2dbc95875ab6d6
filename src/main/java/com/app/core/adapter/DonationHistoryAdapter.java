/*
 * Keeps its own list of History records and shows one item_donation_user_list row for each.
 * setHistories replaces the list and addHistories appends a page; both end in a full refresh. The
 * holder looks up the name, amount and date views once per inflated row. Binding then fills them
 * from the record at that position.
 */
package com.app.core.adapter;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evtator.common.mission.api.bean.History;
import com.smart.religion.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Donation records of a project: donor name, donated amount and date. Pages are appended with
 * addHistories.
 */
public class DonationHistoryAdapter extends RecyclerView.Adapter<DonationHistoryAdapter.HistoryViewHolder> {
    public final Context context;
    public final List<History> histories = new ArrayList<>();

    public DonationHistoryAdapter(Context context) {
        this.context = context;
    }

    public void setHistories(List<History> list) {
        // Replacing is clear followed by append, so a null list leaves the adapter empty rather
        // than keeping the old rows.
        histories.clear();
        addHistories(list);
    }

    public void addHistories(List<History> list) {
        if (list != null) {
            histories.addAll(list);
        }
        // The refresh runs even for a null list, when nothing was added. notifyDataSetChanged
        // rebinds every visible row.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return histories.size();
    }

    @NonNull
    @Override
    public HistoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_donation_user_list, parent, false);
        return new HistoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HistoryViewHolder holder, int position) {
        History history = histories.get(position);
        holder.name.setText(history.name);
        // The amount goes through String.valueOf because TextView.setText given an int treats it
        // as a string resource ID.
        holder.score.setText(String.valueOf(history.score));
        // Only the day is shown: a four-digit year, then a zero-padded month and day, with no time
        // of day.
        holder.time.setText(DateFormat.format("yyyy-MM-dd", history.createTime));
    }

    public static class HistoryViewHolder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final TextView score;
        public final TextView time;

        public HistoryViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_item_name);
            score = itemView.findViewById(R.id.tv_item_num);
            time = itemView.findViewById(R.id.tv_content);
        }
    }
}
