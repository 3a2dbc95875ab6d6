/*
 * Lists QuranDisplayStateData entries as one-line rows that join the formatted sura name and an
 * ayah label with a comma. setHots replaces the list and redraws all rows, onBindViewHolder builds
 * the text through SuraNameFormatter, and a tap on the row's content view passes its entry to the
 * listener.
 */
package com.bb.aa.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evtator.common.base.BaseApp;
import com.garvalix.labs.androidquran.R;
import com.garvalix.labs.androidquran.model.QuranDisplayStateData;
import com.app.core.data.SuraNameFormatter;
import com.app.core.info.QuranInfo;
import com.bb.aa.source.QuranDataSource;

import java.util.ArrayList;
import java.util.List;

public class HotListAdapter extends RecyclerView.Adapter<HotListAdapter.HotViewHolder> {
    public Context context;
    public List<QuranDisplayStateData> hots = new ArrayList<>();
    public OnHotClickListener listener;

    public interface OnHotClickListener {
        void onHotSelected(QuranDisplayStateData hot);
    }

    public HotListAdapter(Context context) {
        this.context = context;
    }

    public void setOnHotClickListener(OnHotClickListener listener) {
        this.listener = listener;
    }

    /**
     * Clears and refills the adapter's own list, then rebinds every visible row.
     */
    public void setHots(List<QuranDisplayStateData> hots) {
        this.hots.clear();
        this.hots.addAll(hots);
        notifyDataSetChanged();
    }

    @Override
    public HotViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hot_list, parent, false);
        return new HotViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HotViewHolder holder, int position) {
        QuranDisplayStateData hot = hots.get(position);
        if(hot !=null){
            // A new QuranInfo and a new formatter are created on each bind.
            QuranInfo quranInfo = new QuranInfo(new QuranDataSource());
            SuraNameFormatter suraNameFormatter = new SuraNameFormatter(quranInfo);
            String translation = suraNameFormatter.formatSuraName(context, hot.getSura(), false, false);
            String ayahStrFor = String.format(BaseApp.getInstance().getResources().getString(R.string.quran_ayah), hot.getAyah());
            // For example "<sura name>,<ayah label>", with no space after the comma.
            String data = translation + ","+ayahStrFor;
            holder.suraNameText.setText(data);
            holder.contentView.setOnClickListener(v -> onHotClick(hot, v));
        }
    }

    @Override
    public int getItemCount() {
        return hots.size();
    }

    /**
     * Taps are ignored until setOnHotClickListener has been called.
     */
    private void onHotClick(QuranDisplayStateData hot, View v) {
        if (listener != null) {
            listener.onHotSelected(hot);
        }
    }

    public static class HotViewHolder extends RecyclerView.ViewHolder {
        public TextView suraNameText;
        public View contentView;
        public HotViewHolder(View itemView) {
            super(itemView);
            suraNameText = itemView.findViewById(R.id.txt_sura_name);
            contentView = itemView.findViewById(R.id.cl_content);
        }
    }
}
