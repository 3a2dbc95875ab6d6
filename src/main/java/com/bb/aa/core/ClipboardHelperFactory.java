/*
 * Dagger factory that builds ClipboardHelper instances. get() asks the stored provider for a
 * SuraNameFormatter and passes it to newInstance. create() and newInstance() are static entry
 * points that wrap the same constructors.
 */
package com.bb.aa.core;

import com.app.core.data.SuraNameFormatter;

public final class ClipboardHelperFactory implements dagger.internal.Factory<ClipboardHelper> {
  public final javax.inject.Provider<SuraNameFormatter> suraNameFormatterProvider;

  public ClipboardHelperFactory(javax.inject.Provider<SuraNameFormatter> suraNameFormatterProvider) {
    this.suraNameFormatterProvider = suraNameFormatterProvider;
  }

  public static ClipboardHelperFactory create(javax.inject.Provider<SuraNameFormatter> suraNameFormatterProvider) {
    return new ClipboardHelperFactory(suraNameFormatterProvider);
  }

  public static ClipboardHelper newInstance(SuraNameFormatter suraNameFormatter) {
    return new ClipboardHelper(suraNameFormatter);
  }

  @Override
  public ClipboardHelper get() {
    // There is no caching here, so every call to get builds a new helper and pulls a fresh value
    // from the provider.
    return newInstance(this.suraNameFormatterProvider.get());
  }
}
