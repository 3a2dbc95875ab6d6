/*
 * Binds each RamadanContentItem's title and content, with nulls shown as empty text, and loads its
 * banner URL into a SimpleDraweeView through ImageLoader. A null item returns before any view is
 * set.
 */
package com.bb.aa.adapter2;

import com.bb.aa.action.ImageLoader;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.bb.aa.util.DeviceUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.smart.religion.R;
import com.smart.religion.model.RamadanContentItem;

public class RamadanContentAdapter extends BaseQuickAdapter<RamadanContentItem, BaseViewHolder>
        implements LoadMoreModule {
    public RamadanContentAdapter() {
        super(R.layout.item_ramadan_content_layout);
    }

    @Override
    public void convert(BaseViewHolder helper, RamadanContentItem item) {
        if (item == null) {
            return;
        }
        helper.setText(R.id.prayer_name, DeviceUtils.nullToEmpty(item.getTitle()));
        helper.setText(R.id.describe,DeviceUtils.nullToEmpty(item.getContent()));
        ImageLoader.loadUrlImage(item.getBanner(), (SimpleDraweeView) helper.getView(R.id.content_icon));
    }
}
