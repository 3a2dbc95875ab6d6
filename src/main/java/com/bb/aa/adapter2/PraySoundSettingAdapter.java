/*
 * Lists sound options and tracks two positions separately: selectedPosition colours the name and
 * shows the underline, and checkedPosition picks the selected-sound icon. Both start at 0, so the
 * first row starts out both selected and checked. Each setter rebinds every row.
 */
package com.bb.aa.adapter2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.smart.religion.R;
import com.smart.religion.model.PraySoundSettingItem;

public class PraySoundSettingAdapter extends BaseQuickAdapter<PraySoundSettingItem, BaseViewHolder> {

    public int selectedPosition;
    public int checkedPosition;

    public PraySoundSettingAdapter() {
        super(R.layout.item_pray_sound_setting);
    }

    @Override
    public void convert(BaseViewHolder helper, PraySoundSettingItem item) {
        if (item == null) {
            return;
        }

        // setGone(id, false) shows the view. Rows at positions 0 and 1 hide the sound icon, and
        // rows after them show it.
        if(helper.getLayoutPosition() > 1) {
            helper.setGone(R.id.icon_item1,false);
        }else {
            helper.setGone(R.id.icon_item1,true);
        }

        helper.setImageResource(R.id.prayer_notification, item.iconRes);
        // item.name is a string resource id, resolved here through the context's resources.
        helper.setText(R.id.prayer_name, getContext().getResources().getString(item.name));

        if (helper.getLayoutPosition() == selectedPosition) {
            helper.setTextColor(R.id.prayer_name, getContext().getResources().getColor(R.color.colorImage));
            // The underline is shown only on the selected row and hidden on every other row.
            helper.setGone(R.id.prayer_line, false);
        } else {
            helper.setTextColor(R.id.prayer_name, getContext().getResources().getColor(R.color.colorBlack));
            helper.setGone(R.id.prayer_line, true);
        }
        // The checked icon is set on every row, including positions 0 and 1, where it is hidden.
        if (helper.getLayoutPosition() == checkedPosition) {
            helper.setImageResource(R.id.icon_item1, R.drawable.sound_selected);
        } else {
            helper.setImageResource(R.id.icon_item1, R.drawable.sound_unselected);
        }
    }

    public int getCheckedPosition() {
        return checkedPosition;
    }

    public void setCheckedPosition(int checkedPosition) {
        this.checkedPosition = checkedPosition;
        notifyDataSetChanged();
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }
}
