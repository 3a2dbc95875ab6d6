/*
 * Drives the profile tab: it binds its views with ButterKnife, routes taps from a shortcut grid
 * and a fixed set of rows to other activities, logging an event for most of them, and shows the
 * user header in a plain or VIP style. initView sets up the grid, starts an AsyncTask that
 * measures the cache size, and loads two config-driven image banners. Each onResume re-reads login
 * state and the permission guide link, shows the header from stored prefs at once, and fetches
 * user info from the network to redraw it when the reply arrives. The cache tasks and the
 * user-info callback check viewDestroyed before they touch bound views. The vipProgressShowing
 * flag lets only one VIP progress dialog be open at a time.
 */
package com.smart.religion.ui.fragment.me;

import com.evtator.common.utils.OSUtils;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bb.aa.ads.AdManager;
import com.sdk.core.mission.MissionApi;
import com.app.core.display.DensityUtils;
import com.app.core.prefs.PreferenceStore;
import com.bb.aa.util.ScreenUtils;
import com.bb.aa.donate.SupportAdDialog;
import org.greenrobot.eventbus.EventBus;
import com.app.util.PermissionGuide;
import com.app.util.VipShareTipHelper;
import com.bb.aa.ha.JsonCallback;
import com.app.core.page.PageSwitchType;
import com.bb.aa.base.BaseDialogFragment;
import com.bb.aa.base.BaseFragment;
import com.bb.aa.util.ConfigCache;
import com.bb.aa.util.DateUtils;
import com.bb.aa.util.DeviceInfo;
import com.bb.aa.util.DeviceUtils;
import com.bb.aa.util.EventLogKt;
import com.bb.aa.util.EventTracker;
import com.bb.aa.util.ImageLoader;
import com.bb.aa.util.IntentJumper;
import com.bb.aa.util.LogUtils;
import com.bb.aa.util.PageTimer;
import com.bb.aa.util.StorageUtil;
import com.bb.aa.util.ToastUtils;
import com.bb.aa.util.UserPrefs;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.evtator.common.api.model.Config;
import com.evtator.common.api.model.MemberConfigSub;
import com.evtator.common.api.model.MemberVipData;
import com.evtator.common.api.model.MemberVipSub;
import com.evtator.common.api.model.UserInfoDetail;
import com.evtator.common.api.model.UserInfoResponse;
import com.evtator.common.base.BaseApp;
import com.evtator.common.utils.OSUtils;
import com.garvalix.labs.androidquran.ui.PlanListActivity;
import com.smart.adbussiness.AdTestActivity;
import com.smart.religion.R;
import com.smart.religion.model.SwitchPageEvent;
import com.smart.religion.model.event.RefreshMain;
import com.smart.religion.ui.activity.calendar.IslamicCalendarActivity;
import com.smart.religion.ui.activity.calendar.PersonalTrackerActivity;
import com.smart.religion.ui.activity.dhikr.DhikrDetailActivity;
import com.smart.religion.ui.activity.donation.DonationListActivity;
import com.smart.religion.ui.activity.donation.GuideHelpActivity;
import com.smart.religion.ui.activity.normal.DuasTypeLilstActivity;
import com.smart.religion.ui.activity.normal.FridayMsgActivity;
import com.smart.religion.ui.activity.normal.NNNamesActivity;
import com.smart.religion.ui.activity.normal.NearbyMosqueActivity;
import com.smart.religion.ui.activity.normal.SettingActivity;
import com.smart.religion.ui.activity.others.LoginChannelActivity;
import com.smart.religion.ui.activity.pray.VipShareDetailActivity;
import com.smart.religion.ui.activity.webview.WebviewActivity;
import com.smart.religion.ui.fragment.dialogfragment.VipShareDialog;
import com.smart.religion.ui.fragment.dialogfragment.VipShareProgressDialog;
import com.smart.religion.widget.FunctionsView;

import java.lang.ref.WeakReference;

/**
 * Profile tab: user header with VIP state, shortcut grid, cache size and clearing, permission
 * guide, donation entries, and the Quran plan and VIP invite banners. Views are bound by
 * ButterKnife, so they are only usable between initView and view teardown.
 */
public class MeFragment extends BaseFragment {
    @BindView(R.id.toFeedback)
    public LinearLayout toFeedback;

    @BindView(R.id.myHelpered)
    public LinearLayout myHelpered;

    @BindView(R.id.helperOther)
    public LinearLayout helperOther;

    /**
     * updateSupportVisibility shows this only when the "video_me_donate" ad scene is allowed, and
     * onSupportClick handles its taps.
     */
    @BindView(R.id.viewSupport)
    public View viewSupport;

    @BindView(R.id.me_title_tv)
    public TextView meTitleTv;

    @BindView(R.id.top_bg_img)
    public ImageView topBgImg;

    @BindView(R.id.versionTv)
    public TextView versionTv;

    @BindView(R.id.checkNewRe)
    public RelativeLayout checkNewRe;

    @BindView(R.id.toLogin)
    public TextView toLogin;
    @BindView(R.id.toSetting)
    public ImageView toSetting;

    /**
     * This is the plain avatar, shown for non-VIP users; updateHeaderState swaps it with vipHeadRe
     * and vipHeadImg for VIP users.
     */
    @BindView(R.id.header_iv)
    public SimpleDraweeView headerIv;

    @BindView(R.id.toServices)
    public RelativeLayout toServices;
    @BindView(R.id.clearCache)
    public RelativeLayout clearCache;
    @BindView(R.id.add_white_list)
    public RelativeLayout addWhiteList;

    @BindView(R.id.me_desc_tv)
    public TextView meDescTv;
    @BindView(R.id.me_star_number)
    public TextView meStarNumber;

    /**
     * Both CacheSizeTask and CacheClearTask write here, from onPostExecute, and only while the
     * view still exists.
     */
    @BindView(R.id.cacheSizeTv)
    public TextView cacheSizeTv;

    @BindView(R.id.functions_rl)
    public FunctionsView functionsView;

    /**
     * Shown only while permissionGuideUrl is non-empty, and tapping it opens that URL.
     */
    @BindView(R.id.permission_guide_h5_layout)
    public RelativeLayout permissionGuideH5Layout;

    @BindView(R.id.vipHeadImg)
    public SimpleDraweeView vipHeadImg;

    @BindView(R.id.vipCapImg)
    public ImageView vipCapImg;

    @BindView(R.id.vipLightImg)
    public ImageView vipLightImg;

    @BindView(R.id.vipFlagImg)
    public ImageView vipFlagImg;

    @BindView(R.id.vipHeadRe)
    public RelativeLayout vipHeadRe;

    /**
     * Holds the invite banner: loadInviterBanner sizes it at runtime, and updateHeaderState hides
     * it for lifetime-free members.
     */
    @BindView(R.id.vipDetail)
    public ImageView vipDetail;

    /**
     * Shows the membership end text, and only in the VIP header.
     */
    @BindView(R.id.endTv)
    public TextView endTv;

    @BindView(R.id.imgQuranBanner)
    public ImageView imgQuranBanner;

    /**
     * Refreshed on every onResume by updatePermissionGuide and read by the click handler, so a tap
     * uses the value from the last resume.
     */
    public String permissionGuideUrl;
    /**
     * Set to true before the progress dialog is shown and back to false only in that dialog's
     * onDismiss, so a request made while the dialog is open is ignored.
     */
    public boolean vipProgressShowing = false;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_me;
    }

    @Override
    public void initView() {
        super.initView();
        versionTv.setText(getString(R.string.androidx_startup) + " 2.0.15");
        // The grid reports positions 1 to 8, each mapped to one activity; any other position does
        // nothing.
        functionsView.setOnClickFunctionListener(new FunctionsView.OnClickFunctionListener() {
            @Override
            public void onFunctionClick(int pos) {
                // Returns early when DateUtils.isRepeat300ms reports a repeat tap, so one quick
                // double tap cannot start the same screen twice.
                if (DateUtils.isRepeat300ms()) return;
                switch (pos) {
                    case 1:
                        IntentJumper.startActivityByClass(getContext(), FridayMsgActivity.class);
                        EventLogKt.logEvent(40006);
                        break;
                    case 2:
                        // The context comes through a static accessor that returns the fragment's
                        // own context field.
                        IntentJumper.startActivityByClass(getNamesContext(MeFragment.this), NNNamesActivity.class);
                        EventLogKt.logEvent(40005);
                        EventLogKt.logWithBlock(10006, d -> d.putString("type", "2"));
                        break;
                    case 3:
                        Bundle bundle = new Bundle();
                        // The bundle carries come_form = 2 to DuasTypeLilstActivity.
                        bundle.putInt("come_form", 2);
                        IntentJumper.startActivityWithBundle(getDuasContext(MeFragment.this), DuasTypeLilstActivity.class, bundle);
                        EventLogKt.logEvent(40007);
                        break;
                    case 4:
                        IntentJumper.startActivityByClass(getDhikrContext(MeFragment.this), DhikrDetailActivity.class);
                        EventLogKt.logEvent(40009);
                        break;
                    case 5:
                        IntentJumper.startActivityByClass(getMosqueContext(MeFragment.this), NearbyMosqueActivity.class);
                        EventLogKt.logEvent(40010);
                        break;
                    case 6:
                        EventTracker.logEvent2(40035);
                        Intent intent = new Intent(getContext(), DonationListActivity.class);
                        startActivity(intent);
                        break;
                    case 7:
                        Intent intent2 = new Intent(getContext(), PersonalTrackerActivity.class);
                        startActivity(intent2);
                        EventTracker.logEvent2(40031);
                        break;
                    case 8:   //日历
                        EventLogKt.logEvent(40008);
                        Intent intent8 = new Intent(getContext(), IslamicCalendarActivity.class);
                        startActivity(intent8);
                        break;
                    default:
                        break;
                }
            }
        });
        // The view is set to GONE here, so its AdTestActivity listener acts only if something
        // makes it visible later.
        View view = rootView.findViewById(R.id.add_ad_manager_view);

        view.setVisibility(View.GONE);
        view.setOnClickListener(v -> openAdTest(v));
        // The size is measured on a background thread, and onPostExecute writes it back on the
        // main thread.
        new CacheSizeTask(MeFragment.this).execute();

        toFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentJumper.startActivityByClass(getLifecycleActivity(), GuideHelpActivity.class);
                EventTracker.logEvent2(40042);
            }
        });

        // 单独加载古兰经计划条幅
        loadQuranBanner();
        // 单独加载 vip 邀请条幅
        loadInviterBanner();

    }


    /**
     * A view reaches the switch below only if its id is in this list; setting_parent and toSetting
     * share one case.
     */
    @OnClick({R.id.clearCache, R.id.toServices, R.id.add_white_list, R.id.toSetting, R.id.setting_parent, R.id.to_pray_help_rl, R.id.to_donate_rl, R.id.permission_guide_h5_layout, R.id.checkNewRe, R.id.top_user_rl})
    public void OnClick(View view) {
        // The same repeat-tap guard as the shortcut grid uses.
        if (DateUtils.isRepeat300ms()) return;
        switch (view.getId()) {
            case R.id.clearCache: {  //清楚缓存
                clearCache();
                EventLogKt.logEvent(40004);
            }
            break;

            case R.id.top_user_rl:
                // Opens login only for users who are not logged in; for logged-in users a tap on
                // the header row does nothing.
                if (UserPrefs.hasUserStatus() == false) {
                    IntentJumper.startActivityByClass(context, LoginChannelActivity.class);
                    EventLogKt.logEvent(40054);
                }
                break;

            case R.id.toServices: {  //用户协议与隐私政策
                //跳转到一个H5页面
                String url = "https://www.app.example/privacy-policy";
                // The web page opens with the privacy title string, and the event at the end is
                // logged either way.
                if (!TextUtils.isEmpty(url)) {
                    IntentJumper.startWebActivity(context, WebviewActivity.class, getString(R.string.set_privacy_notesService), url);
                }

                EventLogKt.logEvent(40002);
            }
            break;
            case R.id.setting_parent:
            case R.id.toSetting: {  //设置中心
                IntentJumper.startActivityByClass(getContext(), SettingActivity.class);
                EventLogKt.logEvent(40014);
            }
            break;
            case R.id.add_white_list: {  //添加白名单
                try {
                    // Any exception from opening the auto-start settings is swallowed, so the tap
                    // still logs its event below.
                    OSUtils.openAutoStartSettings(requireActivity(), "祈祷提醒");
                } catch (Exception e) {
                }
                EventLogKt.logEvent(40019);
            }
            break;

            case R.id.permission_guide_h5_layout: { // 权限指引
                // Uses the URL captured at the last onResume; an empty one skips navigation but
                // the event is still logged.
                if (!DeviceUtils.isEmptyOrNull(permissionGuideUrl)) {
                    IntentJumper.startWebActivity(context, WebviewActivity.class, "", permissionGuideUrl);
                }
                EventLogKt.logEvent(40048);
            }
            break;

            // This row only logs an event and has no navigation.
            case R.id.checkNewRe:
                EventLogKt.logEvent(40003);
                break;
            case R.id.to_donate_rl: {  //去打赏

                IntentJumper.startActivityByClass(getLifecycleActivity(), DonationListActivity.class);
                EventTracker.logEvent2(40035);
            }
            break;
            // Opens the same DonationListActivity as to_donate_rl, but with KEY_POSITION_PAGE = 1
            // added to the intent.
            case R.id.to_pray_help_rl: {  //去祈祷
                Intent intent = new Intent();
                intent.putExtra("KEY_POSITION_PAGE", 1);
                intent.setClass(getLifecycleActivity(), DonationListActivity.class);
                startActivity(intent);
                EventTracker.logEvent2(40034);
            }
            break;


            default:
                break;
        }
    }

    /**
     * Shows the loading state first; refreshAfterClear hides it again from
     * CacheClearTask.onPostExecute, and only if the view still exists by then.
     */
    public final void clearCache() {
        showLoading();
        ///此处清理Fresco缓存
        new CacheClearTask(this).execute();
    }

    /**
     * Runs on the UI thread through postQuranBanner and repeats the null and recycled checks,
     * because the bitmap could be recycled between the post and this run. Errors are logged only
     * when LogUtils.enabled is set.
     */
    private void showQuranBanner(final Bitmap bmp) {
        try {
            if (imgQuranBanner == null || bmp == null || bmp.isRecycled()) {
                return;
            }
            imgQuranBanner.setVisibility(View.VISIBLE);
            imgQuranBanner.setImageBitmap(bmp);
        } catch (Throwable e) {
            if (LogUtils.enabled) {
                LogUtils.logDebug("Exception:" + e.getMessage());
            }
        }
    }

    /**
     * Posting through the view makes the image get set on the UI thread, whatever thread the
     * loader callback runs on.
     */
    private void postQuranBanner(final Bitmap bmp) {
        if (imgQuranBanner == null || bmp == null || bmp.isRecycled()) {
            return;
        }
        imgQuranBanner.post(() -> showQuranBanner(bmp));
    }

    /**
     * Opens the Quran plan list when the banner is tapped and logs the tap.
     */
    private void openPlanList(View view) {
        startActivity(new Intent(getContext(), PlanListActivity.class));
        EventTracker.logEvent2(40046);
    }

    private void openAdTest(View view) {
        Intent intent = new Intent(getContext(), AdTestActivity.class);
        startActivity(intent);
    }


    /**
     * A static nested class with a WeakReference, so a pending task does not keep the fragment
     * reachable.
     */
    public static class CacheSizeTask extends AsyncTask<String, Void, String> {

        public WeakReference<MeFragment> fragmentRef;

        public CacheSizeTask(MeFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public String doInBackground(String... strings) {
            return StorageUtil.getCacheSize(getCacheContext(fragmentRef.get()));
        }

        @Override
        public void onPostExecute(String s) {
            MeFragment fragment = fragmentRef.get();
            // Skips the write when the fragment has been collected or its view destroyed, since
            // cacheSizeTv would no longer be bound.
            if (fragment != null && !isCacheSizeLoading(fragment)) {
                fragment.cacheSizeTv.setText(s);
            }
        }
    }


    /**
     * Clears the image caches off the main thread and then reports the result on the main thread,
     * behind the same weak reference and view checks as CacheSizeTask.
     */
    public static class CacheClearTask extends AsyncTask<Void, Void, Void> {

        public WeakReference<MeFragment> fragmentRef;

        public CacheClearTask(MeFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public Void doInBackground(Void... voids) {

            // Fresco's clearDiskCaches empties only the on-disk image caches; in-memory image
            // caches are left as they are.
            Fresco.getImagePipeline().clearDiskCaches();

            return null;
        }


        @Override
        public void onPostExecute(Void aVoid) {
            MeFragment fragment = fragmentRef.get();
            if (fragment != null && !isClearCacheRunning(fragment)) {
                ToastUtils.showLongToast(fragment.getResources().getString(R.string.clear_cache_over));
                // The label is set to a fixed zero text instead of measuring the cache again.
                fragment.cacheSizeTv.setText("0.0Byte");

                // Hides the loading state started in clearCache; when the view is gone this step
                // is skipped together with the toast.
                refreshAfterClear(fragment);
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        LogUtils.logDebug("count onResume MeFragment");
        // 页面计时
        PageTimer.getInstance().startModule("me");

        // The fetch is asynchronous; its success callback redraws the header a second time with
        // the fresh data.
        loadUserInfo();
        updatePermissionGuide();

        updateSupportVisibility();

        // A logged-in user sees their stored name, turned from null into an empty string;
        // otherwise the login prompt shows instead of the title.
        if (UserPrefs.hasUserStatus()) {
            toLogin.setVisibility(View.GONE);
            meTitleTv.setVisibility(View.VISIBLE);
            meTitleTv.setText(DeviceUtils.nullToEmpty(UserPrefs.getName()));
        } else {
            toLogin.setVisibility(View.VISIBLE);
            meTitleTv.setVisibility(View.GONE);
        }
        // Draws the header right away from stored prefs, before the network reply arrives.
        updateHeaderState();
    }

    public static Context getNamesContext(MeFragment fragment) {
        return fragment.context;
    }

    public static Context getDuasContext(MeFragment fragment) {
        return fragment.context;
    }

    public static Context getDhikrContext(MeFragment fragment) {
        return fragment.context;
    }

    public static Context getMosqueContext(MeFragment fragment) {
        return fragment.context;
    }

    /**
     * The static hooks let the nested tasks call members of the fragment they reach only through a
     * weak reference.
     */
    public static void refreshAfterClear(MeFragment fragment) {
        fragment.hideLoading();
    }

    public static void refreshHeader(MeFragment fragment) {
        fragment.updateHeaderState();
    }

    /**
     * Assigns the flag and returns the value it was given.
     */
    public static boolean setVipProgressShowing(MeFragment fragment, boolean vipProgressShowing) {
        return fragment.vipProgressShowing = vipProgressShowing;
    }

    public static Context getVipShareContext(MeFragment fragment) {
        return fragment.context;
    }


    /**
     * Every call makes a new MissionApi. On success, the inviter code and, when an account is
     * present, the full user info are saved before viewDestroyed is checked, so the stored prefs
     * update even after the view is gone.
     */
    public void loadUserInfo() {
        MissionApi client = new MissionApi();
        client.fetchUserInfo(new JsonCallback<UserInfoResponse>() {

            @Override
            public void onFailure(int code, String errMsg) {
                // On failure the server's message is shown as a toast; views and prefs are left
                // unchanged.
                ToastUtils.showLongToast(errMsg);
            }

            @Override
            public void onSuccess(UserInfoResponse bd) {
                UserInfoDetail theUserInfo = bd.getData();
                if (theUserInfo != null) {
                    UserPrefs.setInviterCode(theUserInfo.inviterCode);
                    if (theUserInfo.account != null) {
                        com.bb.aa.user.UserPrefs.saveUserInfo(theUserInfo);
                    }
                }
                // The views below are only valid while the view exists, so a late reply stops here
                // after the prefs are saved.
                if (viewDestroyed) {
                    return;
                }
                if (theUserInfo != null && theUserInfo.account != null) {
                    meStarNumber.setText(String.valueOf(theUserInfo.account.pf));
                    // The day count is turned into a string and put into the todayget format
                    // string.
                    meDescTv.setText(String.format(getString(R.string.todayget), theUserInfo.account.day + ""));
                }
                // Runs even when the reply has no data, so the header still reflects whatever
                // prefs now hold.
                refreshHeader(MeFragment.this);
            }
        });

    }

    /**
     * The row shows or hides according to whether PermissionGuide.getAutostartText returns a
     * non-empty value, and that value is kept for the click handler.
     */
    public final void updatePermissionGuide() {
        permissionGuideUrl = PermissionGuide.getAutostartText();
        if (!DeviceUtils.isEmptyOrNull(permissionGuideUrl)) {
            permissionGuideH5Layout.setVisibility(View.VISIBLE);
        } else {
            permissionGuideH5Layout.setVisibility(View.GONE);
        }
    }

    /**
     * English users get the "banner_en" value from the DICT_TAB_ME_PLAN_BANNER config and all
     * others get "banner_id".
     */
    public final void loadQuranBanner() {
        try {
            String url;
            if (DeviceInfo.isEnglishUser()) {
                url = ConfigCache.getConfigValue("DICT_TAB_ME_PLAN_BANNER", "banner_en");
            } else {
                url = ConfigCache.getConfigValue("DICT_TAB_ME_PLAN_BANNER", "banner_id");
            }
            // With no URL, the banner hides and no click listener is set.
            if (DeviceUtils.isEmptyOrNull(url)) {
                imgQuranBanner.setVisibility(View.GONE);
                return;
            }
            ImageLoader.loadBitmap(url, bmp -> postQuranBanner(bmp));
            imgQuranBanner.setOnClickListener(v -> openPlanList(v));
        } catch (Throwable e) {
            if (LogUtils.enabled) {
                LogUtils.logDebug("Exception:" + e.getMessage());
            }
        }
    }

    /**
     * Returns silently, leaving the banner untouched, on any of these: no config, no stored user
     * info, no vip data, a lifetime-free member, an empty image or scale, a ratio that is not
     * positive, or a computed height of zero.
     */
    public final void loadInviterBanner() {
        try {
            Config cfg = ConfigCache.findConfig("DICT_INVITER_BANNER_CONFIG");
            if (cfg == null) {
                return;
            }
            UserInfoDetail theUserInfo = com.bb.aa.user.UserPrefs.getUserInfo();
            if (theUserInfo == null) {
                return;
            }
            MemberVipData vip = theUserInfo.vip;
            if (vip == null) {
                LogUtils.logDebug("vip 用户信息里vip数据为null");
                return;
            }

            if (vip.getFree() == 1) {
                LogUtils.logDebug("vip free为1 终身免费用户");
                return;
            }

            String image = cfg.getValue("image");
            if (DeviceUtils.isEmptyOrNull(image)) {
                return;
            }
            String scale = cfg.getValue("scale");
            if (DeviceUtils.isEmptyOrNull(scale)) {
                return;
            }
            // A scale that is not a number throws NumberFormatException, which the catch below
            // logs.
            float ratio = Float.parseFloat(scale);
            if (ratio <= 0) {
                return;
            }
            // The width is the screen width less 32dp. For example, a 1080px screen where
            // dp2px(32) is 84 gives 996.
            int width = ScreenUtils.getScreenWidth() - DensityUtils.dp2px(32.0F);
            // Cast to int, which truncates. With width 996 and scale "2.5", the height is 398; a
            // very large ratio can truncate to 0, which the check below rejects.
            int height = (int) (width / ratio);
            if (height == 0) {
                return;
            }
            ImageLoader.loadBitmap(image, bmp -> postVipDetailImage(width, height, bmp));
            vipDetail.setOnClickListener(v -> handleVipClick(v));
        } catch (Throwable e) {
            if (LogUtils.enabled) {
                LogUtils.logDebug("Exception:" + e.getMessage());
            }
        }
    }

    /**
     * The layout params are cast to ConstraintLayout.LayoutParams, so this needs a
     * ConstraintLayout parent; a ClassCastException would be caught and logged.
     */
    private void showVipDetailImage(Bitmap bmp, int width, int height) {
        try {
            if (vipDetail == null || bmp == null || bmp.isRecycled()) {
                return;
            }
            vipDetail.setVisibility(View.VISIBLE);
            vipDetail.setImageBitmap(bmp);
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) vipDetail.getLayoutParams();
            lp.width = width;
            lp.height = height;
            vipDetail.setLayoutParams(lp);
        } catch (Throwable e) {
            if (LogUtils.enabled) {
                LogUtils.logDebug("Exception:" + e.getMessage());
            }
        }
    }

    private void postVipDetailImage(final int width, final int height, final Bitmap bmp) {
        if (vipDetail == null || bmp == null || bmp.isRecycled()) {
            return;
        }
        vipDetail.post(() -> showVipDetailImage(bmp, width, height));
    }

    /**
     * Decides what a banner tap does, from stored user info in this order: no vip data opens the
     * share dialog; a lifetime-free member only gets the header redrawn; no config does nothing;
     * no vip sub-record starts the share flow; too few invites opens VipShareDetailActivity;
     * otherwise the progress dialog opens.
     */
    private void handleVipClick(View view) {
        UserInfoDetail theUserInfo = com.bb.aa.user.UserPrefs.getUserInfo();
        if (theUserInfo == null) {
            return;
        }
        // The tip count is reset before any of the branches below, so every path except a missing
        // user info resets it.
        VipShareTipHelper.resetVipShareTipCount();
        MemberVipData vip = theUserInfo.vip;
        if (vip == null) {
            LogUtils.logDebug("vip 用户信息里vip数据为null");
            showVipShareDialog();
            return;
        }
        if (vip.getFree() == 1) {
            LogUtils.logDebug("vip free为1 终身免费用户");
            updateHeaderState();
            return;
        }
        MemberConfigSub config = vip.getConfig();
        if (config == null) {
            LogUtils.logDebug("vip config数据为null");
            return;
        }
        // Only this branch applies the repeat-tap guard.
        MemberVipSub vipSub = vip.getVip();
        // 不是vip用户
        if (vipSub == null) {
            LogUtils.logDebug("vip vip数据为null 弹窗");
            boolean inDuration = DateUtils.isRepeat300ms();
            if (inDuration) {
                return;
            }
            // The end time is stored only once; later taps reuse it as long as it is non-zero.
            long endTime = PreferenceStore.getInstance().get("VIP_SHARE_END_TIME", 0L);
            if (endTime == 0) {
                int days = config.getExpire();
                if (days == 0) {
                    LogUtils.logDebug("vip config expire 为0");
                    return;
                }
                // The 24L literal makes the product a long. For example, days = 30 gives
                // 2,592,000,000 ms, which is more than an int can hold.
                endTime = System.currentTimeMillis() + days * 24L * 60 * 60 * 1000;
                PreferenceStore.getInstance().put("VIP_SHARE_END_TIME", endTime);
            }
            showVipShareDialog();
            return;
        }
        // For example, with inviter = 3 and inviterCount = 1, the user goes to the detail
        // activity; once the count reaches 3, the progress dialog shows instead.
        if (vipSub.getInviterCount() < vipSub.getInviter()) {
            LogUtils.logDebug("vip inviterCount < inviter");
            Intent intent = new Intent(getContext(), VipShareDetailActivity.class);
            startActivity(intent);
            return;
        }
        showVipProgressDialog();
    }

    /**
     * Returns at once if a progress dialog is already up; the flag is cleared only by the dialog's
     * onDismiss.
     */
    public final void showVipProgressDialog() {
        if (vipProgressShowing) {
            return;
        }
        vipProgressShowing = true;
        BaseDialogFragment dialog = VipShareProgressDialog.newInstance();
        dialog.setCallback(new BaseDialogFragment.AdCallback() {
            @Override
            public void onResult(int rst, Object data) {
                // On a result, the page-switch and main-refresh events are posted first; then the
                // header is redrawn from prefs, and loadUserInfo refetches so it can redraw again
                // with server data.
                EventBus.getDefault().post(new SwitchPageEvent(PageSwitchType.VIP_PROGRESS));
                EventBus.getDefault().post(new RefreshMain());
                refreshHeader(MeFragment.this);
                loadUserInfo();
            }

            @Override
            public void onDismiss() {
                setVipProgressShowing(MeFragment.this, false);
            }
        });
        // Shown on the child fragment manager, so the dialog belongs to this fragment.
        dialog.showDialog(getChildFragmentManager());
    }

    public final void showVipShareDialog() {
        BaseDialogFragment dialog = VipShareDialog.newInstance();
        dialog.setCallback(new BaseDialogFragment.AdCallback() {
            @Override
            public void onResult(int rst, Object data) {
                // Any result from the share dialog opens VipShareDetailActivity; dismissing it
                // does nothing.
                IntentJumper.startActivityByClass(getVipShareContext(MeFragment.this), VipShareDetailActivity.class);
            }

            @Override
            public void onDismiss() {
            }
        });
        dialog.showDialog(getChildFragmentManager());
    }

    /**
     * Switches between the VIP header (cap, light, flag, VIP background and VIP avatar) and the
     * plain header, based on UserPrefs.isVip. Both branches load the portrait URL, or the default
     * picture when it is empty.
     */
    public final void updateHeaderState() {
        if (UserPrefs.isVip()) {
            vipCapImg.setVisibility(View.VISIBLE);
            vipLightImg.setVisibility(View.VISIBLE);
            vipFlagImg.setVisibility(View.VISIBLE);
            topBgImg.setImageResource(R.drawable.icon_vip_bg);
            headerIv.setVisibility(View.GONE);
            vipHeadRe.setVisibility(View.VISIBLE);

            UserInfoDetail theUserInfo = com.bb.aa.user.UserPrefs.getUserInfo();
            if (theUserInfo != null && theUserInfo.vip != null) {
                MemberVipData vipData = theUserInfo.vip;
                // 终身会员显示nvip终身免费
                if (vipData.getFree() == 1) {
                    // Lifetime-free members get the banner hidden and the end text filled with the
                    // npuvip string instead of a date.
                    vipDetail.setVisibility(View.GONE);
                    endTv.setVisibility(View.VISIBLE);
                    endTv.setText(getResources().getString(R.string.nppy_end_text, getResources().getString(R.string.npuvip)));
                } else if (vipData.getVip() != null) {
                    // When the expire time is not positive, endTv keeps whatever state it had
                    // before.
                    long expireTime = vipData.getVip().getExpireTime();
                    if (expireTime > 0) {
                        endTv.setVisibility(View.VISIBLE);
                        // The expire time in milliseconds is formatted as year/month/day.
                        String time = DateUtils.formatMillis(expireTime, "yyyy/MM/dd");
                        endTv.setText(getResources().getString(R.string.nppy_end_text, time));
                    }
                }

            }


            String portrait = UserPrefs.getPortrait();//用户头像
            if (DeviceUtils.isEmptyOrNull(portrait)) {
                com.bb.aa.action.ImageLoader.loadResImage(R.drawable.default_pic, vipHeadImg);
            } else {
                com.bb.aa.action.ImageLoader.loadUrlImage(portrait, vipHeadImg);
            }

        } else {
            vipCapImg.setVisibility(View.GONE);
            vipLightImg.setVisibility(View.GONE);
            vipFlagImg.setVisibility(View.GONE);
            topBgImg.setImageResource(R.drawable.icon_normal_bg);
            headerIv.setVisibility(View.VISIBLE);
            vipHeadRe.setVisibility(View.GONE);

            // Leaving VIP hides the end text; the invite banner's visibility is not changed here.
            endTv.setVisibility(View.GONE);

            String portrait = UserPrefs.getPortrait();//用户头像
            if (DeviceUtils.isEmptyOrNull(portrait)) {
                com.bb.aa.action.ImageLoader.loadResImage(R.drawable.default_pic, headerIv);
            } else {
                com.bb.aa.action.ImageLoader.loadUrlImage(portrait, headerIv);
            }
        }
    }

    public final void updateSupportVisibility() {
        // Guards against a call made while the views are not bound.
        if (viewSupport == null) {
            return;
        }
        if (AdManager.isInterstitialAllowed("video_me_donate")) {
            viewSupport.setVisibility(View.VISIBLE);
        } else {
            viewSupport.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // PageTimer's "me" module ends here, pairing with startModule in onResume.
        LogUtils.logDebug("count onPause MeFragment");

        // 页面计时
        PageTimer.getInstance().endModule("me");
    }

    public static Context getCacheContext(MeFragment fragment) {
        return fragment.context;
    }

    /**
     * Returns true once the view has been destroyed; both cache tasks use this to skip writing to
     * unbound views.
     */
    public static boolean isCacheSizeLoading(MeFragment fragment) {
        return fragment.viewDestroyed;
    }

    public static boolean isClearCacheRunning(MeFragment fragment) {
        return fragment.viewDestroyed;
    }

    /**
     * Opens the support dialog for the "video_me_donate" scene; confirming it shows a video ad for
     * that same scene.
     */
    @OnClick(R.id.viewSupport)
    public void onSupportClick() {
        SupportAdDialog dialog = SupportAdDialog.newInstance("video_me_donate");
        dialog.setCallback(new BaseDialogFragment.AdCallback() {
            @Override
            public void onResult(int rst, Object data) {
                // The dialog is dismissed before the ad is requested.
                dialog.dismiss();
                AdManager.showAdForScene("video_me_donate", 1, "AD_POSITION_COMMON_VIDEO", code -> {
                    // A result code of 0 or 2 shows the support_ad_error toast; any other code
                    // shows nothing.
                    if (code == 0 || code == 2) {
                        ToastUtils.showLongToast(BaseApp.getInstance().getResources().getString(R.string.support_ad_error));
                    }
                });
            }

            @Override
            public void onDismiss() {
            }
        });
        dialog.showDialog(getChildFragmentManager());
    }
}
