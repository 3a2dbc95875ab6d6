/*
 * Connects the views of an audio scoring screen's layout to the activity's fields and sends clicks
 * on eight of them to the activity's single OnClick handler. The constructor finds each view by id
 * in the source view, casts it to the field's type and stores it on the target. The clickable
 * views are also kept in this object's own fields so their listeners can be removed later. unbind
 * may run once after construction: it nulls the target's fields and detaches the listeners, and a
 * second call throws.
 */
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
import com.smart.religion.R;

public class AudioScoreActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which is how a repeated unbind call is detected.
   */
  public AudioScoreActivity target;

  /**
   * Raw reference to the left icon, kept apart from target.leftIcon so its click listener can
   * still be removed in unbind after the target field is nulled; the other *View fields serve the
   * same purpose.
   */
  public View leftIconView;

  public View recordView;

  public View stopView;

  public View playView;

  public View resetView;

  public View recordPauseView;

  public View originSoundView;

  public View doCompleteView;

  public AudioScoreActivity_ViewBinding(final AudioScoreActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: the assignment inside the castView argument captures the
    // found view, so the listener and the *View field get the same object.
    View view;
    // findRequiredView throws when the id is missing from the layout, and its description string
    // names the field and method in that message; castView then fails if the view is not an
    // ImageView.
    target.leftIcon = Utils.castView(view = Utils.findRequiredView(source, R.id.leftIcon, "field 'leftIcon' and method 'OnClick'"), R.id.leftIcon, "field 'leftIcon'", ImageView.class);
    leftIconView = view;
    // The debouncing listener suppresses rapid repeated clicks. Every clickable view calls the
    // same target.OnClick, which must tell them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    // v_status_bar and titleNormalDev are bound as plain View, so they need no cast and get no
    // listener.
    target.v_status_bar = Utils.findRequiredView(source, R.id.v_status_bar, "field 'v_status_bar'");
    target.titleNormalDev = Utils.findRequiredView(source, R.id.titleNormalDev, "field 'titleNormalDev'");
    // record is cast to LinearLayout, so a view of another type under this id makes binding fail
    // at construction.
    target.record = Utils.castView(view = Utils.findRequiredView(source, R.id.record, "field 'record' and method 'OnClick'"), R.id.record, "field 'record'", LinearLayout.class);
    recordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.stop = Utils.castView(view = Utils.findRequiredView(source, R.id.stop, "field 'stop' and method 'OnClick'"), R.id.stop, "field 'stop'", Button.class);
    stopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.play = Utils.castView(view = Utils.findRequiredView(source, R.id.play, "field 'play' and method 'OnClick'"), R.id.play, "field 'play'", LinearLayout.class);
    playView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.reset = Utils.castView(view = Utils.findRequiredView(source, R.id.reset, "field 'reset' and method 'OnClick'"), R.id.reset, "field 'reset'", LinearLayout.class);
    resetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.recordPause = Utils.castView(view = Utils.findRequiredView(source, R.id.recordPause, "field 'recordPause' and method 'OnClick'"), R.id.recordPause, "field 'recordPause'", Button.class);
    recordPauseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Views that are not clickable use findRequiredViewAsType, which looks up and casts in one
    // call without exposing the raw view.
    target.scoreTv = Utils.findRequiredViewAsType(source, R.id.scoreTv, "field 'scoreTv'", TextView.class);
    target.playText = Utils.findRequiredViewAsType(source, R.id.playText, "field 'playText'", TextView.class);
    target.originSound = Utils.castView(view = Utils.findRequiredView(source, R.id.originSound, "field 'originSound' and method 'OnClick'"), R.id.originSound, "field 'originSound'", LinearLayout.class);
    originSoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.originSoundImg = Utils.findRequiredViewAsType(source, R.id.originSoundImg, "field 'originSoundImg'", ImageView.class);
    target.originSoundTxt = Utils.findRequiredViewAsType(source, R.id.originSoundTxt, "field 'originSoundTxt'", TextView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", ConstraintLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.contentTv, "field 'contentTv'", TextView.class);
    target.doComplete = Utils.castView(view = Utils.findRequiredView(source, R.id.doComplete, "field 'doComplete' and method 'OnClick'"), R.id.doComplete, "field 'doComplete'", LinearLayout.class);
    doCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // recordImg and loadingLottie use library view types, so the layout must declare exactly these
    // classes under these ids.
    target.recordImg = Utils.findRequiredViewAsType(source, R.id.recordImg, "field 'recordImg'", SimpleDraweeView.class);
    target.loadingLottie = Utils.findRequiredViewAsType(source, R.id.loadingLottie, "field 'loadingLottie'", LottieAnimationView.class);
  }

  @Override
  public void unbind() {
    // Read into a local before the field is cleared, so the rest of the method can still reach the
    // target.
    AudioScoreActivity target = this.target;
    // A second unbind finds the field already null and fails here instead of touching released
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Listeners are removed through the stored view references because the target's fields were
    // nulled above. This drops the links from the views to the anonymous listeners, which hold the
    // activity.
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
