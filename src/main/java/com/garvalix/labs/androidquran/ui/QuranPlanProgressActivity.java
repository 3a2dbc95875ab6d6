/*
 * Shows one reading plan's list of days and its overall progress, and refetches the plan details
 * from PlanService on every onResume. Setup runs in initStatusBar: it binds the views, wires the
 * clicks, attaches the day adapter, logs an entry event and loads the banner. Each successful
 * fetch goes to renderPlan, which fills the list and then calls updateProgress, showExpectedTime
 * and showPlanTexts. Tapping a day opens QuranPlanReadActivity with the plan id, name and
 * finishedCount from the last fetch. The title and the arrow both toggle an animated description
 * panel.
 */
package com.garvalix.labs.androidquran.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bb.aa.adapter.PlanProgressAdapter;
import com.bb.aa.ads.AdManager;
import com.bb.aa.cache.PlanReminder;
import com.bb.aa.event.PlanService;
import com.bb.aa.ha.JsonCallback;
import com.bb.aa.util.ColorUtils;
import com.bb.aa.util.CollectionUtils;
import com.bb.aa.util.DateUtils;
import com.bb.aa.util.DeviceUtils;
import com.bb.aa.util.EventTracker;
import com.bb.aa.util.FloatUtils;
import com.bb.aa.util.LogUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.evtator.common.base.view.activity.BaseActivity;
import com.garvalix.labs.androidquran.R;
import com.garvalix.labs.androidquran.model.plan.PlanDaysData;
import com.garvalix.labs.androidquran.model.plan.PlanDetailsData;
import com.garvalix.labs.androidquran.model.plan.PlanDetailsResponse;
import com.garvalix.labs.androidquran.model.plan.PlanVerseData;

import java.util.List;

public class QuranPlanProgressActivity extends BaseActivity implements View.OnClickListener, PlanProgressAdapter.OnDayClickListener {
    public RecyclerView progressList;
    public PlanProgressAdapter adapter;
    public TextView planTitleView;
    public ImageView expandIcon;
    public TextView dateLabelView;
    public TextView progressTextView;
    public TextView descView;
    public TextView subTitleView;
    public ProgressBar progressBar;
    public View descLayout;
    /**
     * Read from the "plan_id" extra, but forwarded to the reading screen under "key_plan_id";
     * defaults to 0 when the extra is absent.
     */
    public int planId;
    /**
     * Stays null until the first successful fetch, which is why onDayClick and its event bundle
     * fall back to an empty name.
     */
    public PlanDetailsData planDetails;
    public TextView expectedTimeView;
    public FrameLayout adContainer;
    /**
     * Copied from the fetched details in renderPlan and passed on unchanged to the reading screen,
     * which sends it back to the server when a day is submitted.
     */
    public int finishedCount;

    private void onBackClick(View v) {
        finish();
    }

    @Override
    public void onDayClick(PlanDaysData planDaysData) {
        // The tapped day travels as a serialized extra, and the reading screen rebuilds its pages
        // from that day's part list.
        Intent intent = new Intent(QuranPlanProgressActivity.this, QuranPlanReadActivity.class);
        intent.putExtra("key_plan_data", planDaysData);
        intent.putExtra("key_plan_id", planId);
        intent.putExtra("key_plan_name", planDetails == null ? "" : planDetails.getName());
        intent.putExtra("key_finished_count", finishedCount);
        startActivity(intent);

        Bundle bundle = new Bundle();
        bundle.putString("date", "" + planDaysData.getDay());
        bundle.putString("plan", planDetails != null ? planDetails.getName() : "");
        EventTracker.logEventWithParams(10096, bundle);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_quran_plan_progress;
    }

    @Override
    public void initStatusBar() {
        super.initStatusBar();
        this.setLightStatusBar(false);
        this.planId = getIntent().getIntExtra("plan_id", 0);
        // Only decides whether the extra entry event is logged; it is not stored.
        int planFrom = getIntent().getIntExtra("key_plan_from", 0);
        progressList = (RecyclerView) this.findViewById(R.id.list_plan_progress);
        planTitleView = (TextView) this.findViewById(R.id.txt_plan_title);
        expandIcon = (ImageView) this.findViewById(R.id.img_expend_plan);
        dateLabelView = (TextView) this.findViewById(R.id.txt_plan_date_label);
        progressTextView = (TextView) this.findViewById(R.id.txt_progress);
        descView = (TextView) this.findViewById(R.id.txt_plan_desc);
        subTitleView = (TextView) this.findViewById(R.id.txt_plan_sub_title);
        progressBar = (ProgressBar) this.findViewById(R.id.progress_bar);
        descLayout = this.findViewById(R.id.ll_plan_desc);
        expectedTimeView = (TextView) this.findViewById(R.id.txt_expected_time);
        adContainer = (FrameLayout) findViewById(R.id.fl_ad_container);


        planTitleView.setOnClickListener(this);
        this.findViewById(R.id.img_back).setOnClickListener(v -> onBackClick(v));
        expandIcon.setOnClickListener(this);

        // The adapter starts empty and gets its items only after loadPlanDetails succeeds in
        // onResume.
        adapter = new PlanProgressAdapter();
        progressList.setLayoutManager(new LinearLayoutManager(this));
        progressList.setAdapter(adapter);
        adapter.setOnDayClickListener(this);

        if (planFrom > 0) {
            Bundle bundle = new Bundle();
            bundle.putString("id", String.valueOf(planId));
            EventTracker.logEventWithParams(10106, bundle);
        }
        loadBannerAd();
    }

    public final void updateProgress(PlanDetailsData details, List<PlanDaysData> plan) {
        // Base percentage is completed days over total days; for example, progress 3 of 10 days
        // gives 30.
        float progress = FloatUtils.divide3(details.getProgress(), details.getDay()) * 100f;

        if (progress < 100f) {
            int plusProgress = details.getProgress() + 1;
            // Pages already saved by the reading screen for the day being read now, which is day
            // number progress + 1.
            int planDayProgress = PlanReminder.getReadProgress(details.getId(), plusProgress);
            // progress is a 0-based index of the next day; when every day is done it equals the
            // list size, so it is clamped to the last entry to avoid an out-of-bounds read.
            PlanDaysData daysData = plan.get(details.getProgress() == plan.size() ? plan.size() - 1 : details.getProgress());
            List<PlanVerseData> parts = daysData.getPart();
            if (!CollectionUtils.isCollectionNotEmpty(parts)) {
                //parts里一定有数据，没有数据就不计算progress
            } else {
                // Adds a page share of the next day; with 30 as the base, the next day's share is
                // 40 - 30 = 10, so 5 parts and 2 pages read add 10 / 5 * 2 = 4, giving 34.
                progress += FloatUtils.divide3(FloatUtils.divide3(details.getProgress() + 1, details.getDay()) * 100f - progress, parts.size()) * planDayProgress;
            }
        }

        // The bar takes an int, so 37.8 is truncated to 37, and 0.5 is raised to 2; the text below
        // uses the unclamped float, so the label can read lower than the bar.
        if (progress > 0) {
            // keep a minimal visible bar once any progress exists
            progressBar.setProgress((int) Math.max(progress, 2f));
        } else {
            progressBar.setProgress(0);
        }


        String value = DeviceUtils.formatFloat(progress) + "%";
        progressTextView.setText(value);
        // The tag goes into the date label as it comes from the server.
        dateLabelView.setText(details.getTag());
    }

    public final void collapseDesc() {
        // Starts from the panel's current laid-out height and shrinks it linearly toward 0.
        final int initialHeight = descLayout.getMeasuredHeight();
        Animation a = new Animation() {
            @Override
            public void applyTransformation(float interpolatedTime, Transformation t) {
                // On the last frame the panel is hidden rather than left at height 0; its small
                // layout height stays set, so expandDesc must reset it.
                if (interpolatedTime == 1) {
                    descLayout.setVisibility(View.GONE);
                    expandIcon.setImageResource(R.mipmap.quran_ic_plan_down);
                } else {
                    descLayout.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
                    descLayout.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        // One millisecond per dp of height; a 300 dp panel collapses in 300 ms, and a panel of
        // height 0 gets a zero duration.
        int durationMillis = (int) (initialHeight / descLayout.getContext().getResources().getDisplayMetrics().density);
        a.setDuration(durationMillis);
        descLayout.startAnimation(a);
    }

    public final void loadPlanDetails(int planId) {
        // Runs on every onResume, so returning from the reading screen shows the progress it
        // saved; on failure nothing changes and the last rendered state stays.
        new PlanService().getPlanDetails(planId, new JsonCallback<PlanDetailsResponse>() {
            @Override
            public void onSuccess(PlanDetailsResponse response) {
                planDetails = response.getData();
                if (planDetails != null) {
                    renderPlan(planDetails);
                    // Once completed days equal total days, the plan's reminder is removed.
                    if (planDetails.getProgress() == planDetails.getDay()) {
                        //移除提醒
                        PlanReminder.removeRemind(planId);
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("plan", planDetails.getName());
                    EventTracker.logEventWithParams(10094, bundle);
                }
            }

            @Override
            public void onFailure(int error, String msg) {

            }
        });
    }

    public final void renderPlan(PlanDetailsData planDetails) {
        if (planDetails == null) {
            return;
        }

        // Any exception is swallowed and logged only when logging is on, so steps already applied
        // before the failure stay on screen.
        try {
            finishedCount = planDetails.getFinished();
            List<PlanDaysData> plan = planDetails.getPlan();
            // With an empty day list, the list, bar and expected time are left as they were, but
            // the texts below are still set.
            if (CollectionUtils.isCollectionNotEmpty(plan)) {
                adapter.setCurrentDay(planId);
                // The completed-day count doubles as the index of today's row, since days are
                // 0-based.
                adapter.setTodayIndex(planDetails.getProgress());
                adapter.setItems(plan);
                RecyclerView.LayoutManager layoutManager = progressList.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(planDetails.getProgress(), 0);
                }
                updateProgress(planDetails, plan);
                showExpectedTime(planDetails);
            }
            showPlanTexts(planDetails);
        } catch (Exception e) {
            if (LogUtils.enabled) {
                LogUtils.logDebug("Exception:" + e.getMessage());
            }
        }
    }

    public final void loadBannerAd() {
        // Called once from initStatusBar, not on each resume.
        AdManager.showBannerAd(this, getLifecycle(), adContainer, "banner_plan", "AD_POSITION_COMMON2_BANNER");
    }

    public final void toggleDesc() {
        Bundle bundle = new Bundle();
        // Anything not VISIBLE, whether GONE or INVISIBLE, expands; the event records "1" for
        // expand and "2" for collapse.
        if (descLayout.getVisibility() != View.VISIBLE) {
            expandDesc();
            bundle.putString("type", "1");
        } else {
            collapseDesc();
            bundle.putString("type", "2");
        }
        EventTracker.logEventWithParams(10095, bundle);
    }

    public final void expandDesc() {
        // get the correct target height
        descLayout.measure(View.MeasureSpec.makeMeasureSpec(((View) descLayout.getParent()).getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int targetHeight = descLayout.getMeasuredHeight();

        // start from a height of 1 and show the view
        descLayout.getLayoutParams().height = 1;
        descLayout.setVisibility(View.VISIBLE);
        Animation a = new Animation() {
            @Override
            public void applyTransformation(float interpolatedTime, Transformation t) {
                // The last frame switches to WRAP_CONTENT, so later text changes can still resize
                // the panel.
                descLayout.getLayoutParams().height = interpolatedTime == 1 ? ViewGroup.LayoutParams.WRAP_CONTENT : (int) (targetHeight * interpolatedTime);
                descLayout.requestLayout();
                if (interpolatedTime == 1) {
                    expandIcon.setImageResource(R.mipmap.quran_ic_plan_up);
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        // Same rate as collapseDesc, one millisecond per dp of target height.
        int durationMillis = (int) (targetHeight / descLayout.getContext().getResources().getDisplayMetrics().density);
        a.setDuration(durationMillis);
        descLayout.startAnimation(a);
    }

    public final void showExpectedTime(PlanDetailsData planDetails) {
        try {
            // Plan end time is join time plus the total days in milliseconds; the long cast comes
            // first because 30 days is 2,592,000,000 ms, which overflows an int.
            long endTime = planDetails.getJoinTime() + ((long) planDetails.getDay() * 1000 * 60 * 60 * 24);
            String endTimeStr = DateUtils.formatMonthDayYear(endTime);

            // With no completed days the count stays 0; otherwise today's day is counted as done
            // too.
            int currentProgress = planDetails.getProgress() == 0 ? 0 : planDetails.getProgress() + 1;
            // Subtracts now plus the days still left from the end time, giving days ahead of
            // schedule; for example, a plan that ends 20 days from now with 15 days left gives 5,
            // and division truncates toward zero.
            int remainingDays = (int) ((endTime - (System.currentTimeMillis() + (long) (planDetails.getDay() - currentProgress) * 1000 * 60 * 60 * 24)) / (1000 * 60 * 60 * 24));
            // When the reader is ahead, an icon and a highlighted "days faster" line come before
            // the expected date; otherwise only the date is shown.
            if (remainingDays > 0) {
                SpanUtils s1 = SpanUtils.with(expectedTimeView);
                s1.appendImage(R.mipmap.ic_plan_expected_time).append(" " + String.format(getString(R.string.str_quran_plan_day_faster), remainingDays));
                s1.setForegroundColor(Color.parseColor("#03CC96"));
                s1.setBold();
                s1.append(" " + getString(R.string.str_quran_plan_expected1));
                s1.setForegroundColor(ColorUtils.getColor(this, R.color.light_black));
                s1.append(getString(R.string.str_quran_plan_expected2));
                s1.setForegroundColor(ColorUtils.getColor(this, R.color.light_black));
                s1.append(" " + endTimeStr);
                s1.setForegroundColor(Color.parseColor("#5CC89A"));
                s1.create();
            } else {
                SpanUtils s1 = SpanUtils.with(expectedTimeView);
                s1.append(" " + getString(R.string.str_quran_plan_expected2));
                s1.setForegroundColor(ColorUtils.getColor(this, R.color.light_black));
                s1.append(" " + endTimeStr);
                s1.setForegroundColor(Color.parseColor("#5CC89A"));
                s1.create();
            }
        } catch (Exception e) {
            if (LogUtils.enabled) {
                LogUtils.logDebug("Exception:" + e.getMessage());
            }
        }
    }

    public final void showPlanTexts(PlanDetailsData planDetails) {
        planTitleView.setText(planDetails.getName());
        subTitleView.setText(planDetails.getTitle());
        descView.setText(planDetails.getDescription());
    }

    @Override
    public void onClick(View v) {
        // The title and the arrow share one toggle, so a tap on either opens or closes the panel.
        if (v.getId() == R.id.img_expend_plan || v.getId() == R.id.txt_plan_title) {
            toggleDesc();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, including the first, so the screen never renders from intent
        // data alone.
        loadPlanDetails(planId);
    }
}
