/*
 * Stores scheduled local push configs as JSON in preferences and starts LocalPushService with one
 * config in its intent extras. saveLocalPushes drops entries dated before today, and findSavedPush
 * returns the entry for today's date at a given time. loadBannerThenPush first fetches an item's
 * banner image through the Fresco pipeline and then starts the service. Dates are compared as
 * integers built from the yyyyMMdd format, so saved items have to report their date in that same
 * form for either check to match.
 */
package com.app.util;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import com.app.core.prefs.PreferenceStore;
import com.bb.aa.util.DateUtils;
import com.bb.aa.util.DeviceUtils;
import com.bb.aa.util.JsonUtils;
import com.bb.aa.util.LogUtils;
import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.common.ImageDecodeOptions;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.smart.religion.model.PushConfigItem;
import com.smart.religion.ui.activity.pray.LocalPushService;

import java.util.ArrayList;
import java.util.Date;

public class LocalPushHelper {

    public static void startPush(Context context, PushConfigItem item) {
        startPushService(context, item);
    }

    public static PushConfigItem findSavedPush(int time) {
        String json = PreferenceStore.getInstance().getString("LOCAL_PUSH_DATA", "");
        if (DeviceUtils.isEmptyOrNull(json)) {
            return null;
        }
        ArrayList<PushConfigItem> list = JsonUtils.fromJsonList(json, PushConfigItem.class);
        if (list == null || list.size() <= 0) {
            return null;
        }
        // An item matches only when its date equals today's yyyyMMdd integer and its time equals
        // the given time exactly; the first such item wins.
        String now = DateUtils.formatDate(new Date(), "yyyyMMdd");
        if (DeviceUtils.isEmptyOrNull(now)) {
            return null;
        }
        int dateNow = Integer.parseInt(now);

        for (PushConfigItem item : list) {
            if (item.getDateForLong() - dateNow == 0 && item.getTimeForInt() - time == 0) {
                return item;
            }
        }
        return null;
    }

    public static void saveLocalPushes(ArrayList<PushConfigItem> list) {
        if (list != null && list.size() > 0) {
            ArrayList<PushConfigItem> keep = new ArrayList<>();
            String now = DateUtils.formatDate(new Date(), "yyyyMMdd");
            // If formatting fails, dateNow stays 0, so every item with a non-negative date is
            // kept.
            int dateNow = 0;
            if (!DeviceUtils.isEmptyOrNull(now)) {
                dateNow = Integer.parseInt(now);
            }
            for (PushConfigItem item : list) {
                // Keeps items for today and later days and drops items dated before today.
                if (item.getDateForLong() - dateNow >= 0) {
                    keep.add(item);
                }
            }
            if (keep.size() > 0) {
                PreferenceStore.getInstance().putString("LOCAL_PUSH_DATA", JsonUtils.toJson(keep));
            } else {
                // An empty string, not an empty JSON list, marks that nothing is stored;
                // findSavedPush then returns null.
                PreferenceStore.getInstance().putString("LOCAL_PUSH_DATA", "");
            }
        } else {
            PreferenceStore.getInstance().putString("LOCAL_PUSH_DATA", "");
        }
    }

    /**
     * The item goes under the extra key "data". From Android O on, the service has to be started
     * with startForegroundService. Any exception from starting is swallowed, so the caller gets no
     * sign that the service did not start.
     */
    public static void startPushService(Context context, PushConfigItem item) {
        Intent intent = new Intent(context, LocalPushService.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", item);
        intent.putExtras(bundle);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                context.startForegroundService(intent);
            } catch (Exception e) {
            }
        } else {
            try {
                context.startService(intent);
            } catch (Exception e) {
            }
        }
    }

    public static void loadBannerThenPush(Service service, PushConfigItem item) {
        // Items without a title are never pushed.
        if (DeviceUtils.isEmptyOrNull(item.getTitle())) {
            return;
        }
        if (!DeviceUtils.isEmptyOrNull(item.getBanner())) {
            LogUtils.logDebug("local banner不为空");
            Uri uri = Uri.parse(item.getBanner());
            ImageDecodeOptions dec = ImageDecodeOptions.newBuilder().build();
            ImageRequest req = ImageRequestBuilder.newBuilderWithSource(uri)
                    .setImageDecodeOptions(dec)
                    .setAutoRotateEnabled(true)
                    .setLowestPermittedRequestLevel(ImageRequest.RequestLevel.FULL_FETCH)
                    .setProgressiveRenderingEnabled(true)
                    .build();
            // Fetches and decodes the banner with the service as caller context; the decoded
            // bitmap is not used here, and the push starts only after the fetch ends.
            DataSource<CloseableReference<CloseableImage>> ds = Fresco.getImagePipeline().fetchDecodedImage(req, service);
            ds.subscribe(new BaseBitmapDataSubscriber() {
                @Override
                public void onNewResultImpl(Bitmap bitmap) {
                    startPush(service, item);
                }

                @Override
                public void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
                    // On a failed load the banner is cleared, so the pushed item carries no image
                    // that could not be loaded; the push still goes out.
                    item.setBanner("");
                    startPush(service, item);
                }
            }, UiThreadImmediateExecutorService.getInstance());
        } else {
            LogUtils.logDebug("local banner为空");
            startPushService(service, item);
        }
    }

}
