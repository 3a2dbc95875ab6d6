/*
 * Binds RamadanContentItem entries into rows whose RecyclerviewVideoView renders the item. Tapping
 * that view opens WebviewActivity on the item's href through IntentJumper, with an empty string as
 * the third argument. It supports load-more via LoadMoreModule.
 */
package com.bb.aa.adapter2;

import android.view.View;

import com.chad.library.adapter.base.module.LoadMoreModule;
import com.bb.aa.util.IntentJumper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.smart.religion.R;
import com.smart.religion.model.RamadanContentItem;
import com.smart.religion.ui.activity.webview.WebviewActivity;
import com.smart.religion.widget.RecyclerviewVideoView;

public class RamadanVideoAdapter extends BaseQuickAdapter<RamadanContentItem, BaseViewHolder> implements LoadMoreModule {

    public RamadanVideoAdapter() {
        super(R.layout.item_ramadan_video);
    }

    @Override
    public void convert(BaseViewHolder helper, RamadanContentItem item) {
        if (item == null) {
            return;
        }

        RecyclerviewVideoView videoView = helper.getView(R.id.video_item_ramadan_video);
        videoView.showData(item);

        // The listener is replaced on each bind, so a recycled row opens its current item's href
        // rather than an old one.
        videoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentJumper. startWebActivity(getContext(), WebviewActivity.class, "", item.getHref());
            }
        });
    }
}
