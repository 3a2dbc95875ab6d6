package com.bb.aa.ug;

import com.bb.aa.cache.DataProvider;
import com.app.core.info.QuranInfo;

/**
 * Field setters for BindingTarget; each one overwrites the field, null included.
 */
public final class ProviderSetters {
  public static void setAdapterTarget(final BindingTarget target, QuranInfo info) {
    target.info = info;
  }

  public static void setProvider(final BindingTarget target, DataProvider provider) {
    target.provider = provider;
  }
}
