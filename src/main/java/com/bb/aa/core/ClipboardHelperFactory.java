package com.bb.aa.core;

import com.app.core.data.SuraNameFormatter;

public final class ClipboardHelperFactory implements dagger.internal.Factory<ClipboardHelper> {
  public final javax.inject.Provider<SuraNameFormatter> provider;

  public ClipboardHelperFactory(javax.inject.Provider<SuraNameFormatter> formatterProvider) {
    this.provider = formatterProvider;
  }

  public static ClipboardHelperFactory create(javax.inject.Provider<SuraNameFormatter> formatterProvider) {
    return new ClipboardHelperFactory(formatterProvider);
  }

  public static ClipboardHelper newInstance(SuraNameFormatter suraNameFormatter) {
    return new ClipboardHelper(suraNameFormatter);
  }

  @Override
  public ClipboardHelper get() {
    // Each call builds a new ClipboardHelper from whatever the provider returns at that moment;
    // nothing is cached.
    return newInstance(this.provider.get());
  }
}
