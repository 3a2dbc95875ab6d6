/*
 * Lists daily Quran entries. Each row shows the English sura name with sura:ayah, the formatted
 * sura name with an ayah label, a day label, and a dot while the entry is unread. The day label is
 * "today" when DateUtils.isSameMonthAndDay matches, "yesterday" when DateUtils.isYesterday
 * matches, and otherwise the weekday name. A tap first marks the entry read through
 * AyahInfoLoader, then rebinds that row so the dot hides, then passes the entry to the listener.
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
import com.garvalix.labs.androidquran.model.DailyQuranData;
import com.app.core.data.SuraNameFormatter;
import com.app.core.info.QuranInfo;
import com.bb.aa.cache.AyahInfoLoader;
import com.bb.aa.source.QuranDataSource;
import com.bb.aa.util.DateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DailyQuranAdapter extends RecyclerView.Adapter<DailyQuranAdapter.DailyQuranViewHolder> {
    public Context context;
    /**
     * The backing list, replaced as a whole by setDailyQurans.
     */
    public List<DailyQuranData> dailyQurans = new ArrayList<>();
    public OnDailyQuranClickListener listener;

    public interface OnDailyQuranClickListener {
        void onDailyQuranSelected(DailyQuranData dailyQuran);
    }

    public DailyQuranAdapter(Context context) {
        this.context = context;
    }

    public void setOnDailyQuranClickListener(OnDailyQuranClickListener listener) {
        this.listener = listener;
    }

    public void setDailyQurans(List<DailyQuranData> dailyQurans) {
        this.dailyQurans.clear();
        this.dailyQurans.addAll(dailyQurans);
        notifyDataSetChanged();
    }

    @Override
    public DailyQuranViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_daily_quran, parent, false);
        return new DailyQuranViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DailyQuranViewHolder holder, int position) {
        DailyQuranData dailyQuran = dailyQurans.get(position);
        if(dailyQuran!=null){
            // A new QuranInfo and a new formatter are built on every bind.
            QuranInfo quranInfo = new QuranInfo(new QuranDataSource());
            SuraNameFormatter suraNameFormatter = new SuraNameFormatter(quranInfo);
            String translation = suraNameFormatter.formatSuraName(context, dailyQuran.getSura(), false, false);
            String ayahStrFor = String.format(BaseApp.getInstance().getResources().getString(R.string.quran_ayah), dailyQuran.getAyah());
            String suraName = suraNameFormatter.getEnglishSuraName(dailyQuran.getSura());
            // For example, sura 2 at ayah 255 shows "<English name> (2 : 255) ", with a trailing
            // space.
            holder.ayahNumText.setText(suraName+" (" + dailyQuran.getSura()+" : "+dailyQuran.getAyah()+") ");
            holder.suraNameText.setText(translation+" , "+ayahStrFor);
            // The stored date string is turned into milliseconds. The checks run in order, today
            // before yesterday, and the weekday name is the fallback.
            long aLong = DateUtils.parseYmdToMillis(dailyQuran.getDate());
            if (DateUtils.isSameMonthAndDay(aLong)) {
                holder.bookOriginalText.setText( context.getResources().getString(R.string.today));
            } else if(DateUtils.isYesterday(aLong)){
                holder.bookOriginalText.setText( context.getResources().getString(R.string.yesterday));
            }else{
                Calendar instance = Calendar.getInstance();
                instance.setTimeInMillis(aLong);
                String weekdayName = DateUtils.getWeekdayName(instance);
                holder.bookOriginalText.setText( weekdayName);
            }

            // The position bound here is the one that is later passed to notifyItemChanged.
            holder.contentView.setOnClickListener(v -> onDailyQuranClick(dailyQuran, position, v));
            boolean dailyQuranRead = AyahInfoLoader.isDailyQuranRead(dailyQuran.getId());
            // INVISIBLE keeps the dot's space, so the row layout does not shift once the entry is
            // read.
            holder.redDot.setVisibility(dailyQuranRead ? View.INVISIBLE : View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return dailyQurans.size();
    }

    /**
     * The entry is marked read before notifyItemChanged so the rebind sees it as read. The
     * listener is called last.
     */
    private void onDailyQuranClick(DailyQuranData dailyQuran, int position, View v) {
        AyahInfoLoader.markDailyQuranRead(dailyQuran.getId());
        notifyItemChanged(position);
        if (listener != null) {
            listener.onDailyQuranSelected(dailyQuran);
        }
    }

    public static class DailyQuranViewHolder extends RecyclerView.ViewHolder {
        public TextView suraNameText;
        public TextView ayahNumText;
        public TextView bookOriginalText;
        public View contentView;
        public View redDot;
        public DailyQuranViewHolder(View itemView) {
            super(itemView);
            suraNameText = itemView.findViewById(R.id.txt_sura_name);
            ayahNumText = itemView.findViewById(R.id.txt_ayah_num);
            bookOriginalText = itemView.findViewById(R.id.txt_book_original);
            contentView = itemView.findViewById(R.id.cl_content);
            redDot = itemView.findViewById(R.id.view_red);
        }
    }
}
