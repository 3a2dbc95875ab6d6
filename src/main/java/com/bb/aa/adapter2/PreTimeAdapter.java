/*
 * Binds ChangeNotificationPreTimeIten options into a single-choice list using the same row layout
 * as the juristics list. Each name is looked up as a string resource on every bind. The row at
 * selectedPosition turns green with a checked icon, and the others stay gray and unchecked.
 * setSelectedPosition changes the choice and rebinds every row.
 */
package com.bb.aa.adapter2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.smart.religion.R;
import com.smart.religion.model.ChangeNotificationPreTimeIten;

public class PreTimeAdapter extends BaseQuickAdapter<ChangeNotificationPreTimeIten, BaseViewHolder> {
    /**
     * Starts at 0, so the first option is chosen until the caller says otherwise.
     */
    public int selectedPosition = 0;

    public PreTimeAdapter() {
        super(R.layout.item_juristics);
    }

    @Override
    public void convert(BaseViewHolder helper, ChangeNotificationPreTimeIten item) {
        if (item == null) {
            return;
        }

        // name holds a string resource id, not text; an id with no matching resource makes
        // getString throw.
        helper.setText(R.id.tv_name, getContext().getResources().getString(item.name));

        if (helper.getLayoutPosition() == selectedPosition) {
            helper.setTextColor(R.id.tv_name, getContext().getResources().getColor(R.color.color_247557));
            helper.setImageResource(R.id.iv_item_juristics_select, R.mipmap.ic_check_24);
        } else {
            helper.setTextColor(R.id.tv_name, getContext().getResources().getColor(R.color.color_424242));
            helper.setImageResource(R.id.iv_item_juristics_select, R.mipmap.ic_uncheck_24);
        }
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }
}
