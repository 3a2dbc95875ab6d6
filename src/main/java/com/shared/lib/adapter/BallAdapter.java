/*
 * Keeps its own list of ColorData, binds each entry's picture and selected state into a row, and
 * passes binds and clicks on to an optional ItemListener. The selected mark lives in each
 * ColorData's isSelected flag, which the adapter and its caller share. The adapter never changes
 * that flag on a click. To move the mark, call clearSelection, set the new entry's flag, then
 * refresh the list.
 */
package com.shared.lib.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evtator.common.widget.dialog.ColorData;
import com.smart.religion.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Row of tasbih bead styles. The selected style is marked; clicks go to the item listener, which
 * decides whether the style may be used.
 */
public class BallAdapter extends RecyclerView.Adapter<BallAdapter.BallViewHolder> {
    public interface ItemListener {
        void onItemBind(ColorData data, int position);

        void onItemClick(ColorData data, int position);
    }

    public final Context context;
    /**
     * setData copies references into this list, so later changes to the caller's list do not show.
     * getData returns this same list, so edits made through it need a notify call before they
     * appear.
     */
    public final List<ColorData> data = new ArrayList<>();
    public ItemListener itemListener;

    public BallAdapter(Context context) {
        this.context = context;
    }

    public void setItemListener(ItemListener itemListener) {
        this.itemListener = itemListener;
    }

    /**
     * A null list simply empties the adapter, and notifyDataSetChanged then rebinds every row.
     */
    public void setData(List<ColorData> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    public List<ColorData> getData() {
        return data;
    }

    /**
     * Unmarks every style; the caller marks the new one and refreshes the list.
     */
    public void clearSelection() {
        for (ColorData colorData : data) {
            colorData.isSelected = false;
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @NonNull
    @Override
    public BallViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ballstyle_select, parent, false);
        return new BallViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BallViewHolder holder, int position) {
        ColorData colorData = data.get(position);
        holder.imageView.setImageResource(colorData.picRes);
        // Setting selected on every bind stops a recycled row from keeping the previous entry's
        // mark.
        holder.itemView.setSelected(colorData.isSelected);
        // The listener and the position are both read when the click happens. A listener set after
        // binding still gets clicks, and the position follows moves since binding; it is -1
        // (NO_POSITION) if the row has been removed.
        holder.itemView.setOnClickListener(v -> {
            if (itemListener != null) {
                itemListener.onItemClick(colorData, holder.getAdapterPosition());
            }
        });
        if (itemListener != null) {
            // Unlike onItemClick, this gets the position as it was at bind time.
            itemListener.onItemBind(colorData, position);
        }
    }

    public static class BallViewHolder extends RecyclerView.ViewHolder {
        public final ImageView imageView;

        public BallViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imageView);
        }
    }
}
