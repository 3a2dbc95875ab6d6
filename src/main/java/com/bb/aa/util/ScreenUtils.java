/*
 * Screen measurement, unit conversion and text-trimming helpers for views. When the static
 * displayMetrics field is set, it takes precedence over system values in dpToPx, dpToPxInt and the
 * no-argument screen size methods. While it is null, those methods fall back to
 * Resources.getSystem() or the app's WindowManager. ClickGuard wraps a view's click listener to
 * drop clicks that arrive too soon after the last accepted one. Ellipsizing works in two steps:
 * ellipsizeTextAfterLayout waits for a layout when the view has none, then ellipsizeTextNow cuts
 * the text at a line end and appends a suffix.
 */
package com.bb.aa.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.evtator.common.base.BaseApp;

public class ScreenUtils {
    /**
     * Optional source of density and screen size; null means the system is queried on each call.
     */
    public static DisplayMetrics displayMetrics = null;

    /**
     * 文本省略
     */
    public static void ellipsizeText(TextView textView, int maxLines, String ellipsizeText) {
        // Trims immediately, so the TextView must already have a layout or nothing changes.
        ellipsizeTextNow(textView, maxLines, ellipsizeText);
    }

    /**
     * Adding 0.5 before truncating rounds positive results to the nearest pixel. Example: 10 dp at
     * density 2.75 is 27.5 + 0.5, which truncates to 28.
     */
    public static int dpToPx(float dp) {
        float scale = (displayMetrics == null) ? Resources.getSystem()
                .getDisplayMetrics().density : displayMetrics.density;
        return (int) (dp * scale + 0.5f);
    }

    /**
     * Int overload with the same density source and rounding as dpToPx.
     */
    public static int dpToPxInt(int dp) {
        float scale = (displayMetrics == null) ? Resources.getSystem()
                .getDisplayMetrics().density : displayMetrics.density;
        return (int) (dp * scale + 0.5f);
    }


    /**
     * Without cached metrics this returns the full physical height on API 17 and later, system
     * bars included. Older versions use getSize, which excludes some system decoration.
     */
    public static int getScreenHeight() {
        if (displayMetrics != null) {
            return displayMetrics.heightPixels;
        }
        WindowManager windowManager =
                (WindowManager) BaseApp.getInstance().getSystemService(Context.WINDOW_SERVICE);
        Point screenSize = new Point();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            windowManager.getDefaultDisplay()
                    .getRealSize(screenSize);
        } else {
            windowManager.getDefaultDisplay()
                    .getSize(screenSize);
        }
        return screenSize.y;
    }

    /**
     * Width counterpart of getScreenHeight, with the same cached-metrics shortcut and API-level
     * split.
     */
    public static int getScreenWidth() {
        if (displayMetrics != null) {
            return displayMetrics.widthPixels;
        }
        WindowManager windowManager =
                (WindowManager) BaseApp.getInstance().getSystemService(Context.WINDOW_SERVICE);
        Point screenSize = new Point();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            windowManager.getDefaultDisplay()
                    .getRealSize(screenSize);
        } else {
            windowManager.getDefaultDisplay()
                    .getSize(screenSize);
        }
        return screenSize.x;
    }

    /**
     * Real screen height, system bars included, from the given context's display.
     */
    public static int getScreenHeight(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point screenSize = new Point();
        // Unlike the no-argument overload, this ignores displayMetrics and has no pre-API-17
        // branch.
        windowManager.getDefaultDisplay().getRealSize(screenSize);
        return screenSize.y;
    }

    /**
     * Height of the system status bar in pixels (the framework's status_bar_height), 0 if none.
     */
    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    public static int getStatusBarHeight(Fragment fragment) {
        // requireContext throws IllegalStateException when the fragment is not attached to a
        // context.
        return getStatusBarHeight(fragment.requireContext());
    }

    /**
     * Click throttle bound to one view. A click passes only when strictly more than
     * minClickInterval ms have passed since the last accepted click. Rejected clicks do not move
     * lastClickTime, so the window always counts from the last click that got through. With the
     * default interval of 0, a second click in the same millisecond is dropped.
     */
    public static class ClickGuard {
        public long lastClickTime = 0;
        public long minClickInterval = 0;
        public View targetView;

        public ClickGuard(View view) {
            this.targetView = view;
        }

        public void setGuardedClickListener(final View.OnClickListener clickListener) {
            targetView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    long nowTime = System.currentTimeMillis();
                    if (nowTime - getLastClickTime(ClickGuard.this) > getMinClickInterval(ClickGuard.this)) {
                        // The time is recorded even when clickListener is null, so a null listener
                        // still starts the throttle window.
                        lastClickTime = nowTime;
                        if (clickListener != null) {
                            clickListener.onClick(v);
                        }
                    }

                }
            });
        }

        /**
         * The interval is read on each click, so it can be set before or after the listener.
         * Returns this for chaining, as in
         * createClickGuard(view).setMinClickInterval(500).setGuardedClickListener(listener).
         */
        public ClickGuard setMinClickInterval(long intervalInMillis) {
            this.minClickInterval = intervalInMillis;
            return this;
        }

        public static long getLastClickTime(ClickGuard clickGuard) {
            return clickGuard.lastClickTime;
        }

        /**
         * Returns the same time it stored.
         */
        public static long setLastClickTime(ClickGuard clickGuard, long time) {
            clickGuard.lastClickTime = time;
            return time;
        }

        public static long getMinClickInterval(ClickGuard clickGuard) {
            return clickGuard.minClickInterval;
        }
    }

    public static void ellipsizeTextAfterLayout(final TextView textView, final int maxLines, final String ellipsizeText) {
        // The untrimmed text goes into the view's tag only on the first call, so later calls keep
        // the original.
        if (textView.getTag() == null) {
            textView.setTag(textView.getText());
        }
        // One extra line lets the layout report more than maxLines lines, which is what makes
        // ellipsizeTextNow trim.
        textView.setMaxLines(maxLines + 1);
        // View尚未绘制完毕,监听绘制完毕事件
        if (textView.getWidth() == 0 || textView.getLayout() == null) {
            textView.getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            // The listener removes itself first, so it handles a single layout
                            // pass per call.
                            textView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                            ellipsizeText(textView, maxLines, ellipsizeText);
                        }
                    }
            );
        } else {
            ellipsizeTextNow(textView, maxLines, ellipsizeText);
        }
    }

    public static void ellipsizeTextNow(TextView textView, int maxLines, String ellipsizeText) {
        // Single-line text is never trimmed.
        if (textView.getLayout() == null || textView.getLayout().getLineCount() == 1) {
            return;
        }
        // A maxLines of 0 or less keeps only the first line.
        if (maxLines <= 0) {
            int endSubPos = textView.getLayout().getLineEnd(0);
            // The cut point is the line end minus the suffix and one space. A line ending at 40
            // with "..." keeps 36 characters, then adds " ...", giving 40 again. A line end not
            // exceeding the suffix length plus one keeps no characters.
            String subStr = textView.getText().subSequence(0, Math.max(0, endSubPos - ellipsizeText.length() - 1)).toString();
            subStr += " " + ellipsizeText;
            textView.setText(subStr);
            return;
        }
        if (textView.getLineCount() > maxLines) {
            // getLineEnd(maxLines - 1) is the end offset of the last allowed line. The same suffix
            // arithmetic as in the branch above applies.
            int endSubPos = textView.getLayout().getLineEnd(maxLines - 1);
            String subStr = textView.getText().subSequence(0, Math.max(0, endSubPos - ellipsizeText.length() - 1)).toString();
            subStr += " " + ellipsizeText;
            textView.setText(subStr);
        }
    }


    /**
     * applyDimension scales by the metrics' scaledDensity, so the user's font-size setting affects
     * the result. The int cast truncates toward zero.
     */
    public static int spToPx(Context context, float sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                context.getResources().getDisplayMetrics());
    }

    public static ClickGuard createClickGuard(View view) {
        return new ClickGuard(view);
    }
}
