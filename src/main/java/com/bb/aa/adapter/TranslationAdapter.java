/*
 * Lists TranslationData entries, each rendered by a TranslationManagerView. When a row's view
 * reports a selection, the adapter redraws every row and then passes that translation to the
 * listener, if one is set.
 */
package com.bb.aa.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bb.aa.util.CollectionUtils;
import com.garvalix.labs.androidquran.R;
import com.garvalix.labs.androidquran.model.TranslationData;
import com.garvalix.labs.androidquran.view.TranslationManagerView;

import java.util.ArrayList;
import java.util.List;

public class TranslationAdapter extends RecyclerView.Adapter<TranslationAdapter.TranslationViewHolder> {

    /**
     * Filled only by setTranslations; position i binds translations[i].
     */
    public List<TranslationData> translations = new ArrayList<>();


    @NonNull
    @Override
    public TranslationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_translation_manage_item, parent, false);
        return new TranslationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TranslationViewHolder holder, int position) {
        final TranslationData translation = translations.get(position);
        // Null entries are skipped and keep the holder's previous data and listener.
        if (translation != null) {
            holder.managerView.setTranslationData(translation);
            // The lambda captures this bind's translation, so the listener is replaced on each
            // bind.
            holder.managerView.setOnItemSelectedListener(() -> notifySelected(translation));
        }
    }

    private void notifySelected(TranslationData translation) {
        // Every row is refreshed before the listener runs.
        notifyDataSetChanged();
        if (listener != null) {
            listener.onTranslationSelected(translation);
        }
    }

    @Override
    public int getItemCount() {
        return translations.size();
    }

    public void setTranslations(List<TranslationData> data) {
        // A null or empty list is ignored and the current rows stay, unlike
        // ColorAdapter.setColors, which empties its adapter.
        if (CollectionUtils.isCollectionNotEmpty(data)) {
            translations.clear();
            translations.addAll(data);
            notifyDataSetChanged();
        }
    }

    public static class TranslationViewHolder extends RecyclerView.ViewHolder {

        public TranslationManagerView managerView;
        public TranslationViewHolder(@NonNull View itemView) {
            super(itemView);
            managerView = itemView.findViewById(R.id.view_translation);
        }
    }

    public interface OnTranslationSelectListener {
        void onTranslationSelected(TranslationData translationData);
    }

    /**
     * May be null; notifySelected checks it before calling.
     */
    public OnTranslationSelectListener listener;

    public void setListener(OnTranslationSelectListener listener) {
        this.listener = listener;
    }
}
