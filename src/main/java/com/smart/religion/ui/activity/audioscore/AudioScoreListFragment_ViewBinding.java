/*
 * Binds the list fragment's header views and wires the back icon and record button to the
 * fragment's OnClick, on top of the bindings made by the base list fragment's binding. The
 * superclass constructor runs first and this class then fills its own fields. unbind clears this
 * class's fields and listeners first and then calls super.unbind.
 */
package com.smart.religion.ui.activity.audioscore;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.smart.religion.R;
import com.smart.religion.ui.fragment.base.BaseListFragment_ViewBinding;

public class AudioScoreListFragment_ViewBinding extends BaseListFragment_ViewBinding {
  /**
   * This class's own reference to the fragment, cleared by unbind so a second call throws.
   */
  public AudioScoreListFragment target3;

  public View leftIconView;

  public View toRecordView;

  public AudioScoreListFragment_ViewBinding(final AudioScoreListFragment target, View source) {
    super(target, source);

    this.target3 = target;

    View view;
    target.titleWrapperLin = Utils.findRequiredViewAsType(source, R.id.titleWrapperLin, "field 'titleWrapperLin'", LinearLayout.class);
    target.v_status_bar = Utils.findRequiredView(source, R.id.v_status_bar, "field 'v_status_bar'");
    target.leftIcon = Utils.castView(view = Utils.findRequiredView(source, R.id.leftIcon, "field 'leftIcon' and method 'OnClick'"), R.id.leftIcon, "field 'leftIcon'", ImageView.class);
    leftIconView = view;
    // Both clickable views call the same OnClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.topBg = Utils.findRequiredViewAsType(source, R.id.topBg, "field 'topBg'", SimpleDraweeView.class);
    target.titleNormalDev = Utils.findRequiredView(source, R.id.titleNormalDev, "field 'titleNormalDev'");
    target.toRecord = Utils.castView(view = Utils.findRequiredView(source, R.id.toRecord, "field 'toRecord' and method 'OnClick'"), R.id.toRecord, "field 'toRecord'", TextView.class);
    toRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AudioScoreListFragment target = this.target3;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target3 = null;

    target.titleWrapperLin = null;
    target.v_status_bar = null;
    target.leftIcon = null;
    target.recyclerView = null;
    target.titleTv = null;
    target.topBg = null;
    target.titleNormalDev = null;
    target.toRecord = null;

    // Removed through the stored views because the fragment's fields were nulled just above.
    leftIconView.setOnClickListener(null);
    leftIconView = null;
    toRecordView.setOnClickListener(null);
    toRecordView = null;

    // The base class's bindings are released last, the reverse of construction order.
    super.unbind();
  }
}
