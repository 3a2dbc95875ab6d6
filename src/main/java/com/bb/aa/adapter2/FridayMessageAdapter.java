/*
 * Binds Friday message rows. The message HTML is rendered as styled text, and a share button sends
 * the raw text.
 */
package com.bb.aa.adapter2;

import android.text.Html;
import android.view.View;

import com.bb.aa.action.ShareHelper;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.bb.aa.util.DeviceUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.smart.religion.R;
import com.smart.religion.model.FridayMsgItem;

public class FridayMessageAdapter extends BaseQuickAdapter<FridayMsgItem, BaseViewHolder> implements LoadMoreModule {

    public FridayMessageAdapter() {
        super(R.layout.item_friday_message);
    }

    @Override
    public void convert(BaseViewHolder helper, FridayMsgItem item) {

        if (item == null) return;

        // For empty or null text, the text is cleared and the share listener removed, so a
        // recycled row cannot share an earlier message.
        if (!DeviceUtils.isEmptyOrNull(item.text)) {
            helper.setText(R.id.textViewSocial, Html.fromHtml(item.text));
            helper.getView(R.id.image_share).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The unparsed item.text is shared, markup included.
                    ShareHelper.shareAppText(getContext(), item.text);
                }
            });
        } else {
            helper.setText(R.id.textViewSocial, "");
            helper.getView(R.id.image_share).setOnClickListener(null);
        }
    }
}
