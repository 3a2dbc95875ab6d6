/*
 * Binds CityRecordItem entries into rows with the city name and its distance text, each passed
 * through DeviceUtils.nullToEmpty. It supports load-more via LoadMoreModule.
 */
package com.bb.aa.adapter2;

import com.chad.library.adapter.base.module.LoadMoreModule;
import com.bb.aa.util.DeviceUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.smart.muslimmap.ui.model.CityRecordItem;
import com.smart.religion.R;

public class CityRecordAdapter extends BaseQuickAdapter<CityRecordItem, BaseViewHolder> implements LoadMoreModule {

    public CityRecordAdapter() {
        super(R.layout.item_city_record);
    }

    @Override
    public void convert(BaseViewHolder helper, CityRecordItem item) {
        if (item == null) {
            return;
        }

        helper.setText(R.id.tv_name, DeviceUtils.nullToEmpty(item.cityName));
        // distance is shown as the stored string; no unit or number formatting is applied here.
        helper.setText(R.id.tv_city_record_desc, DeviceUtils.nullToEmpty(item.distance));
    }

}
