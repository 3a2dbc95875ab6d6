/*
 * Runs a tasbih counter screen. The bead path view is swiped or tapped, and each finished turn
 * counts one step forward or back, gives the chosen sound or vibration feedback, rolls the count
 * into laps, stores progress in ObjectBox for items with Arabic text and flags the list for a
 * refresh. initStatusBar drives setup in this order: database box, sounds, saved feedback mode, a
 * fresh 33-count item, bead list, then banner. Each resume shows the first-run guide and builds
 * the bottom sheet list. Each pause uploads progress through DhikrViewModel, each stop adds the
 * taps to a daily mission, and a DhikrItem posted on EventBus replaces the current item.
 */
package com.smart.religion.ui.activity.dhikr;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.BindView;
import butterknife.OnClick;
import com.shared.lib.adapter.BallAdapter;
import com.bb.aa.ads.AdPreloadManager;
import com.bb.aa.ads.AdManager;
import com.bb.aa.database.BoxStoreHolder;
import com.bb.aa.callbacks.PositionListener;
import io.objectbox.Box;
import com.app.dialog.ConfirmDialog;
import org.greenrobot.eventbus.Subscribe;
import com.ads.mission.DailyMissionStore;
import com.app.core.stats.ClickCounter;
import com.bb.aa.storage.KVStorage;
import com.bb.aa.storage.KeyValueStore;
import com.bb.aa.donate.UnlockAdDialog;
import com.bb.aa.util.ClassAnnotation;
import com.bb.aa.util.DateUtils;
import com.bb.aa.util.DeviceUtils;
import com.bb.aa.util.EventLogKt;
import com.bb.aa.util.EventTracker;
import com.bb.aa.util.IntentJumper;
import com.bb.aa.util.LogUtils;
import com.bb.aa.util.PageTimer;
import com.bb.aa.util.SoundPlayer;
import com.bb.aa.util.Throttle;
import com.bb.aa.util.ToastUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.gyf.immersionbar.BarHide;
import com.evtator.common.base.BaseApp;
import com.evtator.common.base.view.activity.BaseActivity;
import com.evtator.common.mission.api.bean.DailyMission;
import com.evtator.common.objectbox.DhikrItem;
import com.evtator.common.widget.dialog.ColorData;
import com.smart.religion.R;
import com.smart.religion.model.event.ClickEvent;
import com.smart.religion.tools.net.Status;
import com.smart.religion.ui.activity.normal.DhikrListActivity;
import com.smart.religion.ui.dialog.ChangeTasbihDialog;
import com.smart.religion.ui.fragment.dhikr.DhikrListFragment2;
import com.smart.religion.ui.fragment.dhikr.DhikrViewModel;
import com.smart.religion.widget.DhikrPathView;
import io.objectbox.BoxStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.greenrobot.eventbus.ThreadMode;
import com.bb.aa.ads.AdIntervalConfig;
import org.greenrobot.eventbus.EventBus;
import com.bb.aa.base.BaseDialogFragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;
import com.app.core.prefs.PreferenceStore;
import com.gyf.immersionbar.ImmersionBar;
import com.bb.aa.util.ScreenUtils;







/**
 * Activity that owns the counting state (clickCount, lapCount, totalCount and missionCount) and
 * receives bead colour clicks from BallAdapter through its ItemListener callbacks.
 */
@ClassAnnotation
public class DhikrDetailActivity extends BaseActivity implements
        BallAdapter.ItemListener {
    /**
     * Key in the default KV storage. The guide overlay shows while it reads true, which is also
     * the default, and dismissIntro writes false.
     */
    private static final String SHOW_DHIKR_DETAIL_GUIDE = "prefDhikrDetail";
    @BindView(R.id.layout)
    LinearLayout layout;
    @BindView(R.id.v_status_bar)
    View v_status_bar;
    @BindView(R.id.leftIcon)
    ImageView leftIcon;
    @BindView(R.id.voiceImg)
    ImageView voiceImg;
    @BindView(R.id.vibrateImg)
    ImageView vibrateImg;
    @BindView(R.id.menuImg)
    ImageView menuImg;
    @BindView(R.id.resetImg)
    ImageView resetImg;
    @BindView(R.id.indexTv)
    TextView indexTv;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.rosary_bg)
    LinearLayout rosaryBg;
    /**
     * Banner host; the size callback registered in setupAd rebuilds the bottom sheet so that its
     * peek height follows the new layout.
     */
    @BindView(R.id.flAdContainer)
    TFrameLayout flAdContainer;
    @BindView(R.id.rv_ball_list)
    RecyclerView rvBallList;
    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.todayNum)
    TextView todayNum;
    @BindView(R.id.yesterdayNum)
    TextView yesterdayNum;
    @BindView(R.id.sevenNum)
    TextView sevenNum;
    @BindView(R.id.totalNum)
    TextView totalNum;
    @BindView(R.id.totalTv)
    TextView totalTv;
    @BindView(R.id.addDetailLayout)
    RelativeLayout addDetailLayout;
    @BindView(R.id.titleWrapperLin)
    LinearLayout titleWrapperLin;
    @BindView(R.id.fl_title_top)
    LinearLayout fl_title_top;
    /**
     * Bead path view; its turn-end callbacks are the only route into countTap.
     */
    @BindView(R.id.mLoopHsView)
    DhikrPathView mLoopHsView;
    /**
     * Guide overlay; while it is visible the coordinator layout holding the bottom sheet is
     * hidden, and a click on it dismisses the guide.
     */
    @BindView(R.id.viewBg)
    RelativeLayout viewBg;
    private DhikrViewModel viewModel;
    private BallAdapter ballAdapter;
    /**
     * Found in setupBottomSheet, so it stays null until the first layout pass after a resume,
     * which is why scrollToTop checks it.
     */
    private NestedScrollView scrollView;
    private Vibrator vibrator;

    private int clickCount = 0; //点击次数
    private int lapCount = 1; //转圈次数
    private int missionCount; //每次停止，累计需要提交的数字，完成任务做累加
    /**
     * Used only as the sort parameter of the lap-complete event and never changed in this class.
     */
    private int sortIndex = 33;
    private int totalCount = 0; //总计数，随ClickEvent发送
    private int voiceMode = 0; //0音效1 1音效2 2震动 3静音
    /**
     * Sound shown by the voice icon: 1 is the regular tip sound, 2 the short beep and 0 means
     * sound is off. It is persisted together with the voice and vibrate flags.
     */
    private int voiceSelected = 1;
    /**
     * An index into this array is the bead colour position used by the adapter list and stored
     * under ballPosition.
     */
    private int[] ballImageResIds = new int[]{R.mipmap.ball_black, R.mipmap.ball_brown,
            R.mipmap.ball_deep_blue, R.mipmap.ball_blue, R.mipmap.ball_white,
            R.mipmap.ball_yellow, R.mipmap.ball_green, R.mipmap.ball_deep_yellow};
    private DhikrItem currentItem; //数据库中读取的当前数据
    private Box<DhikrItem> dhikrBox; //数据库操作代理
    private long startTimestamp; //最后一次计数的时间
    private long sessionStartTime; //每次界面打开时记录时间，用于计算使用时长

    @Override
    public int getLayoutId() {
        return R.layout.activity_dhikrdetail;
    }

    /**
     * 状态栏
     */
    @Override
    public void initStatusBar() {
        super.initStatusBar();
        // Sizes the placeholder view to the real status bar height so the content starts below the
        // transparent bar.
        int statusBarHeight = ImmersionBar.getStatusBarHeight(currentActivity);
        v_status_bar.getLayoutParams().height = statusBarHeight;
        ImmersionBar statusBar = ImmersionBar.with(this);
        statusBar.transparentStatusBar();
        statusBar.statusBarDarkFont(true);
        statusBar.hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR);
        statusBar.autoStatusBarDarkModeEnable(true, 0.16f);
        statusBar.init();
        setFullScreen(false);
        // Must run before startNewItem, because resetSession stores through dhikrBox only when it
        // is non-null.
        initBox(); //初始化数据库对象
        //加载音效文件，后面使用只播放不加载
        SoundPlayer.getInstance().loadSound("DHIKR_SOUNDTIP", R.raw.dhikr_tip);
        SoundPlayer.getInstance().loadSound("DHIKR_SOUNDTIP2", R.raw.beep_short);
        //状态恢复
        boolean voiceStatus = (boolean) PreferenceStore.getInstance().get("DHIKRDETAIL_STATUS_VOICE", true);
        boolean vibrateStatus = (boolean) PreferenceStore.getInstance().get("DHIKRDETAIL_STATUS_VIBRATE", true);
        voiceSelected = (int) PreferenceStore.getInstance().get("DHIKRDETAIL_STATUS_VOICE_SELECTED", 1);
        int voiceId;
        if (voiceStatus) {
            voiceId = (voiceSelected == 1 ? R.mipmap.ic_title_voice : R.mipmap.ic_title_voice_two);
        } else {
            voiceId = R.mipmap.icon_voice_no;
        }
        voiceImg.setImageResource(voiceId);
        vibrateImg.setImageResource(vibrateStatus ? R.mipmap.ic_title_vibrate : R.mipmap.ic_title_vibrate_disable);
        if (voiceStatus && vibrateStatus) { //模式，声音 震动都选
            if (voiceSelected == 1) {
                voiceMode = 0;
            } else if (voiceSelected == 2) {
                voiceMode = 1;
            }
        } else if (vibrateStatus) {
            voiceMode = 2;
        } else {
            voiceMode = 3;
        }
        vibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
        initViewModel();
        // Starts from a blank item with a target of 33; a DhikrItem posted later on EventBus
        // replaces it through refreshData.
        startNewItem();
        // Also installs the path view listener and the gestures once the view has been laid out.
        setupBallList();
        setupAd();
        AdPreloadManager.setPrepareInterstitialKey("iscreen_tasbih");
        // Start time for the duration reported when a lap completes.
        sessionStartTime = System.currentTimeMillis();
        EventTracker.logEvent2(50015);
    }

    /**
     * 开始新的计数
     */
    public void startNewItem() {
        // resetSession zeroes the lap and click fields, and loadItemState then copies them back,
        // leaving lapCount at 1 and clickCount at 0.
        currentItem = new DhikrItem();
        currentItem.setCount(33);
        resetSession();
        loadItemState();
    }

    private void setupTitleClick() {
        // Called on every refreshData, so the title click listener is set again each time; a click
        // opens the full list.
        indexTv.setVisibility(View.VISIBLE);
        fl_title_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentJumper.startActivityByClass(DhikrDetailActivity.this, DhikrListActivity.class);
                EventTracker.logEvent2(50008);
            }
        });
    }

    /**
     * 获取ViewModel对象
     */
    private void initViewModel() {
        // The ViewModel is scoped to this activity, so saveProgress and this observer share one
        // instance.
        viewModel = ViewModelProviders.of(this).get(DhikrViewModel.class);
        viewModel.getRecordState().observe(this, resource -> {
            boolean hasText = resource.getStatus().equals(Status.RUNNING);
            boolean hasData = resource.getStatus().equals(Status.SUCCESS);
            boolean hasError = resource.getStatus().equals(Status.FAILED);
            if (hasText || hasData) return;
            if (hasError) return;
        });
    }

    /**
     * 更新界面数据显示
     */
    private void updateCounters() {
        // Draws the progress as a large green click number followed by a smaller grey "/target",
        // for example 12/33.
        SpanUtils spanUtils = SpanUtils.with(indexTv);
        spanUtils.append(clickCount + "");
        spanUtils.setForegroundColor(getResources().getColor(R.color.color_00A16E));
        spanUtils.setFontSize(46, true);
        spanUtils.append("/" + currentItem.getCount());
        spanUtils.setForegroundColor(getResources().getColor(R.color.color_999999));
        spanUtils.setFontSize(28, true);
        spanUtils.create();
        // The today, yesterday, week and total figures come from ClickCounter, which countTap
        // moves by one on each turn.
        todayNum.setText(ClickCounter.getTodayClickCount() + "");
        yesterdayNum.setText(ClickCounter.getYesterdayClickCount() + "");
        sevenNum.setText(ClickCounter.getWeekClickCount() + "");
        totalNum.setText(ClickCounter.getTotalClickCount() + "");
        // Fires once per lap because countTap calls this before it resets clickCount: with a
        // target of 33, the 33rd forward turn shows 33/33 and logs. Type is 2 for an item without
        // Arabic text and 1 otherwise. Duration is whole seconds since setup, so 95,400 ms gives
        // 95.
        if (clickCount == currentItem.getCount()) {
            Bundle paramsBundle = new Bundle();
            paramsBundle.putString("type", DeviceUtils.isEmptyOrNull(currentItem.getArabic()) ? "2" : "1");
            paramsBundle.putString("name", currentItem.getArabic());
            paramsBundle.putString("sort", sortIndex + "");
            paramsBundle.putString("voice", voiceMode + "");
            String duration = (System.currentTimeMillis() - sessionStartTime) / 1000 + "";
            paramsBundle.putString("duration", duration);
            EventTracker.logEventWithParams(50010, paramsBundle);
        }
    }

    /**
     * 重置当前信息统计显示
     */
    private void resetSession() {
        EventLogKt.logWithBlock(50002, bundle -> {
            bundle.putString("type", "4");
        });
        // The field and the item get the same time, so loadItemState later restores the same start
        // value.
        startTimestamp = System.currentTimeMillis();
        currentItem.setAppTimestamp(startTimestamp); //本次开始值
        currentItem.dealShowTime();
        currentItem.setLap(0);
        currentItem.setClick(0);
        currentItem.setSortIndex(0);
        // Only items with Arabic text are stored, and only when the box could be opened; any other
        // item keeps its reset values in memory only.
        if (!DeviceUtils.isEmptyOrNull(currentItem.getArabic()))
            if (null != dhikrBox) {
                //阿拉伯才存储数据库
                dhikrBox.put(currentItem); //更新当前数据库数据
            }
        // lapCount is one more than the stored lap, matching loadItemState, so a reset item shows
        // lap 1.
        lapCount = 1;
        clickCount = 0;
        // Marks progress as pending, which lets saveProgress upload on the next pause.
        DhikrListFragment2.needRefresh = true; //刷新列表
        updateCounters();
    }

    /**
     * 滚动到顶部
     */
    public void scrollToTop() {
        if (null != scrollView)
            scrollView.scrollTo(0, 0);
    }

    /**
     * 颜色选择点击
     */
    private void selectColor(ColorData recommendApp, int position) {
        // Repaints the bead path in the chosen colour and stores the position so that
        // setupBallList restores it on the next open; the caller updates the adapter selection.
        refreshBallSelection(position);
        KVStorage.openDefaultStorage().putInt("ballPosition", position);
        Bundle bundle = new Bundle();
        bundle.putString("color", position + "");
        bundle.putString("type", DeviceUtils.isEmptyOrNull(currentItem.getArabic()) ? "2" : "1");
        // The name is sent only for items with Arabic text.
        if (!DeviceUtils.isEmptyOrNull(currentItem.getArabic()))
            bundle.putString("name", currentItem.getArabic());
        EventTracker.logEventWithParams(50007, bundle);
    }

    //加载数据信息
    private void loadItemState() {
        // The stored lap is zero-based while lapCount counts from 1, so a stored lap of 2 resumes
        // as lap 3.
        lapCount = currentItem.getLap() + 1;
        clickCount = currentItem.getClick();
        startTimestamp = currentItem.getAppTimestamp();
        updateCounters();
    }

    /**
     * 重置确认弹窗
     */
    private void showResetDialog() {
        ConfirmDialog dialog = ConfirmDialog.newInstance(
                getResources().getString(R.string.tasbih_reset_title),
                getResources().getString(R.string.tasbih_reset_confirm),
                getResources().getString(R.string.tasbih_reset_cancel));
        dialog.show(getSupportFragmentManager());
        // Confirming resets the current item's session and logs type 2; a dismissal without a
        // result logs type 1.
        dialog.setCallback(new BaseDialogFragment.AdCallback() {
            @Override
            public void onResult(int resultCode, Object data) {
                if (currentItem != null) {
                    resetSession();
                }
                dialog.dismiss();
                Bundle bundle = new Bundle();
                bundle.putString("type", "2");
                EventTracker.logEventWithParams(50016, bundle);
            }

            @Override
            public void onDismiss() {
                Bundle bundle = new Bundle();
                bundle.putString("type", "1");
                EventTracker.logEventWithParams(50016, bundle);
            }
        });
    }

    @OnClick({R.id.leftIcon, R.id.voiceImg, R.id.vibrateImg, R.id.menuImg, R.id.resetImg, R.id.totalTv, R.id.indexTv})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.leftIcon:
                finish();
                break;
            case R.id.voiceImg:
                // Ignores a repeat tap within 300 ms so that one press cannot skip a mode.
                if (DateUtils.isRepeat300ms()) return;
                int imageId;
                boolean voiceStatus = false;
                boolean vibrateStatus = true;
                Bundle logBundle = new Bundle();
                // Each tap moves voiceMode one step round the cycle 0 (tip sound), 1 (short beep),
                // 2 (vibrate only), 3 (silent) and back to 0. The logged type is the new mode plus
                // 1.
                if (voiceMode == 0) { //常规语音
                    voiceMode = 1;
                    voiceSelected = 2;
                    imageId = R.mipmap.ic_title_voice_two;
                    voiceStatus = true;
                    logBundle.putInt("type", 2);
                    logBundle.putString("name", currentItem.getName() + "");
                    EventTracker.logEventWithParams(50003, logBundle);
                } else if (voiceMode == 1) { //短语音提示
                    voiceMode = 2;
                    voiceSelected = 0;
                    imageId = R.mipmap.verbe_icon;
                    vibrateStatus = true;
                    logBundle.putInt("type", 3);
                    logBundle.putString("name", currentItem.getName() + "");
                    EventTracker.logEventWithParams(50003, logBundle);
                } else if (voiceMode == 2) {//震动模式
                    voiceMode = 3;
                    voiceSelected = 0;
                    imageId = R.mipmap.icon_voice_no;
                    vibrateStatus = false;
                    logBundle.putInt("type", 4);
                    logBundle.putString("name", currentItem.getName() + "");
                    EventTracker.logEventWithParams(50003, logBundle);
                } else { //恢复
                    voiceMode = 0;
                    imageId = R.mipmap.ic_title_voice;
                    voiceStatus = true;
                    voiceSelected = 1;
                    vibrateStatus = true;
                    logBundle.putInt("type", 1);
                    logBundle.putString("name", currentItem.getName() + "");
                    EventTracker.logEventWithParams(50003, logBundle);
                }
                // initStatusBar reads these three values, and each mode's combination maps back to
                // the same voiceMode there; mode 2, for example, stores voice false, vibrate true
                // and selection 0.
                PreferenceStore.getInstance().put("DHIKRDETAIL_STATUS_VOICE", voiceStatus);
                PreferenceStore.getInstance().put("DHIKRDETAIL_STATUS_VIBRATE", vibrateStatus);
                PreferenceStore.getInstance().put("DHIKRDETAIL_STATUS_VOICE_SELECTED", voiceSelected);
                voiceImg.setImageResource(imageId);
                vibrateImg.setImageResource(vibrateStatus ? R.mipmap.ic_title_vibrate : R.mipmap.ic_title_vibrate_disable);
                break;
            case R.id.resetImg:
                // A one-second guard keeps a double tap from opening two reset dialogs.
                if (DateUtils.isRepeat1000ms()) return;
                showResetDialog();
                EventTracker.logEvent2(50005);
                break;
            case R.id.indexTv:
            case R.id.totalTv:
                // Lets the user pick a new target count for the current item.
                ChangeTasbihDialog dialog = ChangeTasbihDialog.newInstance();
                dialog.setListener(new ChangeTasbihDialog.SelectionListener() {
                    @Override
                    public void onSelected(int value, String name) {
                        // The name must be the decimal target, or Integer.valueOf throws
                        // NumberFormatException. clickCount is kept, so if it is already above the
                        // new target (50 against 33, say), the next forward turn completes a lap.
                        currentItem.setCount(Integer.valueOf(name));
                        updateCounters();
                        Bundle bundle = new Bundle();
                        bundle.putString("type", name);
                        bundle.putString("sort", "1");
                        EventTracker.logEventWithParams(50025, bundle);
                    }

                    @Override
                    public void onDismissed() {

                    }
                });
                dialog.show(getSupportFragmentManager());
                EventTracker.logEvent2(50017);
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemBind(ColorData name, int mPosition) {
    }

    @Override
    public void onItemClick(ColorData color, int position) {
        final int colorPosition = position;
        // Drops a click within 500 ms of the previous one so that the unlock dialog cannot open
        // twice.
        if (Throttle.isCalledWithin500ms()) {
            return;
        }
        // Positions 0 and 1 are always applied directly. Any other position is also applied
        // directly when AdIntervalConfig.isAllowed rejects it or the video_tasbih interstitial is
        // not allowed. The unlock dialog appears only when both checks pass.
        if (colorPosition == 0 || colorPosition == 1 || !AdIntervalConfig.isAllowed(colorPosition + "")
                || !AdManager.isInterstitialAllowed("video_tasbih")) {
            selectColor(color, colorPosition);
            // The old flag is cleared and the new one set before notifyDataSetChanged, so the list
            // redraws with the new selection.
            ballAdapter.clearSelection();
            ballAdapter.getData().get(colorPosition).isSelected = true;
            ballAdapter.notifyDataSetChanged();
        } else {
            UnlockAdDialog dialog = UnlockAdDialog.newInstance("video_tasbih");
            dialog.show(getSupportFragmentManager());
            dialog.setCallback(new BaseDialogFragment.AdCallback() {
                @Override
                public void onResult(int resultCode, Object data) {
                    // The dialog result starts the rewarded video; the colour is applied only once
                    // the ad reports success.
                    DhikrDetailActivity.this.selectColorWithAd(color, colorPosition);
                    dialog.dismiss();
                }

                @Override
                public void onDismiss() {

                }
            });
        }
    }

    @Override
    public void unbindEventBus() {
        // Logs the item id, the clicks in the current lap and the completed laps; for example,
        // lapCount 3 with 5 clicks reports times 5 and laps 2.
        super.unbindEventBus();
        if (currentItem != null) {
            Bundle bundle = new Bundle();
            bundle.putString("id", currentItem.getId() + "");
            bundle.putString("times", clickCount + "");
            bundle.putString("laps", (lapCount - 1) + "");
            EventLogKt.logSafely(50001, bundle);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        PageTimer.getInstance().endModule("dhikr_detail");
        // Runs on every pause; saveProgress itself skips the upload when nothing has been marked
        // as pending.
        saveProgress();
    }

    @Override
    public void onStop() {
        // Each stop adds the taps made since the last stop to mission 23, reverse taps included,
        // then starts the session tally again.
        if (missionCount > 0) {
            // When mission 23 is not found, missionCount is left unchanged and carried over to the
            // next stop.
            DailyMission mission = DailyMissionStore.getMission(23);
            if (mission != null) {
                mission.count += missionCount;
                LogUtils.logWithTag("MISSION_HELPER", "念珠计数：" + mission.count);
                DailyMissionStore.saveMission(mission);
                missionCount = 0;
            }
        }
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the guide check and the bottom sheet setup repeat each time
        // this screen comes back.
        setupOverlay();
        PageTimer.getInstance().startModule("dhikr_detail");
    }

    /**
     * 观看激励视频后选择颜色
     */
    private void selectColorWithAd(ColorData recommendApp, int position) {
        final int tempPosition = position;
        final ColorData tempColor = recommendApp;
        // Result code 1 records the show time for this position and applies the colour. Codes 0
        // and 2 show a retry toast, and any other code changes nothing.
        AdManager.showAdForScene("video_tasbih", 1,
                "AD_POSITION_COMMON_VIDEO", new PositionListener() {
                    @Override
                    public void onAdShowResult(int adResultCode) {
                        if (adResultCode == 1) {
                            AdIntervalConfig.recordShown(System.currentTimeMillis(), tempPosition + "");
                            selectColor(tempColor, tempPosition);
                            ballAdapter.clearSelection();
                            ballAdapter.getData().get(tempPosition).isSelected = true;
                            ballAdapter.notifyDataSetChanged();
                        } else if (adResultCode == 0 || adResultCode == 2) {
                            ToastUtils.showLongToast(BaseApp.getInstance().getResources().getString(R.string.try_again_later));
                        }
                    }
                });
    }

    /**
     * 在这里弹新手引导
     */
    private void setupOverlay() {
        // Read when the resume starts; the layout listener below acts on this value.
        boolean shouldShowGuide = KVStorage.openDefaultStorage().getBoolean(SHOW_DHIKR_DETAIL_GUIDE,
                true);
        layout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first makes the sheet setup and the visibility switch run
                // once per resume instead of on every layout pass.
                layout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Runs after layout because it measures layout, rosaryBg and the sheet title.
                setupBottomSheet();
                if (shouldShowGuide) {
                    viewBg.setVisibility(View.VISIBLE);
                    coordinatorLayout.setVisibility(View.GONE);
                } else {
                    viewBg.setVisibility(View.INVISIBLE);
                    coordinatorLayout.setVisibility(View.VISIBLE);
                }
            }
        });
        viewBg.setOnClickListener(v -> dismissIntro(v));
    }

    //关闭新手引导蒙层
    private void dismissIntro(View v) {
        // Shows the sheet, hides the overlay and then stores false, so later resumes skip the
        // guide.
        coordinatorLayout.setVisibility(View.VISIBLE);
        viewBg.setVisibility(View.INVISIBLE);
        KVStorage.openDefaultStorage().putBoolean(SHOW_DHIKR_DETAIL_GUIDE, false);
        Bundle paramsBundle = new Bundle();
        paramsBundle.putString("type", "1");
        EventTracker.logEventWithParams(50018, paramsBundle);
    }

    private MyBehavior bottomSheetBehavior;

    private DhikrListFragment2 listFragment;

    /**
     * 底部弹出部分的设置
     */
    private void setupBottomSheet() {
        // Bottom edge of the top layout; the expanded sheet sits 25 dp above it.
        int statusHeight = layout.getBottom();
        scrollView = (NestedScrollView) coordinatorLayout.findViewById(R.id.bottom_sheet_parent);
        View gray_v = coordinatorLayout.findViewById(R.id.gray_v);
        RelativeLayout titleWrapper = coordinatorLayout.findViewById(R.id.titleWrapper);
        gray_v.setBackgroundResource(R.drawable.bg_sheet_shadow);
        bottomSheetBehavior = MyBehavior.from(scrollView);
        //高度 - （宝石球底部一根宝石所在高度 - 标题框高度）间隔 + 标题高度
        int vipHeight = 33;
        // The peek height leaves rosaryBg's top, less 33 dp and the title height, above the sheet.
        // For example, a 2000 px screen, rosaryBg top at 1400 px, 33 dp as 99 px and a 150 px
        // title give 2000 − (1400 − 99 − 150) = 849 px.
        bottomSheetBehavior.setPeekHeight(ScreenUtils.getScreenHeight() - (rosaryBg.getTop() - ScreenUtils.dpToPxInt(vipHeight) - titleWrapper.getHeight()));
        bottomSheetBehavior.setExpandedOffset(statusHeight - ScreenUtils.dpToPxInt(25));
        bottomSheetBehavior.setCallback(new MyBehavior.Callback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
            }
        });
        TextView mBtnEdit = (TextView) coordinatorLayout.findViewById(R.id.mBtnEdit);
        mBtnEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        TextView allTv = (TextView) coordinatorLayout.findViewById(R.id.allTv);
        allTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentJumper.startActivityByClass(DhikrDetailActivity.this, DhikrListActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("type", "2");
                EventTracker.logEventWithParams(50018, bundle);
            }
        });
        // The fragment is added only once; later calls from a resume or a banner size change only
        // reload its data.
        if (listFragment == null) {
            listFragment = new DhikrListFragment2();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.bottom_sheet_child, listFragment, listFragment.getClass().getSimpleName());
            transaction.commit();
        } else {
            listFragment.loadData2(true);
        }
    }

    /**
     * 获取数据库操作对象
     */
    private void initBox() {
        // When no BoxStore is available, dhikrBox stays null and each store or load through it in
        // this class is skipped.
        BoxStore boxStore = BoxStoreHolder.getBoxStore();
        if (boxStore != null)
            dhikrBox = boxStore.boxFor(DhikrItem.class);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setupGestures() {
        // The detector only turns gestures into bead animations; counting happens afterwards in
        // the path view's turn-end callbacks.
        final GestureDetector gestureDetector = new GestureDetector(this,
                new GestureDetector.OnGestureListener() {
                    @Override
                    public boolean onDown(MotionEvent motionEvent) {
                        return false;
                    }

                    @Override
                    public void onShowPress(MotionEvent motionEvent) {
                    }

                    @Override
                    public boolean onSingleTapUp(MotionEvent motionEvent) {
                        // A single tap plays the same animation direction as a left-to-right or
                        // downward fling.
                        mLoopHsView.playFirstAnimation(true);
                        return false;
                    }

                    @Override
                    public boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {
                        return false;
                    }

                    @Override
                    public void onLongPress(MotionEvent motionEvent) {
                    }

                    @Override
                    public boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {
                        float x1 = motionEvent.getX();
                        float x2 = motionEvent1.getX();
                        float y1 = motionEvent.getY();
                        float y2 = motionEvent1.getY();
                        // A fling needs more than 120 px of travel. Horizontal travel is tested
                        // first, so a diagonal fling of 200 px left and 200 px down counts as
                        // right-to-left and plays false.
                        if (x1 - x2 > 120.0f && Math.abs(v) > 0) {
                            mLoopHsView.playFirstAnimation(false);
                        } else if (x2 - x1 > 120.0f && Math.abs(v) > 0) {
                            mLoopHsView.playFirstAnimation(true);
                        } else if (y1 - y2 > 120.0f && Math.abs(v1) > 0) {
                            mLoopHsView.playFirstAnimation(false);
                        } else if (y2 - y1 > 120.0f && Math.abs(v1) > 0) {
                            mLoopHsView.playFirstAnimation(true);
                        }
                        return false;
                    }
                });
        // Both touch listeners return true, so these views consume every touch and feed it to the
        // detector. setupGestures runs again after each colour change and sets them anew.
        layout.setOnTouchListener((v, event) -> {
            gestureDetector.onTouchEvent(event);
            return true;
        });
        addDetailLayout.setOnTouchListener((v, event) -> {
            gestureDetector.onTouchEvent(event);
            return true;
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1001 with RESULT_OK triggers a reload. An id of 0 means the item was never
        // stored, so there is nothing to reload; a stored item that is gone from the box closes
        // the screen.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            if (null != dhikrBox && null != currentItem && currentItem.getId() != 0) {
                //通过id查询对象数据
                currentItem = dhikrBox.get(currentItem.getId());
                if (currentItem == null) {
                    finish();
                    return;
                }
                loadItemState(); //重新加载计数
            }
            if (listFragment != null) listFragment.loadData2(true);
        }
    }

    private void setupAd() {
        flAdContainer.setiSizeChanged(() -> setupBottomSheet());
        AdManager.showBannerAd(DhikrDetailActivity.this,
                getLifecycle(), flAdContainer,
                "banner_tasbih", "AD_POSITION_COMMON2_BANNER");
    }

    /**
     * 初始化RecyclerView
     */
    private void setupBallList() {
        KeyValueStore defaultStorage = KVStorage.openDefaultStorage();
        // Restores the saved colour, defaulting to the first bead, both on the path view and as
        // the selected list entry.
        int ballPosition = defaultStorage.getInt("ballPosition", 0);
        refreshBallSelection(ballPosition);
        LinearLayoutManager layoutManager = new LinearLayoutManager(BaseApp.getInstance());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvBallList.setLayoutManager(layoutManager);
        ballAdapter = new BallAdapter(this);
        rvBallList.setAdapter(ballAdapter);
        ballAdapter.setItemListener(this);
        List<ColorData> ballList = new ArrayList<>();
        for (int i = 0; i < ballImageResIds.length; i++) {
            ColorData colorData = new ColorData();
            colorData.picRes = ballImageResIds[i];
            if (i == ballPosition) {
                colorData.isSelected = true;
            }
            ballList.add(colorData);
        }
        ballAdapter.setData(ballList);
    }

    /**
     * 上报当前进度
     */
    private void saveProgress() {
        // Uploads only when a tap or a reset has marked progress as pending. The payload is {data:
        // [{dhikrVerseId, lap, click, appTimestamp, total}]} with a zero-based lap, so lapCount 3
        // sends lap 2.
        if (null != currentItem && DhikrListFragment2.needRefresh) {
            Map<String, Object> num = new HashMap<>(4);
            num.put("dhikrVerseId", currentItem.getId());
            num.put("lap", lapCount - 1);
            num.put("click", clickCount);
            num.put("appTimestamp", System.currentTimeMillis());
            num.put("total", totalCount);
            List<Map<String, Object>> list = Arrays.asList(num);
            HashMap<String, Object> address = new HashMap<>(1);
            address.put("data", list);
            viewModel.recordDhikr(address);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(DhikrItem dhikrItem) {
        saveProgress();
        currentItem = dhikrItem;
        totalCount = dhikrItem.getTotal();
        loadItemState();
        setupTitleClick();
    }

    //点击计数，是否上转下传。声音震动处理
    private void countTap(boolean top) {
        // Sound plays on every turn in modes 0 and 1; modes 2 and 3 stay silent.
        if (voiceMode == 0) {
            SoundPlayer.getInstance().playSound("DHIKR_SOUNDTIP");
        } else if (voiceMode == 1) {
            SoundPlayer.getInstance().playSound("DHIKR_SOUNDTIP2");
        }
        if (top) { //上转
            // A reverse turn clamps both counters at zero, so a clickCount of 0 stays 0, while
            // ClickCounter still goes down by one.
            if (--clickCount <= 0) {
                clickCount = 0;
            }
            if (--totalCount <= 0) {
                totalCount = 0;
            }
            ClickCounter.addTodayClicks(-1);
            ClickCounter.addTotalClicks(-1);
        } else {//下转
            ++clickCount;
            ++totalCount;
            ClickCounter.addTodayClicks(1);
            ClickCounter.addTotalClicks(1);
        }
        updateCounters();
        // Reaching the target ends a lap. With a target of 33, forward turn 33 makes clickCount 33
        // and updateCounters shows 33/33; then lapCount rises and clickCount returns to 0.
        if (clickCount - currentItem.getCount() >= 0) {
            if (voiceMode == 2) {
                // Mode 2 gets the pattern. Modes 0 and 1 get a single 50 ms pulse at the end of a
                // lap, and silent mode does not vibrate.
                vibrator.vibrate(new long[]{0, 50, 50, 50}, -1);
            } else if (voiceMode != 3) {
                vibrator.vibrate(50);
            }
            ++lapCount; //新一圈
            clickCount = 0;
            //跑到0的时候延迟显示
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (clickCount == 0) {
                        SpanUtils spanUtils = SpanUtils.with(indexTv);
                        spanUtils.append(clickCount + "");
                        spanUtils.setForegroundColor(getResources().getColor(R.color.color_00A16E));
                        spanUtils.setFontSize(46, true);
                        spanUtils.append("/" + currentItem.getCount());
                        spanUtils.setForegroundColor(getResources().getColor(R.color.color_999999));
                        spanUtils.setFontSize(28, true);
                        spanUtils.create();
                    }
                }
            }, 300);
            EventTracker.logEvent2(50010);
        } else {
            // Below the target, only vibrate-only mode pulses on each turn.
            if (voiceMode == 2) {
                vibrator.vibrate(50);
            }
        }
        if (!DeviceUtils.isEmptyOrNull(currentItem.getArabic())) {
            //阿拉伯才存储数据库
            startTimestamp = System.currentTimeMillis();
            currentItem.setAppTimestamp(startTimestamp);  //每次更新当前时间
            currentItem.dealShowTime();
            currentItem.setClick(clickCount);
            currentItem.setLap(lapCount - 1);
            // The record is stored with sortIndex 0, while the in-memory item keeps its previous
            // value.
            int temp = currentItem.getSortIndex(); //暂存排序位置，存库后恢复
            currentItem.setSortIndex(0);
            if (dhikrBox != null)
                dhikrBox.put(currentItem); //更新当前数据库数据
            currentItem.setSortIndex(temp);
        }
        DhikrListFragment2.needRefresh = true; //刷新列表
        // Unlike clickCount, this tally only ever rises until onStop hands it over.
        missionCount++;
    }

    //设置念珠图片并监听转动
    public void refreshBallSelection(int selectBallPosition) {
        // The bead image and the listener are set after the next layout, so a call made before the
        // view is measured still takes effect; each call adds one listener, which removes itself.
        mLoopHsView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mLoopHsView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                mLoopHsView.setSrc(ballImageResIds[selectBallPosition]);
                mLoopHsView.setAnimationListener(new DhikrPathView.AnimationListener() {
                    @Override
                    public void onRightTurnEnd() {
                        // A right turn counts forward and a left turn counts backward. Both post
                        // the new totalCount on EventBus and log the direction as 1 or 2.
                        countTap(false); //更新计数
                        ClickEvent clickEvent = new ClickEvent(totalCount);
                        EventBus.getDefault().post(clickEvent);
                        Bundle bundle = new Bundle();
                        bundle.putString("direction", 1 + "");
                        EventTracker.logEventWithParams(50009, bundle);
                    }

                    @Override
                    public void onLeftTurnEnd() {
                        countTap(true); //更新计数
                        ClickEvent clickEvent = new ClickEvent(totalCount);
                        EventBus.getDefault().post(clickEvent);
                        Bundle bundle = new Bundle();
                        bundle.putString("direction", 2 + "");
                        EventTracker.logEventWithParams(50009, bundle);
                    }
                });
                setupGestures();
            }
        });
    }
}
