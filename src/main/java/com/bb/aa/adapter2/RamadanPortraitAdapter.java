/*
 * Shows a list of image URL strings, loading each into its row's drawee view through ImageLoader.
 */
package com.bb.aa.adapter2;

import com.bb.aa.action.ImageLoader;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.smart.religion.R;

public class RamadanPortraitAdapter extends BaseQuickAdapter<String, BaseViewHolder> implements LoadMoreModule {

    public RamadanPortraitAdapter() {
        super(R.layout.item_ramadan_portrait);
    }

    @Override
    public void convert(BaseViewHolder holder, String item) {
        // A null URL returns before loading, leaving the recycled image in place.
        if (item == null) return;
        ImageLoader.loadUrlImage(item, (SimpleDraweeView) holder.getView(R.id.iv_image));
    }
}
