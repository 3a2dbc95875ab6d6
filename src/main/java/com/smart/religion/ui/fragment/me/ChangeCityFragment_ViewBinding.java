/*
 * Binds the views of a ChangeCityFragment layout into that fragment's fields and sends clicks on
 * leftIcon and doLocate to its OnClick method. The constructor looks up each view by id under
 * source and casts it to the field's type. Butter Knife's required lookups fail when an id is
 * absent or the view has another type. The two clickable views are kept in this object so that
 * unbind, which must run only once, can detach their listeners after clearing every bound field.
 */
package com.smart.religion.ui.fragment.me;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.smart.religion.R;

public class ChangeCityFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, so a second unbind call finds it null and
   * throws.
   */
  public ChangeCityFragment target;

  /**
   * Kept only so unbind can remove the click listener; doLocateView serves the same purpose.
   */
  public View leftIconView;

  public View doLocateView;

  public ChangeCityFragment_ViewBinding(final ChangeCityFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.leftIcon, "field 'leftIcon' and method 'OnClick'");
    target.leftIcon = Utils.castView(view, R.id.leftIcon, "field 'leftIcon'", ImageView.class);
    leftIconView = view;
    // Butter Knife's debouncing listener drops a further click that arrives before the previous
    // one has been reset, so a double tap does not fire OnClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both clickable views call the same OnClick, which has to tell them apart by the view it
        // receives.
        target.OnClick(p0);
      }
    });
    target.cityEdi = Utils.findRequiredViewAsType(source, R.id.cityEdi, "field 'cityEdi'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.doLocate, "field 'doLocate' and method 'OnClick'");
    target.doLocate = Utils.castView(view, R.id.doLocate, "field 'doLocate'", LinearLayout.class);
    doLocateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.recordCardView = Utils.findRequiredViewAsType(source, R.id.recordCardView, "field 'recordCardView'", LinearLayout.class);
    target.recordRecyclerView = Utils.findRequiredViewAsType(source, R.id.recordRecyclerView, "field 'recordRecyclerView'", RecyclerView.class);
    target.loadingFlag = Utils.findRequiredViewAsType(source, R.id.loadingFlag, "field 'loadingFlag'", ImageView.class);
  }

  @Override
  public void unbind() {
    ChangeCityFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind fails at the check above.
    this.target = null;

    target.leftIcon = null;
    target.cityEdi = null;
    target.recyclerView = null;
    target.cardView = null;
    target.doLocate = null;
    target.recordCardView = null;
    target.recordRecyclerView = null;
    target.loadingFlag = null;

    // Each listener captures the fragment, so detaching it stops the views from holding the
    // fragment after unbind.
    leftIconView.setOnClickListener(null);
    leftIconView = null;
    doLocateView.setOnClickListener(null);
    doLocateView = null;
  }
}
