package com.bb.aa.cache;

import com.bb.aa.storage.KVStorage;
import com.bb.aa.util.JsonUtils;
import com.evtator.common.event.ShareImgeData;

import java.util.List;

/**
 * The share backgrounds the server sent last, kept as JSON in the default storage so the share
 * screens can show them at once on the next launch.
 */
public final class ShareImageCache {
    public static final String KEY_SHARE_IMAGES = "key_share_image_list";

    public static void save(List<ShareImgeData> images) {
        KVStorage.openDefaultStorage().putString(KEY_SHARE_IMAGES, JsonUtils.toJson(images));
    }

    public static void saveShareList(List<ShareImgeData> images) {
        save(images);
    }

    /**
     * The saved list; empty when nothing was saved.
     */
    public static List<ShareImgeData> get() {
        return JsonUtils.fromJsonList(KVStorage.openDefaultStorage().getString(KEY_SHARE_IMAGES, ""), ShareImgeData.class);
    }
}
