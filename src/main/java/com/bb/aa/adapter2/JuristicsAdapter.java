/*
 * Binds JuristicsItem entries into a single-choice list. Each row shows the item's name. The row
 * whose layout position equals selectedPosition gets the green text color and a checked icon, and
 * every other row gets the gray color and an unchecked icon. setSelectedPosition stores the new
 * choice and rebinds all rows, so the old row and the new row both repaint.
 */
package com.bb.aa.adapter2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.smart.religion.R;
import com.smart.religion.model.JuristicsItem;
import com.bb.aa.util.DeviceUtils;

public class JuristicsAdapter extends BaseQuickAdapter<JuristicsItem, BaseViewHolder> {
    /**
     * Starts at 0, so the first row appears chosen before any call to setSelectedPosition.
     */
    public int selectedPosition = 0;

    public JuristicsAdapter() {
        super(R.layout.item_juristics);
    }

    @Override
    public void convert(BaseViewHolder helper, JuristicsItem item) {
        if (item == null) {
            return;
        }

        helper.setText(R.id.tv_name, DeviceUtils.nullToEmpty(item.getName()));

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
