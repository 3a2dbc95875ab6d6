/*
 * Binds AudioScoreItem entries into rows that show the Arabic text, a sura:ayah label and a star
 * rating taken from ranks. It supports load-more through LoadMoreModule.
 */
package com.bb.aa.adapter2;

import android.widget.RatingBar;

import com.chad.library.adapter.base.module.LoadMoreModule;
import com.bb.aa.util.DeviceUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.smart.religion.R;
import com.smart.religion.model.AudioScoreItem;

public class AyahScoreAdapter extends BaseQuickAdapter<AudioScoreItem, BaseViewHolder> implements LoadMoreModule {

    public AyahScoreAdapter() {
        super(R.layout.item_ayah_score);
    }

    @Override
    public void convert(BaseViewHolder helper, AudioScoreItem item) {
        if (item == null) {
            return;
        }

        // Empty or null Arabic text sets an empty string, so a recycled row never keeps the
        // previous item's text.
        if (!DeviceUtils.isEmptyOrNull(item.getArabic())) {
            helper.setText(R.id.tv_content, item.getArabic());
        } else {
            helper.setText(R.id.tv_content, "");
        }

        helper.setText(R.id.tv_ayah_score_name, getContext().getString(R.string.ayah_, item.getSura() + ":" + item.getAyah()));
        // Ranks from 0 to 5 are shown as they are; any value outside that range shows 5 stars, so
        // 7 and -1 both give 5.
        if (item.getRanks() <= 5 && item.getRanks() >= 0) {
            ((RatingBar) helper.getView(R.id.rb_ayah_score)).setRating(item.getRanks());
        } else {
            ((RatingBar) helper.getView(R.id.rb_ayah_score)).setRating(5);
        }
    }
}
