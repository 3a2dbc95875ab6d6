/*
 * Hosts two plan tabs, in progress and finished, as fragments in a ViewPager2, with a
 * MagicIndicator tab strip kept in step with the pager. Setup builds the fragment list first and
 * then the indicator, whose tab count reads that list. Every onResume requests the recommended
 * plan list and stores it through PlanReminder on success. On success or failure, both fragments
 * are then told to reload on the view's UI thread.
 */
package com.garvalix.labs.androidquran.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager2.widget.ViewPager2;

import com.bb.aa.adapter.PlanPagerAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.bb.aa.cache.PlanReminder;
import com.bb.aa.ha.JsonCallback;
import com.bb.aa.event.PlanService;
import com.garvalix.fragment.QuranPlanFragment;
import com.bb.aa.util.DeviceInfo;
import com.bb.aa.util.DisplayUtils;
import com.evtator.common.base.view.activity.BaseActivity;
import com.garvalix.labs.androidquran.R;
import com.garvalix.labs.androidquran.model.plan.PlanListResponse;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class PlanListActivity extends BaseActivity {

    public MagicIndicator indicator;
    public List<QuranPlanFragment> plans;
    public ViewPager2 viewPager;
    public PlanPagerAdapter pagerAdapter;
    /**
     * Index-aligned with plans: entry 0 titles the in-progress fragment and entry 1 titles the
     * finished one.
     */
    public String[] tabTitles;

    @Override
    public int getLayoutId() {
        return R.layout.activity_plan_list;
    }


    @Override
    public void initStatusBar() {
        super.initStatusBar();
        setLightStatusBar(false);
        viewPager = findViewById(R.id.viewPager);
        indicator = findViewById(R.id.view_pager_indicator);

        ImageView imgTop = findViewById(R.id.img_top);
        if(DeviceInfo.isEnglishUser()){
            imgTop.setImageResource(R.mipmap.quran_ic_top_icon_en);
        }else{
            imgTop.setImageResource(R.mipmap.quran_ic_top_icon_id);
        }

        findViewById(R.id.img_plan_back).setOnClickListener(this::onBackClick);

        // Must exist before setupPager, which hands it the fragment list.
        pagerAdapter = new PlanPagerAdapter(this);
        tabTitles = new String[]{getString(R.string.str_quran_plan_processing), getString(R.string.str_quran_plan_finished)};
        // Order matters here: the navigator's getCount reads plans, which stays null until
        // setupPager assigns it.
        setupPager();
        setupIndicator();

    }


    /**
     * Creates a new PlanService per call and runs on every resume, so returning to this screen
     * always refetches. Both outcomes call scheduleRefresh, so a failed request still makes the
     * fragments reload.
     */
    public final void fetchPlanList() {

        PlanService service = new PlanService();
        service.getRecommendedPlans(new JsonCallback<PlanListResponse>() {
            @Override
            public void onSuccess(PlanListResponse response) {
                // 保存最新列表后刷新各页面
                PlanReminder.savePlanList(response.getData());
                scheduleRefresh();
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {

                scheduleRefresh();
            }
        });

    }

    public final void setupIndicator() {
        // 创建 CommonNavigator
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true); // 平均分配 Tab 宽度
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return plans.size(); // 返回 ViewPager 页数
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(getResources().getColor(R.color.color_main_green));
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY); // 设置宽度模式
                // With MODE_EXACTLY the underline is a fixed 38dp converted to pixels, independent
                // of each title's text width.
                indicator.setLineWidth(DisplayUtils.dpToPx(38.0F)); // 下划线宽度
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                titleView.setNormalColor(getResources().getColor(R.color.light_gray)); // 文字默认颜色
                titleView.setSelectedColor(getResources().getColor(R.color.color_main_green)); // 文字选中颜色
                titleView.setText(tabTitles[index]);
                titleView.setTextSize(14); // 文字大小
                // Tapping a tab only moves the pager; the page-change callback below then moves
                // the indicator, so taps and swipes share one path.
                titleView.setOnClickListener(view -> selectPage(index, view));
                return titleView;
            }
        });
        indicator.setNavigator(commonNavigator);

        // 监听 ViewPager2 页面滚动和选中事件，保持指示器与页面同步
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                // Each of the three pager events must be forwarded, since the indicator only
                // learns about page movement through these calls.
                indicator.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageScrolled(int pos, float posOffset, int posOffsetPixels) {
                super.onPageScrolled(pos, posOffset, posOffsetPixels);
                indicator.onPageScrolled(pos, posOffset, posOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                indicator.onPageSelected(position);
            }
        });
    }

    /**
     * The clicked view is ignored; only the tab index is used.
     */
    private void selectPage(int index, View view) {
        viewPager.setCurrentItem(index);
    }
    /**
     * Fragment 0 is created with argument 0 and fragment 1 with argument 1, matching the tabTitles
     * order. With two pages, an offscreen limit of 1 keeps the neighbouring page built as well.
     */
    public final void setupPager() {
        plans = new ArrayList<>();
        // 进行中的计划
        QuranPlanFragment processingFragment = QuranPlanFragment.newInstance(0);
        plans.add(processingFragment);
        // 已完成的计划
        QuranPlanFragment completedFragment = QuranPlanFragment.newInstance(1);
        plans.add(completedFragment);

        pagerAdapter.setItems(plans);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOffscreenPageLimit(1);
    }

    public final void scheduleRefresh() {
        // Posting to the view defers the reload to the main thread's queue, whatever thread the
        // request callback ran on.
        viewPager.post(() -> {
            refreshPlanItems();
        });
    }

    private void refreshPlanItems() {
        // Calls loadPlans on every fragment in the list, including the page that is not on screen.
        for (QuranPlanFragment fragment : plans) {
            fragment.loadPlans();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        fetchPlanList();
    }

    private void onBackClick(View view){
        finish();
    }
}
