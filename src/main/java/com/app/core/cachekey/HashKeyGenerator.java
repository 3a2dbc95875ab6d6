package com.app.core.cachekey;

/**
 * 使用 hashCode 值生成 key
 */

public class HashKeyGenerator implements KeyGenerator {

  /**
   * Strings with equal hashCode share a key. The key can be negative, for example "-42".
   */
  @Override public String generateKey(String key) {
    return String.valueOf(key.hashCode());
  }
}
