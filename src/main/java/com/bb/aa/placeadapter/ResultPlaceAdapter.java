/*
 * Binds ResultItem rows into the same nearby-place layout as MuslimPlaceAdapter, with load-more
 * support. Each row shows name, distance and formatted address, with nulls shown as empty text.
 * The go button starts Google Maps navigation when that app is installed and shows a toast
 * otherwise. It logs the outcome and then a summary of the non-empty fields, but sends no per-type
 * event.
 */
package com.bb.aa.placeadapter;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.chad.library.adapter.base.module.LoadMoreModule;
import com.bb.aa.util.DeviceUtils;
import com.bb.aa.util.EventLogKt;
import com.bb.aa.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.smart.muslimmap.R;
import com.smart.muslimmap.ui.model.ResultItem;

public class ResultPlaceAdapter extends BaseQuickAdapter<ResultItem, BaseViewHolder>
        implements LoadMoreModule {

    public ResultPlaceAdapter() {
        super(R.layout.map_listitem_nearby);
    }

    @Override
    public void convert(BaseViewHolder helper, ResultItem item) {
        if (item == null) return;

        helper.setText(R.id.nameTv, DeviceUtils.nullToEmpty(item.name));
        helper.setText(R.id.distanceTv, DeviceUtils.nullToEmpty(item.getDistanceStr()));
        helper.setText(R.id.addressTv, DeviceUtils.nullToEmpty(item.formatted_address));
        // The click handler closes over this item, so a rebound holder gets a fresh handler for
        // its new item.
        helper.getView(R.id.doGo).setOnClickListener(v -> {
            if (DeviceUtils.isPackageInstalled(getContext(), "com.google.android.apps.maps")) {
                // 打开google map
                try {
                    // Coordinates are joined as "lat,lng", for example 10.5 and 20.25 give
                    // google.navigation:q=10.5,20.25; a null geometry or a failed start is
                    // swallowed by the catch.
                    Uri gmmIntentUri = Uri.parse("google.navigation:q="
                            + item.geometry.location.lat + "," + item.geometry.location.lng);
                    Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                    mapIntent.setPackage("com.google.android.apps.maps");
                    getContext().startActivity(mapIntent);
                } catch (Exception ignored) { }
                // Logged after the catch, so result 1 means the app was found, not that navigation
                // succeeded.
                EventLogKt.logWithBlock(60101, it -> {
                    it.putString("result", "1");
                });
            } else {
                ToastUtils.showLongToast(getContext().getResources().getString(R.string.no_googlemap_tip));
                EventLogKt.logWithBlock(60101, it -> {
                    it.putString("result", "0");
                });
            }

            Bundle bundle = new Bundle();
            // Empty or null fields are left out, so the bundle may hold any of distance, name and
            // address, or none.
            if (!DeviceUtils.isEmptyOrNull(item.distance_km)) {
                bundle.putString("distance", item.distance_km);
            }
            if (!DeviceUtils.isEmptyOrNull(item.name)) {
                bundle.putString("name", item.name);
            }
            if (!DeviceUtils.isEmptyOrNull(item.formatted_address)) {
                bundle.putString("address", item.formatted_address);
            }
            EventLogKt.logSafely(60100, bundle);
        });
    }

}
