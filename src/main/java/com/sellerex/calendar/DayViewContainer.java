/*
 * Represents one calendar day as a FrameLayout that lazily adds two overlays: a small dot at the
 * bottom center and a star image at the top center. setupSelection records whether the day is in
 * the current month. setDisplayStrategy then shows the dot only when its predicate matches the day
 * and that flag is set. Because isInMonth starts false, calling setDisplayStrategy before
 * setupSelection hides the dot.
 */
package com.sellerex.calendar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.view.Gravity;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bb.aa.decorator.DayPredicate;
import com.bb.aa.util.BitmapUtils;
import com.github.eltohamy.materialhijricalendarview.R;

/**
 * container to calendar view day.
 *
 */

public class DayViewContainer extends FrameLayout {

  private final CalendarDay mCalendarDay;
  private DayPredicate mDisplayStrategy;
  private boolean isInMonth;
  private boolean isInRange;

  //for displaying days in current month
  private View mDotView;
  private ImageView imgStarView;

  public DayViewContainer(Context context,CalendarDay calendarDay) {
    super(context);
    mCalendarDay = calendarDay;
    // Turning off clipping lets the star, placed with a negative top margin, draw past this
    // container's top edge.
    setClipChildren(false);
    setClipToPadding(false);
  }

  /**
   * hide dot.
   */
  private void hideDotView() {
    if (mDotView != null) {
      mDotView.setVisibility(GONE);
    }
  }

  /**
   * show dot.
   */
  private void showDotView() {
    // The dot is created and added only once; later calls just make it visible again.
    if (mDotView == null) {
      mDotView = new View(getContext());
      mDotView.setBackgroundResource(R.drawable.bg_dot_decrator);
      // Width and height are both 6dp converted to pixels, so the dot is square.
      int width = BitmapUtils.dpToPx(getContext(), 6f);
      LayoutParams layoutParams = new LayoutParams(width, width);
      layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
      addView(mDotView, layoutParams);
    }
    mDotView.setVisibility(VISIBLE);
  }

  @Override
  public void dispatchDraw(Canvas canvas) {
    super.dispatchDraw(canvas);
  }

  /**
   * display dot.
   */
  public void displayDot() {
    // This only re-shows a dot that showDotView already created, and does nothing before then.
    if (mDotView != null) {
      mDotView.setVisibility(VISIBLE);
    }
  }

  /***
   * display star animation.
   * @param listener notified when the animation ends
   */
  public void displayStarAnim(final AnimatorListenerAdapter listener) {
    if (imgStarView == null) {
      imgStarView = new ImageView(getContext());
      imgStarView.setImageResource(R.mipmap.ic_calendar_star);
      LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
      layoutParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
      layoutParams.topMargin = -BitmapUtils.dpToPx(getContext(), 6f);
      addView(imgStarView, layoutParams);
    }
    // The alpha keyframes 0, 1, 0, 1, 0 make the star blink twice over 800 ms and end fully
    // transparent, though it stays attached.
    ObjectAnimator alpha = ObjectAnimator.ofFloat(imgStarView, "alpha", 0f, 1f, 0f, 1f, 0f);
    alpha.setDuration(800);
    alpha.setInterpolator(new DecelerateInterpolator());
    alpha.start();
    alpha.addListener(new AnimatorListenerAdapter() {
      @Override
      public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        // The listener must be non-null, or this call throws when the animation ends.
        listener.onAnimationEnd(animator);
      }
    });
  }

  /**
   * @return model.
   */
  public CalendarDay getDate() {
    return mCalendarDay;
  }

  /**
   * hide dot.
   */
  public void hideDot() {
    if (mDotView != null && mDotView.getVisibility() == VISIBLE) {
      mDotView.setVisibility(GONE);
    }
  }

  public void setDisplayStrategy(DayPredicate displayStrategy) {
    // A null strategy keeps the previous strategy and leaves the dot's visibility unchanged.
    if (displayStrategy == null) {
      return;
    }
    mDisplayStrategy = displayStrategy;
    // the dot is shown only for matching days of the current month
    if (mDisplayStrategy.matches(mCalendarDay) && isInMonth) {
      showDotView();
    } else {
      hideDotView();
    }
  }

  public void setupSelection(boolean isInRange, boolean isInMonth) {
    this.isInMonth = isInMonth;
    this.isInRange = isInRange;
    // An in-month flag never shows the dot here; visibility is only recomputed on the next
    // setDisplayStrategy call.
    if (!isInMonth) {
      hideDotView();
    }
  }
}
