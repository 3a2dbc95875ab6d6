/*
 * Drives the prayer-time home screen: a day-by-day calendar pager, a countdown or count-up clock
 * around the next prayer, a top day/night animation, and entries for the calculation settings,
 * Qibla, tracker, desktop shortcut and Ramadan alarm. Calendar data reaches the pager two ways: at
 * once from the copy cached in PrayerManager, and later through the HomeViewModel's LiveData after
 * onPullRefresh asks for a fresh load. onCalendarState retries failed loads, and onCalendarData
 * renders the result, checks calendar permission and restarts the clock. EventBus messages trigger
 * reloads or dialogs. Two flags, ramadanDialogShowing and calendarPromptPending, keep the Ramadan
 * dialog and the calendar-permission dialog from opening at the same time.
 */
package com.smart.religion.ui.fragment.pray;

import android.Manifest;
import org.greenrobot.eventbus.EventBus;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Html;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.bb.aa.adapter2.PrayCalendarAdapter;
import com.bb.aa.compass.SuccessCallback;
import com.app.core.display.DensityUtils;
import com.app.core.prefs.PreferenceStore;
import com.bb.aa.repository.HomeDataHelper;
import com.bb.aa.dialog2.ConfirmDialog;
import com.bb.aa.dialog2.ConfirmListener;
import com.bb.aa.dialog2.MessageDialog;
import com.bb.aa.home.HomeSwitchType;
import com.bb.aa.location.CurrentLocationHolder;
import com.bb.aa.location.LocationHelper;
import com.bb.aa.location.LocationPrefs;
import com.bb.aa.network.NetworkState;
import com.app.util.CalculateStore;
import com.app.util.NoticeHelper;
import com.app.util.NotificationSettings;
import com.app.util.PermissionGuide;
import com.app.util.PrayCalendarHelper;
import com.app.util.PrayResourceHelper;
import com.app.util.PrayerManager;
import com.app.util.SoundSettingHelper;
import com.app.util.SoundType;
import com.bb.aa.action.ImageLoader;
import com.bb.aa.action.PrayerConstants;
import com.bb.aa.util.ScreenUtils;
import com.bb.aa.base.BaseDialogFragment;
import com.bb.aa.util.ClassAnnotation;
import com.bb.aa.util.ConfigCache;
import com.bb.aa.util.DateUtils;
import com.bb.aa.util.DeviceUtils;
import com.bb.aa.util.EventLogKt;
import com.bb.aa.util.IntentJumper;
import com.bb.aa.util.LogUtils;
import com.bb.aa.util.MemoryUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.bb.aa.util.PageTimer;
import com.bb.aa.viewmodel.HomeViewModel;
import org.greenrobot.eventbus.Subscribe;
import com.blankj.utilcode.util.SpanUtils;
import com.google.android.gms.maps.model.LatLng;
import com.evtator.common.api.model.Config;
import com.smart.muslimmap.ui.model.event.ChangeLatLngTimezoneMsg;
import com.smart.religion.R;
import com.smart.religion.model.CalculaterItem;
import com.smart.religion.model.MissionTypeEvent;
import com.smart.religion.model.PersistentNotiItem;
import com.smart.religion.model.PrayCalendarItem;
import com.smart.religion.model.PrayTimeHomeRequestModel;
import com.smart.religion.model.SoundSettingItem;
import com.smart.religion.model.SwitchPageEvent;
import com.smart.religion.model.UpdatePrayStatus;
import com.smart.religion.model.event.ActivationSuccessEvent;
import com.smart.religion.model.event.RefreshCalFunName;
import com.smart.religion.model.event.RefreshPrayCalendarMsg;
import com.smart.religion.model.event.ShowRamadanOpenTipMsg;
import com.smart.religion.tools.net.Status;
import com.smart.religion.ui.activity.calendar.PersonalTrackerActivity;
import com.smart.religion.ui.activity.normal.PraySettingActivity;
import com.smart.religion.ui.activity.others.TransparentPrayTipDialogActivity;
import com.smart.religion.ui.activity.webview.WebviewActivity;
import com.smart.religion.ui.fragment.base.BasePulltorefreshFragment;
import com.smart.religion.widget.Chronometer;

import java.util.ArrayList;
import java.util.Date;

import org.greenrobot.eventbus.ThreadMode;

// 礼拜页面
@ClassAnnotation
public class PrayFragment extends BasePulltorefreshFragment {

    /**
     * 下拉刷新
     */
    @Override
    public void onPullRefresh() {

        // 计算数据未就绪时延时结束刷新
        if (!CalculateStore.hasCalculateData()) {
            // Without calculation data no request is sent. The spinner is still closed after 500
            // ms so the pull gesture does not hang.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    finishRefreshIfAlive();
                }
            }, 500L);
            return;
        }

        //loading中 无需发起请求
        if (isLoading) {
            // isLoading is cleared only by a SUCCESS or FAILED state or by callers that force a
            // reload, so a second pull while a request is running is dropped.
            return;
        }

        isLoading = true;

        // The view model is looked up again on each refresh. For the same fragment owner,
        // ViewModelProviders returns the same instance, so the observers registered in initView
        // still receive the results.
        initViewModel();

        // Overwrites any coordinates stored by a ChangeLatLngTimezoneMsg with the holder's current
        // location, so the request is always built from CurrentLocationHolder.
        currentLatLng = CurrentLocationHolder.getInstance().getLatLng();

        PrayTimeHomeRequestModel request = HomeDataHelper.buildPrayTimeRequest(currentLatLng);

        prayViewModel.loadCalendar(request);

    }

    // 为true时下次onResume强制刷新
    public static boolean forceRefresh;

    @BindView(R.id.top_ani_holder_img)
    public ImageView topAniHolderImg;
    @BindView(R.id.locationTv)
    public TextView locationTv;
    @BindView(R.id.middle_lin)
    public LinearLayout middleLin;
    @BindView(R.id.muslimTimeTv)
    public TextView muslimTimeTv;
    @BindView(R.id.enTimeTv)
    public TextView enTimeTv;
    @BindView(R.id.prayNameTv)
    public TextView prayNameTv;
    @BindView(R.id.timeTv)
    public Chronometer timeTv;
    @BindView(R.id.doLeft)
    public ImageView doLeft;
    @BindView(R.id.doRight)
    public ImageView doRight;
    @BindView(R.id.viewPager)
    public ViewPager2 viewPager;

    @BindView(R.id.calFunLayout)
    public LinearLayout calFunLayout;
    @BindView(R.id.calFunTv)
    public TextView calFunTv;
    @BindView(R.id.bottomTipTv)
    public TextView bottomTipTv;

    @BindView(R.id.addToDesktop)
    public LinearLayout addToDesktop;
    @BindView(R.id.openRamadanAlarm)
    public ImageView openRamadanAlarm;

    @BindView(R.id.toQibla)
    public LinearLayout toQibla;
    @BindView(R.id.v_status_bar)
    public View v_status_bar;

    @BindView(R.id.locationGuide)
    public ImageView locationGuide;

    @BindView(R.id.lottieView)
    public LottieAnimationView lottieView;

    @BindView(R.id.cl_count_down)
    public ConstraintLayout countDownLayout;


    /**
     * Created in initViewPager. It must exist before loadCachedCalendar or renderCalendar runs,
     * since both write into it.
     */
    public PrayCalendarAdapter pagerAdapter;

    //记录今日的索引 用于跳转回今日
    public int todayPosition = -1;

    //当前的日期 yyyyMMdd
    public long todayDate;

    /**
     * Filled by updateAddToDesktop only when PermissionGuide returns at least two strings. The
     * addToDesktop view is visible only in that case, so the click handler reads it only after it
     * has been set.
     */
    public String[] addToDesktopInfo;
    /**
     * Created lazily in checkCalendarPermission. showCalendarGuideDialog runs only after that
     * method, either directly or through the Ramadan dialog's pending flag, so the helper exists
     * by the time the dialog uses it.
     */
    public com.app.core.permission.PermissionChecker permissionHelper;
    public ConfirmDialog ramadanOpenTipDialog;

    public boolean isLoading = false;

    //白天还是晚上
    public boolean isDayMode;
    /**
     * Holds the mode used for the last animation load. updateDayNightAnimation compares against it
     * to decide whether to reload the animation or only resume it.
     */
    public boolean lastDayMode;


    /**
     * Counts consecutive FAILED states. It goes back to zero on SUCCESS and after the third
     * failure.
     */
    public int requestFailCount = 0;
    public HomeViewModel prayViewModel;
    public LatLng currentLatLng;

    //是否展示斋月提示框,展示时不能连弹另一个弹出框
    public boolean ramadanDialogShowing;

    //斋月提示框关闭后再弹日历权限框
    public boolean calendarPromptPending;

    /**
     * Built once in playLottie and reused on every later load, so each load shares the same start
     * handling.
     */
    public AnimatorListenerAdapter lottieListener;
    /**
     * Set only when the animation actually starts. Until then, onPause skips pausing, and
     * updateDayNightAnimation does a full load instead of resuming.
     */
    public boolean isLottieStarted = false;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pray_new;
    }


    @Override
    public void initView() {
        super.initView();

        // Sizes the spacer view to the status bar height so content sits below it.
        v_status_bar.getLayoutParams().height = ScreenUtils.getStatusBarHeight(getLifecycleActivity());

        initRefreshLayout();

        // Sets up the pager and its adapter. This must come before loadCachedCalendar, which
        // writes into the adapter.
        initViewPager();

        // This value is replaced straight away, because updateDayNightAnimation recomputes
        // isDayMode from isWithinDayRange.
        isDayMode = !PrayerManager.getInstance().isWithinDayRange();

        updateDayNightAnimation();

        initViewModel();

        // renderCalendar finds today's page by comparing each item with todayDate, so the date
        // must be set before the cached calendar is drawn.
        updateTodayDate();

        //初始化,加载数据
        loadCachedCalendar();

        //网络请求
        prayViewModel.getCalendarState().observe(PrayFragment.this, networkState -> {
            // The fragment is the lifecycle owner, so these observers stop delivering once the
            // fragment's lifecycle is destroyed.
            onCalendarState(networkState);
        });

        prayViewModel.getCalendarData().observe(PrayFragment.this, items -> {
            onCalendarData(items);
        });

        //设置初始日期
        String dateNow = DateUtils.formatDate(new Date(), "yyyyMMdd");
        if (!DeviceUtils.isEmptyOrNull(dateNow)) {
            // The formatted yyyyMMdd string is parsed into a long, the same form that
            // PrayCalendarItem.getDate is compared against.
            showDate(Long.parseLong(dateNow));
        }

        // Starts the first network load. If calculation data is missing, it only closes the
        // refresh spinner after the delay.
        onPullRefresh();

    }


    @Override
    public void onResume() {
        // Each resume refreshes everything that can change while the page is hidden: city name,
        // calculation method, animation, clock, Ramadan entry, pager height, calendar data and the
        // bottom label.
        super.onResume();

        PageTimer.getInstance().startModule("pray_time");

        // 获取缓存城市名不需要等待
        String cityName = LocationPrefs.getLocationCity();

        if (!DeviceUtils.isEmptyOrNull(cityName)) {

            // Shows the cached city right away. updateLocation replaces it when a reverse geocode
            // finishes.
            locationTv.setText(cityName);

        }


        refreshCalculateMethod();

        updateDayNightAnimation();

        // Restarts the clock that onStop halted, measured again from SystemClock.elapsedRealtime.
        updateCountdown();

        if (HomeDataHelper.isRamadanPeriod()) {

            openRamadanAlarm.setVisibility(View.VISIBLE);

            EventLogKt.logEvent(200024);//斋月闹钟入口展示


        } else {
            openRamadanAlarm.setVisibility(View.GONE);
        }

        // The no-food-time setting can change on the settings screen, so the pager height is
        // recalculated on every resume.
        updatePagerHeight();

        if (PrayCalendarHelper.needRefreshPrayCalendar() || forceRefresh) {

            // Both refresh flags are reset before the load, so one request clears them.
            forceRefresh = false;

            // 重置刷新标记
            PrayCalendarHelper.setRefreshPrayCalendar(false);

            // Clears any leftover loading flag so that onPullRefresh cannot skip this forced
            // reload.
            isLoading = false;

            onPullRefresh();

        }

        // Recomputed in case the day rolled over while the page was in the background. The
        // calendar data and the bottom label below then use the new date.
        updateTodayDate();

        refreshCalendarData();

        String bottomText = PrayCalendarHelper.getPrayDateLabel(context, todayDate);

        bottomTipTv.setText(Html.fromHtml(bottomText));

        // 显示添加到桌面入口
        updateAddToDesktop();

        showLocationGuide();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (timeTv != null) {
            // Halts the clock while the page is not visible. updateCountdown starts it again in
            // onResume.
            timeTv.stop();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        PageTimer.getInstance().endModule("pray_time");

        LogUtils.logDebug("alive PrayFragment onPause");

        // Pauses only an animation that has really started. updateDayNightAnimation resumes it
        // later.
        if (lottieView.getVisibility() == View.VISIBLE && isLottieStarted) {
            lottieView.pauseAnimation();
        }


    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    // 根据设置调整日历高度
    public final void updatePagerHeight() {

        // With no-food times shown, each calendar page needs more room: 396 dp, against 340 dp
        // otherwise.
        if (NotificationSettings.isShowNoFoodTime()) {

            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewPager.getLayoutParams();

            params.height = DensityUtils.dp2px(396.0F);

            viewPager.setLayoutParams(params);


        } else {

            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewPager.getLayoutParams();

            params.height = DensityUtils.dp2px(340.0F);

            viewPager.setLayoutParams(params);

        }

    }


    public final void refreshCalendarData() {
        ArrayList<PrayCalendarItem> calendar = PrayerManager.getInstance().getPrayCalendar();
        // A null or empty cached calendar leaves the adapter's current pages in place.
        if (calendar != null && calendar.size() > 0) {
            pagerAdapter.setNewInstance(calendar);
        }
    }


    public final void updateCountdown() {
        // Also runs from the delayed refresh after a countdown ends, which can fire after the view
        // is gone.
        if (viewDestroyed) {
            return;
        }

        PersistentNotiItem item = PrayerManager.getInstance().buildNotification(context);

        if (item != null) {
            // showIndex picks the prayer name resource from PrayerConstants.prayerNameResIds.
            prayNameTv.setText(context.getResources().getString(PrayerConstants.prayerNameResIds[item.showIndex]));

            // Type 1 means the clock counts down to the next prayer and uses the sunset colours.
            // Any other type counts up and uses the sunrise colours.
            if (item.type == 1) {
                this.timeTv.setTextColor(getResources().getColor(R.color.pray_time_sunset_color));
                this.timeTv.setShadowLayer(5, 0, 0, getResources().getColor(R.color.pray_time_shadowColor_sunset));
            } else {
                this.timeTv.setTextColor(getResources().getColor(R.color.pray_time_sunrise_color));
                this.timeTv.setShadowLayer(5, 0, 0, getResources().getColor(R.color.pray_time_shandowColor_sunrise));
            }

            // Worked example with these formats: 3909 seconds reads " 1:05:09", and 90 seconds
            // reads "01:30".
            timeTv.setsElapsedFormatHMMSS("%1$2d:%2$02d:%3$02d");

            timeTv.setsElapsedFormatMMSS("%1$02d:%2$02d");

            timeTv.showNegative = false;

            timeTv.countDownZeroOver = true;

            timeTv.setCountDown(item.type == 1);
            // The clock is stopped before rebasing so the earlier run does not keep ticking
            // against the old base.
            timeTv.stop();
            // For a countdown the base lies cha milliseconds in the future; otherwise it lies cha
            // milliseconds in the past. For example, cha = 90000 as a countdown gives a base 90 s
            // ahead, which shows 01:30 and falls toward zero.
            long base = item.type == 1 ? item.cha : -item.cha;
            timeTv.setBase(SystemClock.elapsedRealtime() + base);
            timeTv.start();
            // The listener is replaced on every call, so only one refresh is queued per finish.
            timeTv.mOnCountdownFinishListener = chronometer -> {
                onCountdownFinish(chronometer);
            };

        }


    }

    private void onCountdownFinish(Chronometer myChronometer) {

        // Waits one second after the countdown reaches zero, then rebuilds the clock so it moves
        // on to the next prayer.
        handler.postDelayed(this::onCountdownRefresh, 1000L);

    }

    private void onCountdownRefresh() {

        updateCountdown();


    }


    public final void showDate(long date) {

        // Fills both labels from the same yyyyMMdd value. An empty result is shown as an empty
        // string, not null.
        enTimeTv.setText(DeviceUtils.nullToEmpty(HomeDataHelper.formatDateLabel(date)));
        String muslimTime = PrayerManager.formatDate(date);
        muslimTimeTv.setText(DeviceUtils.nullToEmpty(muslimTime));

    }


    @OnClick({R.id.toQibla, R.id.locationLayout, R.id.calFunLayout, R.id.doLeft, R.id.doRight, R.id.cl_count_down, R.id.bottomTipTv, R.id.middle_lin, R.id.addToDesktop, R.id.openRamadanAlarm})
    public void OnClick(View v) {

        // Taps within 150 ms of the last one are ignored, to stop double opens.
        if (DateUtils.isRepeat150ms()) {
            return;
        }

        switch (v.getId()) {

            case R.id.middle_lin:
                // This is true whenever todayPosition is below the item count. In that case it
                // jumps back to the page renderCalendar marked as today.
                if (todayPosition - pagerAdapter.getItemCount() < 0) {
                    viewPager.setCurrentItem(todayPosition);
                }

                EventLogKt.logEvent(200004);
                break;
            case R.id.cl_count_down:
                openPrayTipDialog();
                EventLogKt.logEvent(200002);
                break;
            case R.id.calFunLayout:
            case R.id.locationLayout:
                Bundle bundle = new Bundle();
                bundle.putString("title", getResources().getString(R.string.pray_calculation_function));
                IntentJumper.startActivityWithBundle(getContext(), PraySettingActivity.class, bundle);
                EventLogKt.logEvent(200007);

                // Opening the settings screen clears the location-guide flag and hides the
                // blinking guide at once.
                PrayCalendarHelper.setLocationGuideShown(false);
                locationGuide.clearAnimation();
                locationGuide.setVisibility(View.GONE);
                break;

            case R.id.openRamadanAlarm:
                showRamadanOpenTipDialog();
                EventLogKt.logEvent(200025);
                break;
            case R.id.doLeft:
                // The arrows move one page and stop at the ends. The log event is sent even when
                // no move happens, with type "1" for left and "2" for right.
                if (viewPager.getCurrentItem() > 0) {
                    viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
                }
                EventLogKt.logWithBlock(200005, bundle1 -> {
                    bundle1.putString("type", "1");
                });
                break;
            case R.id.doRight:
                if (viewPager.getCurrentItem() < pagerAdapter.getItemCount() - 1) {
                    viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);

                }
                EventLogKt.logWithBlock(200005, bundle1 -> {
                    bundle1.putString("type", "2");
                });
                break;

            case R.id.addToDesktop:

                // Only index 1 is checked for content, and both index 0 and index 1 are passed to
                // the web screen.
                if (addToDesktopInfo.length > 1 && !DeviceUtils.isEmptyOrNull(addToDesktopInfo[1])) {
                    IntentJumper.startWebActivity(context, WebviewActivity.class, addToDesktopInfo[0], addToDesktopInfo[1]);
                    EventBus.getDefault().post(new MissionTypeEvent(51));
                }
                EventLogKt.logEvent(200019);

                break;
            case R.id.toQibla:
                // Page switching is left to whichever EventBus subscriber handles SwitchPageEvent.
                // This fragment only posts the request.
                EventBus.getDefault().post(new SwitchPageEvent(HomeSwitchType.QIBLA));
                EventLogKt.logEvent(200003);
                break;
            case R.id.bottomTipTv: {
                IntentJumper.startActivityByClass(context, PersonalTrackerActivity.class);
                EventLogKt.logEvent(200006);
                break;
            }
            default:
                break;
        }
    }

    public final void openPrayTipDialog() {

        Bundle bundle = new Bundle();
        bundle.putBoolean("doTracker", false);
        IntentJumper.startActivityWithBundle(context, TransparentPrayTipDialogActivity.class, bundle);
    }

    public final void showRamadanOpenTipDialog() {

        // Set before the dialog opens so that checkCalendarPermission delays its own dialog until
        // this one is dismissed.
        this.ramadanDialogShowing = true;

        ramadanOpenTipDialog = ConfirmDialog.newInstance();
        ramadanOpenTipDialog.setAdCallback(new BaseDialogFragment.AdCallback() {
            @Override
            public void onResult(int code, Object data) {
                // Confirming turns on no-food times, makes the pager taller, redraws the calendar,
                // and then sets the reminder sound for the prayers.
                NotificationSettings.setShowNoFoodTime(true);
                updatePagerHeight();
                refreshCalendarData();

                for (int i = 0; i < PrayerConstants.prayerNames.length; i++) {

                    //索引1的提醒音不修改
                    if (i == 1) {
                        // Every prayer name except the one at index 1 gets raw sound
                        // alarm_voice_01 with UI index 3. The setting at index 1 is left as it is.
                        continue;
                    }

                    SoundSettingItem item = SoundSettingHelper.loadSoundSetting(context, PrayerConstants.prayerNames[i]);
                    item.soundType = SoundType.RAW;
                    item.soundRes = R.raw.alarm_voice_01;
                    item.soundUIIndex = 3;
                    item.isRaw = true;

                    SoundSettingHelper.saveSoundSetting(item);
                }

            }

            @Override
            public void onDismiss() {
                ramadanDialogShowing = false;
                if (calendarPromptPending) {
                    calendarPromptPending = false;
                    // The calendar prompt that was blocked while this dialog was open is shown
                    // now, once.
                    showCalendarGuideDialog();
                }

            }
        });
        ramadanOpenTipDialog.show(getChildFragmentManager());
    }


    public final void showLocationGuide() {
        if (PrayCalendarHelper.canShowLocationGuide()) {

            locationGuide.post(new Runnable() {
                @Override
                public void run() {
                    // The keyframes go from 0 to 1 five times and end at 0, so over 5 s the guide
                    // blinks five times and finishes fully transparent. Posting to the view runs
                    // this after layout.
                    ObjectAnimator animator = ObjectAnimator.ofFloat(locationGuide, "alpha", 0f, 1f, 0f, 1f, 0f, 1f, 0f, 1f, 0f, 1f, 0f);
                    animator.setDuration(5 * 1000);
                    animator.setInterpolator(new LinearInterpolator());
                    animator.start();
                }
            });
        } else {

            locationGuide.setVisibility(View.GONE);

        }
    }


    // 日历权限引导弹窗，只弹一次
    public final void showCalendarGuideDialog() {
        // This is a one-time prompt. The flag is saved before the dialog opens, so a later check
        // skips the dialog even if the user dismisses it without choosing.
        if ((boolean) PreferenceStore.getInstance().get("PRAY_CALENDAR_GUIDE_DIALOG_SHOWED", false)) {
            return;
        }
        PreferenceStore.getInstance().put("PRAY_CALENDAR_GUIDE_DIALOG_SHOWED", true);

        MessageDialog dialog = MessageDialog.newInstanceWithShowTitle(getLifecycleActivity().getString(R.string.calender_tips),
                getLifecycleActivity().getString(R.string.refer_setting),
                getLifecycleActivity().getString(R.string.refuse),
                getLifecycleActivity().getString(R.string.allow),
                true);

        dialog.setListener(new ConfirmListener() {
            @Override
            public void onConfirm() {

                // The result callback runs once for each requested permission. Only the
                // WRITE_CALENDAR result schedules events or is logged, and a READ_CALENDAR result
                // alone does nothing.
                permissionHelper.request(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
                        .subscribe(permission -> {
                                    if (permission.granted) {
                                        if (permission.name.equals(Manifest.permission.WRITE_CALENDAR)) {
                                            scheduleCalendarEvents();//创建提醒事件
                                            EventLogKt.logWithBlock(200021, bundle -> {
                                                bundle.putString("type", "2");
                                            });
                                        }
                                    } else if (permission.shouldShowRequestPermissionRationale) {
                                        if (permission.name.equals(Manifest.permission.WRITE_CALENDAR)) {
                                            EventLogKt.logWithBlock(200021, bundle -> {
                                                bundle.putString("type", "1");
                                            });
                                        }
                                    } else {
                                        if (permission.name.equals(Manifest.permission.WRITE_CALENDAR)) {
                                            EventLogKt.logWithBlock(200021, bundle -> {
                                                bundle.putString("type", "1");
                                            });
                                        }
                                    }
                                }
                        );

                // This logs the tap on the allow button as soon as it is pressed, not the outcome
                // of the permission request.
                EventLogKt.logWithBlock(200020, bundle -> {
                    bundle.putString("type", "2");
                });
            }

            @Override
            public void onCancel() {
                EventLogKt.logWithBlock(200020, bundle -> {
                    bundle.putString("type", "1");
                });
            }
        });

        dialog.show(getChildFragmentManager());
    }


    private void onCalendarState(NetworkState state) {
        Status currentStatus = state.getStatus();

        // RUNNING states are ignored; only the final SUCCESS or FAILED state changes the flags.
        if (!currentStatus.equals(Status.RUNNING)) {

            if (currentStatus.equals(Status.SUCCESS)) {

                requestFailCount = 0;
                isLoading = false;
                finishRefreshIfAlive();
                hideLoading();

            } else if (currentStatus.equals(Status.FAILED)) {

                // The flag is cleared before any retry, or the onPullRefresh call below would be
                // skipped by its own loading guard.
                isLoading = false;

                requestFailCount++;

                LogUtils.logDebug("prayfragment 第 " + requestFailCount + " 次请求失败");

                // Retry trace: the first failure gives count 1 and an immediate retry, the second
                // gives count 2 and another retry, and the third resets the count to 0 and closes
                // the spinner with no further retry.
                if (requestFailCount == 3) {

                    requestFailCount = 0;

                    finishRefreshIfAlive();

                    // 再无网络的情况下 弹出网络提示
                    if (!NetworkUtils.isConnected() && isPullRefresh) {

                        isPullRefresh = false;

                        NoticeHelper.showNotice(context);

                    }


                } else {

                    //失败后重新请求
                    onPullRefresh();


                }

            }
        }
    }

    private void onCalendarData(ArrayList<PrayCalendarItem> items) {

        if (viewDestroyed) {
            return;
        }

        // An empty or null result changes nothing, so the cached calendar that is already drawn
        // stays on screen.
        if (items != null && items.size() > 0) {

            //渲染页面
            renderCalendar(items);


            //检测日历权限
            checkCalendarPermission(items);

            //更新倒计时
            updateCountdown();

        }

    }

    //用缓存的日历数据初始化
    public final void loadCachedCalendar() {
        // Draws whatever PrayerManager holds before the network answers. A null or empty cache is
        // ignored by renderCalendar.
        renderCalendar(PrayerManager.getInstance().getPrayCalendar());
    }


    //显示添加到桌面入口
    public final void updateAddToDesktop() {


        String[] pair = PermissionGuide.getPermissionTexts();

        // A result with fewer than two entries hides the entry, which keeps the click handler from
        // reading missing indexes.
        if (pair != null && pair.length > 1) {
            addToDesktop.setVisibility(View.VISIBLE);
            addToDesktopInfo = pair;

        } else {
            addToDesktop.setVisibility(View.GONE);

        }

    }

    public final void renderCalendar(ArrayList<PrayCalendarItem> items) {
        if (items != null && items.size() > 0) {
            // The selection is first cleared to 0 and then set to today, before the new items are
            // handed to the adapter.
            pagerAdapter.setSelectedTime(0L);
            pagerAdapter.setSelectedTime(todayDate);
            pagerAdapter.setNewInstance(items);

            // 定位到今日
            int dataIndex = 0;
            // This is a linear scan for the item whose date equals todayDate. If none matches,
            // todayPosition keeps its old value and the pager does not move.
            for (PrayCalendarItem item : items) {
                if ((item.getDate() - todayDate) == 0) {
                    todayPosition = dataIndex;
                    // The jump is not animated, so opening the page lands directly on today.
                    viewPager.setCurrentItem(dataIndex, false);

                    // 更新底部文本
                    String bottomText = PrayCalendarHelper.getPrayDateLabel(context, todayDate);

                    bottomTipTv.setText(Html.fromHtml(bottomText));

                    break;
                }

                dataIndex++;
            }
        }
    }

    public final void checkCalendarPermission(ArrayList<PrayCalendarItem> items) {

        if (permissionHelper == null) {
            permissionHelper = new com.app.core.permission.PermissionChecker(this);
        }

        // If write access is already granted, the calendar events are scheduled without any
        // prompt.
        if (permissionHelper.isGranted(Manifest.permission.WRITE_CALENDAR)) {

            scheduleCalendarEvents();

        } else {

            String status = ConfigCache.getConfigValue("DICT_PRAY_CONFIG", "calendar_alert");

            // The prompt is shown only when the remote config value "calendar_alert" is exactly
            // "1". A missing value disables it.
            if (!DeviceUtils.isEmptyOrNull(status) && status.equals("1")) {

                //斋月提示框显示中则等它关闭后再弹
                if (!ramadanDialogShowing) {
                    showCalendarGuideDialog();
                } else {
                    // The Ramadan dialog is open, so the prompt is postponed; that dialog's
                    // onDismiss shows it.
                    calendarPromptPending = true;
                }


            }

        }

    }


    // 根据上次写入时间决定是否重新写入日历提醒
    public final void scheduleCalendarEvents() {

        boolean isAutoClear = false;

        // The stored time is compared only by month and day. When it differs from now, the
        // timestamp is updated and a rewrite is forced. This allows at most one forced rewrite per
        // day.
        if (!DateUtils.isSameMonthAndDay(PreferenceStore.getInstance().get("PRAYER_CALENDAR_ALARM_INSERT_TIME_LAST", 0L))) {

            isAutoClear = true;
            PreferenceStore.getInstance().put("PRAYER_CALENDAR_ALARM_INSERT_TIME_LAST", System.currentTimeMillis());
        }

        // Work is enqueued the first time, while the flag is still unset, and again after any day
        // change. On the same day, later calls do nothing.
        if (!((boolean) PreferenceStore.getInstance().get("PRAYER_CALENDAR_ALARM_INSERT_TIME", false)) || isAutoClear) {

            PreferenceStore.getInstance().put("PRAYER_CALENDAR_ALARM_INSERT_TIME", true);

            androidx.work.OneTimeWorkRequest request = new androidx.work.OneTimeWorkRequest.Builder(CalendarEventWorker.class).build();

            // The calendar writing is handed to a WorkManager job, CalendarEventWorker, instead of
            // running on the UI thread.
            androidx.work.WorkManager.getInstance(context).enqueue(request);

        }
    }


    public final void updateLocation(boolean isReGetCityData) {
        if (isReGetCityData) {

            // 重新获取一次城市数据
            LocationHelper.getInstance().reverseGeocode(context, currentLatLng, new SuccessCallback() {
                @Override
                public void onSuccess() {
                    if (!isDetached() && locationTv != null) {
                        String cityName = LocationPrefs.getLocationCity();
                        if (!DeviceUtils.isEmptyOrNull(cityName)) {
                            locationTv.setText(cityName);
                        }

                    }
                }
            });
        } else {
            String cityName = LocationPrefs.getLocationCity();
            if (!DeviceUtils.isEmptyOrNull(cityName)) {
                locationTv.setText(cityName);
            }
        }

        // A reload happens whether or not the city was fetched again. It reads its location from
        // CurrentLocationHolder, not from the currentLatLng field.
        onPullRefresh();
    }


    public final void updateTodayDate() {
        String dateNow = DateUtils.formatDate(new Date(), "yyyyMMdd");
        if (!DeviceUtils.isEmptyOrNull(dateNow)) {
            todayDate = Long.parseLong(dateNow);
        }
    }


    public final void initViewModel() {
        // The view model is scoped to this fragment, so repeated calls return the same instance.
        prayViewModel = androidx.lifecycle.ViewModelProviders.of(this).get(HomeViewModel.class);
    }


    public final void initViewPager() {
        // The callback is registered before the adapter exists, but it only reads pagerAdapter
        // when a page is selected, which happens after the adapter is set below.
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                PrayCalendarItem item = pagerAdapter.getItem(position);
                long date = item.getDate();
                //显示选中页的日期
                showDate(date);
                //首尾页箭头置灰
                if (position == 0) {
                    doLeft.setImageResource(R.drawable.pray_arrow_left_unclickable);
                } else {
                    doLeft.setImageResource(R.drawable.pray_arrow_left);
                }
                if (position == pagerAdapter.getItemCount() - 1) {
                    doRight.setImageResource(R.drawable.pray_arrow_right_unclickable);
                } else {
                    doRight.setImageResource(R.drawable.pray_arrow_right);
                }
            }
        });
        pagerAdapter = new PrayCalendarAdapter();
        viewPager.setAdapter(pagerAdapter);
    }


    public final void refreshCalculateMethod() {
        CalculaterItem item = CalculateStore.getPrayCalculate();
        showCalculateMethod(item);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ChangeLatLngTimezoneMsg msg) {
        if (msg != null) {
            // The event carries coordinates as strings, and they are parsed into a LatLng before
            // the location update.
            currentLatLng = new LatLng(Double.parseDouble(msg.lat), Double.parseDouble(msg.lng));
            updateLocation(msg.reGetCityData);
        }
    }

    /**
     * 显示当前计算方法
     */
    public final void showCalculateMethod(CalculaterItem info) {

        if (info != null) {
            if (!DeviceUtils.isEmptyOrNull(info.name)) {
                calFunLayout.setVisibility(View.VISIBLE);
                SpanUtils spanUtils = new SpanUtils();
                // The label has the form "name(fajr/ishaa)  " followed by an arrow image. For
                // example, name "M" with fajr 18 and ishaa 17 gives "M(18/17)  ".
                spanUtils.append(info.name + "(" + info.fajr + "/" + info.ishaa + ")  ");
                spanUtils.appendImage(R.drawable.pray_cal_fun_arrow);
                calFunTv.setText(spanUtils.create());
            } else {
                // A missing item or an empty name hides the whole calculation-method row.
                calFunLayout.setVisibility(View.GONE);
            }

        } else {
            calFunLayout.setVisibility(View.GONE);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshPrayCalendarMsg msg) {
        if (msg != null) {
            onPullRefresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshCalFunName msg) {
        if (msg != null) {
            refreshCalculateMethod();
        }
    }

    /**
     * Being sticky, this message is delivered even if it was posted before the fragment
     * registered.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ShowRamadanOpenTipMsg msg) {
        if (msg != null) {
            showRamadanOpenTipDialog();
        }
        // Removing the sticky event stops the dialog from reopening the next time this subscriber
        // registers.
        EventBus.getDefault().removeStickyEvent(msg);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ActivationSuccessEvent event) {
        if (event != null) {
            // The loading flag is cleared so the reload is not skipped by a request that is still
            // in flight.
            isLoading = false;
            onPullRefresh();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UpdatePrayStatus event) {
        if (event != null) {

            // The status is saved first so that the label below is rebuilt from the updated data.
            PrayCalendarHelper.savePrayStatus(event);

            String bottomText = PrayCalendarHelper.getPrayDateLabel(this.context, todayDate);

            bottomTipTv.setText(Html.fromHtml(bottomText));

        }

    }


    public final void updateDayNightAnimation() {

        isDayMode = PrayerManager.getInstance().isWithinDayRange();

        // The animation is reloaded when the day/night mode changed or when it never started.
        // Otherwise the paused animation resumes from where onPause stopped it.
        if (lastDayMode != isDayMode) {
            lastDayMode = isDayMode;
            loadTopAnimation();
        } else {
            if (isLottieStarted) {
                lottieView.resumeAnimation();
            } else {
                loadTopAnimation();
            }
        }

    }


    public final void loadTopAnimation() {

        // Animation names come from the "lottie_day" and "lottie_night" keys of the
        // "DICT_PRAY_CONFIG" remote config. A missing config or empty key falls back to a static
        // image.
        Config config = ConfigCache.findConfig("DICT_PRAY_CONFIG");

        if (config != null) {

            if (isDayMode) {

                String value = config.getValue("lottie_day");

                if (!DeviceUtils.isEmptyOrNull(value)) {
                    playLottie(value);
                } else {
                    lottieView.pauseAnimation();
                    topAniHolderImg.setVisibility(View.VISIBLE);
                    // The fallback image for day mode is the sunset drawable, and night mode uses
                    // the sunrise drawable, the same pairing as showTopPlaceholder.
                    topAniHolderImg.setImageResource(R.drawable.icon_pray_home_sunset);
                }

            } else {

                String value = config.getValue("lottie_night");

                if (!DeviceUtils.isEmptyOrNull(value)) {
                    playLottie(value);
                } else {
                    lottieView.pauseAnimation();
                    topAniHolderImg.setVisibility(View.VISIBLE);
                    topAniHolderImg.setImageResource(R.drawable.icon_pray_home_sunrise);
                }

            }

        } else {

            lottieView.pauseAnimation();
            topAniHolderImg.setVisibility(View.VISIBLE);

            if (isDayMode) {
                topAniHolderImg.setImageResource(R.drawable.icon_pray_home_sunset);
            } else {
                topAniHolderImg.setImageResource(R.drawable.icon_pray_home_sunrise);
            }

        }

    }

    public final void playLottie(String lottieIndex) {


        if (DeviceUtils.isEmptyOrNull(lottieIndex)) {

            showTopPlaceholder();

            return;
        }

        // On devices without enough maximum memory, the static image is shown and no animation
        // files are loaded.
        if (MemoryUtils.hasEnoughMaxMemory()) {

            String[] data = PrayResourceHelper.findResourceFiles(getContext(), lottieIndex);

            // The lookup must return exactly two non-empty file paths. Any other result shows the
            // placeholder instead.
            if (data == null || data.length != 2 || DeviceUtils.isEmptyOrNull(data[0]) || DeviceUtils.isEmptyOrNull(data[1])) {

                showTopPlaceholder();

                return;
            }


            if (lottieListener == null) {
                lottieListener = new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        isLottieStarted = true;

                        // The placeholder stays visible until the animation's first frame starts,
                        // which avoids a blank area while files load. The view check covers a
                        // start that happens after the view is gone.
                        if (!viewDestroyed && topAniHolderImg != null) {
                            topAniHolderImg.setVisibility(View.GONE);
                        }
                    }
                };
            }

            ImageLoader.loadLottieFromFiles(lottieView, data[0], data[1], lottieListener);

        } else {

            showTopPlaceholder();

        }

    }

    public final void showTopPlaceholder() {

        lottieView.pauseAnimation();
        topAniHolderImg.setVisibility(View.VISIBLE);

        // This decides from isWithinDayRange directly, not from isDayMode, so it matches the
        // current time even if the mode field is stale.
        if (PrayerManager.getInstance().isWithinDayRange()) {

            topAniHolderImg.setImageResource(R.drawable.icon_pray_home_sunset);

        } else {
            topAniHolderImg.setImageResource(R.drawable.icon_pray_home_sunrise);
        }
    }


}
