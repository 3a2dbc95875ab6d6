/*
 * Connects a MeFragment to the views of its inflated layout and routes their clicks back to it.
 * The constructor finds each required view by id under source, casts it where the fragment field
 * has a concrete type, and stores it on target. For each clickable view it also keeps the raw View
 * and attaches a debouncing listener that calls target.OnClick(v), or target.onSupportClick() for
 * the support view. unbind reverses this: it nulls every target field the constructor set, then
 * detaches each listener. Build one binding per inflated view and call unbind exactly once, since
 * a second call throws.
 */
package com.smart.religion.ui.fragment.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.smart.religion.R;
import com.smart.religion.widget.FunctionsView;

/**
 * Besides target, keeps one View per click-wired view, so unbind can still reach those views and
 * detach their listeners after the fragment's own fields are nulled.
 */
public class MeFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null here is how unbind detects that it has
   * already run.
   */
  public MeFragment target;

  /**
   * This field and the other ...View fields below are used only by unbind, which calls
   * setOnClickListener(null) on each and then drops the reference.
   */
  public View clearCacheView;

  public View toServicesView;

  public View checkNewReView;

  public View addWhiteListView;

  public View toSettingView;

  public View permissionGuideH5LayoutView;

  public View supportView;

  /**
   * settingParentView and oldSettingView have no matching field on MeFragment, so these are the
   * only references the binding holds to those two views.
   */
  public View settingParentView;

  public View oldSettingView;

  public View topBgImgView;

  @UiThread
  public MeFragment_ViewBinding(final MeFragment target, View source) {
    this.target = target;

    // Reused for every clickable view: it holds the uncast View from lookup through cast to
    // listener registration.
    View view;
    target.versionTv = Utils.findRequiredViewAsType(source, R.id.version_txt, "field 'versionTv'", TextView.class);
    target.cacheSizeTv = Utils.findRequiredViewAsType(source, R.id.cache_size, "field 'cacheSizeTv'", TextView.class);
    // For clickable views the lookup and the cast are split, so the same View serves the typed
    // fragment field, the saved reference and the listener.
    view = Utils.findRequiredView(source, R.id.clearCache, "field 'clearCache' and method 'OnClick'");
    target.clearCache = Utils.castView(view, R.id.clearCache, "field 'clearCache'", RelativeLayout.class);
    clearCacheView = view;
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself through a
    // post to the view, so a quick double tap does not run OnClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passing v lets the single OnClick method tell the sources apart by their id.
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.toServices, "field 'toServices' and method 'OnClick'");
    target.toServices = Utils.castView(view, R.id.toServices, "field 'toServices'", RelativeLayout.class);
    toServicesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.functionsView = Utils.findRequiredViewAsType(source, R.id.functionsView, "field 'functionsView'", FunctionsView.class);
    view = Utils.findRequiredView(source, R.id.checkNewRe, "field 'checkNewRe' and method 'OnClick'");
    target.checkNewRe = Utils.castView(view, R.id.checkNewRe, "field 'checkNewRe'", RelativeLayout.class);
    checkNewReView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_white_list, "field 'addWhiteList' and method 'OnClick'");
    target.addWhiteList = Utils.castView(view, R.id.add_white_list, "field 'addWhiteList'", RelativeLayout.class);
    addWhiteListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.toSetting, "field 'toSetting' and method 'OnClick'");
    target.toSetting = Utils.castView(view, R.id.toSetting, "field 'toSetting'", ImageView.class);
    toSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.meTitleTv = Utils.findRequiredViewAsType(source, R.id.me_title_txt, "field 'meTitleTv'", TextView.class);
    target.meDescTv = Utils.findRequiredViewAsType(source, R.id.me_desc_txt, "field 'meDescTv'", TextView.class);
    target.meStarNumber = Utils.findRequiredViewAsType(source, R.id.me_star_ic, "field 'meStarNumber'", TextView.class);
    target.myHelpered = Utils.findRequiredViewAsType(source, R.id.my_helpered, "field 'myHelpered'", LinearLayout.class);
    target.helperOther = Utils.findRequiredViewAsType(source, R.id.helper_others, "field 'helperOther'", LinearLayout.class);
    target.toFeedback = Utils.findRequiredViewAsType(source, R.id.v_feedback, "field 'toFeedback'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.permission_guide_h5_layout, "field 'permissionGuideH5Layout' and method 'OnClick'");
    target.permissionGuideH5Layout = Utils.castView(view, R.id.permission_guide_h5_layout, "field 'permissionGuideH5Layout'", RelativeLayout.class);
    permissionGuideH5LayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.imgQuranBanner = Utils.findRequiredViewAsType(source, R.id.quran_banner_img, "field 'imgQuranBanner'", ImageView.class);
    target.toLogin = Utils.findRequiredViewAsType(source, R.id.to_login, "field 'toLogin'", TextView.class);
    target.vipCapImg = Utils.findRequiredViewAsType(source, R.id.vip_cap_img, "field 'vipCapImg'", ImageView.class);
    target.vipLightImg = Utils.findRequiredViewAsType(source, R.id.vip_light_img, "field 'vipLightImg'", ImageView.class);
    target.vipFlagImg = Utils.findRequiredViewAsType(source, R.id.vip_flag_img, "field 'vipFlagImg'", ImageView.class);
    // topBgImg comes from R.id.me_top_bg. The click target topBgImgView below is a different view,
    // R.id.top_user_rl.
    target.topBgImg = Utils.findRequiredViewAsType(source, R.id.me_top_bg, "field 'topBgImg'", ImageView.class);
    target.headerIv = Utils.findRequiredViewAsType(source, R.id.def_avatar, "field 'headerIv'", SimpleDraweeView.class);
    target.vipHeadRe = Utils.findRequiredViewAsType(source, R.id.vip_head_box, "field 'vipHeadRe'", RelativeLayout.class);
    target.vipHeadImg = Utils.findRequiredViewAsType(source, R.id.vip_head_img, "field 'vipHeadImg'", SimpleDraweeView.class);
    target.endTv = Utils.findRequiredViewAsType(source, R.id.end_txt, "field 'endTv'", TextView.class);
    // viewSupport is stored as a plain View with no cast. Its handler takes no argument, so this
    // is the one click here that does not go through OnClick.
    view = Utils.findRequiredView(source, R.id.view_support, "field 'viewSupport' and method 'onSupportClick'");
    target.viewSupport = view;
    supportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSupportClick();
      }
    });
    target.vipDetail = Utils.findRequiredViewAsType(source, R.id.vip_detail_btn, "field 'vipDetail'", ImageView.class);
    // setting_parent, old_setting and top_user_rl are bound only for their clicks; no fragment
    // field receives them.
    view = Utils.findRequiredView(source, R.id.setting_parent, "method 'OnClick'");
    settingParentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.old_setting, "method 'OnClick'");
    oldSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_user_rl, "method 'OnClick'");
    topBgImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  /**
   * Nulls the fragment fields first, then removes each listener. Each listener's anonymous class
   * captures target, so after this returns the views no longer reach the fragment.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the fragment's fields can still be cleared after this.target is set to
    // null.
    MeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so a repeated call hits the exception above instead of
    // running on nulled references.
    this.target = null;

    target.versionTv = null;
    target.cacheSizeTv = null;
    target.clearCache = null;
    target.toServices = null;
    target.functionsView = null;
    target.checkNewRe = null;
    target.addWhiteList = null;
    target.toSetting = null;
    target.meTitleTv = null;
    target.meDescTv = null;
    target.meStarNumber = null;
    target.myHelpered = null;
    target.helperOther = null;
    target.toFeedback = null;
    target.permissionGuideH5Layout = null;
    target.imgQuranBanner = null;
    target.toLogin = null;
    target.vipCapImg = null;
    target.vipLightImg = null;
    target.vipFlagImg = null;
    target.topBgImg = null;
    target.headerIv = null;
    target.vipHeadRe = null;
    target.vipHeadImg = null;
    target.endTv = null;
    target.viewSupport = null;
    target.vipDetail = null;

    clearCacheView.setOnClickListener(null);
    clearCacheView = null;
    toServicesView.setOnClickListener(null);
    toServicesView = null;
    checkNewReView.setOnClickListener(null);
    checkNewReView = null;
    addWhiteListView.setOnClickListener(null);
    addWhiteListView = null;
    toSettingView.setOnClickListener(null);
    toSettingView = null;
    permissionGuideH5LayoutView.setOnClickListener(null);
    permissionGuideH5LayoutView = null;
    supportView.setOnClickListener(null);
    supportView = null;
    settingParentView.setOnClickListener(null);
    settingParentView = null;
    oldSettingView.setOnClickListener(null);
    oldSettingView = null;
    topBgImgView.setOnClickListener(null);
    topBgImgView = null;
  }
}
