/*
 * Handles a tap on a prayer row's status icon. If the item is already marked (status_pri 1), the
 * tap unmarks it right away. Otherwise it reads a stored time kept under the prayer's name and the
 * adapter's date. If that time is not on today's month and day, it shows an ad whose
 * AdGateCallback toggles the item. If it is on today's month and day, it toggles the item
 * directly.
 */
package com.bb.aa.adapter2;

import android.view.View;

import com.bb.aa.ads.AdManager;
import com.bb.aa.storage.KVStorage;
import com.bb.aa.util.DateUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.smart.religion.model.PrayerTimeItem;

public class PrayerClickListener implements View.OnClickListener {

    public final PrayerTimeAdapter adapter;
    public final PrayerTimeItem item;
    public final BaseViewHolder holder;

    public PrayerClickListener(PrayerTimeAdapter adapter, PrayerTimeItem item, BaseViewHolder holder) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (item.status_pri == 1) {
            PrayerTimeAdapter.togglePrayed(adapter, this.item, this.holder);
            return;
        }

        // The key is "key_is_pray_time_show_ad" followed by nameSelf and the adapter's date value.
        // The read defaults to 0 when the key is missing.
        long isShowAdTime = KVStorage.openDefaultStorage()
                .getLong("key_is_pray_time_show_ad" + item.nameSelf + PrayerTimeAdapter.getDate(adapter), 0);
        boolean isTimeOverOneDay = !DateUtils.isSameMonthAndDay(isShowAdTime);

        // When the check fails, the prayer is marked directly without an ad.
        if (isTimeOverOneDay) {
            // AdGateCallback calls togglePrayed for every ad result except status 3.
            AdManager.showAdForScene("iscreen_prayer_down", 3,
                    "AD_POSITION_COMMON_ISCREEN", new AdGateCallback(this));
        } else {
            PrayerTimeAdapter.togglePrayed(adapter, this.item, this.holder);
        }
    }
}
