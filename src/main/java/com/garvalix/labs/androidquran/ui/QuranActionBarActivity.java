/*
 * Base activity that keeps each instance in ActivityStack from onCreate to onDestroy. On one
 * legacy device family it also moves menu-key handling from key down to key up.
 */
package com.garvalix.labs.androidquran.ui;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.appcompat.app.AppCompatActivity;

import com.bb.aa.util.ActivityStack;

@SuppressLint("Registered")
public abstract class QuranActionBarActivity extends AppCompatActivity {

  /**
   * Evaluated once, when the class loads. It is true only for SDK 16 builds whose brand equals
   * "LGE", ignoring case.
   */
  public static final boolean isLgeLegacyDevice = Build.VERSION.SDK_INT == 16 &&
      "LGE".equalsIgnoreCase(Build.BRAND);

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Paired with the removal in onDestroy, so the stack holds this activity only while it is
    // alive.
    ActivityStack.getInstance().push(this);
  }

  @Override
  public void onDestroy() {
    ActivityStack.getInstance().remove(this);
    super.onDestroy();
  }

  @Override
  public void onPause() {
    super.onPause();
  }

  @Override
  public void onResume() {
    super.onResume();
  }

  @SuppressWarnings("ConstantConditions")
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // On LGE devices running SDK 16 the menu key is consumed on key down
    // and the options menu is opened on key up instead
    if (keyCode == KeyEvent.KEYCODE_MENU && isLgeLegacyDevice) {
      return true;
    }

    return super.onKeyDown(keyCode, event);
  }

  @Override
  public boolean onKeyUp(int keyCode, KeyEvent event) {
    if (keyCode == KeyEvent.KEYCODE_MENU && isLgeLegacyDevice) {
      // Returning true after opening the menu stops the default key-up handling.
      openOptionsMenu();
      return true;
    }

    return super.onKeyUp(keyCode, event);
  }
}
