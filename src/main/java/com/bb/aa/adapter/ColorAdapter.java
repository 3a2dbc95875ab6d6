/*
 * Drives a list of background style tiles. Each tile shows an image, a rounded green frame and
 * close button when selected, and a free icon whose visibility depends on position, VIP status and
 * unlock state. A tap on a free tile selects it at once; a tap on a locked tile opens an unlock
 * dialog that plays a rewarded video ad and selects the tile when the ad reports success.
 * Selection lives only in each ColorData's isSelected flag, and both the select and close paths
 * redraw the whole list. The listener hears onColorChanged when a tile is chosen and
 * onColorSelected when its close button is tapped.
 */
package com.bb.aa.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bb.aa.ads.AdManager;
import com.bb.aa.base.BaseDialogFragment;
import com.bb.aa.cache.DisplayStateRepository;
import com.bb.aa.donate.UnlockAdDialog;
import androidx.fragment.app.FragmentManager;
import com.bb.aa.util.CollectionUtils;
import com.bb.aa.util.EventTracker;
import com.bb.aa.util.ScreenUtils;
import com.bb.aa.util.ToastUtils;
import com.bb.aa.util.UserPrefs;
import com.evtator.common.base.BaseApp;
import com.evtator.common.widget.dialog.ColorData;
import com.garvalix.labs.androidquran.R;

import java.util.ArrayList;
import java.util.List;

public class ColorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    /**
     * Owned by the adapter and refilled by setColors; the isSelected flag on each entry is the
     * only selection state, read back in onBindViewHolder.
     */
    public List<ColorData> colors;
    public ColorSelectListener listener;
    public FragmentManager fragmentManager;

    public ColorAdapter(Context context, FragmentManager fragmentManager) {
        this.context = context;
        this.fragmentManager = fragmentManager;
        colors = new ArrayList<>();
    }

    @Override
    public int getItemViewType(int position) {
        // Using the position as the view type gives every row its own type, so a holder created
        // for one position is only ever rebound at that same position.
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bgstyle_select, parent, false);
        return new ColorViewHolder(view);
    }

    public void clearSelection() {
        for (int i = 0; i < colors.size(); i++) {
            colors.get(i).isSelected = false;
        }
    }

    /**
     * The listener is told before the flags change. Then all flags are cleared and only the given
     * position is set; for example, choosing position 3 leaves colors[3] as the one selected
     * entry. The position must lie inside colors or get throws.
     */
    public final void selectColor(int position, ColorData colorData) {
        if (listener != null) {
            listener.onColorChanged(colorData, position);
        }
        clearSelection();
        colors.get(position).isSelected = true;
        notifyDataSetChanged();
    }

    /**
     * When CollectionUtils judges the list null or empty, the adapter ends up empty. Entries are
     * added by reference, so later selection flags are written onto the caller's ColorData
     * objects.
     */
    public void setColors(List<ColorData> list) {
        colors.clear();
        if (CollectionUtils.isCollectionNotEmpty(list)) {
            colors.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return colors.size();
    }

    private void onItemClick(int position, ColorData colorData, View v) {
        boolean isFree = false;
        // A tile is free when it is one of the first two, when
        // DisplayStateRepository.isUnlocked(picRes) is true, or when
        // AdManager.isInterstitialAllowed("video_theme") returns false. For example, position 5,
        // not unlocked, with that check true, goes to the unlock dialog.
        if (position == 0 || position == 1) {
            isFree = true;
        } else if (DisplayStateRepository.isUnlocked(colorData.picRes)) {
            isFree = true;
        } else if (!AdManager.isInterstitialAllowed("video_theme")) {
            isFree = true;
        }
        //统计各皮肤点击数量
        Bundle bundle = new Bundle();
        // The event records the tapped position and whether the tap was free ("0") or locked
        // ("1").
        bundle.putString("sequence", "" + position);
        bundle.putString("sort", isFree ? "0" : "1");
        EventTracker.logEventWithParams(30039, bundle);
        if (isFree) {
            selectColor(position, colorData);
        } else {
            UnlockAdDialog dialog = UnlockAdDialog.newInstance("video_theme");
            dialog.showDialog(fragmentManager);
            dialog.setCallback(new BaseDialogFragment.AdCallback() {
                @Override
                public void onResult(int which, Object data) {
                    dialog.dismiss();
                    // 观看视频广告
                    AdManager.showAdForScene("video_theme", 1, "AD_POSITION_COMMON_VIDEO", result -> {
                        // Result 1 calls markUnlocked for this picRes and then selects the tile;
                        // results 0 and 2 show the failure toast; any other value does nothing.
                        if (result == 1) {
                            DisplayStateRepository.markUnlocked(colorData.picRes); //标记该皮肤套装可用
                            selectColor(position, colorData);
                        } else if (result == 0 || result == 2) {
                            ToastUtils.showLongToast(BaseApp.getInstance().getResources().getString(R.string.str_ad_failed_to_show));
                        }
                    });
                }

                @Override
                public void onDismiss() {

                }
            });
        }

    }

    /**
     * Clears every selection and redraws, then reports the tapped entry through onColorSelected,
     * so after a close tap no tile is selected.
     */
    private void onItemSelectClick(ColorData colorData, int position, View view) {
        clearSelection();
        notifyDataSetChanged();
        if (listener != null) {
            listener.onColorSelected(colorData, position);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final ColorData colorData = colors.get(position);
        ColorViewHolder colorViewHolder = (ColorViewHolder) holder;
        colorViewHolder.imageView.setImageResource(colorData.picRes);
        StateListDrawable selector = new StateListDrawable();
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setCornerRadius(10);
        if (colorData.isSelected) {
            colorViewHolder.closeButton.setVisibility(View.VISIBLE);
            gradientDrawable.setStroke(ScreenUtils.dpToPxInt(1), context.getResources().getColor(R.color.color_00A16E));
            selector.addState(new int[] {}, gradientDrawable);
            colorViewHolder.colorLayout.setBackground(selector);
            colorViewHolder.freeIcon.setVisibility(View.GONE);
        } else {
            colorViewHolder.closeButton.setVisibility(View.GONE);
            // Free icon rules for unselected tiles: the first two hide it only for VIP users.
            // Other tiles show it when the rewarded check passes and isUnlocked is false, and
            // otherwise show it only to non-VIP users. For example, a VIP user sees it on a locked
            // tile 4 while the check passes.
            if (position == 0 || position == 1) {
                if (UserPrefs.isVip()) {
                    //VIP 隐藏free
                    colorViewHolder.freeIcon.setVisibility(View.GONE);
                } else {
                    //非VIP显示free
                    colorViewHolder.freeIcon.setVisibility(View.VISIBLE);
                }
            } else {
                //激励广告开启时，显示free
                if (AdManager.isInterstitialAllowed("video_theme") && !DisplayStateRepository.isUnlocked(colorData.picRes)) {
                    colorViewHolder.freeIcon.setVisibility(View.VISIBLE);
                } else {
                    //VIP 隐藏free
                    if (UserPrefs.isVip()) {
                        colorViewHolder.freeIcon.setVisibility(View.GONE);
                    } else {
                        colorViewHolder.freeIcon.setVisibility(View.VISIBLE);
                    }
                }
            }
            // Unselected tiles drop the frame by replacing the background with a transparent
            // color.
            colorViewHolder.colorLayout.setBackgroundColor(context.getResources().getColor(R.color.transparent));
        }
        colorViewHolder.colorLayout.setOnClickListener(view -> onItemClick(position, colorData, view));
        colorViewHolder.closeButton.setOnClickListener(view -> onItemSelectClick(colorData, position, view));

    }

    public void setListener(ColorSelectListener listener) {
        this.listener = listener;
    }

    public static class ColorViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout colorLayout;
        public ImageView closeButton;
        public ImageView imageView;
        public ImageView freeIcon;

        public ColorViewHolder(View itemView) {
            super(itemView);
            colorLayout = itemView.findViewById(R.id.colorLayout);
            closeButton = itemView.findViewById(R.id.closeBtn);
            imageView = itemView.findViewById(R.id.imageView);
            freeIcon = itemView.findViewById(R.id.freeIv);
        }
    }

    public interface ColorSelectListener {
        void onColorChanged(ColorData colorData, int position);

        void onColorSelected(ColorData colorData, int position);
    }

}
