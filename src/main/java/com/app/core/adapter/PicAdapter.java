/*
 * Holds PicData items and shows each as an item_bgstyle_select cell, whose selected state follows
 * the item's isSelected flag. A click clears the flag on every item, sets it on the tapped one,
 * refreshes all cells and then reports the item with its adapter position. Selection lives in the
 * PicData objects themselves, which setItems adds to the list by reference.
 */
package com.app.core.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evtator.common.widget.dialog.PicData;
import com.facebook.drawee.view.SimpleDraweeView;
import com.garvalix.labs.androidquran.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Row of background pictures for the share image. A tap marks the picture as the only selected one
 * and tells the select listener.
 */
public class PicAdapter extends RecyclerView.Adapter<PicAdapter.PicViewHolder> {
    public interface PicSelectListener {
        void onPicSelected(PicData picData, int position);
    }

    public final Context context;
    public final List<PicData> items = new ArrayList<>();
    public PicSelectListener selectListener;

    public PicAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<PicData> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void setSelectListener(PicSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public PicViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bgstyle_select, parent, false);
        return new PicViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PicViewHolder holder, int position) {
        PicData picData = items.get(position);
        // Network pictures show their url, local ones their small resource.
        if (picData.isNetPic) {
            holder.imageView.setImageURI(picData.picUrl);
        } else {
            holder.imageView.setActualImageResource(picData.picRes);
        }
        // The flag is reapplied on every bind, so the full refresh after a tap redraws both the
        // old and the new choice.
        holder.itemView.setSelected(picData.isSelected);
        // A new listener is set on each bind and captures the item bound now. A recycled holder
        // therefore reports its current item, not an earlier one.
        holder.itemView.setOnClickListener(v -> {
            // The position is read at click time, because the position given at bind time can be
            // out of date by then.
            int index = holder.getAdapterPosition();
            // Clearing every flag before setting one keeps at most one item selected. For example,
            // tapping the third of three items after the first clears the first's flag and sets
            // the third's.
            for (PicData item : items) {
                item.isSelected = false;
            }
            picData.isSelected = true;
            // A full refresh is needed because at least two cells change: the one that lost the
            // selection and the one that gained it.
            notifyDataSetChanged();
            if (selectListener != null) {
                selectListener.onPicSelected(picData, index);
            }
        });
    }

    public static class PicViewHolder extends RecyclerView.ViewHolder {
        public final SimpleDraweeView imageView;

        public PicViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imageView);
        }
    }
}
