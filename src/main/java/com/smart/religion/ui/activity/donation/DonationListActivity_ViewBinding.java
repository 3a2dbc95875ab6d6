/*
 * Connects DonationListActivity's annotated view fields to its layout and disconnects them again.
 * The constructor finds the back icon, title text and pager by id in the given root view. unbind
 * drops the stored target before nulling the fields, so a second call throws instead of running
 * twice.
 */
package com.smart.religion.ui.activity.donation;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smart.religion.R;

public class DonationListActivity_ViewBinding implements Unbinder {
  public DonationListActivity target;

  public DonationListActivity_ViewBinding(DonationListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has a different type.
    target.leftIcon = Utils.findRequiredViewAsType(source, R.id.left_icon, "field 'leftIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_my_ride, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    DonationListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftIcon = null;
    target.tvTitle = null;
    target.mViewPager = null;
  }
}
