/*
 * Connects a PraySettingFragment to its inflated layout: the constructor finds each required view
 * under source, stores the typed ones in the fragment's fields, and sends clicks on nine views to
 * the fragment's single OnClick method through debouncing listeners. The clickable views are also
 * kept in this object's own fields so that unbind can detach their listeners later. unbind works
 * only once; after it runs, the fragment's view fields are null again.
 */
package com.smart.religion.ui.fragment.me;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;
import com.smart.religion.R;

/**
 * Holds the bound fragment plus one reference per clickable view; target also records whether the
 * bindings are still live.
 */
public class PraySettingFragment_ViewBinding implements Unbinder {
    public PraySettingFragment target;
    public View prayTimeDealView;
    public View changeCityView;
    public View bePersistentView;
    public View permissionGuideH5LayoutView;
    public View asrDealView;
    public View changeCityHintView;
    public View changeLatLayoutView;
    public View noFoodLayoutView;
    public View summerTimeDealView;

    /**
     * source is the root view that is searched. Any id missing from it makes findRequiredView fail
     * with the quoted description naming the field or method, so every id below must exist in the
     * layout passed here.
     */
    public PraySettingFragment_ViewBinding(final PraySettingFragment target, View source) {
        this.target = target;
        View view;
        view = Utils.findRequiredView(source, R.id.pray_time_deal, "field 'prayTimeDeal' and method 'OnClick'");
        // castView checks the found view against RelativeLayout and reports a failure with the
        // field description if the type differs. The same view object then serves as both the
        // field value and the click source.
        target.prayTimeDeal = Utils.castView(view, R.id.pray_time_deal, "field 'prayTimeDeal'", RelativeLayout.class);
        prayTimeDealView = view;
        // Each listener is an anonymous class that captures target, so the view keeps the fragment
        // reachable until unbind clears it. All nine listeners call the same OnClick, which must
        // tell clicks apart by the view it is passed.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // Display-only views are looked up and cast in one call and get no listener.
        target.cityTv = Utils.findRequiredViewAsType(source, R.id.city_tv, "field 'cityTv'", TextView.class);
        target.functionTv = Utils.findRequiredViewAsType(source, R.id.function_tv, "field 'functionTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.change_city, "field 'changeCity' and method 'OnClick'");
        target.changeCity = Utils.castView(view, R.id.change_city, "field 'changeCity'", LinearLayout.class);
        changeCityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.be_persistent, "field 'bePersistent' and method 'OnClick'");
        target.bePersistent = Utils.castView(view, R.id.be_persistent, "field 'bePersistent'", RelativeLayout.class);
        bePersistentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // The two switch buttons are bound as fields only; nothing in this class listens for their
        // toggles or clicks.
        target.switchBtn = Utils.findRequiredViewAsType(source, R.id.switch_btn, "field 'switchBtn'", SwitchButton.class);
        target.permissionGuideH5Tv = Utils.findRequiredViewAsType(source, R.id.permission_guide_h5_tv, "field 'permissionGuideH5Tv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.permission_guide_h5_layout, "field 'permissionGuideH5Layout' and method 'OnClick'");
        target.permissionGuideH5Layout = Utils.castView(view, R.id.permission_guide_h5_layout, "field 'permissionGuideH5Layout'", RelativeLayout.class);
        permissionGuideH5LayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.noFoodSwitchBtn = Utils.findRequiredViewAsType(source, R.id.no_food_switch_btn, "field 'noFoodSwitchBtn'", SwitchButton.class);
        view = Utils.findRequiredView(source, R.id.asr_deal, "field 'asrDeal' and method 'OnClick'");
        target.asrDeal = Utils.castView(view, R.id.asr_deal, "field 'asrDeal'", RelativeLayout.class);
        asrDealView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.noFoodTimeTv = Utils.findRequiredViewAsType(source, R.id.no_food_time_tv, "field 'noFoodTimeTv'", TextView.class);
        target.asrFunctionTv = Utils.findRequiredViewAsType(source, R.id.asr_function_tv, "field 'asrFunctionTv'", TextView.class);
        target.changeLatTv = Utils.findRequiredViewAsType(source, R.id.change_lat_tv, "field 'changeLatTv'", TextView.class);
        target.summerTimeTv = Utils.findRequiredViewAsType(source, R.id.summer_time_tv, "field 'summerTimeTv'", TextView.class);
        target.bottomGuideTv = Utils.findRequiredViewAsType(source, R.id.bottom_guide_tv, "field 'bottomGuideTv'", TextView.class);
        // From here on, views are wired for clicks only. The fragment gets no field for them, so
        // their only reference lives in this binding until unbind.
        view = Utils.findRequiredView(source, R.id.change_city_hint, "method 'OnClick'");
        changeCityHintView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.change_lat_layout, "method 'OnClick'");
        changeLatLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.summer_time_deal, "method 'OnClick'");
        summerTimeDealView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.no_food_layout, "method 'OnClick'");
        noFoodLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }
    @Override
    public void unbind() {
        PraySettingFragment target = this.target;
        // A null target means unbind has already run, so a second call fails here instead of
        // touching view fields that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first marks the binding as finished before any other field changes.
        this.target = null;
        // Nulling the fragment's fields leaves it holding no view from this layout.
        target.prayTimeDeal = null;
        target.cityTv = null;
        target.functionTv = null;
        target.changeCity = null;
        target.bePersistent = null;
        target.switchBtn = null;
        target.permissionGuideH5Tv = null;
        target.permissionGuideH5Layout = null;
        target.noFoodSwitchBtn = null;
        target.asrDeal = null;
        target.noFoodTimeTv = null;
        target.asrFunctionTv = null;
        target.changeLatTv = null;
        target.summerTimeTv = null;
        target.bottomGuideTv = null;
        // Removing each listener breaks the link from view to fragment that the anonymous listener
        // created. These steps run in a different order from binding, which has no effect because
        // each view and listener pair is independent.
        prayTimeDealView.setOnClickListener(null);
        prayTimeDealView = null;
        changeCityView.setOnClickListener(null);
        changeCityView = null;
        bePersistentView.setOnClickListener(null);
        bePersistentView = null;
        permissionGuideH5LayoutView.setOnClickListener(null);
        permissionGuideH5LayoutView = null;
        asrDealView.setOnClickListener(null);
        asrDealView = null;
        changeCityHintView.setOnClickListener(null);
        changeCityHintView = null;
        changeLatLayoutView.setOnClickListener(null);
        changeLatLayoutView = null;
        noFoodLayoutView.setOnClickListener(null);
        noFoodLayoutView = null;
        summerTimeDealView.setOnClickListener(null);
        summerTimeDealView = null;
    }
}
