/*
 * Looks up the recyclerView of a ChangePrayCalculateFunctionFragment by id, casts it, and stores
 * it in the fragment. unbind clears it again.
 */
package com.smart.religion.ui.fragment.me;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.smart.religion.R;

public class ChangePrayCalculateFunctionFragment_ViewBinding implements Unbinder {
  public ChangePrayCalculateFunctionFragment target;

  public ChangePrayCalculateFunctionFragment_ViewBinding(ChangePrayCalculateFunctionFragment target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChangePrayCalculateFunctionFragment target = this.target;
    // A second unbind fails, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
