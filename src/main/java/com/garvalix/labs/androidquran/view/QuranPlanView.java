/*
 * Shows reading plans as horizontally swiped cards with a row of dots for paging, and resizes the
 * pager to fit the card on screen. setPlanList keeps only joined plans (join == 1). If none are
 * joined, it shows every plan and reveals the state and "do not show" texts. One page-change
 * callback posts a height update after each selection, and a second passes scroll events to the
 * dot indicator. Clicks on a card or on the state text end in onPageClick, which opens the
 * progress or introduction screen and logs an event.
 */
package com.garvalix.labs.androidquran.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bb.aa.adapter.PlanAdapter;
import org.greenrobot.eventbus.EventBus;
import com.bb.aa.cache.PlanReminder;
import com.bb.aa.event.Holder;
import com.bb.aa.util.ColorUtils;
import com.bb.aa.util.CollectionUtils;
import com.bb.aa.util.EventTracker;
import com.evtator.common.widget.indicator.ScaleCircleNavigator;
import com.garvalix.labs.androidquran.R;
import com.garvalix.labs.androidquran.model.plan.PlanBean;
import com.garvalix.labs.androidquran.ui.QuranPlanIntroduceActivity;
import com.garvalix.labs.androidquran.ui.QuranPlanProgressActivity;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class QuranPlanView extends FrameLayout implements PlanAdapter.OnPlanClickListener {
  private ViewPager2 viewPager;
  private TextView txtPlanState;
  private TextView txtDoNotShow;
  private PlanAdapter planListAdapter;

  private MagicIndicator magicIndicator;
  private ScaleCircleNavigator scaleCircleNavigator;
  public QuranPlanView(Context context) {
    this(context, null);
  }
  public QuranPlanView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public QuranPlanView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView();
  }

  /**
   * Clicks on the state text open whichever plan is currently on screen.
   */
  private void onPlanStateClick(View view) {
    onClickOpenPlan();
  }

  private void selectPage(int index) {
    viewPager.setCurrentItem(index);
  }

  private void refreshPagerHeightForCurrentPage() {
    int position = viewPager.getCurrentItem();
    updatePagerHeight(position);
  }

  /**
   * Called after new plans arrive, because the dot count set in initView was read before any plans
   * were loaded; it also jumps back to the first page.
   */
  private void initMagicIndicator() {
    scaleCircleNavigator.setCircleCount(planListAdapter.getItemCount());
    scaleCircleNavigator.notifyDataSetChanged();
    viewPager.setCurrentItem(0);
  }

  private void initView() {
    LayoutInflater.from(getContext()).inflate(R.layout.view_quran_plan, this, true);
    viewPager = findViewById(R.id.view_pager);
    txtPlanState = findViewById(R.id.txt_plan_state);
    magicIndicator = findViewById(R.id.view_indicator);
    txtDoNotShow = findViewById(R.id.txt_do_not_show);
    txtPlanState.setOnClickListener(this::onPlanStateClick);
    txtDoNotShow.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View view) {
        // Hides the home plan and then posts a Holder event on the default bus.
        PlanReminder.hideHomePlan();
        EventBus.getDefault().post(new Holder());
      }
    });
    planListAdapter = new PlanAdapter(getContext());
    viewPager.setAdapter(planListAdapter);
    planListAdapter.setListener(this);
    viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
      private void updateHeight(int positon) {
        updatePagerHeight(positon);
      }

      @Override
      public void onPageSelected(int position) {
        super.onPageSelected(position);
        // Posting delays the measurement until the newly selected page has been laid out; before
        // that, findViewByPosition can return null and updatePagerHeight just returns.
        viewPager.post(() -> updateHeight(position));
      }
    });

    scaleCircleNavigator = new ScaleCircleNavigator(getContext());
    scaleCircleNavigator.setCircleCount(planListAdapter.getItemCount());
    scaleCircleNavigator.setNormalCircleColor(ColorUtils.getColor(getContext(), R.color.color_e7e7e7));
    scaleCircleNavigator.setSelectedCircleColor(ColorUtils.getColor(getContext(), R.color.color_5CC89A));
    scaleCircleNavigator.setCircleClickListener(index -> selectPage(index));
    magicIndicator.setNavigator(scaleCircleNavigator);

    // This second callback keeps the dots in step with swipes, settles and selections.
    viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
      @Override
      public void onPageScrollStateChanged(int state) {
        super.onPageScrollStateChanged(state);
        magicIndicator.onPageScrollStateChanged(state);
      }

      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
        magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
      }

      @Override
      public void onPageSelected(int position) {
        super.onPageSelected(position);
        magicIndicator.onPageSelected(position);
      }
    });
  }

  private void onClickOpenPlan() {
    int index = viewPager.getCurrentItem();
    List<PlanBean> planBeans = planListAdapter.getPlans();
    // Guards against an empty adapter or a stale index. For example, with 2 plans an index of 2
    // does nothing.
    if(CollectionUtils.isCollectionNotEmpty(planBeans) && index < planBeans.size()){
      onPageClick(planBeans.get(index));
    }
  }

  private void setViewMode(boolean isEmpty) {
    if (isEmpty) {
      txtPlanState.setVisibility(VISIBLE);
      txtDoNotShow.setVisibility(VISIBLE);
    } else {
      txtPlanState.setVisibility(GONE);
      txtDoNotShow.setVisibility(GONE);
    }
  }

  private void updatePagerHeight(int position) {
    // ViewPager2 holds its pages in a RecyclerView as its first child, and this cast depends on
    // that.
    RecyclerView recyclerView = (RecyclerView) viewPager.getChildAt(0);
    if(recyclerView == null || recyclerView.getLayoutManager() == null){
      return;
    }

    // 1. 获取指定位置（position）的视图
    View view = recyclerView.getLayoutManager().findViewByPosition(position);
    if(view == null){
      return;
    }
    // Exact width with unspecified height makes the card report its natural height for the pager's
    // width, for example the full content height of a card 360px wide.
    int wSpec = MeasureSpec.makeMeasureSpec(viewPager.getWidth(), MeasureSpec.EXACTLY);
    int hSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);

    view.measure(wSpec, hSpec);

    // 3. 更新ViewPager2的高度（需通过LayoutParams设置）
    if (viewPager.getLayoutParams().height != view.getMeasuredHeight()) {
      ViewGroup.LayoutParams params = viewPager.getLayoutParams();
      params.height = view.getMeasuredHeight();
      viewPager.setLayoutParams(params);
    }
  }

  @Override
  public void onPageClick(PlanBean planBean) {
    Intent intent;
    // A joined plan opens its progress screen by id; any other plan opens the introduction screen
    // with the whole bean as an extra.
    if(planBean.getJoin() == 1){
      intent = new Intent(getContext(), QuranPlanProgressActivity.class);
      intent.putExtra("plan_id", planBean.getId());
    }else{
      intent = new Intent(getContext(), QuranPlanIntroduceActivity.class);
      intent.putExtra("plan_data", planBean);
    }
    getContext().startActivity(intent);

    // The analytics event records the plan name after the screen has been launched.
    Bundle bundle = new Bundle();
    bundle.putString("plan", planBean.getName());
    EventTracker.logEventWithParams(10091, bundle);
  }

  /**
   * Public hook for callers whose data or layout has changed; the post defers measuring until
   * after the next layout pass.
   */
  public void refreshPagerHeight(){
    if(viewPager != null){
      viewPager.post(() ->{
        refreshPagerHeightForCurrentPage();
      });
    }
  }

  public void setPlanList(List<PlanBean> planBeans){
    // A null or empty list leaves the adapter and all views unchanged.
    if (CollectionUtils.isCollectionNotEmpty(planBeans)) {
      List<PlanBean> joinedPlans = new ArrayList<>();
      for (PlanBean plan : planBeans) {
        if (plan.getJoin() == 1) {
          joinedPlans.add(plan);
        }
      }
      // For example, plans with join values 1, 0, 1 give two cards and hidden texts; values 0, 0,
      // 0 give all three cards with both texts visible.
      if (CollectionUtils.isCollectionNotEmpty(joinedPlans)) {
        planListAdapter.setPlans(joinedPlans);
        setViewMode(false);
      }else{
        planListAdapter.setPlans(planBeans);
        setViewMode(true);
      }

      // The dots only appear when there is more than one card to swipe between.
      if(planListAdapter.getPlans().size() > 1){
        magicIndicator.setVisibility(VISIBLE);
        initMagicIndicator();
      }else{
        magicIndicator.setVisibility(GONE);
      }
    }
  }

}
