/*
 * Builds a cache key from the base name and extension that UrlUtils extracts, joined by a dot;
 * without an extension the key is the base name alone.
 */
package com.app.core.cachekey;

import android.text.TextUtils;

import com.app.core.urls.UrlUtils;

/**
 * 使用文件名（含扩展名）生成 key
 */

public class FileKeyGenerator implements KeyGenerator {

  @Override public String generateKey(String key) {
    String extension = UrlUtils.getExtension(key);
    String baseFileName = UrlUtils.getBaseName(key);
    return !TextUtils.isEmpty(extension) ? baseFileName + '.' + extension : baseFileName;
  }
}
