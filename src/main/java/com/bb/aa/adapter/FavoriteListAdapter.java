/*
 * Shows favorite verses as rows with a sura name, an ayah label and the sura's translation name,
 * all built by a SuraNameFormatter over a QuranInfo created on each bind. setFavorites replaces
 * the list and redraws all rows. Tapping a row's content view passes its QuranDisplayStateData to
 * the registered listener, if one is set.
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

public class FavoriteListAdapter extends RecyclerView.Adapter<FavoriteListAdapter.FavoriteViewHolder> {
    public Context context;
    /**
     * The adapter owns this list; setFavorites copies the caller's entries into it and notifies a
     * full redraw.
     */
    public List<QuranDisplayStateData> favorites = new ArrayList<>();
    public OnFavoriteClickListener listener;

    public interface OnFavoriteClickListener {
        void onFavoriteSelected(QuranDisplayStateData favorite);
    }

    public FavoriteListAdapter(Context context) {
        this.context = context;
    }

    public void setOnFavoriteClickListener(OnFavoriteClickListener listener) {
        this.listener = listener;
    }

    public void setFavorites(List<QuranDisplayStateData> favorites) {
        this.favorites.clear();
        this.favorites.addAll(favorites);
        notifyDataSetChanged();
    }

    @Override
    public FavoriteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fav_list, parent, false);
        return new FavoriteViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FavoriteViewHolder holder, int position) {
        QuranDisplayStateData favorite = favorites.get(position);
        if(favorite!=null){
            // Nothing is cached between binds; a new QuranInfo and a new formatter are made for
            // every row shown.
            QuranInfo quranInfo = new QuranInfo(new QuranDataSource());
            SuraNameFormatter suraNameFormatter = new SuraNameFormatter(quranInfo);
            // The sura name is formatted with the adapter's context, while the ayah label below
            // reads its format string through BaseApp.
            String translation = suraNameFormatter.formatSuraName(context, favorite.getSura(), false, false);
            holder.suraNameText.setText(translation);
            holder.ayahNumText.setText(String.format(BaseApp.getInstance().getResources().getString(R.string.quran_ayah), favorite.getAyah()));
            // The third line shows the sura's translation name, looked up from the sura number
            // alone.
            String bookOriginal = suraNameFormatter.getSuraTranslationName(favorite.getSura());
            holder.bookOriginalText.setText(bookOriginal);

            holder.contentView.setOnClickListener(v -> onFavoriteClick(favorite, v));
        }
    }

    @Override
    public int getItemCount() {
        return favorites.size();
    }

    /**
     * With no listener set, the tap is ignored.
     */
    private void onFavoriteClick(QuranDisplayStateData favorite, View v) {
        if (listener != null) {
            listener.onFavoriteSelected(favorite);
        }
    }

    /**
     * Its views are found once when the holder is created and reused on every later bind.
     */
    public static class FavoriteViewHolder extends RecyclerView.ViewHolder {
        public TextView suraNameText;
        public TextView ayahNumText;
        public TextView bookOriginalText;
        public View contentView;

        public FavoriteViewHolder(View itemView) {
            super(itemView);
            suraNameText = itemView.findViewById(R.id.txt_sura_name);
            ayahNumText = itemView.findViewById(R.id.txt_ayah_num);
            bookOriginalText = itemView.findViewById(R.id.txt_book_original);
            contentView = itemView.findViewById(R.id.cl_content);
        }
    }
}
