package com.bb.aa.adapter2;

import com.bb.aa.callbacks.PositionListener;
import com.bb.aa.storage.KVStorage;

/**
 * Receives the ad result for a mark request started by PrayerClickListener.
 */
public class AdGateCallback implements PositionListener {

    public final PrayerClickListener clickListener;

    public AdGateCallback(PrayerClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onAdShowResult(int status) {
        // Status 3 only reads storage and leaves the item's mark unchanged. Every other status
        // marks or unmarks the item.
        if (3 == status) {
            KVStorage.openDefaultStorage()
                    .getLong("key_is_pray_time_show_ad" + clickListener.item.nameSelf
                                    + PrayerTimeAdapter.getDate(clickListener.adapter),
                            System.currentTimeMillis());
        } else {
            PrayerTimeAdapter.togglePrayed(clickListener.adapter, clickListener.item, clickListener.holder);
        }
    }
}
