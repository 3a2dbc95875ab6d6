/*
 * Binds the text view of DhikrTxtFragment. unbind nulls it and throws IllegalStateException if
 * called a second time.
 */
package com.smart.religion.ui.fragment.dhikr;

import android.view.View;
import android.widget.TextView;

import com.smart.religion.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DhikrTxtFragment_ViewBinding implements Unbinder {
  public DhikrTxtFragment target;

  public DhikrTxtFragment_ViewBinding(DhikrTxtFragment target, View source) {
    this.target = target;

    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
  }

  @Override
  public void unbind() {
    DhikrTxtFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text = null;
  }
}
