package com.app.core.cache;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.garvalix.labs.androidquran.R;

/**
 * The reader's two-step guide, shown under the view it explains. A tap on the first step asks
 * for step 1 (the switch guide); a tap on the second step, or closing either, ends the guide
 * with step 0.
 */
public class GuidePopup {
    public interface OnSelectListener {
        void onSelect(int index);
    }

    public static boolean shown;

    public OnSelectListener onSelectListener;
    public PopupWindow popupWindow;

    public static boolean isShown() {
        return shown;
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    public void show(Activity activity, View anchor) {
        showStep(activity, anchor, R.layout.view_quran_top_guide, 1);
    }

    public void showGuideSwitch(Activity activity, View anchor) {
        showStep(activity, anchor, R.layout.view_quran_page_guide, 0);
    }

    /**
     * Replaces the step on screen; a tap on the step closes it and reports nextIndex.
     */
    public void showStep(Activity activity, View anchor, int layoutId, int nextIndex) {
        if (popupWindow != null) {
            popupWindow.setOnDismissListener(null);
            popupWindow.dismiss();
        }
        View content = LayoutInflater.from(activity).inflate(layoutId, null, false);
        PopupWindow window = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        final int[] result = {0};
        content.setOnClickListener(v -> {
            result[0] = nextIndex;
            window.dismiss();
        });
        window.setOnDismissListener(() -> {
            shown = false;
            popupWindow = null;
            if (onSelectListener != null) {
                onSelectListener.onSelect(result[0]);
            }
        });
        popupWindow = window;
        shown = true;
        window.showAsDropDown(anchor);
    }
}
