/*
 * Binds home function tiles with a title and an icon. The icon comes first from its URL, loaded
 * through Fresco with a per-item placeholder. Without a URL, the local resource icon_pri is used.
 * If that is 0, the image and placeholder are cleared.
 */
package com.bb.aa.adapter2;

import com.bb.aa.action.ImageLoader;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.bb.aa.util.DeviceUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.smart.religion.R;
import com.smart.religion.model.HomeFunctionItem;

public class HomeFunctionAdapter extends BaseQuickAdapter<HomeFunctionItem, BaseViewHolder> implements LoadMoreModule {
    public HomeFunctionAdapter() {
        super(R.layout.item_home_function);
    }

    @Override
    public void convert(BaseViewHolder helper, HomeFunctionItem item) {
        if (item == null) return;
        // A null title is shown as empty text.
        helper.setText(R.id.title, DeviceUtils.nullToEmpty(item.getTitle()));


        if (!DeviceUtils.isEmptyOrNull(item.getIcon())) {
            SimpleDraweeView draweeView = helper.getView(R.id.image);
            GenericDraweeHierarchy hierarchy = draweeView.getHierarchy();
            // With no hierarchy, one is built with the placeholder. Otherwise the existing
            // hierarchy's placeholder is replaced.
            if (hierarchy == null) {
                GenericDraweeHierarchyBuilder builder = GenericDraweeHierarchyBuilder.newInstance(
                        getContext().getResources());
                draweeView.setHierarchy(
                        builder.setPlaceholderImage(getContext().getResources().getDrawable(item.getImageHolderRes()),
                        ScalingUtils.ScaleType.CENTER_INSIDE).build());
            } else {
                hierarchy.setPlaceholderImage(getContext().getResources().getDrawable(item.getImageHolderRes()),
                        ScalingUtils.ScaleType.CENTER_INSIDE);
            }
            ImageLoader.loadUrlImage(item.getIcon(), draweeView);
        } else {
            // 0 means no local icon.
            if (item.getIcon_pri() != 0) {
                ImageLoader.loadResImage(item.getIcon_pri(), helper.getView(R.id.image));
            } else {
                SimpleDraweeView emptyView = helper.getView(R.id.image);
                // Clearing both the placeholder and the URI leaves a recycled tile blank.
                emptyView.getHierarchy().setPlaceholderImage(null);
                emptyView.setImageURI((String) null);
            }
        }

    }
}
