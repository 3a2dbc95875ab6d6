/*
 * Callback that receives the list of translations once they have been loaded.
 */
package com.bb.aa.translation;

import com.garvalix.labs.androidquran.model.TranslationData;

import java.util.List;

/**
 * 翻译列表加载回调接口
 */
public interface TranslationsCallback {
    void onTranslationsLoaded(List<TranslationData> translations);
}
