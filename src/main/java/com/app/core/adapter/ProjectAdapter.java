/*
 * Shows ProjtDetail projects in item_donation_list rows: the banner loaded from its URL, the
 * title, a progress bar and a donated/target count. setItems replaces the list and rebinds every
 * row. A tap on a row reports that row's project to the click listener, if one is set.
 */
package com.app.core.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evtator.common.mission.api.bean.ProjtDetail;
import com.facebook.drawee.view.SimpleDraweeView;
import com.smart.religion.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Donation projects: banner, title and how much of the target has been donated. A tap goes to the
 * item click listener.
 */
public class ProjectAdapter extends RecyclerView.Adapter<ProjectAdapter.ProjectViewHolder> {
    public interface ItemClickListener {
        void onItemClick(ProjtDetail data);
    }

    public final Context context;
    public final List<ProjtDetail> items = new ArrayList<>();
    public ItemClickListener itemClickListener;

    public ProjectAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<ProjtDetail> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public ProjectViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_donation_list, parent, false);
        return new ProjectViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ProjectViewHolder holder, int position) {
        ProjtDetail project = items.get(position);
        holder.banner.setImageURI(project.bannerUrl);
        holder.title.setText(project.title);
        // The maximum is clamped to at least 1, so a target of 0 still gives the bar a positive
        // range: target 0 and donated 0 give max 1 and progress 0. ProgressBar caps progress at
        // its maximum, so target 50 and donated 80 show a full bar.
        holder.progress.setMax(Math.max(project.targetScore, 1));
        holder.progress.setProgress(project.donatedScore);
        // The text uses the raw numbers without clamping: target 50 and donated 80 read "80/50",
        // and target 0 reads "0/0".
        holder.count.setText(project.donatedScore + "/" + project.targetScore);
        // The listener field is read at click time, not bind time, so a listener set after binding
        // still receives taps. The lambda captures this bind's project.
        holder.itemView.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(project);
            }
        });
    }

    public static class ProjectViewHolder extends RecyclerView.ViewHolder {
        public final SimpleDraweeView banner;
        public final TextView title;
        public final ProgressBar progress;
        public final TextView count;

        public ProjectViewHolder(View itemView) {
            super(itemView);
            banner = itemView.findViewById(R.id.iv_icon);
            title = itemView.findViewById(R.id.tv_title);
            progress = itemView.findViewById(R.id.progress_bar);
            count = itemView.findViewById(R.id.tv_item_num);
        }
    }
}
