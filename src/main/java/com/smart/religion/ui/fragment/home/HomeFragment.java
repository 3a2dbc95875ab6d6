/*
 * Runs the home screen: a pull-to-refresh list whose header holds a live prayer countdown, dates
 * and a four-column function grid, with share and donate footers. initView builds the views,
 * observes HomeViewModel, paints cached data, then starts permission or location work. Location
 * fixes pass through updateLocation, which reloads home data and prayer times only after the
 * position moves beyond LocationHelper's accuracy. Load states clear isRequesting, stamp
 * lastRefreshTime and retry a failed load once. onResume re-checks location, alarms and auto
 * refresh, and gates guide, activity and VIP popups and a remote floating icon through flags and
 * PreferenceStore keys. EventBus messages trigger refreshes, alarm syncs and plan-row changes.
 */
package com.smart.religion.ui.fragment.home;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.BindView;
import com.bb.aa.action.LocaleRestarter;
import com.bb.aa.action.PrayerConstants;
import com.bb.aa.action.PushJumpHelper;
import com.bb.aa.adapter2.HomeAdapter;
import com.bb.aa.adapter2.HomeFunctionAdapter;
import com.bb.aa.ads.AdManager;
import com.app.lib.alarm.AlarmScheduler;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import com.bb.aa.binding2.BarrierLayoutBinding;
import com.bb.aa.binding2.ChronometerPanelBinding;
import com.bb.aa.base.BaseDialogFragment;
import com.bb.aa.donate.SupportAdDialog;
import com.app.lib.event.PlanChangedEvent;
import com.app.lib.event.PlanRemovedEvent;
import com.app.lib.floating.FloatWindow;
import com.app.util.CalculateStore;
import com.app.util.GuideTipHelper;
import com.app.util.LayoutHeightHelper;
import com.app.util.NoticeHelper;
import com.app.util.NotificationSettings;
import com.app.util.PermissionDialogHelper;
import com.app.util.PrayerManager;
import com.app.util.VipShareTipHelper;
import com.bb.aa.location.CurrentLocationHolder;
import com.bb.aa.location.LocationHelper;
import com.bb.aa.location.LocationPrefs;
import com.ads.mission.DailyMissionStore;
import com.bb.aa.network.NetworkState;
import com.bb.aa.tip.KeepAliveHelper;
import com.app.core.page.PageSwitchType;
import com.bb.aa.cache.PlanReminder;
import com.bb.aa.dialog2.ActivityInfoDialog;
import com.bb.aa.dialog2.ConfirmListener;
import com.bb.aa.repository.HomeDataHelper;
import com.bb.aa.nav.PrayTabItem;
import com.bb.aa.user.UserPrefs;
import com.app.lib.util.BitmapLoader;
import com.bb.aa.util.ClassAnnotation;
import com.bb.aa.util.CollectionUtils;
import com.bb.aa.util.ConfigCache;
import com.bb.aa.util.DateUtils;
import com.bb.aa.util.DeviceInfo;
import com.bb.aa.util.DeviceUtils;
import com.bb.aa.util.EventLogKt;
import com.bb.aa.util.EventTracker;
import com.bb.aa.util.IntentJumper;
import com.bb.aa.util.JsonUtils;
import com.bb.aa.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.bb.aa.util.PageTimer;
import com.bb.aa.util.ToastUtils;
import com.bb.aa.viewmodel.HomeViewModel;
import com.app.lib.window.CommonPopup;
import com.alrato.weaboo.commontools.WbAnimUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ImageDecodeOptions;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnFailureListener;
import com.evtator.common.api.model.Config;
import com.evtator.common.api.model.MemberConfigSub;
import com.evtator.common.api.model.MemberVipData;
import com.evtator.common.api.model.MemberVipSub;
import com.evtator.common.api.model.UserInfoDetail;
import com.evtator.common.base.BaseApp;
import com.evtator.common.mission.api.bean.DailyMission;
import com.lzf.easyfloat.enums.SidePattern;
import com.garvalix.labs.androidquran.model.plan.PlanListResponse;
import com.smart.muslimmap.ui.model.event.ChangeLatLngTimezoneMsg;
import com.smart.religion.R;
import com.smart.religion.model.ActivityInfo;
import com.smart.religion.model.CalculaterItem;
import com.smart.religion.model.CreateCityRequestModel;
import com.smart.religion.model.HomeFeedItem;
import com.smart.religion.model.HomeFunctionItem;
import com.smart.religion.model.HomeItem;
import com.smart.religion.model.HomeRecommendItem;
import com.smart.religion.model.HomeShowData;
import com.smart.religion.model.HomeTabClickEvent;
import com.smart.religion.model.PersistentNotiItem;
import com.smart.religion.model.PrayTimeHomeRequestModel;
import com.smart.religion.model.PrayerTimeData;
import com.smart.religion.model.SwitchPageEvent;
import com.smart.religion.model.event.ActivationSuccessEvent;
import com.smart.religion.model.event.InsertToAlarmMsg;
import com.smart.religion.model.event.RefreshCalFunName;
import com.smart.religion.model.event.RefreshHomeData;
import com.smart.religion.model.event.RefreshMain;
import com.smart.religion.model.event.RefreshPrayCalendarMsg;
import com.smart.religion.model.event.ShowRamadanPrayTipMsg;
import com.smart.religion.tools.net.Status;
import com.smart.religion.ui.activity.calendar.IslamicCalendarActivity;
import com.smart.religion.ui.activity.main.MainActivity;
import com.smart.religion.ui.activity.normal.ChangeCityActivity;
import com.smart.religion.ui.activity.pray.VipShareDetailActivity;
import com.smart.religion.ui.activity.ramadan.RamadanDetailActivity;
import com.smart.religion.ui.activity.webview.WebviewActivity;
import com.smart.religion.ui.fragment.base.BasePulltorefreshFragment;
import com.smart.religion.ui.fragment.dialogfragment.RamadanPrayTipDialog;
import com.smart.religion.ui.fragment.dialogfragment.VipShareDialog;
import com.smart.religion.ui.fragment.dialogfragment.VipShareProgressDialog;
import com.smart.religion.widget.Chronometer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;
import com.bb.aa.action.ImageLoader;
import com.app.core.display.DensityUtils;
import com.app.core.prefs.PreferenceStore;
import com.bb.aa.util.ScreenUtils;
import com.bb.aa.util.ColorUtils;
import com.bb.aa.constant.LanguageOptions;
import com.bb.aa.listener.ItemClickListener;
import com.app.core.permission.PermissionChecker;
import com.app.core.permission.PermissionResult;
import androidx.lifecycle.ViewModelProviders;
import com.bb.aa.util.ShareHelper;






/**
 * 首页 Fragment — RecyclerView + FunctionAdapter 布局。
 */
@ClassAnnotation
@SuppressLint("NonConstantResourceId")
public class HomeFragment extends BasePulltorefreshFragment {
    /**
     * Static, so the value outlives this fragment instance. It is cleared when location permission
     * is granted, when a manual position arrives by event, or on any launch after the first. While
     * it stays true, a later onResume that finds no position and an empty list calls onPullRefresh
     * before showing the guide dialog.
     */
    public static boolean needsLocationRefresh = true;
    /**
     * When true, the next onResume refreshes home data even if refreshIntervalSec has not elapsed,
     * and clears the flag at that point.
     */
    public static boolean forceHomeRefresh;
    /**
     * Created in initHomeData, and again lazily in onResume if it is still null.
     */
    public PermissionChecker permissionHelper;
    public HomeFunctionAdapter gridAdapter;
    public HomeAdapter homeAdapter;

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    /**
     * Header row added to homeAdapter, so every data index must be shifted by getHeaderLayoutCount
     * when notifying the adapter. It exists only after initRecyclerView, which updateNotification
     * and onPause rely on.
     */
    public ChronometerPanelBinding headerBinding;
    /**
     * Same view as headerBinding.dot; it also anchors the language popup.
     */
    public ImageView languageIcon;
    public View donateView;      // 捐助入口 View

    /**
     * Created in createLocationTask and handed to CurrentLocationHolder, which calls doTask to run
     * requestLocationFix; it is unregistered and nulled in onDestroyView.
     */
    public CurrentLocationHolder.LocationTask locationTask;
    /**
     * Built lazily by requestLocationUpdates and nulled in onPause and onDestroyView, so the next
     * resume registers a fresh callback.
     */
    public LocationCallback locationCallback;
    /**
     * Read from FIELD_POSITION_TIMEOUT in initView; with the default 0, scheduleLocateTimeout
     * posts nothing.
     */
    public int locateTimeout = 0;    // 定位超时时间，单位秒
    /**
     * May be null or (0, 0) when no position is known; several methods treat both cases as no
     * location.
     */
    public LatLng currentLatLng;
    /**
     * Baseline position of the last data refresh. Both start at 0, so the first real fix away from
     * (0, 0) usually exceeds the accuracy threshold and triggers a refresh.
     */
    public double lastLng, lastLat;
    /**
     * Set true the first time updateFloatIcon builds the window and not reset by dismissFloat, so
     * later calls re-show the existing window instead of building a new one.
     */
    public boolean floatShowing = false;

    /**
     * Only the first accepted fix after initView logs the 10016 timing event.
     */
    public boolean firstLocate = true;
    /**
     * Mirrors LocationPrefs.isManualLocation(). While true, GPS fixes are ignored and tracking is
     * left running in onPause.
     */
    public boolean isOverseas = false;
    public HomeViewModel homeViewModel;

    /**
     * Counts only resumes after skipFirstResume has been consumed; value 1 shows the notification
     * dialog, higher values show the guide dialog.
     */
    public int resumeCount = 0;    //onResume调用次数；用来控制控制是否显示弹框
    /**
     * 1 means the next home request is a first attempt; onHomeDataStatusChanged raises it to 2 for
     * the single automatic retry.
     */
    public int retryCount = 1;
    public long lastRefreshTime = 0L;   //上次请求数据的时间，单位毫秒
    /**
     * Overwritten on each onResume from DICT_HOME_FLASH_TIME when that config value is present.
     */
    public int refreshIntervalSec = 60;    //首页刷新的间隔时间，默认60秒，单位秒
    /**
     * Guards requestHomeDataFor against overlapping loads; cleared by the home state observer on
     * success or failure, and by ActivationSuccessEvent.
     */
    public boolean isRequesting;   //是否正在请求网络
    public boolean isLocating = false;
    public boolean showNoNetworkTip = true; //断网提示只展示一次
    public boolean skipFirstResume = true; //第一次onResume跳过弹窗等检查
    public boolean activityTipShowing = false; //活动提示弹框是否正在展示
    public boolean dialogShowing = false;     //vip 弹窗是否正在展示，防止叠加

    // 打点辅助
    public long startTime;

    /**
     * Stores the milliseconds since initView as a string; for example, startTime 1000 and now 3500
     * give "2500".
     */
    private void putDuration(Bundle b) {
        long duration = System.currentTimeMillis() - startTime;
        b.putString("duration", "" + duration);
    }

    /**
     * A RefreshHomeData message runs the same refresh as a pull gesture.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshHomeData event) {
        if (event != null) {
            onPullRefresh();
        }
    }

    /**
     * 刷新页面
     */
    @Override
    public void onPullRefresh() {
        // With a cached calculation config, home data is requested at once for currentLatLng.
        // Otherwise calculate runs first, and onPrayStatusChanged requests home data when it
        // succeeds. Tabs and the plan list are reloaded in both cases.
        if (CalculateStore.hasCalculateData()) {
            LogUtils.logDebug("homedata " + "已有配置数据");
            requestHomeDataFor(currentLatLng);
        } else {
            LogUtils.logDebug("homedata " + "本地无配置数据，先获取配置");
            homeViewModel.calculate();
        }

        // The cast requires the host activity to be MainActivity.
        if (getLifecycleActivity() != null) {
            ((MainActivity) getLifecycleActivity()).setupTabs();
        }

        HomeViewModel homeViewModel = this.homeViewModel;
        if (homeViewModel != null) {
            // The loaded plans arrive at onPlanLoaded, which rebinds the plan row.
            homeViewModel.loadPlan();
        }
    }

    /**
     * position is a data index for getItem, while notifyItemChanged needs the adapter position,
     * which also counts header views.
     */
    private void onItemClick(BaseQuickAdapter<?, ?> parent, View view, int position) {
        // Returns early when DateUtils reports a repeat tap, so a double tap does not open a
        // target twice.
        if (DateUtils.isRepeat300ms()) {
            return;
        }

        HomeItem item = homeAdapter.getItem(position);
        switch (item.getItemType()) {

            // Types 1 and 7 both carry a feedItem and share one handler.
            case 1:
            case 7: {
                HomeFeedItem feedItem = item.feedItem;
                PushJumpHelper.handleFeedItem(requireContext(), feedItem);
                EventLogKt.logWithBlock(10058, b -> {
                    b.putString("id", String.valueOf(feedItem.id));
                    b.putString("type", feedItem.title);
                });
                break;
            }

            case 2: {
                HomeRecommendItem recommend = item.recommend;
                if (recommend == null) return;

                // Jump 0 toggles the row in place: a positive dataType becomes 0 and 0 becomes 1,
                // so dataType 3 turns to 0 and is logged with type "2". Any other jump value
                // navigates instead.
                if (recommend.getJump() == 0) {
                    //0不需要跳转，就是直接处理
                    int type = item.getDataType() > 0 ? 0 : 1;
                    item.setDataType(type);
                    // With one header view, data index 2 is adapter position 3.
                    parent.notifyItemChanged(position + homeAdapter.getHeaderLayoutCount());

                    Bundle b = new Bundle();
                    b.putString("type", item.getDataType() > 0 ? "1" : "2");
                    b.putString("time", "" + System.currentTimeMillis());
                    b.putString("title", DeviceUtils.nullToEmpty(recommend.getTitle()));
                    EventTracker.logEventWithParams(10045, b);

                } else {
                    PushJumpHelper.handleRecommendItem(requireContext(), item.recommend);
                    EventLogKt.logWithBlock(10048, b -> {
                        b.putString("type", String.valueOf(recommend.getJump()));
                        b.putString("time", "" + System.currentTimeMillis());
                        b.putString("title", DeviceUtils.nullToEmpty(recommend.getTitle()));
                    });
                }
                break;
            }

            // Type 5 is the notification problem row, whose text onResume keeps current.
            case 5: {
                GuideTipHelper.guideNotificationSetup(getContext());
                EventLogKt.logEvent(10044);
                break;
            }

            default:
                break;
        }
    }

    /**
     * 刷新通知
     */
    private void refreshNotification() {
        updateNotification();
    }

    /**
     * 倒计时结束，延迟一秒刷新数据
     */
    private void onCountdownFinished(Chronometer chronometer) {
        // Runs on the fragment's handler one second after the countdown reaches zero, then
        // rebuilds the header from PrayerManager.
        handler.postDelayed(() -> refreshNotification(), 1000L);
    }

    private void openCalendar(View v) {
        startActivity(new Intent(getContext(), IslamicCalendarActivity.class));
        EventLogKt.logEvent(10051);
    }

    /**
     * Saves currentLatLng to CurrentLocationHolder, stops tracking and updates, optionally
     * reverse-geocodes, and marks alarms for rebuilding. Data reloads only when either axis moved
     * more than getGeoAccuracy degrees from the baseline and the location is not manual. Example:
     * accuracy 0.01, baseline (1.000, 2.000), fix (1.005, 2.020); the longitude change of 0.02
     * exceeds 0.01, so the baseline becomes the fix and data reloads. currentLatLng must be
     * non-null on entry.
     */
    public final void updateLocation(boolean fetchCityName) {
        CurrentLocationHolder.getInstance().saveLatLng(this.currentLatLng);
        CurrentLocationHolder.getInstance().setTracking(true);
        CurrentLocationHolder.getInstance().stopTracking();
        if (fetchCityName) {
            LogUtils.logDebug("LocateHelper.getInstance().getLocationName");
            LocationHelper.getInstance().reverseGeocode(context, this.currentLatLng, () -> logCityName());
        } else {
            LogUtils.logDebug("home 显示城市名称 4");
        }
        LocationHelper.getInstance().removeLocationUpdates();
        // Lets the next scheduleAlarm call rebuild alarms for the new position.
        PreferenceStore.getInstance().put("PREPARE_TO_CREATE_ALARM", Boolean.TRUE);
        LogUtils.logDebug("home getInitData 5");
        float m = LocationHelper.getGeoAccuracy();
        double latDiff = Math.abs(lastLat - this.currentLatLng.latitude);
        double accuracy = m;
        // Each axis is compared with the same threshold; a refresh needs only one of them to
        // exceed it.
        if (!(latDiff > accuracy) && !(Math.abs(lastLng - this.currentLatLng.longitude) > accuracy)) {
            LogUtils.logDebug("location doAfterGetLocation 经纬度变化小，不刷新数据 1");
        } else {
            // The baseline moves only when data reloads, so several small drifts can add up to a
            // refresh later.
            LatLng latLng = this.currentLatLng;
            lastLat = latLng.latitude;
            lastLng = latLng.longitude;
            LogUtils.logDebug("location doAfterGetLocation 经纬度变化大，刷新数据 1");
            if (!LocationPrefs.isManualLocation()) {
                onPullRefresh();
                requestPrayTimeData();
            }
        }
    }

    /**
     * 分享
     */
    private void onShareClick(View v) {
        // The share id is chosen by user language from DICT_SHARE_CONFIG. When it is empty no
        // share sheet opens, but the click is still logged.
        if (DateUtils.isRepeat300ms()) {
            return;
        }
        String shareId;
        if (DeviceInfo.isEnglishUser()) {
            shareId = ConfigCache.getConfigValue("DICT_SHARE_CONFIG", "share_en");
        } else {
            shareId = ConfigCache.getConfigValue("DICT_SHARE_CONFIG", "share_id");
        }
        if (!TextUtils.isEmpty(shareId)) {
            com.bb.aa.action.ShareHelper.shareAppText(requireContext(), shareId);
        }
        EventLogKt.logEvent(10060);
    }

    /**
     * 切换语言
     */
    private void onLanguageClick(View v) {
        showLanguagePopup();
    }

    /**
     * 捐助
     */
    private void onSupportViewClick(View v) {
        onSupportClick();
    }

    //请求权限的回调
    private void onPermissionResult(PermissionResult result) throws Throwable {
        // Three outcomes are handled: granted, denied while a rationale can still be shown, and
        // denied for good. Only the fine-location permission starts locating or opens
        // ChangeCityActivity; updateLocationMission(true) runs for any granted permission.
        if (result.granted) {
            if (result.name.equals(Manifest.permission.ACCESS_FINE_LOCATION)) {
                EventLogKt.logWithBlock(101001, b -> {
                    b.putString("type", "1");
                    b.putString("class", "2");
                });

                // 获得定位权限，请求定位
                needsLocationRefresh = false;
                scheduleLocateTimeout();
                // Location now comes from GPS, so onResume need not refresh for a missing
                // position; the timeout loads default data if no fix arrives in time.
                requestLocationUpdates();
            }

            //计录积分
            updateLocationMission(true);
        } else if (result.shouldShowRequestPermissionRationale) {
            if (result.name.equals(Manifest.permission.ACCESS_FINE_LOCATION)) {
                // Without location access, the user picks a city by hand.
                openChangeCity();
            }
        } else {
            if (result.name.equals(Manifest.permission.ACCESS_FINE_LOCATION)) {
                openChangeCity();

                // requireActivity throws when the fragment is detached; that case is swallowed.
                try {
                    // 权限已被用户彻底拒绝
                    PermissionDialogHelper.showOsSettingsDialog(requireActivity(), getChildFragmentManager());
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Restarts holder tracking with locationTask, then registers locationCallback with
     * LocationHelper. The callback is rebuilt here because onPause nulls it. A failure to start
     * tracking, such as from a detached fragment, is ignored, and updates are still requested.
     */
    public final void requestLocationUpdates() {
        CurrentLocationHolder.getInstance().setTracking(false);
        try {
            CurrentLocationHolder.getInstance().startTracking(requireActivity(), locationTask);
        } catch (Exception e) {
        }

        if (locationCallback == null) {
            createLocationCallback();
        }

        LocationHelper.getInstance().requestLocationUpdates2(getLifecycleActivity(), locationCallback);
    }

    /**
     * Static accessors used from the anonymous callbacks below. Several of them return the same
     * viewDestroyed flag under different names.
     */
    public static Context getImageContext(HomeFragment f) {
        return f.context;
    }

    public static Context getWebContext(HomeFragment f) {
        return f.context;
    }

    public static Context getVipContext(HomeFragment f) {
        return f.context;
    }

    public static Context getItemContext(HomeFragment f) {
        return f.context;
    }

    public static Context getTipContext(HomeFragment f) {
        return f.context;
    }

    public static Context getRamadanContext(HomeFragment f) {
        return f.context;
    }

    /**
     * The setters in this group return the value they assign.
     */
    public static boolean setLocating(HomeFragment f, boolean v) {
        return f.isLocating = v;
    }

    public static void callShowLoading(HomeFragment f) {
        f.showLoading();
    }

    public static boolean isFragmentDead(HomeFragment f) {
        return f.viewDestroyed;
    }

    public static void closeFloatView(HomeFragment f) {
        f.dismissFloat();
    }

    public static boolean isFragmentInvalid(HomeFragment f) {
        return f.viewDestroyed;
    }

    public static void updateLocation(HomeFragment f, boolean v) {
        f.updateLocation(v);
    }

    public static boolean isViewDetached(HomeFragment f) {
        return f.viewDestroyed;
    }

    public static HomeFunctionAdapter getGridAdapter(HomeFragment f) {
        return f.gridAdapter;
    }

    public static boolean setOverseas(HomeFragment f, boolean v) {
        return f.isOverseas = v;
    }

    public static boolean getOverseasFlag(HomeFragment f) {
        return f.isOverseas;
    }

    public static LatLng setLatLng(HomeFragment f, LatLng value) {
        return f.currentLatLng = value;
    }

    public static void triggerPrayTimeRequest(HomeFragment f) {
        f.requestPrayTimeData();
    }

    public static void requestLocation(HomeFragment f) {
        f.requestLocationFix();
    }

    public static void callHideLoading(HomeFragment f) {
        f.hideLoading();
    }

    public static boolean setActivityTipShowing(HomeFragment f, boolean v) {
        return f.activityTipShowing = v;
    }

    public static boolean isFloatShowing(HomeFragment f) {
        return f.floatShowing;
    }

    public static boolean isHostGone(HomeFragment f) {
        return f.viewDestroyed;
    }

    public static boolean setDialogShowing(HomeFragment f, boolean v) {
        return f.dialogShowing = v;
    }

    public static boolean isViewDetachedCheck(HomeFragment f) {
        return f.viewDestroyed;
    }

    public static LatLng getLatLng(HomeFragment f) {
        return f.currentLatLng;
    }

    //根据定位参数重新获取数据
    private void onLocationReceived(Location location) {
        // Handles the result of getLastLocation. Any fix is dropped while location is manual and
        // is logged like a missing fix; an accepted fix goes through updateLocation with
        // geocoding.
        if (viewDestroyed) {
            return;
        }

        isOverseas = LocationPrefs.isManualLocation();
        if (location != null && !isOverseas) {
            currentLatLng = new LatLng(location.getLatitude(), location.getLongitude());
            CurrentLocationHolder.getInstance().setLatLng(currentLatLng);

            updateLocation(true);

            if (firstLocate) {
                firstLocate = false;
                EventLogKt.logWithBlock(10016, b -> putDuration(b));
            }
        } else {
            EventLogKt.logEvent(10018);
        }

        // Lets requestLocationFix run again; this is skipped when the view is already destroyed on
        // entry.
        isLocating = false;
    }

    //显示城市名称
    private void logCityName() {
        // Runs after reverse geocoding and only logs the position as JSON.
        String json = JsonUtils.toJson(currentLatLng);

        LogUtils.logDebug("home 显示城市名称 3 " + json);
    }

    /**
     * Builds the adapters, header and footers, so it must run before anything that reads
     * headerBinding, languageIcon or donateView. The list first shows HomeDataHelper defaults and
     * the built-in function grid.
     */
    public final void initRecyclerView() {
        initRefreshLayout();

        homeAdapter = new HomeAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // The float animation only matters while the floating icon exists.
                if (!isFloatShowing(HomeFragment.this)) {
                    return;
                }

                // requireActivity and FloatWindow.getView can throw when detached; the scroll
                // callback then does nothing.
                try {
                    View floatView = FloatWindow.getView(HomeFragment.this.requireActivity(), HomeFragment.class.getName());
                    if (floatView == null) {
                        return;
                    }

                    // Plays the start animation when scrolling stops and the end animation while
                    // scrolling.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        WbAnimUtils.Companion.playStart(floatView);
                    } else {
                        WbAnimUtils.Companion.playEnd(floatView);
                    }
                } catch (Exception e) {

                }
            }
        });
        recyclerView.setAdapter(homeAdapter);
        homeAdapter.setOnItemClickListener((parent, view, position) -> onItemClick(parent, view, position));

        // Inflated against recyclerView for layout params but not attached; addHeaderView places
        // it.
        headerBinding = ChronometerPanelBinding.inflate(getLayoutInflater(), recyclerView, false);
        homeAdapter.addHeaderView(headerBinding.getRoot());

        //点击后跳转到祈祷Tab
        headerBinding.getRoot().setOnClickListener(v -> {
            EventBus.getDefault().post(new SwitchPageEvent(PrayTabItem.pageIndex));
            EventLogKt.logEvent(10049);
        });

        //点击后跳转到祈祷Tab
        headerBinding.chronometer.setOnClickListener(v -> {
            EventBus.getDefault().post(new SwitchPageEvent(PrayTabItem.pageIndex));
            EventLogKt.logEvent(10050);
        });

        headerBinding.image.setOnClickListener(this::openCalendar);
        // Four columns per row in the function grid.
        headerBinding.recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        gridAdapter = new HomeFunctionAdapter();
        gridAdapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View itemView, int position) {
                if (DateUtils.isRepeat300ms()) {
                    return;
                }

                // Known jump codes log an event first. Every item, whatever its jump, then goes to
                // handleFunctionItem.
                if (!DeviceUtils.isEmptyOrNull(getGridAdapter(HomeFragment.this).getItem(position).getJump())) {
                    String jump = getGridAdapter(HomeFragment.this).getItem(position).getJump();
                    switch (jump) {
                        case "103":
                            EventLogKt.logEvent(10014);
                            break;
                        case "104":
                            EventLogKt.logEvent(10008);
                            break;
                        case "105":
                            EventLogKt.logEvent(10011);
                            break;
                        case "106":
                            EventLogKt.logEvent(10009);
                            break;
                        case "107":
                            EventLogKt.logEvent(10082);
                            break;
                        case "110":
                            EventLogKt.logWithBlock(10006, bundle -> bundle.putString("type", "1"));
                            EventLogKt.logEvent(10084);
                            break;
                        case "113":
                            EventLogKt.logEvent(10083);
                            break;
                        case "114":
                            EventLogKt.logEvent(10013);
                            break;
                        default:
                            break;
                    }
                }

                PushJumpHelper.handleFunctionItem(getItemContext(HomeFragment.this), getGridAdapter(HomeFragment.this).getItem(position));
            }
        });

        headerBinding.recyclerView.setAdapter(gridAdapter);

        //分享入口
        BarrierLayoutBinding rootView = BarrierLayoutBinding.inflate(getLayoutInflater(), recyclerView, false);
        homeAdapter.addFooterView(rootView.getRoot());

        // The share text follows user language; a null config yields an empty text view.
        String shareText = DeviceInfo.isEnglishUser()
                ? ConfigCache.getConfigValue("DICT_SHARE_CONFIG", "text_en")
                : ConfigCache.getConfigValue("DICT_SHARE_CONFIG", "text_id");
        rootView.textViewOne.setText(DeviceUtils.nullToEmpty(shareText));
        rootView.textViewTwo.setText(R.string.tab_main_share_text);
        rootView.layout.setOnClickListener(this::onShareClick);

        //捐助
        View donateRootView = getLayoutInflater().inflate(R.layout.layout_home_donate_layout, recyclerView, false);
        homeAdapter.addFooterView(donateRootView);
        donateView = donateRootView.findViewById(R.id.llDonateContainer);
        donateView.setOnClickListener(this::onSupportViewClick);

        languageIcon = headerBinding.dot;
        languageIcon.setOnClickListener(this::onLanguageClick);

        // Fills the header countdown before any data arrives; passing null makes
        // updateFunctionList use the built-in grid.
        updateNotification();
        List<HomeItem> defaultData = HomeDataHelper.buildDefaultHomeItems();
        homeAdapter.setNewData(defaultData);
        updateFunctionList(null);
    }

    //捐助
    public final void onSupportClick() {
        // Any dialog result dismisses the dialog and plays the video ad for the donate scene; ad
        // results 0 and 2 show the thank-you toast.
        SupportAdDialog dialog = SupportAdDialog.newInstance("video_home_donate");
        dialog.setCallback(new BaseDialogFragment.AdCallback() {
            @Override
            public void onResult(int result, Object data) {
                dialog.dismiss();

                AdManager.showAdForScene("video_home_donate", 1, "AD_POSITION_COMMON_VIDEO", adResult -> {
                    if (adResult == 0 || adResult == 2) {
                        ToastUtils.showLongToast(BaseApp.getInstance().getResources().getString(R.string.donate_success_text));
                    }
                });
            }

            @Override
            public void onDismiss() {

            }
        });
        dialog.show(getChildFragmentManager());
    }

    /**
     * Popup height scales with screen width; for example, 1080 px wide gives 1080 × 210 / 360 =
     * 630 px. Index i in the three id arrays pairs with LanguageOptions.languageCodes[i].
     */
    public final void showLanguagePopup() {
        int[] clickIds = {R.id.lin1, R.id.lin2};
        int[] textIds = {R.id.enTv, R.id.inTv};
        CommonPopup popup = (CommonPopup) CommonPopup.create(context);
        popup.setContentView(R.layout.layout_home_language_popup);
        popup.setHeight((int) (ScreenUtils.getScreenWidth() * 210.0F / 360.0F));
        int[] checkIds = {R.id.enFlag, R.id.inFlag};
        popup.setOnViewListener((view, languagePopup) -> bindLanguageOptions(clickIds, textIds, checkIds, view, languagePopup));
        popup.showAsDropDown(languageIcon, 0, 0);
    }

    //弹窗绑定数据，标记当前语言
    private void bindLanguageOptions(int[] clickIds, int[] textIds, int[] checkIds, View view, CommonPopup popup) {
        // The stored code, or languageCodes[1] when none is stored, selects the highlighted row; a
        // code not in the list leaves every row grey. Each row's tag holds its index for
        // onLanguageSelected.
        View.OnClickListener listener = clicked -> onLanguageSelected(popup, clicked);
        String[] languageCodes = LanguageOptions.languageCodes;
        String current = PreferenceStore.getInstance().getString("LANGUAGE_BY_USER", languageCodes[1]);

        boolean found = false;
        int selectedIndex = 0;
        for (int i = 0; i < languageCodes.length; i++) {
            if (languageCodes[i].equals(current)) {
                found = true;
                selectedIndex = i;
                break;
            }
        }

        for (int i = 0; i < clickIds.length; i++) {
            int id = clickIds[i];
            view.findViewById(id).setTag(Integer.valueOf(i));
            view.findViewById(id).setOnClickListener(listener);
            if (found && i == selectedIndex) {
                ((TextView) view.findViewById(textIds[i])).setTextColor(ColorUtils.getColor(context, R.color.c_333333));
                ((ImageView) view.findViewById(checkIds[i])).setImageResource(R.mipmap.ic_language_checked);
            } else {
                ((TextView) view.findViewById(textIds[i])).setTextColor(ColorUtils.getColor(context, R.color.c_999999));
                ((ImageView) view.findViewById(checkIds[i])).setImageResource(R.mipmap.ic_language_normal);
            }
        }
    }

    //底部弹窗点击-切换语言
    private void onLanguageSelected(CommonPopup popup, View view) {
        // Logs the old language (the device language when none is stored) and the new one, saves
        // the choice, then restarts the activity so the new locale takes effect.
        int position = (Integer) view.getTag();
        EventLogKt.logWithBlock(10010, bundle -> {
            bundle.putString("previous", DeviceUtils.nullToEmpty(
                    PreferenceStore.getInstance().getString("LANGUAGE_BY_USER", DeviceUtils.getLanguageCode())));
            bundle.putString("current", LanguageOptions.languageCodes[position]);
        });
        EventLogKt.logWithBlock(10031, bundle -> bundle.putString("current", LanguageOptions.languageCodes[position]));
        PreferenceStore.getInstance().putString("LANGUAGE_BY_USER", LanguageOptions.languageCodes[position]);
        updateLanguageIcon();
        LocaleRestarter.restartActivity(getLifecycleActivity());
        popup.dismiss();
    }

    //更新祈祷时间
    public final void updateNotification() {
        // Returns without change when PrayerManager builds no item. Type 1 counts down: the base
        // is now plus cha, so cha 90000 puts the base 90 s ahead. Other types count up from now
        // minus cha. A time like "05:12 AM" shows "AM" and "05:12"; a time without AM or PM keeps
        // the old label.
        PersistentNotiItem item = PrayerManager.getInstance().buildNotification(context);

        if (item != null) {
            headerBinding.textViewFive.setText(PrayerConstants.prayerNameResIds[item.showIndex]);

            String amPmTime = item.amPmTime;
            if (!DeviceUtils.isEmptyOrNull(amPmTime)) {
                if (amPmTime.contains("AM")) {
                    headerBinding.textViewTitle.setText("AM");
                } else if (amPmTime.contains("PM")) {
                    headerBinding.textViewTitle.setText("PM");
                }
                headerBinding.textViewFour.setText(amPmTime.replace(" AM", "").replace(" PM", ""));
            }

            headerBinding.textViewOne.setVisibility(item.type == 1 ? View.VISIBLE : View.GONE);
            headerBinding.chronometer.alwaysHourShow = false;
            headerBinding.chronometer.showNegative = false;
            headerBinding.chronometer.countDownZeroOver = true;
            headerBinding.chronometer.setCountDown(item.type == 1);
            // Stopping before setBase and start restarts the ticker from the new base.
            headerBinding.chronometer.stop();
            headerBinding.chronometer.setBase(SystemClock.elapsedRealtime() + (item.type == 1 ? item.cha : -item.cha));
            headerBinding.chronometer.start();

            // Reaching zero calls onCountdownFinished, which rebuilds this header a second later.
            headerBinding.chronometer.mOnCountdownFinishListener = this::onCountdownFinished;
            headerBinding.textViewTwo.setText(HomeDataHelper.getTodayLabel());
            headerBinding.textViewThree.setText(HomeDataHelper.getIslamicDateLabel());
        }
    }

    //刷新时间item；
    public final void refreshTimeItem() {
        // Rebinds only the first type 3 row; if notifying fails, it falls back to a full data-set
        // refresh.
        if (homeAdapter == null || homeAdapter.getData().isEmpty()) {
            return;
        }

        for (int i = 0; i < homeAdapter.getData().size(); i++) {
            if (3 == homeAdapter.getItem(i).getItemType()) {
                try {
                    homeAdapter.notifyItemChanged(i + homeAdapter.getHeaderLayoutCount());
                } catch (Exception e) {
                    homeAdapter.notifyDataSetChanged();
                }

                break;
            }
        }
    }

    //刷新PLAN item；
    public final void refreshPlanItem() {
        // Same as refreshTimeItem, for the first type 6 (plan) row.
        if (homeAdapter == null) {
            return;
        }
        if (homeAdapter.getData().isEmpty()) {
            return;
        }

        for (int i = 0; i < homeAdapter.getData().size(); i++) {
            if (6 == homeAdapter.getItem(i).getItemType()) {
                try {
                    homeAdapter.notifyItemChanged(i + homeAdapter.getHeaderLayoutCount());
                } catch (Exception e) {
                    homeAdapter.notifyDataSetChanged();
                }

                break;
            }
        }
    }

    /**
     * Stops location updates and drops the callback and task so they no longer reach this
     * fragment. It also cancels any delayed home refresh scheduled by applyHomeData, all before
     * the view goes.
     */
    @Override
    public void onDestroyView() {
        LocationHelper.getInstance().removeLocationUpdates();
        CurrentLocationHolder.getInstance().removeTask(locationTask);
        locationCallback = null;
        locationTask = null;

        homeViewModel.cancelDelayed();

        super.onDestroyView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    /**
     * Tracking keeps running while location is manual. The callback is nulled so onResume
     * registers a new one; the countdown stops and the floating icon stays hidden until the next
     * resume.
     */
    @Override
    public void onPause() {
        super.onPause();

        if (!isOverseas) {
            CurrentLocationHolder.getInstance().stopTracking();
        }

        LocationHelper.getInstance().removeLocationUpdates();
        locationCallback = null;

        LogUtils.logDebug("count onPause HomeFragment");
        PageTimer.getInstance().endModule("home");

        if (headerBinding.chronometer != null) {
            headerBinding.chronometer.stop();
        }

        dismissFloat();
    }

    /**
     * Re-reads the held position and re-checks GPS movement against lastLat and lastLng. It then
     * schedules alarms, refreshes tip rows, shows only the dialogs the flags allow, auto-refreshes
     * when due, and redraws the header, time row, floating icon and donate entry.
     */
    @Override
    public void onResume() {
        super.onResume();

        currentLatLng = CurrentLocationHolder.getInstance().getLatLng();

        isOverseas = LocationPrefs.isManualLocation();

        LocationPrefs.getLocationCity();

        // With permission and a move beyond the accuracy threshold, the baseline moves and GPS
        // updates restart; currentLatLng must be non-null here.
        if (!isOverseas) {
            if (permissionHelper == null) {
                permissionHelper = new PermissionChecker(this);
            }

            float m = LocationHelper.getGeoAccuracy();

            boolean hasLocation = permissionHelper.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION);
            if (hasLocation) {
                if (Math.abs(lastLat - currentLatLng.latitude) > m || Math.abs(lastLng - currentLatLng.longitude) > m) {
                    LogUtils.logDebug("location onResume 经纬度变化大，刷新数据 2");
                    lastLat = currentLatLng.latitude;
                    lastLng = currentLatLng.longitude;

                    requestLocationUpdates();
                } else {
                    LogUtils.logDebug("location onResume 经纬度变化小，不刷新数据 2");
                }
            } else {
                LogUtils.logDebug("location onResume 经纬度变化小，不刷新数据 2");
            }
        }

        PageTimer.getInstance().startModule("home");

        scheduleAlarm(PrayerManager.getInstance().loadData());

        //刷新某些item；目前是更改提示出现与否的文字状态
        if (homeAdapter.getData() != null && homeAdapter.getData().size() > 0) {
            // i follows the data index so the header offset can be added when notifying.
            int i = 0;
            for (HomeItem item : homeAdapter.getData()) {
                if (item.getItemType() == 5) {
                    String proble = GuideTipHelper.getNotificationProblem();
                    // Type 5 rebinds only when the problem text changed. Type 8 rebinds on every
                    // resume and takes fresh Ramadan prayer state during Ramadan.
                    if (!proble.equals(item.redTipContent)) {
                        item.redTipContent = proble;

                        homeAdapter.notifyItemChanged(homeAdapter.getHeaderLayoutCount() + i);
                    }
                } else if (item.getItemType() == 8) {
                    if (HomeDataHelper.isRamadanPeriod()) {
                        homeAdapter.setPrayed(HomeDataHelper.wasRamadanPrayRecorded());
                        homeAdapter.setPrayCount(HomeDataHelper.getRamadanPrayCount());
                    }

                    homeAdapter.notifyItemChanged(homeAdapter.getHeaderLayoutCount() + i);
                }

                i++;
            }
        }

        updateCalculator(CalculateStore.getPrayCalculate());

        GuideTipHelper.buildNotificationOrderList();

        // The first resume after initView skips popups, unless initHomeData already cleared
        // skipFirstResume on a launch after the first.
        if (skipFirstResume) {
            skipFirstResume = false;
        } else {
            //第一次onResume不检测弹框
            resumeCount++;

            GuideTipHelper.incrementDialogShowCount();

            //相关通知弹框
            if (resumeCount == 1) {
                GuideTipHelper.showNextNotificationDialog(getLifecycleActivity(), getChildFragmentManager());
            } else {
                // Every branch ends with the guide dialog. Only a missing or (0, 0) position in
                // GPS mode with an empty list triggers a refresh first.
                if (needsLocationRefresh) {
                    if ((currentLatLng == null || (currentLatLng.latitude == 0 && currentLatLng.longitude == 0))
                            && !isOverseas
                            && homeAdapter.getData().size() == 0) {
                        //没有定位也没有数据时重新刷新
                        onPullRefresh();
                        GuideTipHelper.showNextGuideDialog(getLifecycleActivity(), getChildFragmentManager());
                    } else {
                        GuideTipHelper.showNextGuideDialog(getLifecycleActivity(), getChildFragmentManager());
                    }
                } else {
                    GuideTipHelper.showNextGuideDialog(getLifecycleActivity(), getChildFragmentManager());
                }
            }

            //显示活动通知弹窗；低优先级
            if (!GuideTipHelper.dialogShowing) {
                showActivityTip();

                //vip
                if (!activityTipShowing) {
                    showVipPopup();
                }
            }
        }

        // remote flash time
        if (!isRequesting) {
            String configStr = ConfigCache.getConfigValue("DICT_HOME_FLASH_TIME", "time");

            if (!DeviceUtils.isEmptyOrNull(configStr)) {
                refreshIntervalSec = Integer.parseInt(configStr);
            }

            if (System.currentTimeMillis() - lastRefreshTime > (refreshIntervalSec * 1000) || forceHomeRefresh) {
                forceHomeRefresh = false;

                LogUtils.logDebug("home data 刷新");
                //刷新首页数据
                onPullRefresh();
            }
        }

        //小图标提示
        updateFloatIcon();

        updateNotification();

        refreshTimeItem();

        updateDonateVisibility();
    }

    /**
     * The entry shows only while AdManager allows the donate scene; each visible resume logs one
     * exposure event.
     */
    public final void updateDonateVisibility() {
        if (donateView == null) {
            return;
        }

        if (AdManager.isInterstitialAllowed("video_home_donate")) {
            donateView.setVisibility(View.VISIBLE);
            EventLogKt.logWithBlock(105008, bundle -> bundle.putString("type", "2"));
        } else {
            donateView.setVisibility(View.GONE);
        }
    }

    /**
     * 活动通知弹窗
     */
    public final void showActivityTip() {
        // Allows at most one attempt per day: it returns when the stored time matches today's
        // month and day, and it stamps now before reading config, so a day without valid config
        // still uses the attempt. It needs image, scale, width, type and a support value no
        // greater than 10006, the value the log line prints as the inner version.
        if (activityTipShowing) {
            return;
        }

        long lastTime = PreferenceStore.getInstance().get("LAST_TIME_ACTIVITY_TIP", 0L);
        if (DateUtils.isSameMonthAndDay(lastTime)) {
            return;
        }

        PreferenceStore.getInstance().put("LAST_TIME_ACTIVITY_TIP", System.currentTimeMillis());

        Config config = ConfigCache.findConfig("HOME_OPERATION_PUPOP_CONFIG");

        if (config == null) {
            return;
        }

        String supportStr = config.getValue("support");
        if (DeviceUtils.isEmptyOrNull(supportStr)) {
            return;
        }

        int support = Integer.parseInt(supportStr);

        LogUtils.logDebug("support:" + support + "  BuildConfig.INNER_VERSION:10006");
        if ((10006 - support) < 0) {
            return;
        }

        String image = config.getValue("image");
        if (DeviceUtils.isEmptyOrNull(image)) {
            return;
        }

        String scaleStr = config.getValue("scale");
        if (DeviceUtils.isEmptyOrNull(scaleStr)) {
            return;
        }

        String widthStr = config.getValue("width");
        if (DeviceUtils.isEmptyOrNull(widthStr)) {
            return;
        }

        String type = config.getValue("type");
        if (DeviceUtils.isEmptyOrNull(type)) {
            return;
        }

        //html5链接
        String href = "";
        //图片
        String shareImage = "";
        //分享文本
        String shareText = "";
        // Type 1 needs href; types 2 and 3 need share text or a share image; other types need
        // neither.
        if (TextUtils.equals(type, "1")) {
            href = config.getValue("href");
            if (DeviceUtils.isEmptyOrNull(href)) {
                return;
            }
        } else {
            if (TextUtils.equals(type, "2") || TextUtils.equals(type, "3")) {
                shareText = config.getValue("shareText");
                shareImage = config.getValue("shareImage");

                if (DeviceUtils.isEmptyOrNull(shareText) && DeviceUtils.isEmptyOrNull(shareImage)) {
                    return;
                }
            }
        }

        // A first-seen version is only stored; a higher version restarts the display window by
        // resetting its start to now.
        String time = config.getValue("time");
        String versionStr = config.getValue("version");
        long version = 0;
        if (!DeviceUtils.isEmptyOrNull(versionStr)) {
            version = Long.parseLong(versionStr);
        }
        long lastVersion = PreferenceStore.getInstance().get("HOME_ACTIVITY_TIP_VERSION", 0L);
        if (lastVersion == 0) {
            if (version > 0) {
                PreferenceStore.getInstance().put("HOME_ACTIVITY_TIP_VERSION", version);
            }
        } else {
            if ((version - lastVersion) > 0) {
                PreferenceStore.getInstance().putString("FIRST_OPEN_TIME_ACTIVITY_TIP", "" + System.currentTimeMillis());

                PreferenceStore.getInstance().put("HOME_ACTIVITY_TIP_VERSION", version);
            }
        }

        // time is a window in hours from the first display. For example, time "48" with a start 50
        // hours ago exceeds it, so the tip stops. With no time there is no window.
        if (!DeviceUtils.isEmptyOrNull(time)) {
            String lastShareTime = PreferenceStore.getInstance().getString("FIRST_OPEN_TIME_ACTIVITY_TIP", "");
            if (DeviceUtils.isEmptyOrNull(lastShareTime)) {
                PreferenceStore.getInstance().putString("FIRST_OPEN_TIME_ACTIVITY_TIP", "" + System.currentTimeMillis());
            } else {
                long lastTimeLong = Long.parseLong(lastShareTime);
                if (System.currentTimeMillis() - lastTimeLong - (Long.parseLong(time) * 60L * 60L * 1000L) > 0) {
                    return;
                }
            }
        }

        // Set before showing and cleared in onDismiss; onResume checks it to hold back the VIP
        // popup.
        activityTipShowing = true;

        ActivityInfo activityInfo = new ActivityInfo();
        activityInfo.setType(Integer.parseInt(type));
        activityInfo.setImage(image);
        activityInfo.setHref(href);
        activityInfo.setScale(Float.parseFloat(scaleStr));
        activityInfo.setWidth(Float.parseFloat(widthStr));

        activityInfo.setShareImage(shareImage);
        activityInfo.setShareText(shareText);

        ActivityInfoDialog infoDialog = ActivityInfoDialog.newInstance(activityInfo);
        infoDialog.setListener(new ConfirmListener() {
            @Override
            public void onConfirm() {
                //跳转到html5
                if (activityInfo.getType() == 1) {
                    // Type 1 opens the link in WebviewActivity. Types 2 and 3 share text alone
                    // when there is no image. With an image, they download it, save it as PNG and
                    // pass image and text to ShareHelper.shareToWhatsapp, along with whether the
                    // type is 3.
                    IntentJumper.startWebActivity(getTipContext(HomeFragment.this), WebviewActivity.class, "", activityInfo.getHref());
                } else if (activityInfo.getType() == 2 || activityInfo.getType() == 3) {
                    //文本分享
                    if (DeviceUtils.isEmptyOrNull(activityInfo.getShareImage())) {
                        ShareHelper.shareText(HomeFragment.this.requireActivity(), activityInfo.getShareText(), 11);
                    } else {//图片分享
                        callShowLoading(HomeFragment.this);

                        String pngPath = DeviceUtils.getPngFileName();
                        BitmapLoader.load(getImageContext(HomeFragment.this), activityInfo.getShareImage(), new BaseBitmapDataSubscriber() {
                            @Override
                            public void onNewResultImpl(Bitmap bitmap) {
                                // Each async step re-checks viewDestroyed, since the fragment may
                                // be gone by the time the image arrives.
                                if (isViewDetached(HomeFragment.this)) {
                                    return;
                                }

                                callHideLoading(HomeFragment.this);

                                Uri uri = ShareHelper.saveBitmapUri(bitmap, pngPath);

                                // The share waits 300 ms after the bitmap is saved.
                                HomeFragment.this.handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (isViewDetachedCheck(HomeFragment.this)) {
                                            return;
                                        }

                                        ShareHelper.shareToWhatsapp(HomeFragment.this.requireActivity(), uri,
                                                DeviceUtils.nullToEmpty(activityInfo.getShareText()),
                                                activityInfo.getType() == 3,
                                                11);
                                    }
                                }, 300L);
                            }

                            @Override
                            public void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
                                if (isViewDetached(HomeFragment.this)) {
                                    return;
                                }

                                callHideLoading(HomeFragment.this);
                                // Without the image, the text is shared alone.
                                ShareHelper.shareText(HomeFragment.this.requireActivity(), activityInfo.getShareText(), 11);
                            }
                        });
                    }
                }
            }

            @Override
            public void onCancel() {

            }
        });
        infoDialog.setCallback(new BaseDialogFragment.AdCallback() {
            @Override
            public void onResult(int result, Object data) {

            }

            @Override
            public void onDismiss() {
                setActivityTipShowing(HomeFragment.this, false);
            }
        });
        // Shown on the activity's fragment manager, unlike the VIP dialogs, which use the child
        // manager.
        infoDialog.show(getLifecycleActivity().getSupportFragmentManager());
    }

    /**
     * vip 分享弹窗
     */
    public final void showVipShareDialog() {
        // dialogShowing stays true until dismiss, so showVipPopup cannot stack a second dialog; a
        // result opens VipShareDetailActivity.
        dialogShowing = true;

        BaseDialogFragment dialog = VipShareDialog.newInstance();
        dialog.setCallback(new BaseDialogFragment.AdCallback() {
            @Override
            public void onResult(int code, Object data) {
                //跳转到 vip 分享详情
                IntentJumper.startActivityByClass(getVipContext(HomeFragment.this), VipShareDetailActivity.class);
            }

            @Override
            public void onDismiss() {
                setDialogShowing(HomeFragment.this, false);
            }
        });
        dialog.show(getChildFragmentManager());
    }

    /**
     * vip 分享进度弹窗
     */
    public final void showVipShareProgress() {
        // A result switches to the PageSwitchType page and posts RefreshMain; dismiss clears
        // dialogShowing.
        dialogShowing = true;

        BaseDialogFragment dialog = VipShareProgressDialog.newInstance();
        dialog.setCallback(new BaseDialogFragment.AdCallback() {
            @Override
            public void onResult(int code, Object data) {
                EventBus.getDefault().post(new SwitchPageEvent(PageSwitchType.pageIndex));

                EventBus.getDefault().post(new RefreshMain());
            }

            @Override
            public void onDismiss() {
                setDialogShowing(HomeFragment.this, false);
            }
        });
        dialog.show(getChildFragmentManager());
    }

    /**
     * vip 首页弹窗逻辑
     */
    public final void showVipPopup() {
        // vipShareTipEnabled is cleared before the remaining checks, so each time it is set the
        // popup is judged at most once. Without a vip subscription, the invite dialog shows while
        // now is within the stored end time. With one, the progress dialog shows unless free is 1,
        // inviterCount is below inviter, or the activity end time has passed.
        if (dialogShowing) {
            return;
        }

        if (!VipShareTipHelper.vipShareTipEnabled) {
            return;
        }

        VipShareTipHelper.vipShareTipEnabled = false;

        if (!VipShareTipHelper.canShowVipShareTip()) {
            return;
        }

        UserInfoDetail userInfoDetail = UserPrefs.getUserInfo();
        if (userInfoDetail == null) {
            return;
        }

        MemberVipData member = userInfoDetail.vip;
        if (member == null) {
            LogUtils.logDebug("vip 用户信息里vip数据为null");

            return;
        }

        MemberConfigSub config = member.getConfig();
        if (config == null) {
            LogUtils.logDebug("vip config数据为null");

            return;
        }

        MemberVipSub sub = member.getVip();
        if (sub == null) {
            long endTime = PreferenceStore.getInstance().get("VIP_SHARE_END_TIME", 0L);

            //如果vip分享弹窗时间没有缓存
            if (endTime == 0) {
                //根据config里面的expire 计算vip分享时间截至时间
                int expire = config.getExpire();
                // An expire of 0 stores no end time, so the next evaluation reads config again.
                if (expire == 0) {
                    LogUtils.logDebug("vip config expire 为0");
                    return;
                }

                //当前本地时间 加上config接口里返回的 expire 天数 到毫秒
                endTime = System.currentTimeMillis() + expire * 24 * 60 * 60 * 1000L;

                PreferenceStore.getInstance().put("VIP_SHARE_END_TIME", endTime);

                //在弹窗时间范围之内，弹弹窗
                showVipShareDialog();
            } else {
                //如果当前时间 小于 截至时间
                if (System.currentTimeMillis() - endTime <= 0) {
                    //弹窗
                    showVipShareDialog();
                } else {
                    LogUtils.logDebug("vip 活动已过期，不弹弹窗1");
                }
            }
        } else {
            if (member.getFree() == 1) {
                LogUtils.logDebug("vip free为1 终身免费用户");

                return;
            }

            //判断当前用户在这次活动中的邀请人数
            if (sub.getInviterCount() < sub.getInviter()) {
                LogUtils.logDebug("vip inviterCount < inviter");
                return;
            }

            //活动结束时间已过，活动已结束
            if (sub.getActivityEndTime() - System.currentTimeMillis() <= 0) {
                LogUtils.logDebug("vip activityEndTime < 当前时间 活动已结束");

                return;
            }

            //显示 vip 分享进度窗口
            showVipShareProgress();
        }
    }

    /**
     * 小图标提示
     */
    public final void updateFloatIcon() {
        // With no config, a showing icon is removed. Otherwise it needs a support value of at most
        // 10006, an image and an href, after which version and hour-window rules work as in
        // showActivityTip with their own keys. A user close is honoured until a newer version
        // clears HOME_FLOAT_CLOSED, and an existing window is only shown again.
        Config config = ConfigCache.findConfig("TAB_HOME_FLOAT_ICON_CONFIG");

        if (config == null) {
            if (floatShowing) {
                try {
                    FloatWindow.dismiss(requireActivity(), HomeFragment.class.getName());
                } catch (Exception e) {

                }
            }
            return;
        }

        String supportStr = config.getValue("support");
        if (DeviceUtils.isEmptyOrNull(supportStr)) {
            return;
        }

        int support = Integer.parseInt(supportStr);

        LogUtils.logDebug("support:" + support + "  BuildConfig.INNER_VERSION:10006");
        if ((10006 - support) < 0) {
            return;
        }

        String image = config.getValue("image");
        if (DeviceUtils.isEmptyOrNull(image)) {
            return;
        }

        //链接
        String href = config.getValue("href");
        if (DeviceUtils.isEmptyOrNull(href)) {
            return;
        }

        String time = config.getValue("time");
        String versionStr = config.getValue("version");
        long version = 0;
        if (!DeviceUtils.isEmptyOrNull(versionStr)) {
            version = Long.parseLong(versionStr);
        }
        long lastVersion = PreferenceStore.getInstance().get("HOME_FLOAT_LAST_VERSION", 0L);
        if (lastVersion == 0) {
            if (version > 0) {
                PreferenceStore.getInstance().put("HOME_FLOAT_LAST_VERSION", version);
            }
        } else {
            if ((version - lastVersion) > 0) {
                // A new version resets the window start and reopens an icon the user closed.
                PreferenceStore.getInstance().putString("FIRST_OPEN_TIME", "" + System.currentTimeMillis());

                //缓存
                PreferenceStore.getInstance().put("HOME_FLOAT_LAST_VERSION", version);
                //能更新的情况 悬浮关闭复原
                PreferenceStore.getInstance().put("HOME_FLOAT_CLOSED", Boolean.FALSE);
            }
        }

        if (!DeviceUtils.isEmptyOrNull(time)) {
            String lastShareTime = PreferenceStore.getInstance().getString("FIRST_OPEN_TIME", "");
            if (DeviceUtils.isEmptyOrNull(lastShareTime)) {
                PreferenceStore.getInstance().putString("FIRST_OPEN_TIME", "" + System.currentTimeMillis());
            } else {
                long lastTimeLong = Long.parseLong(lastShareTime);
                if (System.currentTimeMillis() - lastTimeLong - (Long.parseLong(time) * 60L * 60L * 1000L) > 0) {
                    return;
                }
            }
        }

        if (PreferenceStore.getInstance().get("HOME_FLOAT_CLOSED", Boolean.FALSE)) {
            return;
        }

        if (floatShowing) {
            showFloatView();

            return;
        }

        floatShowing = true;

        // Width is config dp, default 60, and height is width divided by scale. For example, 60 dp
        // at density 3 is 180 px, and scale 1.5 gives 120 px.
        String despWidth = config.getValue("width");
        int width = DensityUtils.dp2px(60.0F);
        if (!DeviceUtils.isEmptyOrNull(despWidth)) {
            width = DensityUtils.dp2px(Float.parseFloat(despWidth));
        }
        String depsScareStr = config.getValue("scale");
        float despScale = 1.0F;
        if (!DeviceUtils.isEmptyOrNull(depsScareStr)) {
            despScale = Float.parseFloat(depsScareStr);
        }
        int height = (int) (width / despScale);

        FloatWindow.Builder builder = FloatWindow.builder(context);
        builder.setSidePattern(SidePattern.RESULT_HORIZONTAL);
        // The tag is the class name, which dismissFloat, showFloatView and the scroll listener use
        // to find this window.
        builder.setGravity(Gravity.END | Gravity.BOTTOM, 0, DensityUtils.dp2px(-150.0F));
        builder.setTag(HomeFragment.class.getName());
        int finalWidth = width;
        builder.setLayout(R.layout.layout_float_icon_item, view -> {
            showFloatAd(finalWidth, height, image, href, view);
        });
        builder.setDragEnable(false);

        builder.show();
    }

    /**
     * Sizes the image, fetches it through the Fresco pipeline on the UI-thread executor, then
     * loads it at that size; a failed fetch closes the icon. A tap opens href. The close button
     * hides the icon and stores HOME_FLOAT_CLOSED, so updateFloatIcon stays quiet until a newer
     * version appears.
     */
    private void showFloatAd(int width, int height, String image, String href, View view) {
        SimpleDraweeView imageView = (SimpleDraweeView) view.findViewById(R.id.imageOne);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
        params.width = width;
        params.height = height;
        imageView.setLayoutParams(params);

        LogUtils.logDebug("悬浮窗：" + image);

        Uri uri = Uri.parse(image);
        ImageDecodeOptions options = ImageDecodeOptions.newBuilder().build();
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(uri).setImageDecodeOptions(options).
                setAutoRotateEnabled(true).
                setLowestPermittedRequestLevel(ImageRequest.RequestLevel.FULL_FETCH).setProgressiveRenderingEnabled(true).build();
        DataSource<CloseableReference<CloseableImage>> dataSource = Fresco.getImagePipeline().
                fetchDecodedImage(request, context);
        dataSource.subscribe(new BaseBitmapDataSubscriber() {
            @Override
            public void onNewResultImpl(Bitmap bitmap) {
                if (isFragmentInvalid(HomeFragment.this)) {
                    return;
                }

                ImageLoader.loadResizedUrlImage(image, "", width, height, imageView);
            }

            @Override
            public void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
                if (isFragmentDead(HomeFragment.this)) {
                    return;
                }

                closeFloatView(HomeFragment.this);
            }
        }, UiThreadImmediateExecutorService.getInstance());

        view.setOnClickListener(v -> {
            IntentJumper.startWebActivity(getWebContext(HomeFragment.this), WebviewActivity.class, "", href);

            EventLogKt.logEvent(10085);
        });

        ImageView closeImg = (ImageView) view.findViewById(R.id.closeTwo);
        closeImg.setOnClickListener(v -> {
            closeFloatView(HomeFragment.this);
            //防止多次显示
            PreferenceStore.getInstance().put("HOME_FLOAT_CLOSED", Boolean.TRUE);

            EventLogKt.logEvent(10086);
        });
    }

    /**
     * Hides the window by tag but leaves floatShowing true, so showFloatView can bring it back.
     */
    public final void dismissFloat() {
        if (floatShowing) {
            try {
                FloatWindow.dismiss(requireActivity(), HomeFragment.class.getName());
            } catch (Exception e) {

            }
        }
    }

    /**
     * Shows the window again only if it was built and the user has not closed it.
     */
    public final void showFloatView() {
        if (floatShowing && !PreferenceStore.getInstance().get("HOME_FLOAT_CLOSED", Boolean.FALSE)) {
            try {
                FloatWindow.show(requireActivity(), HomeFragment.class.getName());
            } catch (Exception e) {

            }
        }
    }

    //更新功能展示
    public final void updateFunctionList(ArrayList<HomeFunctionItem> functionList) {
        // A null or empty list falls back to HomeDataHelper's built-in functions.
        if (functionList != null && functionList.size() > 0) {
            gridAdapter.setNewData(functionList);
        } else {
            gridAdapter.setNewData(HomeDataHelper.buildHomeFunctions(context));
        }
    }

    /**
     * On the very first launch, clears the flag and requests fine location if it is missing, with
     * the result handled by onPermissionResult; if permission is already granted, nothing else
     * happens here. Later launches refresh at once from the held position, request prayer times,
     * record the location mission and let the first resume show popups.
     */
    public final void initHomeData() {
        permissionHelper = new PermissionChecker(this);

        //第一次打开要请求位置
        boolean firstOpenForLocPermission = PreferenceStore.getInstance().get("FIRST_OPEN_FOR_SHOW_LOCATION_PERMISSION_DIALOG", Boolean.TRUE);

        if (firstOpenForLocPermission) {
            PreferenceStore.getInstance().put("FIRST_OPEN_FOR_SHOW_LOCATION_PERMISSION_DIALOG", Boolean.FALSE);

            // 没有定位权限时请求
            if (!permissionHelper.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
                EventLogKt.logEvent(101002);
                permissionHelper.requestPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                        .subscribe(result -> onPermissionResult(result));
            }
        } else {
            needsLocationRefresh = false;

            currentLatLng = CurrentLocationHolder.getInstance().getLatLng();

            LogUtils.logDebug("home getInitData 2");
            onPullRefresh();

            requestPrayTimeData();

            boolean hasPermission = permissionHelper.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION);

            updateLocationMission(hasPermission);

            skipFirstResume = false;
        }
    }

    //定位权限任务计数
    public final void updateLocationMission(boolean isEnabled) {
        // Sets mission 101's count to 1 rather than incrementing it, so repeated calls never
        // exceed 1; creates the mission with status 2 when absent. false does nothing.
        if (isEnabled) {
            DailyMission dailyMission = DailyMissionStore.getMission(101);
            if (dailyMission != null) {
                dailyMission.count = 1;

                LogUtils.logWithTag("MISSION_HELPER", "定位权限计数：" + dailyMission.count);

                DailyMissionStore.saveMission(dailyMission);
            } else {
                dailyMission = new DailyMission();
                dailyMission.id = 101;
                dailyMission.source = 101;
                dailyMission.status = 2;
                dailyMission.count = 1;
                DailyMissionStore.saveMission(dailyMission);
            }
        }
    }

    public final void updateCalculator(CalculaterItem calculate) {
    }

    /**
     * 设置闹钟的线程
     */
    public class AlarmThread extends Thread {
        /**
         * Runs AlarmScheduler off the main thread; prayTime must be set before start.
         */
        public PrayerTimeData prayTime;

        public AlarmThread(String threadName) {
            super(threadName);
        }

        public void setPrayTime(PrayerTimeData prayTime) {
            this.prayTime = prayTime;
        }

        @Override
        public void run() {
            super.run();

            try {
                // requireActivity throws once the fragment is detached; any failure here is
                // ignored.
                AlarmScheduler.scheduleAlarm(HomeFragment.this.requireActivity(), prayTime);
            } catch (Exception e) {

            }
        }
    }

    //同步闹钟
    public final void startAlarmThread(PrayerTimeData prayTime) {
        // Each call starts a new thread, and nothing waits for it.
        AlarmThread thread = new AlarmThread("alarm");
        thread.setPrayTime(prayTime);
        thread.start();
    }

    //创建闹钟
    public final void scheduleAlarm(PrayerTimeData prayTime) {
        // One-shot gate: schedules only while PREPARE_TO_CREATE_ALARM is true and alarm tips are
        // on. It clears the flag first, so later resumes skip until initView, updateLocation or
        // fresh home data set it again. With tips off, the flag stays true.
        if (prayTime == null) {
            return;
        }

        boolean prepareToCreateAlarm = PreferenceStore.getInstance().get("PREPARE_TO_CREATE_ALARM", Boolean.TRUE);

        boolean isOn = NotificationSettings.isAlarmTipEnabled();
        if (prepareToCreateAlarm && isOn) {
            PreferenceStore.getInstance().put("PREPARE_TO_CREATE_ALARM", Boolean.FALSE);

            startAlarmThread(prayTime);
        }
    }

    /**
     * isLocating blocks overlapping last-location requests; it is cleared by onLocationReceived or
     * by the failure listener.
     */
    public final void requestLocationFix() {
        if (isLocating) {
            return;
        }

        isLocating = true;

        LocationHelper.getInstance()
                .getLastLocation(getLifecycleActivity(), location -> onLocationReceived(location), new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        EventLogKt.logEvent(10018);

                        setLocating(HomeFragment.this, false);
                    }
                });
    }

    //单独请求祈祷时间；
    public final void requestPrayTimeData() {
        // Skips when PrayerManager already holds calendar data; otherwise it replaces
        // currentLatLng with the held position and loads the calendar for it.
        if (PrayerManager.getInstance().hasCalendarData()) {
            return;
        }

        currentLatLng = CurrentLocationHolder.getInstance().getLatLng();

        PrayTimeHomeRequestModel requestModel = HomeDataHelper.buildPrayTimeRequest(currentLatLng);
        homeViewModel.loadCalendar(requestModel);
    }

    /**
     * Each update is dropped after view destruction, for a null result, or while location is
     * manual. Otherwise the last fix becomes the shared position and goes through updateLocation
     * with geocoding.
     */
    public final void createLocationCallback() {
        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                if (isHostGone(HomeFragment.this)) {
                    return;
                }

                if (locationResult == null) {
                    return;
                }

                setOverseas(HomeFragment.this, LocationPrefs.isManualLocation());
                if (locationResult.getLastLocation() != null && !getOverseasFlag(HomeFragment.this)) {
                    LogUtils.logDebug("首页位置1：" + locationResult.getLastLocation().getLongitude() + "  " +
                            locationResult.getLastLocation().getLatitude());

                    setLatLng(HomeFragment.this, new LatLng(locationResult.getLastLocation().getLatitude(),
                            locationResult.getLastLocation().getLongitude()));
                    CurrentLocationHolder.getInstance().setLatLng(getLatLng(HomeFragment.this));

                    updateLocation(HomeFragment.this, true);
                }
            }
        };
    }

    /**
     * CurrentLocationHolder runs doTask, which asks for a one-off last-known fix.
     */
    public final void createLocationTask() {
        locationTask = new CurrentLocationHolder.LocationTask() {
            @Override
            public void doTask() {
                LogUtils.logDebug("location doTask");
                requestLocation(HomeFragment.this);
            }
        };
    }

    /**
     * After locateTimeout seconds (for example, 10 gives 10000 ms), a null or (0, 0) position
     * counts as a failed fix: default data and prayer times load and a timeout event is logged.
     */
    public final void scheduleLocateTimeout() {
        if (locateTimeout > 0) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (getLatLng(HomeFragment.this) == null || (getLatLng(HomeFragment.this).latitude == 0 && getLatLng(HomeFragment.this).longitude == 0)) {
                        LogUtils.logDebug("定位失败，获取默认数据");

                        HomeFragment.this.onPullRefresh();

                        //单独请求祈祷时间；
                        triggerPrayTimeRequest(HomeFragment.this);

                        // 定位超时打点
                        EventLogKt.logEvent(10017);
                    }
                }
            }, locateTimeout * 1000);
        }
    }

    /**
     * 配置更改
     */
    private void onPrayStatusChanged(NetworkState networkState) {
        // On calculation success, home data loads only when both coordinates are non-zero, and the
        // prayer calendar is told to refresh either way. Running and failed states do nothing.
        if (networkState.getStatus().equals(Status.RUNNING)) {

        } else if (networkState.getStatus().equals(Status.SUCCESS)) {
            LatLng latLng = currentLatLng;
            if (latLng != null && latLng.latitude != 0 && latLng.longitude != 0) {
                requestHomeDataFor(latLng);
            }

            EventBus.getDefault().post(new RefreshPrayCalendarMsg());
        } else if (networkState.getStatus().equals(Status.FAILED)) {

        }
    }

    //计划数据加载完成
    private void onPlanLoaded(PlanListResponse plans) {
        // Only rebinds the plan row; the response itself is not read here.
        refreshPlanItem();
    }

    /**
     * A successful city creation refreshes the prayer calendar.
     */
    private void onCreateCityStatusChanged(NetworkState networkState) {
        if (networkState.getStatus().equals(Status.RUNNING)) {

        } else if (networkState.getStatus().equals(Status.SUCCESS)) {
            EventBus.getDefault().post(new RefreshPrayCalendarMsg());
        } else if (networkState.getStatus().equals(Status.FAILED)) {

        }
    }

    /**
     * Success stamps lastRefreshTime, resets retries and ends the pull refresh. The first failure
     * clears isRequesting and retries once at once. A second failure resets retryCount to 1, ends
     * the refresh and, when no network is connected, shows the offline notice once per fragment.
     * Example: a failure at 1 goes to 2 and retries; a failure at 2 goes back to 1 and stops.
     */
    private void onHomeDataStatusChanged(NetworkState networkState) {
        if (networkState.getStatus().equals(Status.RUNNING)) {

        } else if (networkState.getStatus().equals(Status.SUCCESS)) {
            lastRefreshTime = System.currentTimeMillis();
            retryCount = 1;
            isRequesting = false;

            finishRefreshIfAlive();

            hideLoading();
        } else if (networkState.getStatus().equals(Status.FAILED)) {
            isRequesting = false;

            if (retryCount == 1) {
                ++retryCount;
                requestHomeDataFor(currentLatLng);
            } else {
                retryCount = 1;

                finishRefreshIfAlive();

                hideLoading();

                if (!NetworkUtils.isConnected() && showNoNetworkTip) {
                    showNoNetworkTip = false;
                    NoticeHelper.showNotice(context);
                }
            }
        }
    }

    /**
     * Drops the call while a load is running. latLng may be null and goes straight into the
     * request model. Results come back through the home state and home data observers.
     */
    public final void requestHomeDataFor(LatLng latLng) {
        if (isRequesting) {
            return;
        }

        LogUtils.logDebug("home " + "第" + retryCount + "次请求");
        isRequesting = true;
        initViewModel();

        // homeViewModel is non-null after initViewModel; the else branch only releases the guard.
        if (homeViewModel != null) {
            PrayTimeHomeRequestModel requestModel = HomeDataHelper.buildPrayTimeRequest(latLng);
            homeViewModel.loadHome(requestModel);
        } else {
            isRequesting = false;
            finishRefreshIfAlive();
        }
    }

    /**
     * Obtained once per fragment and reused.
     */
    public final void initViewModel() {
        if (homeViewModel == null) {
            homeViewModel = ViewModelProviders.of(this).get(HomeViewModel.class);
        }
    }

    /**
     * The observers use the fragment as lifecycle owner and must be registered before
     * applyCachedHomeData or any load. This also loads reader config, clears device data and loads
     * plans.
     */
    public final void observeViewModel() {
        initViewModel();

        homeViewModel.getCalculateState().observe(this, networkState -> {
            onPrayStatusChanged(networkState);
        });

        homeViewModel.getCreateCityState().observe(this, networkState -> {
            onCreateCityStatusChanged(networkState);
        });

        homeViewModel.getHomeState().observe(this, networkState -> {
            onHomeDataStatusChanged(networkState);
        });

        homeViewModel.getPlanResult().observe(this, plans -> {
            onPlanLoaded(plans);
        });

        homeViewModel.loadReaderConfig();
        homeViewModel.clearDeviceData();
        homeViewModel.loadPlan();

        //home
        homeViewModel.getHomeData().observe(this, homeData -> {
            onHomeDataLoaded(homeData);
        });
    }

    private void onHomeDataLoaded(HomeShowData homeData) {
        applyHomeData(homeData, false);
    }

    /**
     * cached is true for the copy shown at startup; that copy skips the calendar-name event,
     * delayed refresh, alarm rebuild and city creation. homeData must be non-null.
     */
    public final void applyHomeData(HomeShowData homeData, boolean cached) {
        if (viewDestroyed) {
            return;
        }

        //计算配置
        if (homeData.homeData != null && homeData.homeData.prayTime != null) {
            CalculaterItem calculate = CalculateStore.findCalculaterById(homeData.homeData.prayTime.getCalculator());

            updateCalculator(calculate);
        }

        if (!cached) {
            EventBus.getDefault().post(new RefreshCalFunName());

            if (homeData.recommendItem != null && homeData.recommendItem.getExpire() > 0) {
                // expire is in seconds; for example, 300 schedules a reload after 300000 ms.
                homeViewModel.refreshHomeDelayed(homeData.recommendItem.getExpire() * 1000);
            }
        }

        // Stored plans are merged into the list before setNewData.
        List combo = PlanReminder.getPlanList();
        if (CollectionUtils.isCollectionNotEmpty(combo)) {
            HomeDataHelper.attachPlanList(homeData.arrayList, new ArrayList<>(combo));
        }

        updateNotification();

        homeAdapter.setNewData(homeData.arrayList);

        if (!cached) {
            if (homeData.homeData != null) {
                PreferenceStore.getInstance().put("PREPARE_TO_CREATE_ALARM", Boolean.TRUE);
                scheduleAlarm(homeData.homeData.prayTime);
            }

            // The server returned no prayer city, so one is created from the stored place names,
            // with empty coordinates when currentLatLng is null.
            if (homeData.homeData != null && DeviceUtils.isEmptyOrNull(homeData.homeData.prayCityId)) {
                CreateCityRequestModel requestModel = new CreateCityRequestModel();
                if (currentLatLng != null) {
                    requestModel.latitude = "" + currentLatLng.latitude;
                    requestModel.longitude = "" + currentLatLng.longitude;
                } else {
                    requestModel.latitude = "";
                    requestModel.longitude = "";
                }
                requestModel.countryCode = LocationPrefs.getLocationCountryCode();
                requestModel.countryName = LocationPrefs.getLocationCountry();
                requestModel.province = LocationPrefs.getLocationProvince();
                requestModel.cityCode = LocationPrefs.getLocationCityCode();
                requestModel.city = LocationPrefs.getLocationCity();
                requestModel.district = LocationPrefs.getLocationDistrict();

                requestModel.positionMode = "1";
                homeViewModel.createCity(requestModel);
            }
        }

        KeepAliveHelper.startPersistentNoti(getLifecycleActivity());

        //更新功能
        if (homeData.homeData != null) {
            updateFunctionList(homeData.homeData.function);
        }
    }

    public void hookBeforeRefresh() {

    }

    public void hookAfterRefresh() {

    }

    /**
     * Order matters. initRecyclerView creates headerBinding and languageIcon before they are used,
     * and observers and cached data come before initHomeData. createLocationTask must precede
     * initHomeData because a granted permission starts tracking with locationTask.
     */
    @Override
    public void initView() {
        super.initView();

        initRecyclerView();

        PreferenceStore.getInstance().put("PREPARE_TO_CREATE_ALARM", Boolean.TRUE);

        LayoutHeightHelper.adjustHeight(getLifecycleActivity(), headerBinding.divider);

        CurrentLocationHolder.getInstance().setTracking(false);

        GuideTipHelper.buildOrderList(context);

        isOverseas = LocationPrefs.isManualLocation();

        updateLanguageIcon();

        firstLocate = true;

        startTime = System.currentTimeMillis();

        observeViewModel();
        applyCachedHomeData();

        String configValue = ConfigCache.getConfigValue("FIELD_POSITION_TIMEOUT", "time");
        if (!DeviceUtils.isEmptyOrNull(configValue)) {
            // The value is in seconds; a non-numeric value throws NumberFormatException.
            locateTimeout = Integer.parseInt(configValue);
            LogUtils.logDebug("locate 定位超时时间：" + locateTimeout);
        }

        createLocationTask();

        initHomeData();
    }

    public final void applyCachedHomeData() {
        // Paints the last stored home data, if any, before the network answers.
        HomeShowData homeData = HomeDataHelper.loadCachedHomeData();
        if (homeData != null) {
            applyHomeData(homeData, true);
        }
    }

    public final void updateLanguageIcon() {
        if (DeviceInfo.isEnglishUser()) {
            languageIcon.setImageResource(R.drawable.icon_language_en);
        } else {
            languageIcon.setImageResource(R.drawable.icon_language_id);
        }
    }

    public final void openChangeCity() {
        // Logs event 101001 with type 2; a granted permission logs type 1.
        EventLogKt.logWithBlock(101001, b -> {
            b.putString("type", "2");
            b.putString("class", "2");
        });
        IntentJumper.startActivityByClass(getContext(), ChangeCityActivity.class);
    }

    /**
     * The detail page opens on dismiss, not on a result.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ShowRamadanPrayTipMsg msg) {
        if (msg != null) {
            BaseDialogFragment dialog = RamadanPrayTipDialog.newInstance();
            dialog.setCallback(new BaseDialogFragment.AdCallback() {
                @Override
                public void onDismiss() {
                    IntentJumper.startActivityByClass(getRamadanContext(HomeFragment.this), RamadanDetailActivity.class);
                }

                @Override
                public void onResult(int result, Object data) {

                }
            });
            dialog.show(getChildFragmentManager());
        }
    }

    /**
     * lat and lng must parse as doubles, and reGetCityData decides whether to reverse-geocode.
     * Data still reloads only when the position moves beyond the accuracy threshold and location
     * is not manual.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ChangeLatLngTimezoneMsg msg) {
        if (msg != null) {
            needsLocationRefresh = false;
            isOverseas = LocationPrefs.isManualLocation();
            currentLatLng = new LatLng(Double.parseDouble(msg.lat), Double.parseDouble(msg.lng));
            updateLocation(msg.reGetCityData);
        }
    }

    /**
     * Syncs alarms at once from stored prayer data, bypassing scheduleAlarm's flag and setting
     * check.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(InsertToAlarmMsg msg) {
        PrayerTimeData prayTime = PrayerManager.getInstance().loadData();
        if (prayTime == null) {
            return;
        }
        startAlarmThread(prayTime);
    }

    /**
     * Clears isRequesting first, so a load already running cannot block this refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ActivationSuccessEvent event) {
        if (event != null) {
            isRequesting = false;
            onPullRefresh();
        }
    }

    //移除计划 item
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PlanRemovedEvent event) {
        // Removes every plan row through the iterator, which avoids
        // ConcurrentModificationException, then redraws the whole list.
        if (homeAdapter == null) {
            return;
        }
        Iterator<HomeItem> iterator = homeAdapter.getData().iterator();
        while (iterator.hasNext()) {
            if (iterator.next().getItemType() == 6) {
                iterator.remove();
            }
        }
        homeAdapter.notifyDataSetChanged();
    }

    /**
     * With reload set, the view model reloads plans, and the result rebinds the row; otherwise the
     * row is rebound from current data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PlanChangedEvent event) {
        if (event.reload) {
            HomeViewModel homeViewModel = this.homeViewModel;
            if (homeViewModel != null) {
                homeViewModel.loadPlan();
            }
        } else {
            refreshPlanItem();
        }
    }

    /**
     * Scrolls to the top only when the tapped tab is already the current one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(HomeTabClickEvent event) {
        if (event.isCurrent) {
            RecyclerView recyclerView = this.recyclerView;
            if (recyclerView != null) {
                recyclerView.smoothScrollToPosition(0);
            }
        }
    }
}
