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

import com.google.android.material.R;
import com.smart.religion.widget.DhikrPathView;

/**
 * Binds DhikrDetailActivity's views. Seven of them send taps to the activity's one OnClick, which
 * tells them apart by view ID: back, indexTv, voiceImg, vibrateImg, menuImg, resetImg and totalTv.
 * Those seven views are kept so unbind can detach their listeners.
 */
public class DhikrDetailActivity_ViewBinding implements Unbinder {
    public DhikrDetailActivity target;

    public View leftIconView;

    public View indexTvView;

    public View voiceImgView;

    public View vibrateImgView;

    public View menuImgView;

    public View resetImgView;

    public View totalTvView;

    public DhikrDetailActivity_ViewBinding(final DhikrDetailActivity target, View source) {
        this.target = target;

        View view;
        // Every lookup is required. It throws if the layout lacks the view and names the field in
        // the message.
        target.titleWrapperLin = Utils.findRequiredViewAsType(source, 2131363437, "field 'titleWrapperLin'", LinearLayout.class);
        target.v_status_bar = Utils.findRequiredView(source, 2131363710, "field 'v_status_bar'");
        view = Utils.findRequiredView(source, 2131362694, "field 'leftIcon' and method 'OnClick'");
        target.leftIcon = Utils.castView(view, 2131362694, "field 'leftIcon'", ImageView.class);
        leftIconView = view;
        // Debounced: a tap arriving before the previous one has been handled is ignored. Each
        // clickable view below works the same way.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });
        target.titleTv = Utils.findRequiredViewAsType(source, 2131363435, "field 'titleTv'", TextView.class);
        // indexTv and totalTv are text views that also take taps.
        view = Utils.findRequiredView(source, 2131362600, "field 'indexTv' and method 'OnClick'");
        target.indexTv = Utils.castView(view, 2131362600, "field 'indexTv'", TextView.class);
        indexTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, 2131363758, "field 'voiceImg' and method 'OnClick'");
        target.voiceImg = Utils.castView(view, 2131363758, "field 'voiceImg'", ImageView.class);
        voiceImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, 2131363717, "field 'vibrateImg' and method 'OnClick'");
        target.vibrateImg = Utils.castView(view, 2131363717, "field 'vibrateImg'", ImageView.class);
        vibrateImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, 2131362862, "field 'menuImg' and method 'OnClick'");
        target.menuImg = Utils.castView(view, 2131362862, "field 'menuImg'", ImageView.class);
        menuImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, 2131363129, "field 'resetImg' and method 'OnClick'");
        target.resetImg = Utils.castView(view, 2131363129, "field 'resetImg'", ImageView.class);
        resetImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, 2131363481, "field 'totalTv' and method 'OnClick'");
        target.totalTv = Utils.castView(view, 2131363481, "field 'totalTv'", TextView.class);
        totalTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });
        // The views from here on are only displayed and get no listener.
        target.rvBallList = Utils.findRequiredViewAsType(source, 2131363182, "field 'rvBallList'", RecyclerView.class);
        target.mLoopHsView = Utils.findRequiredViewAsType(source, 2131362819, "field 'mLoopHsView'", DhikrPathView.class);
        target.rosaryBg = Utils.findRequiredViewAsType(source, 2131363175, "field 'rosaryBg'", LinearLayout.class);
        target.fl_title_top = Utils.findRequiredViewAsType(source, 2131362391, "field 'fl_title_top'", LinearLayout.class);
        target.flAdContainer = Utils.findRequiredViewAsType(source, 2131362377, "field 'flAdContainer'", TFrameLayout.class);
        target.addDetailLayout = Utils.findRequiredViewAsType(source, 2131361882, "field 'addDetailLayout'", RelativeLayout.class);
        target.viewBg = Utils.findRequiredViewAsType(source, 2131363721, "field 'viewBg'", RelativeLayout.class);
        target.todayNum = Utils.findRequiredViewAsType(source, 2131363463, "field 'todayNum'", TextView.class);
        target.yesterdayNum = Utils.findRequiredViewAsType(source, 2131363799, "field 'yesterdayNum'", TextView.class);
        target.sevenNum = Utils.findRequiredViewAsType(source, 2131363237, "field 'sevenNum'", TextView.class);
        target.totalNum = Utils.findRequiredViewAsType(source, 2131363480, "field 'totalNum'", TextView.class);
        target.coordinatorLayout = Utils.findRequiredViewAsType(source, 2131362170, "field 'coordinatorLayout'", CoordinatorLayout.class);
        // This ID comes from com.google.android.material.R, imported here in place of the app's R.
        // Every other lookup uses a numeric ID.
        target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    }

    /**
     * Allowed once, and a second call throws. The fields are cleared in the same set they were
     * bound, then the seven stored views lose their listeners.
     */
    @Override
    public void unbind() {
        DhikrDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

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
