/*
 * Bars are bare Views built in code, 3 dp wide with a 1 dp gap on the right. Their height is set
 * only when bound, from the sample's absolute value scaled to the list's height. setNewData swaps
 * the whole list and redraws every bar, and a null list becomes an empty one, so data is never
 * null after it.
 */
package com.common.lib.adapter;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A horizontal waveform: one bar per amplitude sample, as high as the sample's share of the
 * largest possible amplitude. Type 1 draws the reference recitation, type 2 the user's recording.
 */
public class ScoreAdapter extends RecyclerView.Adapter<ScoreAdapter.BarHolder> {
    public static final int TYPE_STANDARD = 1;
    public static final int TYPE_RECORD = 2;
    public static final float BAR_WIDTH_DP = 3f;
    public static final float BAR_GAP_DP = 1f;

    public final int type;
    public List<Short> data = new ArrayList<>();

    public ScoreAdapter(int type) {
        this.type = type;
    }

    public void setNewData(List<Short> list) {
        data = list != null ? list : new ArrayList<>();
        notifyDataSetChanged();
    }

    public List<Short> getData() {
        return data;
    }

    public Short getItem(int position) {
        return data.get(position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @NonNull
    @Override
    public BarHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        float density = parent.getResources().getDisplayMetrics().density;
        View bar = new View(parent.getContext());
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams((int) (BAR_WIDTH_DP * density), 0);
        params.rightMargin = (int) (BAR_GAP_DP * density);
        bar.setLayoutParams(params);
        // The color comes from the adapter's type, not viewType, so every bar of one adapter has
        // the same color.
        bar.setBackgroundColor(type == TYPE_RECORD ? Color.parseColor("#00A16E") : Color.parseColor("#CCCCCC"));
        return new BarHolder(bar);
    }

    @Override
    public void onBindViewHolder(@NonNull BarHolder holder, int position) {
        View parent = (View) holder.itemView.getParent();
        // Before the bar is attached it has no parent, so an eighth of the screen height is used
        // as the full height.
        int maxHeight = parent != null ? parent.getHeight() : holder.itemView.getResources().getDisplayMetrics().heightPixels / 8;
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        // Example: sample -16384 in a 200 px list gives 16384 * 200 / 32767 = 100 px by integer
        // division; a zero sample still gets 1 px so every position shows.
        params.height = Math.max(1, Math.abs(data.get(position)) * maxHeight / Short.MAX_VALUE);
        holder.itemView.setLayoutParams(params);
    }

    public static class BarHolder extends RecyclerView.ViewHolder {
        public BarHolder(View itemView) {
            super(itemView);
        }
    }
}
