package com.shared.lib.sticker;

import com.bb.aa.storage.KVStorage;
import com.bb.aa.util.ConfigCache;
import com.bb.aa.util.DeviceUtils;
import com.bb.aa.util.JsonUtils;
import com.smart.religion.ui.activity.maker.model.Content;
import com.smart.religion.ui.activity.maker.model.Template;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * State of the sticker maker: the templates and texts the sticker API sent last (kept in memory),
 * the how-to guide (its images from the remote config, shown until the guide screen is closed
 * once) and the count of successful shares, which with the configured share modulo decides when a
 * shared picture carries a word (-1 never, 0 always, n every n-th share).
 */
public final class BannerUrlProvider {
    public static final String KEY_HOW_PLAY = "key_sticker_how_play";
    public static final String KEY_SHARE_COUNT = "key_sticker_share_count";

    public static List<Template> templates;
    public static List<Content> contents;
    public static final Random random = new Random();

    public static List<Template> getTemplates() {
        return templates;
    }

    public static void setTemplates(List<Template> list) {
        templates = list;
    }

    public static List<Content> getContents() {
        return contents;
    }

    /**
     * The texts that come with the stickers; getWords gives their strings.
     */
    public static void setWords(List<Content> list) {
        contents = list;
    }

    public static List<String> getWords() {
        List<String> words = new ArrayList<>();
        if (contents != null) {
            for (Content content : contents) {
                if (content != null && !DeviceUtils.isEmptyOrNull(content.text)) {
                    words.add(content.text);
                }
            }
        }
        return words;
    }

    /**
     * A random index from min to max, both included.
     */
    public static int randomIndex(int min, int max) {
        return max <= min ? min : min + random.nextInt(max - min + 1);
    }

    public static boolean isHowPlayShown() {
        return KVStorage.openDefaultStorage().getBoolean(KEY_HOW_PLAY, true);
    }

    public static void setBannerEnabled(boolean enabled) {
        KVStorage.openDefaultStorage().putBoolean(KEY_HOW_PLAY, enabled);
    }

    /**
     * The guide's images, a JSON list of URLs under DICT_HOWTOUSE_IMAGE / sticker; null when none.
     */
    public static List<String> getBannerUrls() {
        List<String> urls = JsonUtils.fromJsonList(ConfigCache.getConfigValue("DICT_HOWTOUSE_IMAGE", "sticker"), String.class);
        return urls.isEmpty() ? null : urls;
    }

    public static int getShareCount() {
        return KVStorage.openDefaultStorage().getInt(KEY_SHARE_COUNT, 0);
    }

    public static void recordShare() {
        KVStorage.openDefaultStorage().putInt(KEY_SHARE_COUNT, getShareCount() + 1);
    }

    /**
     * DICT_SHARE_CONFIG / sticker_modulo; -1 (no word) when it is not configured.
     */
    public static int getShareModulo() {
        String value = ConfigCache.getConfigValue("DICT_SHARE_CONFIG", "sticker_modulo");
        if (DeviceUtils.isEmptyOrNull(value)) {
            return -1;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
