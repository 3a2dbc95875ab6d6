/*
 * Binds DuasDetailActivity's views. The constructor looks up each id in the source view, casts it
 * and stores it in the activity's fields, and routes clicks on the back icon and the share icon to
 * the activity's OnClick. unbind undoes all of this and may be called only once.
 */
package com.smart.religion.ui.activity.duas;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.smart.religion.R;

public class DuasDetailActivity_ViewBinding implements Unbinder {
  public DuasDetailActivity target;

  /**
   * Kept so unbind can detach the click listeners.
   */
  public View leftIconView;

  public View doShareView;

  public DuasDetailActivity_ViewBinding(final DuasDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the quoted description when an id is absent from the layout, so
    // every view here must exist.
    target.titleWrapperLin = Utils.findRequiredViewAsType(source, R.id.title_wrapper_lin, "field 'titleWrapperLin'", LinearLayout.class);
    target.v_status_bar = Utils.findRequiredView(source, R.id.v_status_bar, "field 'v_status_bar'");
    view = Utils.findRequiredView(source, R.id.left_icon, "field 'leftIcon' and method 'OnClick'");
    target.leftIcon = Utils.castView(view, R.id.left_icon, "field 'leftIcon'", ImageView.class);
    leftIconView = view;
    // DebouncingOnClickListener drops a click that arrives too soon after the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.originalText = Utils.findRequiredViewAsType(source, R.id.original_text, "field 'originalText'", TextView.class);
    target.pronunciationTv = Utils.findRequiredViewAsType(source, R.id.pronunciation_tv, "field 'pronunciationTv'", TextView.class);
    target.translationTv = Utils.findRequiredViewAsType(source, R.id.translation_tv, "field 'translationTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.do_share, "field 'doShare' and method 'OnClick'");
    target.doShare = Utils.castView(view, R.id.do_share, "field 'doShare'", ImageView.class);
    doShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    DuasDetailActivity target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleWrapperLin = null;
    target.v_status_bar = null;
    target.leftIcon = null;
    target.titleTv = null;
    target.originalText = null;
    target.pronunciationTv = null;
    target.translationTv = null;
    target.doShare = null;

    // Clearing the listeners drops the views' references to the activity.
    leftIconView.setOnClickListener(null);
    leftIconView = null;
    doShareView.setOnClickListener(null);
    doShareView = null;
  }
}
