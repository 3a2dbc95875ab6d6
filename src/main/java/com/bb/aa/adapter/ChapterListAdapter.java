/*
 * Shows a sura list whose first row is a last-read card and whose other rows are chapters, so
 * adapter position i maps to chapters.get(i - 1) and getItemCount is the chapter count plus one.
 * getItemViewType gives type 0 to position 0 and type 1 to the rest, and onCreateViewHolder
 * inflates item_last_read or item_chapter_list to match. One holder class serves both layouts.
 * Chapter rows show reading progress, a highlight while VoiceManager plays an ayah of that sura,
 * and a completed mark from ReadingRecord. Taps go through OnChapterClickListener, with null
 * standing for the last-read card.
 */
package com.bb.aa.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evtator.common.base.BaseApp;
import com.garvalix.data.model.SuraAyah;
import com.garvalix.labs.androidquran.R;
import com.garvalix.labs.androidquran.model.ChapterData;
import com.garvalix.labs.androidquran.model.LastReadData;
import com.garvalix.labs.androidquran.voice.VoiceManager;
import com.app.core.data.SuraNameFormatter;
import com.app.core.info.QuranInfo;
import com.bb.aa.cache.ReadingRecord;
import com.bb.aa.source.QuranDataSource;
import com.bb.aa.util.DisplayUtils;
import com.bb.aa.util.FloatUtils;

import java.util.ArrayList;
import java.util.List;

public class ChapterListAdapter extends RecyclerView.Adapter<ChapterListAdapter.ChapterViewHolder> {
    /**
     * Holds only the chapters, without the last-read row, so index 0 here is adapter position 1.
     */
    public List<ChapterData> chapters = new ArrayList<>();
    public OnChapterClickListener listener;

    /**
     * Receives the tapped chapter, or null when the last-read card is tapped.
     */
    public interface OnChapterClickListener {
        void onChapterSelected(ChapterData chapter);
    }

    public void setOnChapterClickListener(OnChapterClickListener listener) {
        this.listener = listener;
    }

    public void setChapters(List<ChapterData> chapters) {
        this.chapters.clear();
        this.chapters.addAll(chapters);
        notifyDataSetChanged();
    }

    @Override
    public ChapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(viewType == 0){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_last_read, parent, false);
            return new ChapterViewHolder(view);
        }else{
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chapter_list, parent, false);
            return new ChapterViewHolder(view);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is type 0, the last-read card. Even with no chapters there is one item,
        // the card.
        if(position == 0){
            return 0;
        } else{
            return 1;
        }
    }

    @Override
    public void onBindViewHolder(ChapterViewHolder holder, int i) {
        if(i == 0){
            // 加载上次阅读记录
            LastReadData data = ReadingRecord.getLastReadPosition();
            if(data !=null){
                // A new QuranInfo and a new formatter are built each time this row is bound.
                QuranInfo quranInfo = new QuranInfo(new QuranDataSource());
                SuraNameFormatter suraNameFormatter = new SuraNameFormatter(quranInfo);
                int sura = data.getSura();
                String suraName = suraNameFormatter.formatSuraName(BaseApp.getInstance(), sura, false, false);
                // For example, sura 2 at ayah 255 shows "<sura name> (255)".
                String content = suraName + " (" + data.getAyah() + ")";
                holder.lastReadSuraText.setText(content);

                String startSuraId = "sname_" + sura;
                int drawableId = getDrawableId(startSuraId);
                if(drawableId != 0){
                    holder.lastReadImage.setImageResource(drawableId);
                }
                holder.contentView.setOnClickListener(v -> onLastReadClick(v));
            }
        } else {
            // The index is shifted by one because position 0 is the last-read card.
            ChapterData chapter = chapters.get(i - 1);
            if(chapter!=null){
                holder.chapterNumText.setText(chapter.getSura() + ".");
                holder.chapterNameText.setText(chapter.getChapterName());
                int sura = chapter.getSura();
                String startSuraId = "sname_" + sura;
                int drawableId = getDrawableId(startSuraId);
                if(drawableId != 0){
                    holder.originalImage.setImageResource(drawableId);
                }
                // i equals chapters.size() only for the last chapter, because chapters start at
                // position 1. That row hides its divider.
                if(i == chapters.size()){
                    holder.divider.setVisibility(View.GONE);
                } else {
                    holder.divider.setVisibility(View.VISIBLE);
                }
                holder.contentView.setOnClickListener(v -> onChapterItemClick(chapter, v));

                int ayahCount = chapter.getAyahCount();
                int readNum = chapter.getReadNum();
                holder.progressBar.setMax(ayahCount);
                // When rate is strictly between 0 and 0.02, progress is raised to (int)(ayahCount
                // * 0.02) so a small amount still shows. For example, 286 ayahs gives a progress
                // of 5. A rate of 0, or 0.02 and above, uses readNum directly.
                float rate = FloatUtils.divide3(readNum, ayahCount);
                if(rate > 0 && rate < 0.02){
                    holder.progressBar.setProgress((int) (ayahCount * 0.02));
                } else {
                    holder.progressBar.setProgress(readNum);
                }
                String translation = chapter.getTranslationName() + " (" + readNum + "/" + ayahCount + ")";
                holder.translationText.setText(translation);
                // The background is reset to the normal shape before the highlight check, so a
                // recycled row does not keep an old highlight.
                holder.contentView.setBackgroundResource(R.drawable.bg_chapter_item);

                SuraAyah playingAyah = VoiceManager.INSTANCE.getPlayingAyah();
                // Only the sura is compared, so any ayah of this chapter being played highlights
                // the row.
                if(playingAyah !=null && playingAyah.sura == chapter.getSura()){
                    holder.contentView.setBackgroundResource(R.drawable.bg_shape_highlight);
                }

                boolean suraMarkedAsRead = ReadingRecord.isSuraMarkedAsRead(chapter.getSura());
                // The completed icon is set in both directions so a recycled row does not keep it.
                holder.completeImage.setVisibility(suraMarkedAsRead? View.VISIBLE : View.GONE);
            }
        }

        // 最后一项增加底部间距
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        // Only the final adapter position gets the 20dp margin. That is the last chapter, or the
        // card when there are no chapters.
        if (i == getItemCount() - 1) {
            layoutParams.bottomMargin = DisplayUtils.dpToPx(20.0F);
        } else {
            layoutParams.bottomMargin = 0;
        }
        holder.itemView.setLayoutParams(layoutParams);
    }

    @Override
    public int getItemCount() {
        return chapters.size()+1;
    }

    private void onChapterItemClick(ChapterData chapter, View v) {
        if(listener != null){
            listener.onChapterSelected(chapter);
        }
    }

    /**
     * Sends null instead of a chapter, so listeners must treat null as the last-read card.
     */
    private void onLastReadClick(View v) {
        if(listener != null){
            listener.onChapterSelected(null);
        }
    }
    /**
     * Serves both layouts. findViewById returns null for ids that are not in the inflated layout,
     * so the binder touches only the fields for the row's type, plus contentView, which both row
     * types use.
     */
    public static class ChapterViewHolder extends RecyclerView.ViewHolder{
        public TextView chapterNumText;
        public TextView chapterNameText;
        public TextView translationText;
        public ProgressBar progressBar;
        public ImageView originalImage;
        public View divider;
        public TextView lastReadSuraText;
        public ImageView lastReadImage;
        public ImageView completeImage;
        public View contentView;

        public ChapterViewHolder(View itemView) {
            super(itemView);

            chapterNumText = itemView.findViewById(R.id.txt_chapter_num);
            chapterNameText = itemView.findViewById(R.id.txt_chapter_name);
            translationText = itemView.findViewById(R.id.txt_chapter_translation);
            progressBar = itemView.findViewById(R.id.progress_bar);
            originalImage = itemView.findViewById(R.id.img_chapter_original);
            divider = itemView.findViewById(R.id.divider);

            lastReadSuraText = itemView.findViewById(R.id.txt_last_read_sura);
            lastReadImage = itemView.findViewById(R.id.img_last_read_original);

            completeImage = itemView.findViewById(R.id.img_complete);
            contentView = itemView.findViewById(R.id.cl_content);
        }
    }

    /**
     * The same lookup as in BookListAdapter: getIdentifier in the app package, returning 0 when
     * the drawable is absent or on any exception.
     */
    public int getDrawableId(String imgName){
        try {
            Context context = BaseApp.getInstance();
            int resId = context.getResources().getIdentifier(imgName, "drawable", context.getPackageName());
            return resId;
        }catch (Exception e){
            return 0;
        }
    }
}
