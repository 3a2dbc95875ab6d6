/*
 * Shows place autocomplete predictions as one-line rows in the form "primary, secondary"; for
 * example, primary "Paris" and secondary "France" give "Paris, France". It supports load-more via
 * LoadMoreModule.
 */
package com.bb.aa.adapter2;

import com.chad.library.adapter.base.module.LoadMoreModule;
import com.bb.aa.util.DeviceUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.smart.religion.R;

public class PlacesAdapter extends BaseQuickAdapter<AutocompletePrediction, BaseViewHolder> implements LoadMoreModule {

    public PlacesAdapter() {
        super(R.layout.item_places);
    }

    @Override
    public void convert(BaseViewHolder helper, AutocompletePrediction item) {
        if (item == null) {
            return;
        }

        // Passing null as the character style asks for plain text, with no styling on the matched
        // characters.
        helper.setText(R.id.tv_name, DeviceUtils.nullToEmpty(item.getPrimaryText(null).toString()) + ", "
                        + DeviceUtils.nullToEmpty(item.getSecondaryText(null).toString()));
    }
}
