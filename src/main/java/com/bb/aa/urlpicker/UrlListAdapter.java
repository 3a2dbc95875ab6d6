/*
 * RecyclerView adapter that lists candidate API host URLs. Tapping a row saves its URL through
 * ApiHostConfig.saveHost, shows a toast and redraws the list. setData replaces the whole list. A
 * row's current-host marker shows only when ApiHostConfig.isBlocked returns true for its URL.
 */
package com.bb.aa.urlpicker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bb.aa.util.DeviceUtils;
import com.bb.aa.util.ToastUtils;
import com.alderio.common.R;

import java.util.ArrayList;
import java.util.List;

public class UrlListAdapter extends RecyclerView.Adapter<UrlListAdapter.ItemHolder> {
    public List<String> items = new ArrayList<>();

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the root's layout parameters are not resolved against
        // the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_layout, null, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        String url = items.get(position);
        // Null or empty entries are shown as a blank row with no action.
        if (DeviceUtils.isEmptyOrNull(url)) {
            holder.urlText.setText(null);
            holder.currentText.setVisibility(View.GONE);
            // The click listener is cleared because holders are reused, and a recycled row would
            // otherwise keep the previous URL's action.
            holder.itemView.setOnClickListener(null);
            return;
        }
        holder.urlText.setText(url);
        // The marker follows ApiHostConfig.isBlocked, not the saved host.
        boolean isCurrent = ApiHostConfig.isBlocked(url);
        holder.currentText.setVisibility(isCurrent ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(v -> switchEnvironment(url, v));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    private void switchEnvironment(String url, View v){
        // Only the stored preference changes; ApiHostConfig.getHost keeps returning its cached
        // non-empty host until initHost runs again or the cache is reset.
        ApiHostConfig.saveHost(url);
        ToastUtils.showLongToast("环境已切换");
        // Rebinds every row so the markers are computed again.
        notifyDataSetChanged();
    }

    /**
     * Copies the entries into the adapter's own list, so later changes to the caller's list are
     * not seen; a null argument throws from addAll.
     */
    public void setData(List<String> implients){
        this.items.clear();
        this.items.addAll(implients);
        notifyDataSetChanged();
    }

    public static class ItemHolder extends RecyclerView.ViewHolder{

        public TextView urlText;
        public TextView currentText;

        public ItemHolder(View itemView) {
            super(itemView);
            this.urlText = itemView.findViewById(R.id.txt_url);
            this.currentText = itemView.findViewById(R.id.txt_cur);
        }
    }
}
