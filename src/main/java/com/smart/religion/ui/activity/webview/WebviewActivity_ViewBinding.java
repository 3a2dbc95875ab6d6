/*
 * Looks up each view of the web view screen's layout by id, assigns it to the activity's field,
 * and connects a debounced click on the left icon. unbind nulls every field, removes that listener
 * and can run only once. LandWebviewActivity_ViewBinding builds on this class by calling its
 * constructor and its unbind.
 */
package com.smart.religion.ui.activity.webview;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.smart.religion.R;

public class WebviewActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; nulled by unbind to mark the bindings as cleared.
     */
    public WebviewActivity target;

    /**
     * Kept so unbind can detach the click listener after the target's leftIcon field is nulled.
     */
    public View viewLeftIcon;

    public WebviewActivity_ViewBinding(final WebviewActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when an id is missing or its view has another type, so the
        // layout must contain every id bound here.
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SmartRefreshLayout.class);
        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
        target.shareBottomRe = Utils.findRequiredViewAsType(source, R.id.shareBottomRe, "field 'shareBottomRe'", RelativeLayout.class);
        target.adFramelayout = Utils.findRequiredViewAsType(source, R.id.adFramelayout, "field 'adFramelayout'", FrameLayout.class);
        target.activeFramelayout1 = Utils.findRequiredViewAsType(source, R.id.activeFramelayout1, "field 'activeFramelayout1'", FrameLayout.class);
        target.activeFramelayout2 = Utils.findRequiredViewAsType(source, R.id.activeFramelayout2, "field 'activeFramelayout2'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.leftIcon, "field 'leftIcon' and method 'OnClick'");
        target.leftIcon = Utils.castView(view, R.id.leftIcon, "field 'leftIcon'", ImageView.class);
        viewLeftIcon = view;
        // Debounced so rapid repeat taps are suppressed; each accepted tap calls the activity's
        // OnClick with the icon view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
        target.titleWrapperLin = Utils.findRequiredViewAsType(source, R.id.titleWrapperLin, "field 'titleWrapperLin'", LinearLayout.class);
        target.loadingFlag = Utils.findRequiredViewAsType(source, R.id.loadingFlag, "field 'loadingFlag'", LottieAnimationView.class);
        // The field name differs from the layout id fl_ad_container; the error message uses the
        // field name.
        target.flAdContainer = Utils.findRequiredViewAsType(source, R.id.fl_ad_container, "field 'flAdContainer'", FrameLayout.class);
        target.bottomBtnLin = Utils.findRequiredViewAsType(source, R.id.bottomBtnLin, "field 'bottomBtnLin'", LinearLayout.class);
        target.bottomBtn = Utils.findRequiredViewAsType(source, R.id.bottomBtn, "field 'bottomBtn'", TextView.class);
    }

    @Override
    public void unbind() {
        WebviewActivity target = this.target;
        // Throws on a second unbind, including one reached through the subclass binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSwipeRefreshLayout = null;
        target.container = null;
        target.shareBottomRe = null;
        target.adFramelayout = null;
        target.activeFramelayout1 = null;
        target.activeFramelayout2 = null;
        target.leftIcon = null;
        target.titleTv = null;
        target.titleWrapperLin = null;
        target.loadingFlag = null;
        target.flAdContainer = null;
        target.bottomBtnLin = null;
        target.bottomBtn = null;

        // Listener removed through the stored view, since target.leftIcon is already null.
        viewLeftIcon.setOnClickListener(null);
        viewLeftIcon = null;
    }
}
