/*
 * Shows the phonetic options as a checklist whose selection lives in AppPreferences, not in the
 * adapter. Each bind reads the selected PhoneticData and checks the row whose id matches. A tap
 * saves the tapped entry as selected, redraws all rows so the check moves to it, and logs its name
 * through EventTracker. Row backgrounds and text colours follow the night-mode preference on every
 * bind.
 */
package com.bb.aa.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evtator.common.base.BaseApp;
import com.garvalix.labs.androidquran.R;
import com.garvalix.labs.androidquran.model.PhoneticData;
import com.bb.aa.core.AppPreferences;
import com.bb.aa.util.EventTracker;

import java.util.ArrayList;
import java.util.List;

public class PhoneticAdapter extends RecyclerView.Adapter<PhoneticAdapter.PhoneticViewHolder> {
    /**
     * The backing list, replaced as a whole by setPhonetics.
     */
    public List<PhoneticData> phonetics = new ArrayList<>();

    public void setPhonetics(List<PhoneticData> phonetics) {
        this.phonetics.clear();
        this.phonetics.addAll(phonetics);
        notifyDataSetChanged();
    }

    @Override
    public PhoneticViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_phonetic_list, parent, false);
        return new PhoneticViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PhoneticViewHolder holder, int position) {
        PhoneticData phonetic = phonetics.get(position);
        if(phonetic!=null){
            holder.titleText.setText(phonetic.getName());
            // The selection is read from preferences on every bind, so a change saved there shows
            // after the next rebind.
            PhoneticData selectedPhonetic = AppPreferences.getInstance(BaseApp.getInstance()).getSelectedPhonetic();

            // Rows are matched to the selection by id, not by object.
            if(selectedPhonetic!=null && selectedPhonetic.getId() == phonetic.getId()) {
                holder.selectImage.setImageResource(R.drawable.ic_checkbox_checked);
            } else {
                holder.selectImage.setImageResource(R.drawable.ic_checkbox_unchecked);
            }
            Context context = holder.itemView.getContext();
            boolean nightMode = AppPreferences.getInstance(context).isNightMode();
            // The country icon is picked by position alone, and only the first three rows set one.
            // Rows from position 3 on leave the image unchanged.
            if(position == 0){
                holder.countryImage.setImageResource(R.mipmap.icon_en_country);
            }else if(position == 1){
                holder.countryImage.setImageResource(R.mipmap.icon_inni_country);
            } else if(position == 2){
                holder.countryImage.setImageResource(R.mipmap.icon_tuki_country);
            }
            // The background and both text colours are set on every bind from the night-mode flag,
            // so a mode change takes effect when rows are rebound.
            holder.contentView.setBackgroundResource(nightMode ? R.drawable.main_item_selector_night:R.drawable.main_item_selector);
            holder.titleText.setTextColor(context.getResources().getColor(nightMode ? R.color.color_7c7c7c:R.color.light_black));
            holder.subTitleText.setTextColor(context.getResources().getColor(nightMode ? R.color.color_6c6c6c:R.color.light_black));
            holder.contentView.setOnClickListener(v -> onPhoneticClick(phonetic, v));
        }
    }

    @Override
    public int getItemCount() {
        return phonetics.size();
    }

    /**
     * The selection is saved first, and notifyDataSetChanged then rebinds all rows so the old
     * check clears and the new one shows. After that, the name is passed under the "language" key
     * to EventTracker with code 30095.
     */
    private void onPhoneticClick(PhoneticData phonetic, View v) {
        AppPreferences.getInstance(BaseApp.getInstance()).setSelectedPhonetic(phonetic);
        notifyDataSetChanged();

        Bundle bundle = new Bundle();
        bundle.putString("language", phonetic.getName());
        EventTracker.logEventWithParams(30095, bundle);
    }

    public static class PhoneticViewHolder extends RecyclerView.ViewHolder {
        public ImageView countryImage;
        public TextView titleText;
        public TextView subTitleText;
        public ImageView selectImage;
        public View contentView;
        public PhoneticViewHolder(View itemView) {
            super(itemView);
            countryImage = itemView.findViewById(R.id.img_country);
            titleText = itemView.findViewById(R.id.txt_title);
            subTitleText = itemView.findViewById(R.id.txt_sub_title);
            selectImage = itemView.findViewById(R.id.img_select);
            contentView = itemView.findViewById(R.id.cl_content);
        }
    }
}
