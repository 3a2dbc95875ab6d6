/*
 * Reads a plan id, day data and name from the intent and starts two requests at setup. The
 * plan-details request caches the details, clears the plan's reminder once progress equals the day
 * count, and fills in the expected-finish line. The plan-list request caches the list and posts
 * BooleanHolder(false) on the EventBus. Continue logs an event and then either shows the reminder
 * dialog (only the first time ever) or an interstitial ad; the screen finishes when either one
 * closes. The reminder-settings link opens the same dialog but leaves the screen open.
 */
package com.garvalix.labs.androidquran.ui;

import android.graphics.Color;
import org.greenrobot.eventbus.EventBus;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bb.aa.ads.AdManager;
import com.bb.aa.base.BaseDialogFragment;
import com.bb.aa.cache.PlanReminder;
import com.bb.aa.util.ColorUtils;
import com.garvalix.dialog.PlanRemindDialog;
import com.bb.aa.event.BooleanHolder;
import com.bb.aa.event.PlanService;
import com.bb.aa.ha.JsonCallback;
import com.bb.aa.util.DateUtils;
import com.bb.aa.util.EventTracker;
import com.bb.aa.util.LogUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.evtator.common.base.view.activity.BaseActivity;
import com.garvalix.labs.androidquran.R;
import com.garvalix.labs.androidquran.model.plan.PlanDaysData;
import com.garvalix.labs.androidquran.model.plan.PlanDetailsData;
import com.garvalix.labs.androidquran.model.plan.PlanDetailsResponse;
import com.garvalix.labs.androidquran.model.plan.PlanListResponse;

public class QuranPlanCompleteActivity extends BaseActivity {

    public TextView expectedTimeText;
    public LinearLayout expectedTimeLayout;
    public int planId;
    /**
     * Both click handlers read its day for event parameters, so the intent must supply it.
     */
    public PlanDaysData planData;
    public String planName;


    @Override
    public int getLayoutId() {
        return R.layout.activity_quran_plan_complete;
    }


    @Override
    public void initStatusBar() {
        super.initStatusBar();

        initStatusBarBlackText();

        // A missing "key_plan_id" gives 0, which is still sent to the details request and to the
        // reminder dialog.
        planId = getIntent().getIntExtra("key_plan_id", 0);
        planData = (PlanDaysData) getIntent().getSerializableExtra("key_plan_data");
        planName = getIntent().getStringExtra("key_plan_name");

        getIntent().getIntExtra("key_finished_count", 0);
        TextView btnContinue = findViewById(R.id.btn_continue);
        expectedTimeText = findViewById(R.id.txt_expected_time);
        expectedTimeLayout = findViewById(R.id.ll_expected_time);
        btnContinue.setOnClickListener(this::onContinueClick);

        findViewById(R.id.txt_reminder_settings).setOnClickListener(this::onReminderClick);

        loadPlanDetails(planId);

        refreshPlanList();
    }

    /**
     * Reached only on the first Continue ever. Dismissing the dialog finishes this screen, and
     * onResult ignores whatever result it reports.
     */
    public final void showCompleteDialog() {
        // 显示提醒设置弹窗
        BaseDialogFragment dialog = PlanRemindDialog.newInstance(planId);
        dialog.showDialog(getSupportFragmentManager());
        dialog.setDialogCallback(new BaseDialogFragment.AdCallback() {

            @Override
            public void onDismiss() {
                finish();
            }
            @Override
            public void onResult(int i, Object customData) {}
        });
    }

    /**
     * Callback for the interstitial ad. The count is ignored and the screen always finishes.
     */
    private void onAdClosed(int finishedCount){
        finish();
    }

    public final void loadPlanDetails(int planId) {

        PlanService service = new PlanService();
        service.getPlanDetails(planId, new JsonCallback<PlanDetailsResponse>() {
            @Override
            public void onSuccess(PlanDetailsResponse response) {

                PlanDetailsData data = response.getData();
                PlanReminder.savePlanDetails(planId, data);


                // Details are saved first in every case. The reminder is removed only when
                // progress equals the plan's day count, e.g. progress 30 of day 30.
                if(data.getProgress() == data.getDay()){
                    PlanReminder.removeRemind(planId);
                }
                showExpectedTime(data);

            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {

            }
        });

    }

    private void onContinueClick(View view) {
        handleContinue();
    }

    private void onReminderClick(View view) {
        openReminderSettings();
    }

    public final void refreshPlanList() {
        PlanService service = new PlanService();
        service.getRecommendedPlans(new JsonCallback<PlanListResponse>() {
            @Override
            public void onSuccess(PlanListResponse response) {
                PlanReminder.savePlanList(response.getData());
                // Posts false, while QuranPlanIntroduceActivity posts true after a successful
                // join, so subscribers receive a distinct value from each screen.
                EventBus.getDefault().post(new BooleanHolder(false));
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
            }
        });
    }

    public final void handleContinue() {
        // Continue按钮点击逻辑

        Bundle params = new Bundle();
        params.putString("plan", planName);
        params.putString("day", String.valueOf(planData.getDay()));
        EventTracker.logEventWithParams(10102, params);
        // The flag is set before the dialog opens, so every later Continue tap takes the ad path,
        // even if this dialog is dismissed at once.
        if(!PlanReminder.isFirstShowSet()){
            PlanReminder.markFirstShowSet();
            showCompleteDialog();
        }else {
            showInterstitialAd();
        }
    }

    public final void openReminderSettings() {
        // Reminder settings按钮点击逻辑

        Bundle params = new Bundle();
        params.putString("plan", planName);
        params.putString("day", String.valueOf(planData.getDay()));
        EventTracker.logEventWithParams(10103, params);

        BaseDialogFragment dialog = PlanRemindDialog.newInstance(planId);
        dialog.showDialog(getSupportFragmentManager());
    }

    public final void showInterstitialAd() {
        // Passes onAdClosed as the callback, so the screen closes when AdManager invokes it.
        AdManager.showAdForScene("iscreen_plan_down", 3,"AD_POSITION_COMMON_ISCREEN",this::onAdClosed);
    }

    public final void showExpectedTime(PlanDetailsData planDetails) {
        try {
            // 计算预计完成时间
            long startTime = planDetails.getJoinTime();
            int totalDays = planDetails.getDay();
            // The long cast keeps the product from overflowing int: 30 days is 2,592,000,000 ms,
            // which is above Integer.MAX_VALUE. endTime is the finish date if one plan day passes
            // per calendar day from joining.
            long endTime = startTime + (long) totalDays * 24 * 60 * 60 * 1000;


            String formattedDate = DateUtils.formatMonthDayYear(endTime);


            // 计算当前进度对应的天数
            int currentProgressDays =  planDetails.getProgress() == 0 ? 0 : planDetails.getProgress() + 1;
            // 计算完成当前进度后还需要的天数
            int remainingDays = totalDays - currentProgressDays;
            // 计算根据当前进度预计完成的时间
            long estimatedCompletionTime = System.currentTimeMillis() + (long) remainingDays * 24 * 60 * 60 * 1000;

            // 计算可以提前的天数（字符串中的天数）
            long diffMillis = endTime - estimatedCompletionTime;
            // Worked example: a 30-day plan joined 5 days ago with progress 9. That gives 10
            // counted days and 20 remaining, an estimate of now+20d, and an end of now+25d, so
            // dayMinus is 5. Progress 0 counts as 0 days but progress 1 counts as 2. The division
            // truncates toward zero, so a lead under one full day yields 0.
            int dayMinus = (int) (diffMillis / (24 * 60 * 60 * 1000));

            // Only a positive lead adds the icon and the days-faster text; otherwise just the
            // expected date is shown.
            if (dayMinus > 0) {  // 显示格式：[图标] 提前天数 + 预计完成日期
                SpanUtils.with(expectedTimeText)
                        .appendImage(R.mipmap.ic_plan_expected_time) // 图标
                        .append(" " + String.format(getString(R.string.str_quran_plan_day_faster), dayMinus)) // 深绿字符串
                        .setForegroundColor(Color.parseColor("#03CC96")) // 深绿色
                        .setBold()
                        .append(" " + getString(R.string.str_quran_plan_expected1)) // 黑色字符串
                        .setForegroundColor(ColorUtils.getColor(this, R.color.light_black)) // 黑色
                        .append(getString(R.string.str_quran_plan_expected2)) // 这个字符串前面没有空格
                        .setForegroundColor(ColorUtils.getColor(this, R.color.light_black)) // 黑色
                        .append(" " + formattedDate) // 浅绿色日期
                        .setForegroundColor(Color.parseColor("#5CC89A")) // 浅绿色
                        .create();
            }else {
                SpanUtils.with(expectedTimeText)
                        .append(" " + getString(R.string.str_quran_plan_expected2))
                        .setForegroundColor(ColorUtils.getColor(this, R.color.light_black)) // 黑色
                        .append(" " + formattedDate) // 浅绿色日期
                        .setForegroundColor(Color.parseColor("#5CC89A")) // 浅绿色
                        .create();
            }

            // Reached only when building the text succeeds. Any exception skips this line and is
            // logged only when LogUtils is enabled.
            expectedTimeLayout.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            if (LogUtils.enabled) {
                LogUtils.logDebug("Exception:" + e.getMessage());
            }
        }

    }


}
