/*
 * Binds AllahNamesItem entries into rows that show a name, a meaning, and either a scaled image or
 * the Arabic text. At most one row is highlighted, and taps on a row's root view go to an optional
 * listener. convert chooses image or text for each item and applies the highlight.
 * setSelectedPosition moves the highlight and rebinds. setListener installs the callback that
 * dispatchItemClick invokes.
 */
package com.bb.aa.adapter2;

import android.view.View;
import android.widget.RelativeLayout;

import com.bb.aa.action.ImageLoader;
import com.app.core.density.DensityUtil;
import com.bb.aa.util.DeviceUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.smart.religion.R;
import com.smart.religion.model.AllahNamesItem;

public class AllahNamesAdapter extends BaseQuickAdapter<AllahNamesItem, BaseViewHolder> {
    /**
     * -1 means no row is highlighted; convert highlights only while this is above -1.
     */
    public int selectedPosition = -1;
    public AllahNamesAdapter.OnItemClickListener listener;

    public AllahNamesAdapter() {
        super(R.layout.item_allah_names);
    }

    /**
     * Taps are dropped while no listener is set, so setListener can be called after rows are
     * already bound.
     */
    private void dispatchItemClick(AllahNamesItem item, View view) {
        if (listener != null) {
            listener.onItemClick(view, item);
        }
    }

    @Override
    public void convert(BaseViewHolder helper, AllahNamesItem item) {
        if (item == null) {
            return;
        }

        helper.setText(R.id.tv_name, DeviceUtils.nullToEmpty(item.name));
        helper.setText(R.id.tv_item_allah_ar, DeviceUtils.nullToEmpty(item.arabic));
        helper.setText(R.id.tv_desc, DeviceUtils.nullToEmpty(item.meaning));

        // The handler is replaced on every bind, so a recycled row reports the item it shows now,
        // not the one it showed before.
        helper.getView(R.id.cl_allah_item_root).setOnClickListener(v -> dispatchItemClick(item, v));

        // If an item has no image URL, or has scale 0, it falls back to the Arabic text; otherwise
        // the image takes that text's place.
        if (DeviceUtils.isEmptyOrNull(item.image) || item.scale == 0) {
            helper.setGone(R.id.iv_image, true);
            helper.setVisible(R.id.tv_item_allah_ar, true);
        } else {
            helper.setVisible(R.id.iv_image, true);
            helper.setGone(R.id.tv_item_allah_ar, true);
            SimpleDraweeView itemIv = helper.getView(R.id.iv_image);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) itemIv.getLayoutParams();
            // Width is a 40dp base times scale, truncated to int; for example, scale 1.5 gives the
            // pixel size of 60dp.
            params.width = (int) (DensityUtil.dpToPx(getContext(), 40) * item.scale);
            itemIv.setLayoutParams(params);

            ImageLoader.loadUrlImage(item.image, itemIv);
        }

        // A row is highlighted only when its position matches and the selection is not the "none"
        // value -1.
        if (helper.getLayoutPosition() - selectedPosition == 0 && selectedPosition > -1) {
            helper.setBackgroundResource(R.id.item_root, R.color.color_FF247557);
        } else {
            helper.setBackgroundResource(R.id.item_root, R.drawable.bg_corner_solid_fff_stroke_da);
        }
    }

    public void setSelectedPosition(int position) {
        // Reselecting the same position returns early and skips a full rebind.
        if (selectedPosition - position == 0) {
            return;
        }
        selectedPosition = position;
        notifyDataSetChanged();
    }

    public void setListener(AllahNamesAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener{
        void onItemClick(View v, AllahNamesItem item);
    }

}
