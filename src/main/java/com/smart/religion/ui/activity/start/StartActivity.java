/*
 * Runs the launch splash screen and decides when, and to which screen, the app moves on.
 * jumpToMainPage is the single exit, and each async result calls it. It proceeds only when
 * isJumpBlocked finds every gate open: the minimum display timer, push handling, config (fetched
 * or cached), the open-ad outcome and no back press. Meanwhile the activity runs first-run
 * activation through the view model's account fetch with up to three retries. It also stores
 * Firebase dynamic-link and Branch attribution data so the data can be reported once activation
 * succeeds, in whichever order they arrive. onCreate reads intent extras before super.onCreate,
 * initView wires observers and starts the flows, and onStart starts Branch and the jump timer.
 */
package com.smart.religion.ui.activity.start;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.appcompat.app.AppCompatActivity;

import com.bb.aa.callbacks.PageEventListener;
import com.bb.aa.ads2.AdConfigUpdater;
import com.bb.aa.ha.JsonCallback;
import com.bb.aa.member.MemberApi;
import com.sdk.core.mission.MissionApi;
import com.evtator.common.api.model.scoreconfig.ScoreConfigResponse;
import com.bb.aa.ads2.AdStrategyHelper;
import com.bb.aa.ads2.OpenAdController;
import com.bb.aa.adutil.AdLog;
import com.bb.aa.ads.AdManager;
import io.branch.referral.BranchError;
import com.bb.aa.viewmodel3.AppConfigViewModel;
import com.bb.aa.binding2.ImageCardBinding;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import com.common.lib.helper.ActivityChecker;
import com.blankj.utilcode.util.Utils;
import com.app.core.display.DensityUtils;
import com.app.core.prefs.PreferenceStore;
import com.bb.aa.util.ScreenUtils;
import com.bb.aa.viewmodel.HomeViewModel;
import com.bb.aa.tip.KeepAliveHelper;
import com.bb.aa.constant.LanguageOptions;
import com.ads.mission.DailyMissionStore;
import com.bb.aa.network.NetworkState;
import com.bb.aa.action.PrayerConstants;
import com.bb.aa.core.QuranSingletons;
import com.bb.aa.cache.ReadingRecord;
import com.gyf.immersionbar.ImmersionBar;
import com.bb.aa.util.ConfigCache;
import com.bb.aa.util.DeviceUtils;
import com.bb.aa.util.EventLogKt;
import com.bb.aa.util.EventTracker;
import com.bb.aa.util.IntentJumper;
import com.bb.aa.util.JsonUtils;
import com.bb.aa.util.LogUtils;
import com.bb.aa.util.UserPrefs;
import com.app.util.VipShareTipHelper;
import androidx.work.WorkManager;
import androidx.work.OneTimeWorkRequest;
import com.blankj.utilcode.util.ThreadUtils;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.evtator.common.event.LoginOutEvent;
import com.evtator.common.mission.api.bean.Counter;
import com.evtator.common.mission.api.bean.DailyMission;
import com.evtator.common.mission.api.response.MissionResultResponse;
import com.evtator.common.objectbox.StartViewTheme;
import com.garvalix.labs.androidquran.model.LastReadData;
import com.garvalix.labs.androidquran.presenter.quran.StartWorker;
import com.smart.religion.app.App;
import com.smart.religion.model.PushConfigItem;
import com.smart.religion.model.RamadanReminderItem;
import com.smart.religion.model.SourceBranchCommitRt;
import com.smart.religion.model.event.ActivationSuccessEvent;
import com.smart.religion.model.event.StartActionOverEvent;
import com.smart.religion.tools.StartViewThemeManager;
import com.smart.religion.tools.net.Status;
import com.smart.religion.ui.activity.main.MainActivity;
import com.smart.religion.ui.data.DeviceDataRt;

import io.branch.referral.Branch;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Most state lives in public fields shared by the lifecycle methods, the view-model observers, the
 * Firebase and Branch listeners and the ad callbacks, all of which end in jumpToMainPage.
 */
public class StartActivity extends AppCompatActivity {

    /**
     * Inflated in onCreate after the task-root check, so it stays null when the activity finishes
     * early as a non-root instance.
     */
    public ImageCardBinding binding;
    /**
     * Built by readIntentExtras from whichever launch source it handles last, and forwarded to the
     * target screen through pendingBundle.
     */
    public PushConfigItem pushConfigItem;
    /**
     * The value -1 means no delay has been computed yet, so scheduleJump derives one.
     * handlePushJump sets 0 to skip the wait, and onStop keeps only the unspent remainder for the
     * next onStart.
     */
    public int jumpDelay = -1;
    /**
     * startTime is the base of the 2000 ms minimum display; startElapsed is how long after App
     * creation this activity was created.
     */
    public long startTime, startElapsed;
    /**
     * Stamped when jumpRunnable is posted, so onStop can subtract the time already waited.
     */
    private long jumpPostTime;
    /**
     * Set by either dynamic-link callback or by the timer, so the timer starts activation itself
     * only when Firebase has not answered first.
     */
    public boolean deepLinkHandled = false;
    /**
     * The first four gate the jump through isJumpBlocked; branchOverFlag is set and logged, and
     * hasJump keeps the jump to a single run.
     */
    public boolean timeDelayOver = false, pushDealOver = false, configOver = false, branchOverFlag = false, hasJump = false;
    /**
     * A stored config from an earlier run lets the jump go ahead without waiting for this launch's
     * config fetch.
     */
    public boolean hasConfigData;

    /**
     * Main-looper handler for the jump timer; removeCallbacksAndMessages(null) on it clears every
     * pending post at once.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * When null, the splash hides its content, onStop keeps its timer state, and the flow ends by
     * posting StartActionOverEvent instead of starting an activity.
     */
    public Class targetActivity = MainActivity.class;
    public AppConfigViewModel startViewModel;
    public HomeViewModel dataLoader;
    /**
     * Extras passed on to the target screen. Once handleIntent has run with a non-null intent it
     * is never null, so the jump takes the with-bundle path.
     */
    public Bundle pendingBundle;
    /**
     * Set on back press and never cleared, which blocks the jump for good.
     */
    public boolean backStop = false;
    /**
     * branchFinished marks the end of Branch init, activated means a token exists, and adSkipped
     * means the open ad is not shown or has closed or failed.
     */
    public boolean branchFinished = false, activated = false, adSkipped = false;
    /**
     * Failed activations retry while the count is below 3. The fourth failure (count 3) stops
     * waiting and jumps, and the count becomes 4 so later failures do nothing.
     */
    public int activationRetryCount = 0;
    /**
     * Start times for the duration values in the activation and config events.
     */
    public long activationStartTime = 0, activatedTime = 0;
    public SourceBranchCommitRt branchCommit;
    public boolean firstResume = true;
    /**
     * Launch source code set in readIntentExtras: source extra "1", "2" and "3" give 1 to 3, "4"
     * gives 5, a local push 4, a shortcut 6, songId 7 and the Ramadan reminder 8. Any value above
     * 0 counts as a push launch.
     */
    public int pushFrom = 0;

    /**
     * Single instance, so removeCallbacks in scheduleJump can cancel an earlier post before
     * reposting.
     */
    public final Runnable jumpRunnable = this::onTimeDelayOver;

    /**
     * The same listener serves both the first session init in onStart and the reInit in
     * onNewIntent.
     */
    public final Branch.BranchReferralInitListener branchInitListener = this::onBranchInitFinished;

    /**
     * Reacts to Branch attribution results. Only the first successful callback ever, tracked by a
     * persisted flag, builds and reports the commit data; later successes just mark Branch as
     * finished. Errors are logged once ever, and the error path returns before branchFinished is
     * set.
     */
    private void onBranchInitFinished(
            JSONObject referringParams,
            BranchError error) {
        if (error == null) {
            LogUtils.logDebug("branch onInitFinished: " + referringParams.toString());

            // The persisted flag defaults to true, so the first call on a fresh install passes and
            // the flag is written false at once.
            boolean isFirstInit = (boolean) PreferenceStore.getInstance().get("FIRSTIN_FOR_BRANCH", true);
            if (!isFirstInit) {
                branchFinished = true;
                return;
            }
            PreferenceStore.getInstance().put("FIRSTIN_FOR_BRANCH", false);

            branchCommit = new SourceBranchCommitRt();
            branchCommit.os = "android";
            branchCommit.app = "Muslim";
            branchCommit.source = "branch";
            // Stores the elapsed milliseconds from App.getCreateTime() to now, cast to int.
            branchCommit.seconds = (int) (System.currentTimeMillis() - App.getInstance2().getCreateTime());

            branchCommit.creationSource = referringParams.optInt("~creation_source");
            branchCommit.feature = referringParams.optString("~feature");
            // The server fields take booleans as 1 or 0; optBoolean yields false for missing keys,
            // so absent flags become 0.
            branchCommit.matchGuaranteed = referringParams.optBoolean("+match_guaranteed") ? 1 : 0;
            branchCommit.marketing = referringParams.optBoolean("~marketing") ? 1 : 0;
            branchCommit.clickedBranchLink = referringParams.optBoolean("+clicked_branch_link") ? 1 : 0;
            branchCommit.oneTimeUse = referringParams.optBoolean("$one_time_use") ? 1 : 0;
            branchCommit.campaign = referringParams.optString("~campaign");


            // An empty campaign falls back to the ad set name.
            if (DeviceUtils.isEmptyOrNull(branchCommit.campaign)) {
                branchCommit.campaign = referringParams.optString("~ad_set_name");
            }

            branchCommit.isFirstSession = referringParams.optBoolean("+is_first_session") ? 1 : 0;

            branchCommit.channel = referringParams.optString("~channel");
            branchCommit.adPartnerName = referringParams.optString("~advertising_partner_name");

            // Channel and partner name copy each other when only one is set. For example, channel
            // "" with partner "X" gives both "X"; when both are set or both empty they stay
            // unchanged.
            if (DeviceUtils.isEmptyOrNull(branchCommit.channel) && !DeviceUtils.isEmptyOrNull(branchCommit.adPartnerName)) {
                branchCommit.channel = branchCommit.adPartnerName;
            } else if (!DeviceUtils.isEmptyOrNull(branchCommit.channel) && DeviceUtils.isEmptyOrNull(branchCommit.adPartnerName)){
                branchCommit.adPartnerName = branchCommit.channel;
            }

            EventTracker.setUserProperty2("advertising_partner", branchCommit.adPartnerName);
            EventTracker.setUserProperty2("campaign", branchCommit.campaign);

            EventTracker.setUserProperty2("secondray_publisher", DeviceUtils.nullToEmpty(referringParams.optString("~secondary_publisher")));

            // The full referring parameters JSON is kept as the raw record sent with the commit.
            branchCommit.ad = referringParams.toString();

            //解析icode
            String inviterCode = referringParams.optString("icode");
            LogUtils.logDebug("vip 从branch获取到的邀请码：" + inviterCode);
            // Only a non-empty code overwrites the stored inviter code.
            if (!DeviceUtils.isEmptyOrNull(inviterCode)) {
                PreferenceStore.getInstance().putString("INVITER_CODE", inviterCode);
            }

            // If already activated, the commit is reported now and BRANCH_DATA is cleared so
            // onActivationResult will not send it again. Otherwise it is parked as JSON for
            // onActivationResult to pick up after activation.
            if(activated) {
                LogUtils.logDebug("启动流程：已激活成功，上报branch");
                PreferenceStore.getInstance().putString("BRANCH_DATA", "");

                startViewModel.createBranchLink(branchCommit);
                if(!DeviceUtils.isEmptyOrNull(inviterCode)) {
                    reportInviterCode();
                }
            } else {
                String branchJson = JsonUtils.toJson(branchCommit);
                PreferenceStore.getInstance().putString("BRANCH_DATA", branchJson);
            }

            EventLogKt.logWithBlock(103004, bundle -> bundle.putString("branchChannel", branchCommit.ad));

        } else {//Error
            LogUtils.logDebug("branch: " + error.getMessage());

            // Same first-time-only pattern as the success path, with its own persisted flag.
            boolean isFirstError = (boolean) PreferenceStore.getInstance().get("FIRSTIN_FOR_BRANCH_ERROR", true);
            if (!isFirstError) {
                return;
            }
            PreferenceStore.getInstance().put("FIRSTIN_FOR_BRANCH_ERROR", false);

            EventLogKt.logEvent(103005);
        }

        // Reached on first-time success and first-time error, which lets onActivationResult report
        // the commit once activation succeeds.
        branchFinished = true;
    }

    /**
     * A new launch intent re-initialises the Branch session so attribution for the new link
     * reaches the same listener.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Branch.InitSessionBuilder builder = Branch.sessionBuilder(this);
        builder.withCallback(branchInitListener);
        builder.reInit();

        handleIntent(intent, false);
    }

    /**
     * Only makes sure pendingBundle exists for a non-null intent; isFirst does not change the
     * outcome.
     */
    public final void handleIntent(Intent intent, boolean isFirst) {
        if (intent == null) return;
        if (pendingBundle == null) pendingBundle = new Bundle();
    }

    /**
     * Stores the link's inviter channel, aaId and code, but only while no inviter code is saved
     * yet, so a code from Branch or an earlier link is never replaced. Whether or not data
     * arrives, it then marks the deep link as handled and asks the view model to refresh the
     * account or config.
     */
    private void onDynamicLinkReceived(PendingDynamicLinkData data) {
        if (data != null) {
            Uri deepLink = data.getLink();
            LogUtils.logDebug("firebase deepLink: " + deepLink);

            if (deepLink != null
                    && DeviceUtils.isEmptyOrNull(PreferenceStore.getInstance().getString("INVITER_CODE", ""))) {
                String inviterCode = deepLink.getQueryParameter("inviterCode");
                String channel = deepLink.getQueryParameter("inviterChannel");
                String aaId = deepLink.getQueryParameter("aaId");
                LogUtils.logDebug("firebase deepLink inviter code：" + inviterCode + "  " + channel);
                if (!DeviceUtils.isEmptyOrNull(channel)) {
                    PreferenceStore.getInstance().putString("INVITER_CHANNEL", channel);
                }

                if (!DeviceUtils.isEmptyOrNull(aaId)) {
                    PreferenceStore.getInstance().putString("INVITER_AAID", aaId);
                }

                if (!DeviceUtils.isEmptyOrNull(inviterCode)) {
                    PreferenceStore.getInstance().putString("INVITER_CODE", inviterCode);
                }
            }
        }
        LogUtils.logDebug("firebase 设备激活2");
        deepLinkHandled = true;

        startViewModel.refreshAccountOrConfig();
    }

    /**
     * A failed lookup continues the same way as a successful one, so activation never stalls on
     * Firebase.
     */
    private void onDynamicLinkFailed(Exception e) {
        LogUtils.logDebug("firebase deepLink getDynamicLink:onFailure" + e.getMessage());
        LogUtils.logDebug("firebase 设备激活3");
        deepLinkHandled = true;

        startViewModel.refreshAccountOrConfig();
    }

    /**
     * Observer for the account fetch. Success unlocks the logged-in work, and failure retries the
     * fetch; the finishing check matters because observeForever is not tied to this activity's
     * lifecycle.
     */
    private void onActivationResult(NetworkState networkState) {
        if (!isDestroyed() && !isFinishing()) {

            EventLogKt.logWithBlock(102005, bundle1 -> {
                bundle1.putInt("duration", (int) (System.currentTimeMillis() - activationStartTime));
            });

            if (networkState.getStatus().equals(Status.SUCCESS)) {
                LogUtils.logDebug("启动流程：激活成功");
                activated = true;
                activatedTime = System.currentTimeMillis();
                // The activation moment is persisted as the last common-config refresh time before
                // the config fetch starts.
                PreferenceStore.getInstance().put("REFRESH_COMMON_CONFIG_TIME", activatedTime);
                startViewModel.fetchConfig();

                // The loader is created lazily and may not exist yet on this path.
                ensureDataLoader();
                dataLoader.calculate();

                //获取推送配置
                startViewModel.fetchPushConfig();

                initAnalytics();

                // Reports an inviter code saved earlier by Firebase or Branch, which could not be
                // sent before a token existed.
                if(!DeviceUtils.isEmptyOrNull(PreferenceStore.getInstance().getString("INVITER_CODE", ""))) {
                    reportInviterCode();
                }

                EventBus.getDefault().post(new ActivationSuccessEvent());

                // When Branch answered in an earlier launch, the commit exists only as the JSON
                // parked in BRANCH_DATA.
                if (branchCommit == null) {
                    String branchJson = PreferenceStore.getInstance().getString("BRANCH_DATA", "");
                    if (!DeviceUtils.isEmptyOrNull(branchJson)) {
                        branchCommit = JsonUtils.fromJson(branchJson, SourceBranchCommitRt.class);
                    }
                }

                // If Branch has not finished yet, onBranchInitFinished reports the commit instead,
                // since activated is now true. Either order therefore sends the commit once.
                if(branchFinished && branchCommit != null) {
                    startViewModel.createBranchLink(branchCommit);
                    PreferenceStore.getInstance().putString("BRANCH_DATA", "");

                    LogUtils.logDebug("启动流程：branch已初始化成功，上报branch");
                }
            } else if (networkState.getStatus().equals(Status.FAILED)) {
                // Each retry resets activationStartTime so the next duration event measures only
                // that attempt.
                if(activationRetryCount < 3) {
                    activationRetryCount += 1;
                    LogUtils.logDebug("activation 重新尝试 " + activationRetryCount);

                    activationStartTime = System.currentTimeMillis();
                    LogUtils.logDebug("activation 测试 2");
                    startViewModel.fetchAccount();
                } else if(activationRetryCount == 3) {
                    activationRetryCount += 1;
                    // With every retry used up, no config fetch will follow, so the splash
                    // stops waiting for it.
                    configOver = true;
                    jumpToMainPage();
                }
            }
        }
    }

    /**
     * Success and failure both end the wait for config; other statuses leave the gate closed.
     */
    private void onConfigResult(NetworkState networkState) {
        if (!isDestroyed() && !isFinishing()) {
            EventLogKt.logWithBlock(102006, bundle1 -> {
                bundle1.putInt("duration", (int) (System.currentTimeMillis() - activatedTime));
            });
            if (networkState.getStatus().equals(Status.SUCCESS) || networkState.getStatus().equals(Status.FAILED)) {
                configOver = true;
                jumpToMainPage();
            }
        }
    }

    /**
     * Ends the wait for the Branch upload on success or failure.
     */
    private void onBranchResult(NetworkState networkState) {
        if (!isDestroyed() && !isFinishing()) {
            if (networkState.getStatus().equals(Status.SUCCESS) || networkState.getStatus().equals(Status.FAILED)) {
                branchOverFlag = true;
                jumpToMainPage();
            }
        }
    }

    /**
     * Runs when the minimum display time runs out. If Firebase has not answered by then and no
     * token exists, it starts activation directly. Setting deepLinkHandled first keeps a
     * rescheduled timer after onStop/onStart from starting activation again.
     */
    private void onTimeDelayOver() {
        timeDelayOver = true;

        branchOverFlag = true;

        if (!deepLinkHandled) {
            deepLinkHandled = true;
            LogUtils.logDebug("firebase " + jumpDelay + " 倒计时结束 激活");
            if (DeviceUtils.isEmptyOrNull(UserPrefs.getToken())) {
                activationStartTime = System.currentTimeMillis();
                LogUtils.logDebug("activation 测试 1");
                startViewModel.fetchAccount();
            }
        }

        // Usually still blocked here on first run, because configOver waits for activation and
        // config.
        jumpToMainPage();
    }

    /**
     * A first run without a token waits for the Firebase dynamic link, whose callbacks start the
     * account and config flow. A run with a token refreshes in the background and starts the
     * logged-in work at once.
     */
    public final void startDeepLinkFlow() {
        // 未激活先走dynamic link
        if (DeviceUtils.isEmptyOrNull(UserPrefs.getToken())) {
            LogUtils.logDebug("firebase deepLink 首次启动 初始化Dynamiclink");
            fetchDynamicLink();
        } else {
            LogUtils.logDebug("firebase deepLink 多次启动 既往流程");
            // The refresh call is made from an IO thread instead of the main thread.
            ThreadUtils.executeByIo(new Utils.Task<Integer>(null) {
                @Override
                public Integer doInBackground() throws Throwable {
                    startViewModel.refreshAccountOrConfig();
                    return 1;
                }
            });

            if (!DeviceUtils.isEmptyOrNull(UserPrefs.getToken())) {
                ensureDataLoader();
                dataLoader.calculate();

                //获取推送配置
                startViewModel.fetchPushConfig();

                initAnalytics();
            }

            // Tries the jump now; it goes through only if every gate in isJumpBlocked is already
            // open.
            jumpToMainPage();
        }
    }

    /**
     * Work that needs a logged-in token. It is called after activation succeeds and on launches
     * that already have a token.
     */
    public final void initAnalytics() {
        //获取广告配置
        AdConfigUpdater.fetchAdConfig();

        AdConfigUpdater.fetchDisplayStrategy();

        submitDailyMissions();

        //获取评分配置 (the rating pop-up after a prayer reads it)
        new MemberApi().fetchScoreConfig(new JsonCallback<ScoreConfigResponse>() {
            @Override
            public void onSuccess(ScoreConfigResponse response) {
                com.bb.aa.user.UserPrefs.saveScoreConfig(response.data);
            }

            @Override
            public void onFailure(int code, String message) {
            }
        });
    }

    /**
     * Once a day at start: makes the missing mission records and sends the counted missions
     * (count above 0) to the server, which adds their points; once sent, the day's records start
     * again at 0.
     */
    public final void submitDailyMissions() {
        // Runs at most once per day as DailyMissionStore tracks it.
        if (DailyMissionStore.isCheckedToday()) {
            return;
        }
        List<Counter> counters = new ArrayList<>();
        // Each mission becomes a Counter carrying just its source and count.
        for (DailyMission mission : DailyMissionStore.loadMissions(false, false, false, false, false, this)) {
            Counter counter = new Counter();
            counter.source = mission.source;
            counter.count = mission.count;
            counters.add(counter);
        }
        // No missions means no request.
        if (counters.isEmpty()) {
            return;
        }
        new MissionApi().submitMissionDone(counters, new JsonCallback<MissionResultResponse>() {
            @Override
            public void onSuccess(MissionResultResponse response) {
                // Repeats the initial load with only the first flag set to true.
                DailyMissionStore.loadMissions(true, false, false, false, false, StartActivity.this);
            }

            @Override
            public void onFailure(int code, String message) {
            }
        });
    }

    /**
     * Fills the splash with the current theme's image and texts, then runs four animations at
     * once. A null target hides the whole layout instead.
     */
    public final void initSplashView() {
        if(targetActivity == null) {
            binding.getRoot().setVisibility(View.GONE);
            return;
        }
        StartViewTheme startViewTheme = StartViewThemeManager.INSTANCE.getTheme();

        binding.avatar.setImageURI(startViewTheme.image);

        // Empty theme texts leave the layout's own text in place.
        if(!TextUtils.isEmpty(startViewTheme.quran)) {
            binding.titleText.setText(startViewTheme.quran);
        }

        if(!TextUtils.isEmpty(startViewTheme.translation)) {
            binding.timeText.setText(startViewTheme.translation);
        }

        // For example sura 2 and ayah 255 give "(2:255)", with the sura name in front when the
        // formatter returns one.
        String source = "(" + startViewTheme.sura + ":" + startViewTheme.ayah + ")";

        String suraName = QuranSingletons.instance.getSuraNameFormatter().getSurahName(startViewTheme.sura);

        if(!TextUtils.isEmpty(suraName)) {
            source = suraName + source;
        }

        binding.subtitleText.setText(source);

        // The content fades in over 1800 ms while sliding in from one screen width to the right
        // over 1200 ms. The cover rises 48 dp over 1800 ms, and the badge fades in over 400 ms.
        ObjectAnimator contentAlphaAnimator = ObjectAnimator.ofFloat(binding.contentLayout, View.ALPHA, 0f, 1f);
        contentAlphaAnimator.setDuration(1800);
        contentAlphaAnimator.start();

        ObjectAnimator contentSlideAnimator = ObjectAnimator.ofFloat(binding.contentLayout, View.TRANSLATION_X, ScreenUtils.getScreenWidth(), 0f);
        contentSlideAnimator.setInterpolator(new DecelerateInterpolator());
        contentSlideAnimator.setDuration(1200);
        contentSlideAnimator.start();

        ObjectAnimator coverAnimator = ObjectAnimator.ofFloat(binding.coverImage, View.TRANSLATION_Y, DensityUtils.dpToPx(48f), 0f);
        coverAnimator.setInterpolator(new DecelerateInterpolator());
        coverAnimator.setDuration(1800);
        coverAnimator.start();

        ObjectAnimator badgeAnimator = ObjectAnimator.ofFloat(binding.badge, View.ALPHA, 0f, 1f);
        badgeAnimator.setDuration(400);
        badgeAnimator.start();
    }

    public void initView() {
        LogUtils.logChunked("APP_start", "StartActivity initView");

        // With no push item and no launch source there is nothing to route, so the push gate opens
        // at once. Otherwise handlePushJump may leave straight away, skipping all setup below.
        if (pushConfigItem == null && pushFrom <= 0) {
            pushDealOver = true;
        } else if (targetActivity != null && handlePushJump(pushConfigItem)) {
            return;
        }

        initSplashView();

        // Must exist before the observers, startDeepLinkFlow and the activation handlers, which
        // all call it.
        startViewModel = App.getInstance2().createComponent().get(AppConfigViewModel.class);

        ensureDataLoader();

        //激活账号响应
        startViewModel.getAccountState().observeForever(this::onActivationResult);

        //配置更新
        startViewModel.getConfigState().observeForever(this::onConfigResult);

        //branch数据上报回执
        startViewModel.getBranchState().observeForever(this::onBranchResult);

        recordLanguage();

        handleIntent(getIntent(), true);

        // Runs after the observers are attached, so account and config results are not missed.
        startDeepLinkFlow();

        enqueueStartWorker();

        // Runs last and decides the ad gate. Every early return sets adSkipped; when an ad is
        // shown, the ad callbacks set it.
        showOpenAd();

        LogUtils.logChunked("APP_start", "StartActivity initViewEnd");
    }

    /**
     * A first run without a token never shows the open ad. Otherwise the ad must pass the daily
     * strategy check and the scene check before OpenAdController shows it.
     */
    public final void showOpenAd() {
        // 首次启动
        if (DeviceUtils.isEmptyOrNull(UserPrefs.getToken())) {
            LogUtils.logChunked("AdLib", "首次启动不展示开屏广告");
            adSkipped = true;
            return;
        }

        int adType = 6; // 冷启动开屏广告

        // 是否达到配置的开始展示天数
        if (!AdStrategyHelper.isDailyLimitReached(adType)) {
            AdLog.logDebug("该类型广告未到配置的开始展示天数 adType = " + adType);
            adSkipped = true;
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putString("code", "open_bootstrap");
        bundle.putString("status", String.valueOf(adType));
        EventTracker.logEventWithParams(105005, bundle);

        // The scene count goes up before canShowScene, so this launch is counted even when the ad
        // ends up not shown.
        AdStrategyHelper.incrementSceneCount("open_bootstrap");
        if (!AdStrategyHelper.canShowScene("open_bootstrap")) {
            LogUtils.logChunked("AdLib", "本次冷启动不需要展示开屏广告");
            adSkipped = true;
            return;
        }

        Bundle bundleShow = new Bundle();
        bundleShow.putString("code", "open_bootstrap");
        bundleShow.putString("status", String.valueOf(adType));
        EventTracker.logEventWithParams(105004, bundleShow);

        // onAdClosed and onAdFailed both clear the ad condition and retry the jump.
        // onAdShown does nothing.
        OpenAdController openAdController = new OpenAdController(this);
        openAdController.show(
                this,
                new PageEventListener() {
                    @Override
                    public void onAdClosed() {
                        LogUtils.logChunked("AdLib", "冷启动开屏广告关闭");
                        adSkipped = true;
                        jumpToMainPage();
                    }

                    @Override
                    public void onAdShown() {
                    }

                    @Override
                    public void onAdFailed(int resultCode) {
                        LogUtils.logChunked("AdLib", "冷启动开屏广告展示失败 resultCode = " + resultCode);
                        adSkipped = true;
                        jumpToMainPage();
                    }
                }
        );
    }

    /**
     * Routes a push or shortcut launch. If the item has a non-empty jump or pushFrom is above 0, a
     * target that ActivityChecker reports as registered is opened at once and this activity
     * finishes with a true result. An unregistered target only gets the data stored in
     * pendingBundle for the normal jump. In every case that returns false, the push gate is
     * opened.
     */
    public final boolean handlePushJump(PushConfigItem item) {
        // A null item counts as an empty jump, so only pushFrom can trigger routing then.
        if (!DeviceUtils.isEmptyOrNull(item != null ? item.getJump() : "")
                || pushFrom > 0) {
            if (ActivityChecker.isRegistered(targetActivity)) {
                // 触发跳转,中断开屏，直接推送跳转
                handler.removeCallbacksAndMessages(null);

                if (pendingBundle == null) pendingBundle = new Bundle();
                if(item != null) {
                    pendingBundle.putSerializable("data", item);
                }
                pendingBundle.putInt("pushFrom", pushFrom);
                IntentJumper.startActivityWithBundle(this, targetActivity, pendingBundle);
                finish();
                return true;
            } else {
                if (pendingBundle == null) pendingBundle = new Bundle();
                if(item != null) {
                    pendingBundle.putSerializable("data", item);
                }
                pendingBundle.putInt("pushFrom", pushFrom);
            }

        }
        // A registered target also removes the minimum display wait, because jumpDelay 0 makes
        // scheduleJump post the jump at once.
        if (ActivityChecker.isRegistered(targetActivity)) {
            jumpDelay = 0;
        }
        pushDealOver = true;
        return false;
    }

    /**
     * Lazy so initView, startDeepLinkFlow and onActivationResult can all call it and share one
     * loader.
     */
    public final void ensureDataLoader() {
        if (dataLoader == null) {
            dataLoader = App.getInstance2().createComponent().get(HomeViewModel.class);
        }
    }

    public final void enqueueStartWorker() {
        OneTimeWorkRequest startRequest = new OneTimeWorkRequest.Builder(StartWorker.class).build();
        WorkManager.getInstance(this).enqueue(startRequest);
    }

    public final void checkPermissions() {
        AdManager.initAds(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Set after super, and never cleared, so any later async result cannot start the target
        // screen.
        backStop = true;
    }

    /**
     * Listeners are registered with this activity, so the Task API drops them when the activity
     * stops.
     */
    public final void fetchDynamicLink() {
        FirebaseDynamicLinks.getInstance()
                .getDynamicLink(getIntent())
                .addOnSuccessListener(this, this::onDynamicLinkReceived)
                .addOnFailureListener(this, this::onDynamicLinkFailed);
    }

    /**
     * Sends the stored code, so it relies on INVITER_CODE having been saved first.
     */
    public final void reportInviterCode() {
        HashMap<String, Object> inviter = new HashMap<>();
        inviter.put("inviterCode", PreferenceStore.getInstance().getString("INVITER_CODE", ""));
        DeviceDataRt.INSTANCE.establishMemberInviter(inviter);
    }

    /**
     * Called on every start. It refreshes the activated flag from the token, starts the Branch
     * session with the launch URI, and re-posts the jump timer once push handling is done. This
     * restores the timer onStop cancelled.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!DeviceUtils.isEmptyOrNull(UserPrefs.getToken())) {
            activated = true;
        }

        Branch.InitSessionBuilder builder = Branch.sessionBuilder(this);
        builder.withCallback(branchInitListener);
        builder.withData(getIntent() != null ? getIntent().getData() : null);
        builder.init();

        if (pushDealOver) {
            scheduleJump();
        }
    }

    /**
     * The first call gives delay = max(0, 2000 − (now − startTime)); for example, 500 ms already
     * spent leaves 1500. A value kept from onStop is reused as is, and any delay over 5000 is
     * capped at 5000.
     */
    public final void scheduleJump() {
        if(jumpDelay < 0) jumpDelay = Math.max(0, (int)(2000 - System.currentTimeMillis() + startTime));
        if (jumpDelay - 5000 > 0) jumpDelay = 5000;
        LogUtils.logDebug("APP_start jumpNextAndFinish " + jumpDelay);
        handler.removeCallbacks(jumpRunnable);
        jumpPostTime = System.currentTimeMillis();
        handler.postDelayed(jumpRunnable, jumpDelay);
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.logChunked("APP_start", "StartActivity onResume");

        // The persistent notification starts only on the first resume of this instance.
        if (firstResume) {
            firstResume = false;
            // start persistent notification
            KeepAliveHelper.startPersistentNoti(this);
        }
    }

    /**
     * Pauses the timer without losing progress, and the target-null case keeps its state
     * untouched. Clearing timeDelayOver keeps the gate closed until onStart posts the remainder
     * again.
     */
    @Override
    public void onStop() {
        super.onStop();
        if(targetActivity == null) return;

        handler.removeCallbacksAndMessages(null);
        // The elapsed time is measured from when the delay was posted.
        // Example: jumpDelay 1500 with 900 ms since posting leaves 600.
        if(jumpDelay > 0) jumpDelay = (int) (jumpDelay - (System.currentTimeMillis() - jumpPostTime));
        jumpDelay = Math.max(0, jumpDelay);
        timeDelayOver = false;
    }

    /**
     * True while any gate is closed: the timer has not fired, push handling is pending, back was
     * pressed, there is neither a finished config fetch nor a cached config, or the ad has not
     * been settled.
     */
    public final boolean isJumpBlocked() {
        return !timeDelayOver
                || !pushDealOver
                || backStop
                || (!configOver && !hasConfigData)
                || !adSkipped;
    }

    /**
     * Every async path calls this. The gates and hasJump make the move happen exactly once, and
     * only after the last condition is met.
     */
    public final void jumpToMainPage() {
        LogUtils.logDebug("APP_start StartActivity" + " timeDelayOver:" + timeDelayOver
                + " pushDealOver:" + pushDealOver
                + " backStop:" + backStop
                + " configOver:" + configOver
                + " hasConfigData:" + hasConfigData
                + " hasJump:" + hasJump
                + " branchOverFlag:" + branchOverFlag);

        if (isJumpBlocked()) return;
        if (hasJump) return;

        try {
            // Blocks the calling thread until the App's taskLatch is released, so the next screen
            // does not start before that startup work is done. An interruption is logged and the
            // jump goes ahead.
            App.getInstance2().taskLatch.await();
        } catch (InterruptedException e) {
            if (LogUtils.enabled) LogUtils.logDebug("Exception:" + e.getMessage());
        }

        LogUtils.logChunked("APP_start", "StartActivity jumpToMainPage");
        // Set before leaving and with all handler posts cleared, so no later callback or timer can
        // jump again.
        hasJump = true;
        handler.removeCallbacksAndMessages(null);
        if(targetActivity != null) {
            if (pendingBundle != null) {
                IntentJumper.startActivityWithBundle(StartActivity.this, targetActivity, pendingBundle);
            } else {
                IntentJumper.startActivityByClass(StartActivity.this, targetActivity);
            }
        } else {
            // 启动页流程结束事件
            EventBus.getDefault().post(new StartActionOverEvent());
        }

        finish();
    }

    /**
     * Turns launch extras into pushConfigItem and pushFrom. The sources are checked in order: FCM
     * fields, local push, Ramadan reminder, source extra, shortcut action, then songId, and a
     * later match overwrites an earlier one. For example, an intent with both localPushData and
     * songId ends with pushFrom 7 and jump "103".
     */
    public final void readIntentExtras() {
        String title = getIntent().getStringExtra("title");
        String json = getIntent().getStringExtra("jump");

        LogUtils.logDebug("firebase fcm 收到的数据：" + json);

        String channel = getIntent().getStringExtra("channel");

        // The FCM fields are read only when a non-empty jump value is present.
        if (!DeviceUtils.isEmptyOrNull(json)) {
            String id = getIntent().getStringExtra("id");
            String date = getIntent().getStringExtra("date");
            String time = getIntent().getStringExtra("time");
            String priority = getIntent().getStringExtra("priority");
            String href = getIntent().getStringExtra("href");
            String content = getIntent().getStringExtra("content");
            String banner = getIntent().getStringExtra("banner");
            String tips = getIntent().getStringExtra("tips");
            String message = getIntent().getStringExtra("message");
            String image = getIntent().getStringExtra("image");
            String sura = getIntent().getStringExtra("sura");
            String ayah = getIntent().getStringExtra("ayah");

            pushConfigItem = new PushConfigItem();
            pushConfigItem.setId(id);
            pushConfigItem.setDate(date);
            pushConfigItem.setTime(time);
            pushConfigItem.setJump(json);
            pushConfigItem.setPriority(priority);
            pushConfigItem.setHref(href);
            pushConfigItem.setTitle(title);
            pushConfigItem.setContent(content);
            pushConfigItem.setBanner(banner);
            pushConfigItem.setTips(tips);
            pushConfigItem.setMessage(message);
            pushConfigItem.setImage(image);
            pushConfigItem.setSura(sura);
            pushConfigItem.setAyah(ayah);
        }

        Bundle bundle = getIntent().getExtras();
        if(bundle != null) {
            // The local push is used only when its jump is non-empty; it replaces any FCM item
            // built above.
            PushConfigItem localPushItem = (PushConfigItem) bundle.getSerializable("localPushData");
            if(localPushItem != null && !DeviceUtils.isEmptyOrNull(localPushItem.getJump())) {
                pushConfigItem = localPushItem;
                App.getInstance2().pendingDuration = System.currentTimeMillis();
                pushFrom = 4;
                EventLogKt.logWithBlock(101008, bundle1 -> {
                    bundle1.putString("type", "3");
                    bundle1.putString("name", "" + localPushItem.getJump());
                    bundle1.putString("time", "" + System.currentTimeMillis());
                    bundle1.putString("title", DeviceUtils.nullToEmpty(localPushItem.getTitle()));
                });
            }

            RamadanReminderItem ramadanReminder = (RamadanReminderItem) bundle.getSerializable("ramadanPushData");
            if(ramadanReminder != null) {
                pushFrom = 8;
                pushConfigItem = new PushConfigItem();
                pushConfigItem.setJump("117");
            }
        }

        String source = getIntent().getStringExtra("source");
        String name = getIntent().getStringExtra("name");

        // Any non-empty source stamps pendingDuration. Only "1" to "4" set pushFrom, and the
        // source extra never creates a push item itself.
        if (!DeviceUtils.isEmptyOrNull(source)) {
            App.getInstance2().pendingDuration = System.currentTimeMillis();
            if(source.equals("1")) {
                // 用户启动来源
                pushFrom = 1;
                EventLogKt.logWithBlock(101008, bundle1 -> {
                    bundle1.putString("type", "1");
                    bundle1.putString("time", "" + System.currentTimeMillis());
                });

                EventLogKt.logWithBlock(101012, bundle1 -> bundle1.putString("type", "2"));

                EventLogKt.logWithBlock(101004, bundle1 -> bundle1.putString("type", "1"));
            } else if(source.equals("2")) {
                pushFrom = 2;
                EventLogKt.logWithBlock(101008, bundle1 -> {
                    bundle1.putString("type", "2");
                    bundle1.putString("title", DeviceUtils.nullToEmpty(title));
                    bundle1.putString("channel", DeviceUtils.nullToEmpty(channel));
                    bundle1.putString("time", "" + System.currentTimeMillis());
                });

                EventLogKt.logWithBlock(101012, bundle1 -> bundle1.putString("type", "1"));
            } else if (source.equals("3")) {
                // 快捷开启礼拜时间
                pushFrom = 3;
                EventLogKt.logWithBlock(101012, bundle1 -> bundle1.putString("type", "3"));

                EventLogKt.logWithBlock(101014, bundle1 -> {
                    bundle1.putString("time", "" + System.currentTimeMillis());
                    bundle1.putString("name", DeviceUtils.nullToEmpty(name));
                    bundle1.putString("type", "1");
                });

                recordNotificationSource(name);
            } else if(source.equals("4")) {
                // 礼拜时间单向推送
                pushFrom = 5;
                recordNotificationSource(name);
            }
        }

        // Each shortcut action sets pushFrom 6 with a fixed jump value. The read shortcut also
        // carries the last read sura and ayah when a position is saved.
        String action = getIntent().getAction();
        if (!DeviceUtils.isEmptyOrNull(action)) {
            switch (action) {
                case "action.start.shortcuts.quran_read":
                    pushFrom = 6;
                    pushConfigItem = new PushConfigItem();
                    pushConfigItem.setJump("103");

                    LastReadData data = ReadingRecord.getLastReadPosition();
                    if(data != null) {
                        pushConfigItem.setSura("" + data.getSura());
                        pushConfigItem.setAyah("" + data.getAyah());
                    }

                    EventLogKt.logWithBlock(110007, bundle1 -> bundle1.putString("type", "1"));
                    break;
                case "action.start.shortcuts.prayer_time":
                    pushFrom = 6;
                    pushConfigItem = new PushConfigItem();
                    pushConfigItem.setJump("113");
                    EventLogKt.logWithBlock(110007, bundle1 -> bundle1.putString("type", "2"));
                    break;
                case "action.start.shortcuts.tracker":
                    pushFrom = 6;
                    pushConfigItem = new PushConfigItem();
                    pushConfigItem.setJump("107");
                    EventLogKt.logWithBlock(110007, bundle1 -> bundle1.putString("type", "4"));
                    break;
                case "action.start.shortcuts.direction":
                    pushFrom = 6;
                    pushConfigItem = new PushConfigItem();
                    pushConfigItem.setJump("114");
                    EventLogKt.logWithBlock(110007, bundle1 -> bundle1.putString("type", "3"));
                    break;
            }
        }

        String songId = getIntent().getStringExtra("songId");
        if(!DeviceUtils.isEmptyOrNull(songId)) {
            pushFrom = 7;
            pushConfigItem = new PushConfigItem();
            pushConfigItem.setJump("103");
            pushConfigItem.setSura(getIntent().getStringExtra("sura"));
            pushConfigItem.setAyah(getIntent().getStringExtra("ayah"));
        }

        // Checked after every override, so a later source that changed pushFrom skips this. The
        // mission count is set to 1, not incremented.
        if(pushFrom == 2) {
            DailyMission mission = DailyMissionStore.getMission(41);
            if(mission != null) {
                mission.count = 1;
                LogUtils.logWithTag("MISSION_HELPER", "点击推送通知计数：" + mission.count);
                DailyMissionStore.saveMission(mission);
            }
        }
    }

    /**
     * Names matching prayerNames at indices 0, 2, 3, 4 and 5 count toward missions 11 to 15. Index
     * 1, unknown names and null record nothing.
     */
    public final void recordNotificationSource(String name) {
        if(PrayerConstants.prayerNames[0].equals(name)) {
            recordMission(11);
        } else if(PrayerConstants.prayerNames[2].equals(name)) {
            recordMission(12);
        } else if(PrayerConstants.prayerNames[3].equals(name)) {
            recordMission(13);
        } else if(PrayerConstants.prayerNames[4].equals(name)) {
            recordMission(14);
        } else if(PrayerConstants.prayerNames[5].equals(name)) {
            recordMission(15);
        }
    }

    /**
     * Increments and saves the day's count; a mission that DailyMissionStore does not return is
     * skipped.
     */
    public final void recordMission(int missionType) {
        DailyMission mission = DailyMissionStore.getMission(missionType);
        if(mission != null) {
            mission.count++;
            LogUtils.logWithTag("MISSION_HELPER", "notification source: " + missionType + " 计数：" + mission.count);
            DailyMissionStore.saveMission(mission);
        }
    }

    /**
     * On the very first open it logs the device language once, guarded by a persisted flag. While
     * the user has not chosen a language, it stores LanguageOptions.languages[1] uppercased. The
     * value is stored only if the list holds that exact uppercased string, otherwise nothing is
     * saved.
     */
    public final void recordLanguage() {
        boolean firstOpen = (boolean) PreferenceStore.getInstance().get("FIRST_OPEN_FOR_COUNT_SYSTEM_LANGUAGE", true);
        if (firstOpen) {
            // 首次启动，记录首次语言
            PreferenceStore.getInstance().put("FIRST_OPEN_FOR_COUNT_SYSTEM_LANGUAGE", false);

            String firstLanguage = DeviceUtils.getLanguageCode();
            if(DeviceUtils.isEmptyOrNull(firstLanguage)) {
                EventLogKt.logEvent(10030);
            } else {
                EventLogKt.logWithBlock(10030, bundle1 -> bundle1.putString("previous", firstLanguage));
            }
        }

        String ChooseLangCode = PreferenceStore.getInstance().getString("LANGUAGE_BY_USER", "");
        if (DeviceUtils.isEmptyOrNull(ChooseLangCode)) {
            String defaultLang = LanguageOptions.languages[1];
            if (!DeviceUtils.isEmptyOrNull(defaultLang)) {
                defaultLang = defaultLang.toUpperCase();
            }

            for (String s : LanguageOptions.languages) {
                if (s.equals(defaultLang)) {
                    PreferenceStore.getInstance().putString("LANGUAGE_BY_USER", s);
                    break;
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters before the superclass teardown.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Waits on the App's initLatch before any setup, then reads the intent before super.onCreate
     * so the push data is ready for initView. A non-root instance only forwards its push and
     * finishes.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            App.getInstance2().initLatch.await();
        } catch (InterruptedException e) {
            if (LogUtils.enabled) LogUtils.logDebug("Exception:" + e.getMessage());
        }

        readIntentExtras();

        super.onCreate(savedInstanceState);
        AdStrategyHelper.recordFirstStartDate();

        // An activity created within 3000 ms of the App counts the minimum display from App
        // creation. For example, 1200 ms elapsed leaves about 800 ms of splash; a later creation,
        // such as a relaunch, waits the full 2000 ms from now.
        startElapsed = System.currentTimeMillis() - App.getInstance2().getCreateTime();
        if (startElapsed < 3000) {
            startTime = App.getInstance2().getCreateTime();
        } else {

            startTime = System.currentTimeMillis();
        }

        VipShareTipHelper.vipShareTipEnabled = true;

        // A non-root instance forwards its push data, if any, and finishes without inflating the
        // layout or registering for events.
        if (!isTaskRoot()) {
            if (pushConfigItem != null || pushFrom > 0) {
               // 启动了多个activity,需要跳转push jump页面
               handlePushJump(pushConfigItem);
            }
            finish();
            return;
        }

        EventBus.getDefault().register(this);

        // 状态栏和导航栏设置
        ImmersionBar statusBar = ImmersionBar.with(this);
        statusBar.init();
        statusBar.statusBarDarkFont(false);
        statusBar.autoDarkModeEnable(true, 0.16f);
        statusBar.init();

        binding = ImageCardBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Read before initView, because startDeepLinkFlow may already call jumpToMainPage, which
        // checks this flag.
        hasConfigData = ConfigCache.hasStoredConfig();

        initView();

        App.getInstance2().initInBackground();

        App.getInstance2().startAliveService();

        checkPermissions();
    }

    /**
     * A logout event restarts activation on the main thread, with a fresh duration start time.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginOutEvent event) {
        if (event != null){
            activationStartTime = System.currentTimeMillis();
            LogUtils.logDebug("activation 测试 3");
            startViewModel.fetchAccount();
        }
    }
}
