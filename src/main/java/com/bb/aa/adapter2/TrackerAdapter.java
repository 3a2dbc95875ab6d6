/*
 * Plain RecyclerView adapter over a list of TrackerItemData held in its own items list; setItems
 * replaces that list's contents and rebinds. Each row shows the name and an icon whose image
 * depends on readOnly. Tapping the icon sends onItemClick to the listener, and tapping the delete
 * button sends onDeleteClick. The delete button is visible only for custom items while the adapter
 * is not read-only.
 */
package com.bb.aa.adapter2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.smart.religion.R;
import com.smart.religion.model.TrackerItemData;

import java.util.ArrayList;
import java.util.List;

public class TrackerAdapter extends RecyclerView.Adapter<TrackerAdapter.TrackerViewHolder> {

    /**
     * setItems copies entries into this list, so later changes to the caller's list do not show
     * until setItems is called again.
     */
    public List<TrackerItemData> items = new ArrayList<>();
    /**
     * Set once in the constructor. It picks the icon for every row and hides delete on all rows
     * when true.
     */
    public boolean readOnly;
    public TrackerItemListener listener;

    public TrackerAdapter(boolean readOnly) {
        this.readOnly = readOnly;
    }

    /**
     * Both click handlers do nothing while no listener is set.
     */
    private void handleItemClick(TrackerItemData item, View v) {
        if (listener != null) {
            listener.onItemClick(item);
        }
    }

    private void handleDeleteClick(TrackerItemData item, View v) {
        if (listener != null) {
            listener.onDeleteClick(item);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(TrackerViewHolder holder, int position) {
        TrackerItemData item = items.get(position);

        // A null entry returns before any view is touched.
        if (item == null) {
            return;
        }

        holder.title.setText(item.getName());
        // For example, a custom item shows delete when readOnly is false and hides it when
        // readOnly is true; non-custom items never show it.
        holder.deleteButton.setVisibility(item.isCustom() && !readOnly ? View.VISIBLE : View.GONE);
        holder.icon.setOnClickListener(v -> handleItemClick(item, v));
        holder.deleteButton.setOnClickListener(v -> handleDeleteClick(item, v));
        holder.icon.setImageResource(readOnly ? R.mipmap.ic_menu_qaada_read_only : R.mipmap.ic_menu_qaada_writeable);
    }

    @Override
    public TrackerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent still
        // supplies the layout params.
        return new TrackerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tracker, parent, false));
    }


    public void setItems(List<TrackerItemData> items) {
        // Clearing first means the new list fully replaces the old one; a null argument makes
        // addAll throw NullPointerException.
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void setListener(TrackerItemListener listener) {
        this.listener = listener;
    }

    public static class TrackerViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView title;
        public ImageView deleteButton;
        public TrackerViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_item_tracker_icon);
            title = itemView.findViewById(R.id.tv_item_tracker_name);
            deleteButton = itemView.findViewById(R.id.btn_item_tracker_delete);
        }
    }

    public interface TrackerItemListener {
        void onItemClick(TrackerItemData item);
        void onDeleteClick(TrackerItemData item);
    }
}
