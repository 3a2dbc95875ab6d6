/*
 * Assigns a QuranInfo or a PageCache into the matching field of a BindingTarget, overwriting any
 * earlier value.
 */
package com.bb.aa.ug;

import com.app.core.info.QuranInfo;
import com.app.core.image.PageCache;

public final class ProviderSetters {
  public static void setQuranInfo(final BindingTarget target, QuranInfo quranInfo) {
    target.quranInfo = quranInfo;
  }

  public static void setPageCache(final BindingTarget target, PageCache pageCache) {
    target.pageCache = pageCache;
  }
}
