/*
 * Stretches a view to the full screen height reported by ScreenUtils by editing its existing
 * layout params and applying them again.
 */
package com.app.util;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.bb.aa.util.ScreenUtils;

/**
 * 布局高度调整帮助类
 */
public class LayoutHeightHelper {
    /**
     * The view must already have layout params, since they are edited in place rather than
     * created.
     */
    public static void adjustHeight(FragmentActivity context, View itemView){
        int height = ScreenUtils.getScreenHeight(context);
        ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
        layoutParams.height = height;
        itemView.setLayoutParams(layoutParams);
    }
}
