package com.bb.aa.ug;

import com.bb.aa.core.AppPreferences;
import com.garvalix.labs.androidquran.widget.ShowJumpFragmentActivity;

public final class ShowJumpSetters {
  /**
   * Stores settings into the activity's settings field, replacing any earlier value, null included.
   */
  public static void setPreferences(final ShowJumpFragmentActivity target, AppPreferences settings) {
    target.settings = settings;
  }
}
