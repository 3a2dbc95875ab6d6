/*
 * Supplies the module's ayah-selection listener, which is the pager activity itself, to the
 * injection graph. provideAyahSelectedListener throws with the given message rather than returning
 * null, and the stored module is reused on each get().
 */
package com.bb.aa.di3;

import dagger.internal.Factory;
import com.bb.aa.na.Preconditions;
import com.garvalix.labs.androidquran.ui.helpers.AyahSelectedListener;

public final class AyahSelectedListenerProvider implements Factory<AyahSelectedListener> {
  @Override
  public AyahSelectedListener get() {
    return provideAyahSelectedListener(module);
  }

  private final TranslationModule module;

  public AyahSelectedListenerProvider(TranslationModule module) {
    this.module = module;
  }

  public static AyahSelectedListener provideAyahSelectedListener(TranslationModule instance) {
    AyahSelectedListener listener = instance.getAyahSelectedListener();
    Preconditions.checkNotNull(listener, "Cannot return null from a non-@Nullable @Provides method");
    return listener;
  }
}
