/*
 * Binds AudioScoreItem records into rows that show a sura:ayah label, time, duration, a formatted
 * score and a level icon. At most one row is highlighted. It implements LoadMoreModule so the
 * quick adapter library can attach load-more paging. setSelectedPosition moves the highlight and
 * rebinds every row.
 */
package com.bb.aa.adapter2;

import com.chad.library.adapter.base.module.LoadMoreModule;
import com.bb.aa.util.DeviceUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.smart.religion.R;
import com.smart.religion.model.AudioScoreItem;

public class AudioRecordAdapter extends BaseQuickAdapter<AudioScoreItem, BaseViewHolder> implements LoadMoreModule {
    /**
     * -1 means no highlight; convert only highlights while this is above -1.
     */
    public int selectedPosition = -1;

    public AudioRecordAdapter() {
        super(R.layout.item_audio_record);
    }

    @Override
    public void convert(BaseViewHolder helper, AudioScoreItem item) {
        if (item == null) {
            return;
        }

        // The label is sura + ":" + ayah; for example, sura 2 and ayah 255 give "2:255", which is
        // placed into the ayah_ format string.
        helper.setText(R.id.tv_name, getContext().getString(R.string.ayah_, item.getSura() + ":" + item.getAyah()));
        helper.setText(R.id.tv_time, DeviceUtils.nullToEmpty(item.getTime_pri()));
        helper.setText(R.id.tv_audio_record_duration, DeviceUtils.nullToEmpty(item.getDuration_pri()));
        helper.setText(R.id.tv_audio_record_score, getContext().getString(R.string.point_, DeviceUtils.formatFloat(item.getPoint_pri())));
        // getRecordLevelRes_pri returns a drawable resource id, which is used directly.
        helper.setImageResource(R.id.iv_audio_record_level, item.getRecordLevelRes_pri());

        if (helper.getLayoutPosition() - selectedPosition == 0 && selectedPosition > -1){
            helper.setBackgroundResource(R.id.item_root, R.color.color_FF247557);
        } else {
            helper.setBackgroundResource(R.id.item_root, R.drawable.bg_corner_solid_fff_stroke_da);
        }
    }

    public void setSelectedPosition(int position) {
        // Setting the current value again does nothing, which avoids a rebind.
        if (selectedPosition - position == 0) {
            return;
        }
        selectedPosition = position;
        notifyDataSetChanged();
    }
}
