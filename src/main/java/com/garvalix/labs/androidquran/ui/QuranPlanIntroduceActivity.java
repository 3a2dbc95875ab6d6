/*
 * Introduces one plan passed as a serialized PlanBean: it binds the plan's image and texts, logs a
 * view event and, until Start has been pressed once, loops a blinking guide hint. Start, or the
 * bottom area, which forwards to it, marks the guide as seen and the plan as open, sends a join
 * request and plays a circular reveal. About 300 ms after the reveal ends, the progress screen
 * opens for this plan and this screen finishes. The join request is not awaited, so the progress
 * screen may open before it replies.
 */
package com.garvalix.labs.androidquran.ui;

import android.animation.Animator;
import org.greenrobot.eventbus.EventBus;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.bb.aa.cache.PlanReminder;
import com.bb.aa.event.BooleanHolder;
import com.bb.aa.event.PlanService;
import com.bb.aa.ha.JsonCallback;
import com.bb.aa.util.DisplayUtils;
import com.bb.aa.util.EventTracker;
import com.bb.aa.util.FrescoUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.evtator.common.base.view.activity.BaseActivity;
import com.evtator.common.net.response.BaseResponse;
import com.garvalix.labs.androidquran.R;
import com.garvalix.labs.androidquran.model.plan.PlanBean;

public class QuranPlanIntroduceActivity extends BaseActivity {

    public ImageView guideAnimation;
    public View animContainer;
    public View contentContainer;
    public SimpleDraweeView planImage;
    public TextView planNameText;
    public TextView subtitleText;
    public TextView descText;
    public View startButton;
    public PlanBean plan;
    /**
     * Kept so onDestroy can stop the endless loop. It is assigned inside a posted runnable, so it
     * stays null until that runnable runs.
     */
    private ObjectAnimator guideAnimator;

    @Override
    public void onDestroy() {
        // With infinite repeats the animator never ends by itself. Cancelling it also fires
        // onAnimationEnd, which hides the guide view.
        if (guideAnimator != null) {
            guideAnimator.cancel();
            guideAnimator = null;
        }
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_quran_plan_introduce;
    }


    @Override
    public void initStatusBar() {
        super.initStatusBar();

        plan = (PlanBean) getIntent().getSerializableExtra("plan_data");
        planImage = findViewById(R.id.img_plan);
        planNameText = findViewById(R.id.txt_plan_name);
        subtitleText = findViewById(R.id.txt_plan_sub_title);
        descText = findViewById(R.id.txt_plan_desc);
        startButton = findViewById(R.id.ll_plan_start);
        guideAnimation = findViewById(R.id.img_guide_animation);

        findViewById(R.id.view_bottom).setOnClickListener(this::onBottomClick);

        findViewById(R.id.img_plan_back).setOnClickListener(this::onBackClick);

        animContainer = findViewById(R.id.cl_anim);
        contentContainer = findViewById(R.id.cl_introduce_content);

        startButton.setOnClickListener(this::onStartClick);

        bindPlan(plan);

        startGuideAnimation();


        Bundle bd = new Bundle();
        bd.putString("plan", plan.getName());
        EventTracker.logEventWithParams(10092, bd);
    }

    public final void startGuideAnimation() {

        // The guide flag is set only in onStartClick, so the hint loops on every visit until Start
        // is first pressed.
        if(!PlanReminder.isSavePlanGuide()) {
            // 创建3段闪烁动画：0→1→0→1→0→1→0
            guideAnimation.post(new Runnable() {
                @Override
                public void run() {
                    // Seven keyframes give three fade-in/fade-out flashes per cycle, with 2500 / 6
                    // ≈ 417 ms per segment.
                    ObjectAnimator animator = ObjectAnimator.ofFloat(guideAnimation, "alpha",
                            0f, 1f, 0f, 1f, 0f, 1f, 0f);

                    animator.setDuration(2500); // 总时长2.5秒
                    animator.setRepeatCount(ValueAnimator.INFINITE); // 无限循环
                    animator.setRepeatMode(ValueAnimator.RESTART); // 重启模式
                    animator.setInterpolator(new LinearInterpolator()); // 线性插值
                    guideAnimator = animator;
                    animator.start();
                    // 监听提醒文本的动画结束
                    animator.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);

                            //提醒文本动画结束后隐藏文本
                            if (guideAnimation != null) {
                                guideAnimation.setVisibility(View.GONE);
                            }
                        }
                    });
                }
            });
        }else{
            guideAnimation.setVisibility(View.GONE);
        }
    }

    private void onBackClick(View view){
        finish();
    }

    private void onStartClick(View view){
        // Marked before the join request is sent, so the hint will not show again even if that
        // request fails.
        PlanReminder.markSavePlanGuide();
        // 设置活跃计划
        PlanReminder.setPlanOpen(plan.getId());

        joinPlan();
        // The reveal runs alongside the join request; navigation waits only for the animation,
        // never for the request.
        revealAnimation();

        Bundle bd = new Bundle();
        bd.putString("plan", plan.getName());
        EventTracker.logEventWithParams(10093, bd);

    }

    private void openProgressPage(){
        Intent intent = new Intent(this, QuranPlanProgressActivity.class);
        intent.putExtra("plan_id", plan.getId());
        startActivity(intent);
        finish();
    }

    private void onBottomClick(View view){

        // Routes through the Start button's listener, so a bottom tap gets the same flags, join,
        // reveal and logged event.
        startButton.performClick();

    }

    public final void bindPlan(PlanBean plan) {
        // A null plan leaves the views as laid out.
        if (plan == null) {
            return;
        }
        FrescoUtils.loadImageFitWidth(plan.getImage(), DisplayUtils.getScreenWidth(this), planImage);
        planNameText.setText(plan.getName());
        subtitleText.setText(plan.getTitle());
        descText.setText(plan.getDescription());
    }

    public final void revealAnimation() {
        animContainer.setVisibility(View.VISIBLE);
        // The content container is hidden immediately rather than when the reveal finishes.
        contentContainer.setVisibility(View.GONE);


        // 以Start按钮圆心为圆心，半径从按钮半高扩展到容器高度
        int startX = startButton.getLeft() + startButton.getWidth() / 2;
        int startY = startButton.getTop() + startButton.getHeight() / 2;

        int finalRadius = startButton.getHeight() / 2;
        // For a 48 px button and a 1200 px container, the reveal grows from radius 24 to 1200 over
        // 600 ms.
        int endRadius = animContainer.getHeight();

        Animator anim = ViewAnimationUtils.createCircularReveal(
                animContainer,
                startX,
                startY,
                finalRadius,
                endRadius
        );
        anim.setDuration(600).setInterpolator(new AccelerateInterpolator());

        anim.start();

        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                scheduleOpenProgress();
            }
        });

    }

    public final void scheduleOpenProgress(){

        // Delays the navigation by 300 ms through planImage's message queue. openProgressPage then
        // finishes this activity, so going back from the progress screen skips this one.
        planImage.postDelayed(this::openProgressPage, 300);
    }

    public final void joinPlan(){
        PlanService service = new PlanService();
        // Sends progress 0 together with the plan's finished value. Success posts
        // BooleanHolder(true); failure is silent, and navigation proceeds either way.
        service.updatePlanProgress(plan.getId(), 0, plan.getFinished(), new JsonCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                EventBus.getDefault().post(new BooleanHolder(true));
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {

            }
        });
    }
}
