/*
 * Connects the prayer screen's views to a PrayFragment's fields and routes their taps to its
 * single OnClick method, in the ButterKnife style. The constructor first lets the base class bind
 * its views. It then looks up each view by id in source, checks the view's type and stores it on
 * the target. Clickable views also get a DebouncingOnClickListener and are kept in this class's
 * own fields. unbind reverses this by clearing the target's fields and detaching every listener
 * through the kept views, then lets the base class unbind; every field or listener set in the
 * constructor needs a matching line there.
 */
package com.smart.religion.ui.fragment.pray;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.smart.religion.R;
import com.smart.religion.ui.fragment.base.BasePulltorefreshFragment_ViewBinding;
import com.smart.religion.widget.Chronometer;

public class PrayFragment_ViewBinding extends BasePulltorefreshFragment_ViewBinding {

    /**
     * Non-null from construction until unbind, which sets it to null and uses that to detect a
     * second call.
     */
    public PrayFragment target;

    /**
     * The View fields are kept only so unbind can remove click listeners. They hold the same
     * objects as the matching target fields, except locationGuideTapView, which has no target
     * field.
     */
    public View toQiblaView;

    public View calFunLayoutView;

    public View countDownLayoutView;

    public View bottomTipTvView;

    public View middleLinView;

    public View doLeftView;

    public View doRightView;

    public View addToDesktopView;

    public View openRamadanAlarmView;

    public View locationGuideTapView;

    public PrayFragment_ViewBinding(PrayFragment target, View source) {
        // The base constructor binds its own views before any lookup in this class.
        super(target, source);

        this.target = target;

        // findRequiredView throws an IllegalStateException whose message contains the given
        // description if the id is missing from source.
        target.v_status_bar = Utils.findRequiredView(source, R.id.v_status_bar, "field 'v_status_bar'");
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager2.class);
        target.locationTv = Utils.findRequiredViewAsType(source, R.id.location_tv, "field 'locationTv'", TextView.class);
        // Views that are both fields and click targets are found once as a plain View, cast for
        // the field, and given a listener; the local View is what unbind later uses.
        View toQiblaLinear = Utils.findRequiredView(source, R.id.toQibla, "field 'toQibla' and method 'OnClick'");
        // castView throws if the view is not of the given class, so a type change in the layout
        // must be matched here and in the fragment's field.
        target.toQibla = Utils.castView(toQiblaLinear, R.id.toQibla, "field 'toQibla'", LinearLayout.class);
        toQiblaView = toQiblaLinear;
        // Debouncing ignores further clicks on any view using this listener type until a re-enable
        // task posted to the main thread has run. Every doClick passes the tapped view to the same
        // OnClick, which must tell the views apart itself.
        toQiblaLinear.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.OnClick(view);
            }
        });
        target.calFunTv = Utils.findRequiredViewAsType(source, R.id.calendar_tv, "field 'calFunTv'", TextView.class);
        View calFunLayout = Utils.findRequiredView(source, R.id.calFunLayout, "field 'calFunLayout' and method 'OnClick'");
        target.calFunLayout = Utils.castView(calFunLayout, R.id.calFunLayout, "field 'calFunLayout'", LinearLayout.class);
        calFunLayoutView = calFunLayout;
        calFunLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.OnClick(view);
            }
        });
        target.prayNameTv = Utils.findRequiredViewAsType(source, R.id.pray_name_tv, "field 'prayNameTv'", TextView.class);
        // The countdown field uses the app's own Chronometer widget, so the layout element must be
        // of that class for the type check to pass.
        target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", Chronometer.class);
        target.enTimeTv = Utils.findRequiredViewAsType(source, R.id.en_time_tv, "field 'enTimeTv'", TextView.class);
        target.muslimTimeTv = Utils.findRequiredViewAsType(source, R.id.muslim_time_tv, "field 'muslimTimeTv'", TextView.class);
        target.lottieView = Utils.findRequiredViewAsType(source, R.id.lottie_animation_view, "field 'lottieView'", LottieAnimationView.class);
        target.topAniHolderImg = Utils.findRequiredViewAsType(source, R.id.top_ani_holder, "field 'topAniHolderImg'", ImageView.class);
        View countDownLayout = Utils.findRequiredView(source, R.id.cl_count_down, "field 'countDownLayout' and method 'OnClick'");
        target.countDownLayout = Utils.castView(countDownLayout, R.id.cl_count_down, "field 'countDownLayout'", ConstraintLayout.class);
        countDownLayoutView = countDownLayout;
        countDownLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.OnClick(view);
            }
        });
        View bottomTipTv = Utils.findRequiredView(source, R.id.bottomTipTv, "field 'bottomTipTv' and method 'OnClick'");
        target.bottomTipTv = Utils.castView(bottomTipTv, R.id.bottomTipTv, "field 'bottomTipTv'", TextView.class);
        bottomTipTvView = bottomTipTv;
        bottomTipTv.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.OnClick(view);
            }
        });
        View middleLin = Utils.findRequiredView(source, R.id.middle_lin, "field 'middleLin' and method 'OnClick'");
        target.middleLin = Utils.castView(middleLin, R.id.middle_lin, "field 'middleLin'", LinearLayout.class);
        middleLinView = middleLin;
        middleLin.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.OnClick(view);
            }
        });
        View doLeft = Utils.findRequiredView(source, R.id.doLeft, "field 'doLeft' and method 'OnClick'");
        target.doLeft = Utils.castView(doLeft, R.id.doLeft, "field 'doLeft'", ImageView.class);
        doLeftView = doLeft;
        doLeft.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.OnClick(view);
            }
        });
        View doRight = Utils.findRequiredView(source, R.id.doRight, "field 'doRight' and method 'OnClick'");
        target.doRight = Utils.castView(doRight, R.id.doRight, "field 'doRight'", ImageView.class);
        doRightView = doRight;
        doRight.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.OnClick(view);
            }
        });
        View addToDesktop = Utils.findRequiredView(source, R.id.addToDesktop, "field 'addToDesktop' and method 'OnClick'");
        target.addToDesktop = Utils.castView(addToDesktop, R.id.addToDesktop, "field 'addToDesktop'", LinearLayout.class);
        addToDesktopView = addToDesktop;
        addToDesktop.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.OnClick(view);
            }
        });
        // locationGuide is bound as a field only and gets no listener here.
        target.locationGuide = Utils.findRequiredViewAsType(source, R.id.location_guide, "field 'locationGuide'", ImageView.class);
        View openRamadanAlarm = Utils.findRequiredView(source, R.id.openRamadanAlarm, "field 'openRamadanAlarm' and method 'OnClick'");
        target.openRamadanAlarm = Utils.castView(openRamadanAlarm, R.id.openRamadanAlarm, "field 'openRamadanAlarm'", ImageView.class);
        openRamadanAlarmView = openRamadanAlarm;
        openRamadanAlarm.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.OnClick(view);
            }
        });
        // locationLayout is bound only for its click, so it has no target field and is held just
        // in this class.
        locationGuideTapView = Utils.findRequiredView(source, R.id.locationLayout, "method 'OnClick'");
        locationGuideTapView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.OnClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        PrayFragment target = this.target;
        // A second unbind fails here instead of calling setOnClickListener on views that were
        // already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the resets below so the guard above catches any later call.
        this.target = null;

        // After these resets, code in the fragment that reads these fields sees null.
        target.v_status_bar = null;
        target.viewPager = null;
        target.locationTv = null;
        target.toQibla = null;
        target.calFunTv = null;
        target.calFunLayout = null;
        target.prayNameTv = null;
        target.timeTv = null;
        target.enTimeTv = null;
        target.muslimTimeTv = null;
        target.lottieView = null;
        target.topAniHolderImg = null;
        target.countDownLayout = null;
        target.bottomTipTv = null;
        target.middleLin = null;
        target.doLeft = null;
        target.doRight = null;
        target.addToDesktop = null;
        target.locationGuide = null;
        target.openRamadanAlarm = null;

        // Listeners are removed through this class's saved views, because the target's fields are
        // already null at this point.
        toQiblaView.setOnClickListener(null);
        toQiblaView = null;
        calFunLayoutView.setOnClickListener(null);
        calFunLayoutView = null;
        countDownLayoutView.setOnClickListener(null);
        countDownLayoutView = null;
        bottomTipTvView.setOnClickListener(null);
        bottomTipTvView = null;
        middleLinView.setOnClickListener(null);
        middleLinView = null;
        doLeftView.setOnClickListener(null);
        doLeftView = null;
        doRightView.setOnClickListener(null);
        doRightView = null;
        addToDesktopView.setOnClickListener(null);
        addToDesktopView = null;
        openRamadanAlarmView.setOnClickListener(null);
        openRamadanAlarmView = null;
        locationGuideTapView.setOnClickListener(null);
        locationGuideTapView = null;

        // The base class unbinds last, after this class's own state is cleared, the reverse of the
        // constructor's order.
        super.unbind();
    }
}
