/*
 * Binds recyclerView, locationGuide and doAdd of DhikrListFragment2 from the inflated layout after
 * the base class bindings. unbind nulls them before calling the base unbind.
 */
package com.smart.religion.ui.fragment.dhikr;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.smart.religion.R;
import com.smart.religion.ui.fragment.base.BaseListFragment_ViewBinding;

public class DhikrListFragment2_ViewBinding extends BaseListFragment_ViewBinding {
  public DhikrListFragment2 target;

  public DhikrListFragment2_ViewBinding(DhikrListFragment2 target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.locationGuide = Utils.findRequiredViewAsType(source, R.id.locationGuide, "field 'locationGuide'", ImageView.class);
    target.doAdd = Utils.findRequiredViewAsType(source, R.id.doAdd, "field 'doAdd'", ImageView.class);
  }

  @Override
  public void unbind() {
    DhikrListFragment2 target = this.target;
    // target is nulled first, so a second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.locationGuide = null;
    target.doAdd = null;

    super.unbind();
  }
}
