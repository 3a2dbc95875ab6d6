/*
 * Binds CalculaterItem choices into a single-choice list. The row at selectedPosition gets green
 * text, a tinted background and a checked icon. The other rows get the secondary text color, a
 * bordered background and an unchecked icon. A second line shows the fajr and ishaa values only
 * when both are present. getSelectedPosition reads the current choice, and setSelectedPosition
 * changes it and rebinds every row.
 */
package com.bb.aa.adapter2;

import com.bb.aa.util.DeviceUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.smart.religion.R;
import com.smart.religion.model.CalculaterItem;

public class CalculatorAdapter extends BaseQuickAdapter<CalculaterItem, BaseViewHolder> {
    /**
     * Defaults to 0, so the first row is chosen until setSelectedPosition says otherwise.
     */
    public int selectedPosition = 0;

    public CalculatorAdapter() {
        super(R.layout.item_calculator);
    }

    @Override
    public void convert(BaseViewHolder helper, CalculaterItem item) {
        if (item == null) {
            return;
        }

        helper.setText(R.id.tv_name, DeviceUtils.nullToEmpty(item.name));

        if (helper.getLayoutPosition() == selectedPosition) {
            helper.setTextColor(R.id.tv_name, getContext().getResources().getColor(R.color.color_247557));
            helper.setBackgroundResource(R.id.item_root_calculator, R.color.color_D5E2DB);
            helper.setImageResource(R.id.iv_item_calculator_select, R.mipmap.ic_check_24);
        } else {
            helper.setTextColor(R.id.tv_name, getContext().getResources().getColor(R.color.color_text_secondary));
            helper.setBackgroundResource(R.id.item_root_calculator, R.drawable.bg_corner_solid_fff_stroke_da);
            helper.setImageResource(R.id.iv_item_calculator_select, R.mipmap.ic_uncheck_24);
        }

        // If either value is null or empty, the line is hidden; otherwise fajr "18" and ishaa "17"
        // give "Fajr: 18 / Isha'a: 17".
        if (DeviceUtils.isEmptyOrNull(item.fajr) || DeviceUtils.isEmptyOrNull(item.ishaa)) {
            helper.setGone(R.id.tv_desc, true);
        } else {
            // The line is made visible again explicitly, because a recycled row may have been
            // hidden for an earlier item.
            helper.setGone(R.id.tv_desc, false);
            helper.setText(R.id.tv_desc, "Fajr: " + item.fajr + " / Isha'a: " + item.ishaa);
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }
}
