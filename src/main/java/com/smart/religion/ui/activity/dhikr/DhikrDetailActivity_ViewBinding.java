/*
 * Binds DhikrDetailActivity's views: the constructor finds each view by id in the given root and
 * stores it in the matching public field of the activity. Seven views (back icon, index text,
 * voice, vibrate, menu, reset and total) get debounced click listeners that all forward to the
 * activity's single OnClick. unbind clears every field, detaches those seven listeners, and throws
 * if it is called a second time.
 */
package com.smart.religion.ui.activity.dhikr;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.smart.religion.R;

import com.smart.religion.widget.DhikrPathView;

public class DhikrDetailActivity_ViewBinding implements Unbinder {
    public DhikrDetailActivity target;

    /**
     * Clickable views are held separately so unbind can remove their listeners. Each one matches a
     * view that gets a listener in the constructor.
     */
    public View leftIconView;

    public View indexTvView;

    public View voiceImgView;

    public View vibrateImgView;

    public View menuImgView;

    public View resetImgView;

    public View totalTvView;

    public DhikrDetailActivity_ViewBinding(final DhikrDetailActivity target, View source) {
        this.target = target;

        // view is reused for each clickable lookup, so the same object can be cast into the
        // activity's field and kept for later unbinding.
        View view;
        target.titleWrapperLin = Utils.findRequiredViewAsType(source, R.id.titleWrapperLin, "field 'titleWrapperLin'", LinearLayout.class);
        target.v_status_bar = Utils.findRequiredView(source, R.id.v_status_bar, "field 'v_status_bar'");
        // The lookup description names both the field and the click method, so a missing id
        // reports both in the thrown error.
        view = Utils.findRequiredView(source, R.id.leftIcon, "field 'leftIcon' and method 'OnClick'");
        target.leftIcon = Utils.castView(view, R.id.leftIcon, "field 'leftIcon'", ImageView.class);
        leftIconView = view;
        // All seven listeners pass the tapped view to the same OnClick, so the view itself is the
        // only thing that tells them apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.indexTv, "field 'indexTv' and method 'OnClick'");
        target.indexTv = Utils.castView(view, R.id.indexTv, "field 'indexTv'", TextView.class);
        indexTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.voiceImg, "field 'voiceImg' and method 'OnClick'");
        target.voiceImg = Utils.castView(view, R.id.voiceImg, "field 'voiceImg'", ImageView.class);
        voiceImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.vibrateImg, "field 'vibrateImg' and method 'OnClick'");
        target.vibrateImg = Utils.castView(view, R.id.vibrateImg, "field 'vibrateImg'", ImageView.class);
        vibrateImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.menuImg, "field 'menuImg' and method 'OnClick'");
        target.menuImg = Utils.castView(view, R.id.menuImg, "field 'menuImg'", ImageView.class);
        menuImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.resetImg, "field 'resetImg' and method 'OnClick'");
        target.resetImg = Utils.castView(view, R.id.resetImg, "field 'resetImg'", ImageView.class);
        resetImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.totalTv, "field 'totalTv' and method 'OnClick'");
        target.totalTv = Utils.castView(view, R.id.totalTv, "field 'totalTv'", TextView.class);
        totalTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });
        // The views from here on have no click binding and are only assigned, so unbind just nulls
        // them.
        target.rvBallList = Utils.findRequiredViewAsType(source, R.id.rvBallList, "field 'rvBallList'", RecyclerView.class);
        // Field names do not always follow the id: mLoopHsView is bound to loop_hs_view,
        // flAdContainer to fl_ad_container and coordinatorLayout to coordinator. Renaming any of
        // these ids in the layout means changing it here too.
        target.mLoopHsView = Utils.findRequiredViewAsType(source, R.id.loop_hs_view, "field 'mLoopHsView'", DhikrPathView.class);
        target.rosaryBg = Utils.findRequiredViewAsType(source, R.id.rosaryBg, "field 'rosaryBg'", LinearLayout.class);
        target.fl_title_top = Utils.findRequiredViewAsType(source, R.id.fl_title_top, "field 'fl_title_top'", LinearLayout.class);
        // The requested class is checked by a cast, so the view at fl_ad_container must be a
        // TFrameLayout or the lookup throws.
        target.flAdContainer = Utils.findRequiredViewAsType(source, R.id.fl_ad_container, "field 'flAdContainer'", TFrameLayout.class);
        target.addDetailLayout = Utils.findRequiredViewAsType(source, R.id.addDetailLayout, "field 'addDetailLayout'", RelativeLayout.class);
        target.viewBg = Utils.findRequiredViewAsType(source, R.id.viewBg, "field 'viewBg'", RelativeLayout.class);
        target.todayNum = Utils.findRequiredViewAsType(source, R.id.todayNum, "field 'todayNum'", TextView.class);
        target.yesterdayNum = Utils.findRequiredViewAsType(source, R.id.yesterdayNum, "field 'yesterdayNum'", TextView.class);
        target.sevenNum = Utils.findRequiredViewAsType(source, R.id.sevenNum, "field 'sevenNum'", TextView.class);
        target.totalNum = Utils.findRequiredViewAsType(source, R.id.totalNum, "field 'totalNum'", TextView.class);
        target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinatorLayout'", CoordinatorLayout.class);
        target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        DhikrDetailActivity target = this.target;
        // Guards against a double unbind. target is cleared first, so any later call fails at this
        // check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every bound field is cleared so the activity keeps no references to its views after
        // unbinding.
        target.titleWrapperLin = null;
        target.v_status_bar = null;
        target.leftIcon = null;
        target.titleTv = null;
        target.indexTv = null;
        target.voiceImg = null;
        target.vibrateImg = null;
        target.menuImg = null;
        target.resetImg = null;
        target.totalTv = null;
        target.rvBallList = null;
        target.mLoopHsView = null;
        target.rosaryBg = null;
        target.fl_title_top = null;
        target.flAdContainer = null;
        target.addDetailLayout = null;
        target.viewBg = null;
        target.todayNum = null;
        target.yesterdayNum = null;
        target.sevenNum = null;
        target.totalNum = null;
        target.coordinatorLayout = null;
        target.layout = null;

        // Detaching the listeners drops the anonymous classes that capture the activity; the held
        // views are then released.
        leftIconView.setOnClickListener(null);
        leftIconView = null;
        indexTvView.setOnClickListener(null);
        indexTvView = null;
        voiceImgView.setOnClickListener(null);
        voiceImgView = null;
        vibrateImgView.setOnClickListener(null);
        vibrateImgView = null;
        menuImgView.setOnClickListener(null);
        menuImgView = null;
        resetImgView.setOnClickListener(null);
        resetImgView = null;
        totalTvView.setOnClickListener(null);
        totalTvView = null;
    }
}
