/*
 * Lists what the application graph fills in: one inject overload for each class whose fields it
 * sets, plus a builder for a nested reader component. An implementation must supply every one of
 * these methods.
 */
package com.app.core.component;

import com.garvalix.dialog.QuranGuideDialog;
import com.garvalix.fragment.ChapterListFragment;
import com.garvalix.fragment.MainActivityFragment;
import com.garvalix.fragment.MainQuranFragment;
import com.garvalix.fragment.ServiceComponent;
import com.garvalix.fragment.ShowJumpDialog;
import com.app.core.reader.ReaderComponent;
import com.bb.aa.ug.BindingTarget;
import com.garvalix.labs.androidquran.QuranApplicationHelper;
import com.garvalix.labs.androidquran.data.QuDataProvider;
import com.garvalix.labs.androidquran.presenter.quran.StartWorker;
import com.garvalix.labs.androidquran.widget.ShowJumpFragmentActivity;

/**
 * component that represents the interface between the application
 * and Dagger. This is where all things to be injected are defined.
 */
public interface AppComponent {
  // classes that have field injection
  void inject(StartWorker worker);
  /**
   * BindingTarget is one overload like the rest. Java picks among the overloads by static type, so
   * callers should pass a reference of the exact declared class.
   */
  void inject(BindingTarget app);
  void inject(QuranGuideDialog dialog);
  void inject(MainQuranFragment fragment);
  void inject(ChapterListFragment fragment);
  void inject(ShowJumpDialog dialog);
  void inject(QuranApplicationHelper application);
  void inject(ServiceComponent component);
  void inject(MainActivityFragment fragment);
  void inject(ShowJumpFragmentActivity activity);
  void inject(QuDataProvider quDataProvider);

  /**
   * Entry to the nested reader scope. The child component built from this builder attaches
   * PagerActivity; this interface does not.
   */
  ReaderComponent.ReaderComponentBuilder getReaderComponentBuilder();
}
