/*
 * Contract for turning an identifier string into a cache key string.
 */
package com.app.core.cachekey;

public interface KeyGenerator {
  String generateKey(String identifier);
}
