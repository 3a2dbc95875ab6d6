/*
 * Injection factory that turns the module's translator-label builder into a Clock, drawing the
 * context and QuranInfo from their providers. create and the constructor are equivalent.
 * provideTranslatorLabel is static, so it can run without a factory instance.
 */
package com.bb.aa.di3;

import android.content.Context;
import dagger.internal.Factory;
import com.app.core.info.QuranInfo;
import com.bb.aa.core.Clock;
import com.bb.aa.na.Preconditions;
import javax.inject.Provider;


/**
 * Each get() pulls a fresh Context and QuranInfo and builds a new Clock, so callers never share a
 * label.
 */
public final class TranslatorLabelProvider implements Factory<Clock> {
  @Override
  public Clock get() {
    return provideTranslatorLabel(module, contextProvider.get(), quranInfoProvider.get());
  }

  public final TranslationModule module;

  public final Provider<Context> contextProvider;

  public final Provider<QuranInfo> quranInfoProvider;

  public TranslatorLabelProvider(TranslationModule module, Provider<Context> contextProvider,
      Provider<QuranInfo> quranInfoProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.quranInfoProvider = quranInfoProvider;
  }

  public static TranslatorLabelProvider create(TranslationModule module,
      Provider<Context> contextProvider, Provider<QuranInfo> quranInfoProvider) {
    return new TranslatorLabelProvider(module, contextProvider, quranInfoProvider);
  }

  public static Clock provideTranslatorLabel(TranslationModule instance, Context context,
      QuranInfo quranInfo) {
    Clock label = instance.createTranslatorLabel(context, quranInfo);
    // Throws with this message if the module returns null, so no consumer is ever handed a null
    // label.
    Preconditions.checkNotNull(label, "Cannot return null from a non-@Nullable @Provides method");
    return label;
  }
}
