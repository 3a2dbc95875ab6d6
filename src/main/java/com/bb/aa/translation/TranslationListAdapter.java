/*
 * RecyclerView adapter for a list of ayah translations, each rendered by a TranslationItemView.
 * The item view reports a text-range selection inside one ayah through a listener installed at
 * bind time. The adapter keeps that ayah index and its start and end offsets, so a rebound row can
 * restore its dash line while the other rows clear theirs. Night mode, read from AppPreferences on
 * each bind, picks the ornament bitmap. A one-shot splash index plays an animation on the next
 * bind of that row.
 */
package com.bb.aa.translation;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bb.aa.core.AppPreferences;
import androidx.lifecycle.LifecycleOwner;
import com.garvalix.labs.androidquran.R;
import com.garvalix.labs.androidquran.common.QuranAyahInfo;
import com.garvalix.labs.androidquran.ui.translation.TranslationItemView;

import java.util.ArrayList;
import java.util.List;

public class TranslationListAdapter extends RecyclerView.Adapter<TranslationListAdapter.TranslationViewHolder> {
    public List<QuranAyahInfo> ayahs;
    /**
     * Both bitmaps are decoded once in the constructor and shared by all rows: bitmap, the white
     * ornament, is used in night mode and bitmap2, the gold one, otherwise.
     */
    public Bitmap bitmap;
    public Bitmap bitmap2;
    public Context context;
    public SelectionListener listener;
    public LifecycleOwner lifecycleOwner;
    /**
     * -1 means no animation is pending; it is reset to -1 as soon as the matching row binds, so
     * the animation plays once.
     */
    public int pendingSplashIndex;
    /**
     * selectedIndex, selectedStart and selectedEnd are -1 when nothing is selected and are always
     * set or cleared together.
     */
    public int selectedIndex;
    public int selectedStart;

    public int selectedEnd;

    /**
     * 选择监听器接口
     */
    public interface SelectionListener {
        void onAyahSelected(int index, QuranAyahInfo ayahInfo, View translationView, int start, int end);
        void onAyahTapped(int pos, QuranAyahInfo ayah, int sura);
    }
    public boolean nightMode;

    public TranslationListAdapter(Context context, LifecycleOwner lifecycleOwner) {
        this.selectedIndex = -1;
        this.selectedStart = -1;
        this.selectedEnd = -1;
        this.pendingSplashIndex = -1;
        this.ayahs = new ArrayList<>();
        this.lifecycleOwner = lifecycleOwner;
        this.context = context;
        this.bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.white_ornament_index_ic);
        this.bitmap2 = BitmapFactory.decodeResource(context.getResources(), R.drawable.gold_ornament_index_ic);
    }

    @NonNull
    @Override
    public TranslationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context != null ? context : parent.getContext());
        View view = inflater.inflate(R.layout.item_translation_list, parent, false);
        return new TranslationViewHolder(view, lifecycleOwner);
    }

    @Override
    public void onBindViewHolder(@NonNull TranslationViewHolder holder, int position) {
        QuranAyahInfo ayahInfo = ayahs.get(position);
        if (ayahInfo == null) {
            return;
        }
        boolean nightMode = AppPreferences.getInstance(this.context).isNightMode();
        this.nightMode = nightMode;
        holder.translationView.bindView(ayahInfo, position, nightMode ? bitmap : bitmap2, nightMode);

        // 设置选择监听器
        holder.translationView.setOnItemSelectedListener(new TranslationItemView.OnItemSelectedListener() {
            @Override
            public void onItemSelected2(int ayahIndex, QuranAyahInfo ayahInfo, int start, int end) {
                selectedIndex = ayahIndex;
                selectedStart = start;
                selectedEnd = end;
                if (listener != null) {
                    listener.onAyahSelected(ayahIndex, ayahInfo, holder.translationView, start, end);
                }
            }

            @Override
            public void onItemDeselected() {
                selectedIndex = -1;
                selectedStart = -1;
                selectedEnd = -1;
            }

            @Override
            public void onActionSelected(int sura, QuranAyahInfo ayah) {
                if (listener != null) {
                    // position is the adapter position captured at this bind, not the ayah index
                    // passed to onItemSelected2.
                    listener.onAyahTapped(position, ayah, sura);
                }
            }
        });
        // Every bind either resets or restores the dash line, so a recycled view never keeps a
        // selection drawn for a different ayah.
        if (position != selectedIndex) {
            holder.translationView.resetDashLine();
        } else {
            holder.translationView.restoreDashLine(selectedStart, selectedEnd);
        }
        // True only for the last row.
        holder.translationView.setViewSpace(position == ayahs.size() - 1);
        
        // 检查是否需要对当前ViewHolder显示动画
        if (position == pendingSplashIndex) {
            // 为当前ViewHolder显示动画
            holder.translationView.startSplashAnimation();
            pendingSplashIndex = -1;
        }
    }

    @Override
    public int getItemCount() {
        return ayahs.size();
    }

    /**
     * 清空选择
     */
    public void clearSelection() {
        selectedIndex = -1;
        selectedStart = -1;
        selectedEnd = -1;
        // Rebinds all rows so the previously selected one resets its dash line.
        notifyDataSetChanged();
    }

    /**
     * 获取指定位置的QuranAyahInfo对象
     * @param position 位置索引
     * @return QuranAyahInfo对象，如果位置无效则返回null
     */
    public QuranAyahInfo getAyah(int position) {
        // Out-of-range positions, including -1 and size(), return null instead of throwing.
        if (position >= 0 && ayahs.size() > position) {
            return ayahs.get(position);
        }
        return null;
    }

    /**
     * 设置Ayah列表
     * @param ayahs Ayah列表
     */
    public void setAyahs(List<QuranAyahInfo> ayahs) {
        this.ayahs.clear();
        // Copies the entries, so later changes to the caller's list are not reflected until
        // setAyahs is called again.
        this.ayahs.addAll(ayahs);
        notifyDataSetChanged();
    }

    /**
     * 设置选择监听器
     * @param listener 监听器
     */
    public void setListener(SelectionListener listener) {
        this.listener = listener;
    }

    /**
     * 刷新第一个Item，参数未使用
     */
    public void refreshFirstItem(boolean enable) {
        notifyItemChanged(0);
    }

    /**
     * 刷新所有Item
     */
    public void refresh() {
        notifyDataSetChanged();
    }

    /**
     * 设置需要显示动画的位置
     * @param pos 需要显示动画的位置，-1表示不显示
     */
    public void setSplashPosition(int pos) {
        // This does not trigger a rebind; the animation starts only when that position is next
        // bound, for example after refresh or setAyahs.
        this.pendingSplashIndex = pos;
    }

    public static class TranslationViewHolder extends RecyclerView.ViewHolder {
        public TranslationItemView translationView;

        public TranslationViewHolder(View view, LifecycleOwner lifecycleOwner) {
            super(view);
            this.translationView = (TranslationItemView) view.findViewById(R.id.view_translation_item);
            this.translationView.setLifecycleOwner(lifecycleOwner);
        }
    }
}
