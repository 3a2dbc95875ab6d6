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
import com.google.android.material.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds WebviewActivity's views. Subclass bindings call this constructor and unbind().
 */
public class WebviewActivity_ViewBinding implements Unbinder {
    public WebviewActivity target;

    /**
     * Kept so unbind() can remove the click listener after target.leftIcon is nulled.
     */
    public View viewLeftIcon;

    public WebviewActivity_ViewBinding(final WebviewActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing or has another view type, so the layout
        // must contain all of these.
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, 2131362823, "field 'mSwipeRefreshLayout'", SmartRefreshLayout.class);
        // Uses the Material library's R.id.container rather than an app id, so the layout must
        // declare that id.
        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
        target.shareBottomRe = Utils.findRequiredViewAsType(source, 2131363238, "field 'shareBottomRe'", RelativeLayout.class);
        target.adFramelayout = Utils.findRequiredViewAsType(source, 2131361872, "field 'adFramelayout'", FrameLayout.class);
        target.activeFramelayout1 = Utils.findRequiredViewAsType(source, 2131361869, "field 'activeFramelayout1'", FrameLayout.class);
        target.activeFramelayout2 = Utils.findRequiredViewAsType(source, 2131361870, "field 'activeFramelayout2'", FrameLayout.class);
        // leftIcon is the only view here with a click handler. Every other view is bound as a
        // field only.
        view = Utils.findRequiredView(source, 2131362694, "field 'leftIcon' and method 'OnClick'");
        target.leftIcon = Utils.castView(view, 2131362694, "field 'leftIcon'", ImageView.class);
        viewLeftIcon = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        target.titleTv = Utils.findRequiredViewAsType(source, 2131363435, "field 'titleTv'", TextView.class);
        target.titleWrapperLin = Utils.findRequiredViewAsType(source, 2131363437, "field 'titleWrapperLin'", LinearLayout.class);
        target.loadingFlag = Utils.findRequiredViewAsType(source, 2131362805, "field 'loadingFlag'", LottieAnimationView.class);
        target.flAdContainer = Utils.findRequiredViewAsType(source, 2131362377, "field 'flAdContainer'", FrameLayout.class);
        target.bottomBtnLin = Utils.findRequiredViewAsType(source, 2131361967, "field 'bottomBtnLin'", LinearLayout.class);
        target.bottomBtn = Utils.findRequiredViewAsType(source, 2131361966, "field 'bottomBtn'", TextView.class);
    }

    @Override
    public void unbind() {
        WebviewActivity target = this.target;
        // A repeat unbind() throws, because the target is nulled before the fields are cleared.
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

        // leftIcon is the only view that had a listener, so it is the only one detached.
        viewLeftIcon.setOnClickListener(null);
        viewLeftIcon = null;
    }
}
