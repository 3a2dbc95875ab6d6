/*
 * Binds the views of DhikrListFragment: the title row, status bar view, list, title text and the
 * leftIcon, doAdd and ivRight icons. Taps on the three icons all reach target.OnClick through
 * DebouncingOnClickListener, which drops rapid repeat clicks. The clicked views are kept in fields
 * so unbind can detach their listeners after nulling the target's fields.
 */
package com.smart.religion.ui.fragment.dhikr;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.smart.religion.R;
import com.smart.religion.ui.fragment.base.BaseListFragment_ViewBinding;

public class DhikrListFragment_ViewBinding extends BaseListFragment_ViewBinding {
  public DhikrListFragment target;

  public View leftIconView;

  public View doAddView;

  public View ivRightView;

  public DhikrListFragment_ViewBinding(DhikrListFragment target, View source) {
    super(target, source);

    this.target = target;

    target.titleWrapperLin = Utils.findRequiredViewAsType(source, R.id.titleWrapperLin, "field 'titleWrapperLin'", LinearLayout.class);
    target.v_status_bar = Utils.findRequiredView(source, R.id.v_status_bar, "field 'v_status_bar'");
    // One local is reused for each clickable view; it is cast to its field type and then stored so
    // unbind can reach it.
    View view;
    view = Utils.findRequiredView(source, R.id.leftIcon, "field 'leftIcon' and method 'OnClick'");
    target.leftIcon = Utils.castView(view, R.id.leftIcon, "field 'leftIcon'", ImageView.class);
    leftIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.doAdd, "field 'doAdd' and method 'OnClick'");
    target.doAdd = Utils.castView(view, R.id.doAdd, "field 'doAdd'", ImageView.class);
    doAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivRight, "field 'ivRight' and method 'OnClick'");
    target.ivRight = Utils.castView(view, R.id.ivRight, "field 'ivRight'", ImageView.class);
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    DhikrListFragment target = this.target;
    // A second call throws, because target is nulled before anything else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleWrapperLin = null;
    target.v_status_bar = null;
    target.leftIcon = null;
    target.recyclerView = null;
    target.titleTv = null;
    target.doAdd = null;
    target.ivRight = null;

    // Detaching the listeners drops the inner classes' references to the fragment.
    leftIconView.setOnClickListener(null);
    leftIconView = null;
    doAddView.setOnClickListener(null);
    doAddView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;

    super.unbind();
  }
}
