/*
 * RecyclerView adapter that lists original-text versions and marks the one stored in
 * AppPreferences as selected, with a checked box and a highlighted background. The selection lives
 * in the preferences, not in the adapter: each bind reads it. A tap on another row writes the new
 * version, rebinds every row and then reports it to the listener. The row list is replaced
 * wholesale through setVersions, and names get a font by id and optional tajweed colouring.
 */
package com.bb.aa.translation;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.core.content.res.ResourcesCompat;
import com.bb.aa.core.AppPreferences;
import com.app.tajweed.TajweedColorizer;
import com.evtator.common.base.BaseApp;
import com.garvalix.labs.androidquran.R;
import com.garvalix.labs.androidquran.model.OriginalVersionData;
import java.util.ArrayList;
import java.util.List;
import com.bb.aa.util.ColorUtils;




public class OriginalVersionAdapter extends RecyclerView.Adapter<OriginalVersionAdapter.OriginalViewHolder> {
    /**
     * Filled by setVersions, which clears it and copies the given entries, so later changes to the
     * caller's list are not reflected here.
     */
    public List<OriginalVersionData> items;
    public OnVersionSelectedListener selectionListener;

    /**
     * 原文版本选择回调接口
     */
    public interface OnVersionSelectedListener {
        /**
         * 原文版本被选中回调
         * @param data 选中的原文版本数据
         */
        void onVersionSelected(OriginalVersionData data, int index);
    }

    public OriginalVersionAdapter() {
        this.items = new ArrayList<>();
    }

    @NonNull
    @Override
    public OriginalViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_original_list, parent, false);
        return new OriginalViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OriginalViewHolder holder, int position) {
        OriginalVersionData versionData = items.get(position);
        // A null entry returns early, so a recycled holder keeps whatever text, font and check
        // state it showed before.
        if (versionData == null) {
            return;
        }
        // Id 1 uses the special font and every other id uses the base font; the typeface is looked
        // up from the application context on each bind.
        if (versionData.getId() == 1) {
            Typeface specialTypeface = ResourcesCompat.getFont(BaseApp.getInstance(), R.font.original_special);
            holder.nameText.setTypeface(specialTypeface);
        } else {
            Typeface baseTypeface = ResourcesCompat.getFont(BaseApp.getInstance(), R.font.original_base);
            holder.nameText.setTypeface(baseTypeface);
        }
        SpannableStringBuilder sb = new SpannableStringBuilder();
        sb.append(versionData.getName());
        // Id 3 is always shown as plain text; other names are coloured in place in sb by
        // TajweedColorizer only while tajweed is enabled.
        if (versionData.getId() == 3) {
            holder.nameText.setText(sb);
        } else {
            if (AppPreferences.isTajweedEnabled()) {
                TajweedColorizer.applyTajweedColors(versionData.getName(), sb);
                holder.nameText.setText(sb);
            } else {
                holder.nameText.setText(sb);
            }
        }
        holder.translationText.setText(versionData.getTranslationName());
        AppPreferences prefs = AppPreferences.getInstance(holder.itemView.getContext());
        OriginalVersionData currentVersion = prefs.getSelectedOriginal();
        boolean nightMode = prefs.isNightMode();
        // Selection is matched by id, not by object identity, so a freshly loaded copy of the
        // stored version still shows as checked.
        if (currentVersion != null && versionData.getId() == currentVersion.getId()) {
            holder.checkImage.setImageResource(R.drawable.ic_checkbox_checked);
            holder.contentLayout.setBackgroundResource(nightMode ? R.drawable.bg_original_selected_night : R.drawable.bg_original_selected);
        } else {
            holder.checkImage.setImageResource(R.drawable.ic_checkbox_unchecked);
            holder.contentLayout.setBackgroundColor(Color.TRANSPARENT);
        }
        int i = nightMode ? R.color.color_7c7c7c : R.color.light_black;
        holder.nameText.setTextColor(ColorUtils.getColor(BaseApp.getInstance(), i));
        holder.translationText.setTextColor(ColorUtils.getColor(BaseApp.getInstance(), i));
        // The lambda captures the selected version read at this bind; because selecting rebinds
        // all rows, every listener then gets the new value.
        holder.contentLayout.setOnClickListener(v -> selectVersion(currentVersion, versionData, prefs, position, v));
    }

    /**
     * 选择原文版本
     * @param currentVersion 当前已选中版本
     */
    private void selectVersion(OriginalVersionData currentVersion, OriginalVersionData itemData, AppPreferences prefs, int index, View view) {
        // Tapping the row that is already selected does nothing and does not call the listener.
        if (currentVersion == null || currentVersion.getId() != itemData.getId()) {
            // The preference is written before notifyDataSetChanged so the rebind picks up the new
            // selection when it reads it.
            prefs.setSelectedOriginal(itemData);
            notifyDataSetChanged();
            if (selectionListener != null) {
                selectionListener.onVersionSelected(itemData, index);
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * 设置原文版本列表
     * @param versions 原文版本数据列表
     */
    public void setVersions(List<OriginalVersionData> versions) {
        items.clear();
        items.addAll(versions);
        notifyDataSetChanged();
    }

    public void setSelectionListener(OnVersionSelectedListener listener) {
        this.selectionListener = listener;
    }

    public static class OriginalViewHolder extends RecyclerView.ViewHolder {
        public ImageView checkImage;
        public ConstraintLayout contentLayout;
        public TextView nameText;
        public TextView translationText;

        public OriginalViewHolder(View view) {
            super(view);
            // View lookups happen once per holder and are reused on every bind.
            checkImage = (ImageView) view.findViewById(R.id.img_checked);
            contentLayout = (ConstraintLayout) view.findViewById(R.id.cl_content);
            nameText = (TextView) view.findViewById(R.id.txt_original_name);
            translationText = (TextView) view.findViewById(R.id.txt_original_translation);
        }
    }
}
