package com.smart.religion.ui.activity.audioscore;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.R;

/**
 * Binds the AudioScoreActivity layout's views to the activity's fields and sends taps on the
 * clickable ones to target.OnClick. unbind() reverses every binding.
 */
public class AudioScoreActivity_ViewBinding implements Unbinder {
  public AudioScoreActivity target;

  public View leftIconView;

  public View recordView;

  public View stopView;

  public View playView;

  public View resetView;

  public View recordPauseView;

  public View originSoundView;

  public View doCompleteView;

  /**
   * Every lookup is "required", so a view id missing from source throws here instead of leaving a
   * null field. The layout and these fields must stay in sync.
   */
  public AudioScoreActivity_ViewBinding(final AudioScoreActivity target, View source) {
    this.target = target;

    // Each castView call also stores the raw view here. The listener and the matching *View field
    // therefore hold the same object, which unbind() later clears.
    View view;
    target.leftIcon = Utils.castView(view = Utils.findRequiredView(source, 2131362694, "field 'leftIcon' and method 'OnClick'"), 2131362694, "field 'leftIcon'", ImageView.class);
    leftIconView = view;
    // ButterKnife's debouncing listener collapses rapid repeat taps into a single OnClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All clickable views share one OnClick(View), so the activity has to tell callers apart
        // by the view it receives.
        target.OnClick(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, 2131363435, "field 'titleTv'", TextView.class);
    target.v_status_bar = Utils.findRequiredView(source, 2131363710, "field 'v_status_bar'");
    target.titleNormalDev = Utils.findRequiredView(source, 2131363433, "field 'titleNormalDev'");
    target.record = Utils.castView(view = Utils.findRequiredView(source, 2131363112, "field 'record' and method 'OnClick'"), 2131363112, "field 'record'", LinearLayout.class);
    recordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // This id comes from the material library's R class rather than a numeric literal. The
    // layout's view must carry that same id, or the lookup throws.
    target.stop = Utils.castView(view = Utils.findRequiredView(source, R.id.stop, "field 'stop' and method 'OnClick'"), R.id.stop, "field 'stop'", Button.class);
    stopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.play = Utils.castView(view = Utils.findRequiredView(source, 2131363043, "field 'play' and method 'OnClick'"), 2131363043, "field 'play'", LinearLayout.class);
    playView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.reset = Utils.castView(view = Utils.findRequiredView(source, 2131363128, "field 'reset' and method 'OnClick'"), 2131363128, "field 'reset'", LinearLayout.class);
    resetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.recordPause = Utils.castView(view = Utils.findRequiredView(source, 2131363115, "field 'recordPause' and method 'OnClick'"), 2131363115, "field 'recordPause'", Button.class);
    recordPauseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.scoreTv = Utils.findRequiredViewAsType(source, 2131363198, "field 'scoreTv'", TextView.class);
    target.playText = Utils.findRequiredViewAsType(source, 2131363047, "field 'playText'", TextView.class);
    target.originSound = Utils.castView(view = Utils.findRequiredView(source, 2131362977, "field 'originSound' and method 'OnClick'"), 2131362977, "field 'originSound'", LinearLayout.class);
    originSoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.originSoundImg = Utils.findRequiredViewAsType(source, 2131362978, "field 'originSoundImg'", ImageView.class);
    target.originSoundTxt = Utils.findRequiredViewAsType(source, 2131362979, "field 'originSoundTxt'", TextView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, 2131362807, "field 'loadingView'", ConstraintLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, 2131363069, "field 'progressBar'", ProgressBar.class);
    target.contentTv = Utils.findRequiredViewAsType(source, 2131362160, "field 'contentTv'", TextView.class);
    target.doComplete = Utils.castView(view = Utils.findRequiredView(source, 2131362257, "field 'doComplete' and method 'OnClick'"), 2131362257, "field 'doComplete'", LinearLayout.class);
    doCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.recordImg = Utils.findRequiredViewAsType(source, 2131363114, "field 'recordImg'", SimpleDraweeView.class);
    target.loadingLottie = Utils.findRequiredViewAsType(source, 2131362806, "field 'loadingLottie'", LottieAnimationView.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local and the field is nulled first, so a second unbind() call
    // throws below instead of clearing twice.
    AudioScoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity holds no view references; any field use after unbind() sees null.
    target.leftIcon = null;
    target.titleTv = null;
    target.v_status_bar = null;
    target.titleNormalDev = null;
    target.record = null;
    target.stop = null;
    target.play = null;
    target.reset = null;
    target.recordPause = null;
    target.scoreTv = null;
    target.playText = null;
    target.originSound = null;
    target.originSoundImg = null;
    target.originSoundTxt = null;
    target.loadingView = null;
    target.progressBar = null;
    target.contentTv = null;
    target.doComplete = null;
    target.recordImg = null;
    target.loadingLottie = null;

    // Detaching the listeners drops the anonymous listeners that capture target, so the views stop
    // referencing the activity.
    leftIconView.setOnClickListener(null);
    leftIconView = null;
    recordView.setOnClickListener(null);
    recordView = null;
    stopView.setOnClickListener(null);
    stopView = null;
    playView.setOnClickListener(null);
    playView = null;
    resetView.setOnClickListener(null);
    resetView = null;
    recordPauseView.setOnClickListener(null);
    recordPauseView = null;
    originSoundView.setOnClickListener(null);
    originSoundView = null;
    doCompleteView.setOnClickListener(null);
    doCompleteView = null;
  }
}
