/*
 * Binds VipShareBenefitsItem entries into rows that show only the item's name, passed through
 * DeviceUtils.nullToEmpty. It supports load-more via LoadMoreModule.
 */
package com.bb.aa.adapter2;

import com.chad.library.adapter.base.module.LoadMoreModule;
import com.bb.aa.util.DeviceUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.smart.religion.R;
import com.smart.religion.model.VipShareBenefitsItem;

public class VipBenefitsAdapter extends BaseQuickAdapter<VipShareBenefitsItem, BaseViewHolder> implements LoadMoreModule {

    public VipBenefitsAdapter() {
        super(R.layout.item_vip_benefits);
    }

    @Override
    public void convert(BaseViewHolder helper, VipShareBenefitsItem item) {
        // Null entries return at once, leaving the row's text as it was last bound.
        if (item == null) {
            return;
        }

        helper.setText(R.id.tv_name, DeviceUtils.nullToEmpty(item.getName()));
    }
}
