/*
 * Shows the user's donation projects in two swipeable tabs, in progress and completed, under a
 * title bar with back and help buttons. initStatusBar wires the views and opens the usage guide
 * once on first entry. It then starts two chained requests: the donation history is fetched first
 * and, only on success, the project list is fetched and handed to the tab builders. The shared
 * titles and fragments lists are filled in a fixed order: titles, then fragments built from them,
 * then the indicator that reads them, then the adapter, then the starting page. Time on screen is
 * tracked between onResume and onPause.
 */
package com.smart.religion.ui.activity.donation;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.app.core.adapter.FragmentsAdapter;
import com.sdk.core.mission.MissionApi;
import com.bb.aa.ha.JsonCallback;
import com.app.donation.DonationListFragment;
import com.app.util.NoticeHelper;
import com.bb.aa.storage.KVStorage;
import com.bb.aa.util.EventTracker;
import com.bb.aa.util.IntentJumper;
import com.blankj.utilcode.util.NetworkUtils;
import com.bb.aa.util.PageTimer;
import com.bb.aa.util.ToastUtils;
import com.evtator.common.base.view.activity.BaseActivity;
import com.evtator.common.mission.api.bean.ProjtDetail;
import com.evtator.common.mission.api.bean.ProjtListData;
import com.evtator.common.mission.api.response.DonationProjtListResponse;
import com.evtator.common.mission.api.response.ProjtResponse;
import com.smart.religion.R;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class DonationListActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.left_icon)
    public ImageView leftIcon;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.vp_my_ride)
    public ViewPager mViewPager;
    /**
     * Not bound by annotation; initStatusBar looks it up by id.
     */
    public ImageView helpIcon;

    public FragmentsAdapter pagerAdapter;
    /**
     * Tab labels, with index 0 for in progress and 1 for completed. Both createFragments and the
     * indicator take their count from this list.
     */
    public List<String> titles = new ArrayList<>();
    /**
     * Pages for the adapter, in the same order as titles; cleared and refilled on each successful
     * project load.
     */
    public List<Fragment> fragments = new ArrayList<>();


    /**
     * Runs the whole page setup and calls leftIcon, tvTitle and mViewPager directly, so the bound
     * views must already be in place.
     */
    @Override
    public void initStatusBar() {
        super.initStatusBar();

        leftIcon.setOnClickListener(this);
        tvTitle.setText(getString(R.string.donate_list));

        helpIcon = (ImageView) findViewById(R.id.iv_top_right_icon);
        helpIcon.setVisibility(View.VISIBLE);
        helpIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping help logs event 10069 with type 2, while the automatic first-run opening
                // below logs type 1.
                IntentJumper.startActivityByClass(DonationListActivity.this, GuideHelpActivity.class);
                Bundle extra = new Bundle();
                extra.putString("type", "2");
                EventTracker.logEventWithParams(10069, extra);
            }
        });

        //首次进入时自动打开使用指南
        boolean isOpenGuide = KVStorage.openDefaultStorage().getBoolean("isOpenGuide", true);
        // The flag defaults to true, so the guide opens on the first visit; writing false right
        // after means later visits skip it.
        if (isOpenGuide) {
            IntentJumper.startActivityByClass(this, GuideHelpActivity.class);
            KVStorage.openDefaultStorage().putBoolean("isOpenGuide", false);
            Bundle extra = new Bundle();
            extra.putString("type", "1");
            EventTracker.logEventWithParams(10069, extra);
        }

        // The adapter starts empty and gets its pages only after both requests succeed, so until
        // then the pager shows nothing.
        pagerAdapter = new FragmentsAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(pagerAdapter);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Index 1 is the second tab; every other index, here only 0, logs the in-progress
                // event.
                if (position == 1) {
                    //完成
                    EventTracker.logEvent2(10066);
                } else {
                    //进行中
                    EventTracker.logEvent2(10067);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The requests run even when offline; the notice below is shown as well, and a failed
        // request shows its own toast.
        loadDonationList();

        if (!NetworkUtils.isConnected()) {
            NoticeHelper.showNotice(DonationListActivity.this);
        }
        EventTracker.logEvent2(10070);
    }

    /**
     * Fetches the project list and rebuilds both tabs. cacheList is the history loaded by
     * loadDonationList and becomes the second tab's data; the first tab gets the in-progress
     * projects with the completed ones appended. On failure the server message is toasted and the
     * tabs stay as they were.
     */
    public final void loadProjectPages(final ArrayList<ProjtDetail> cacheList) {
        new MissionApi().fetchProjects(new JsonCallback<ProjtResponse>() {
            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.showLongToast(msg);
            }

            @Override
            public void onSuccess(ProjtResponse response) {
                // Clearing first keeps a repeated success from appending a second set of tabs.
                titles.clear();
                fragments.clear();
                ProjtListData data = response.data;
                List<ProjtDetail> completed = data.completed;//完成的
                List<ProjtDetail> processing = data.processing;//进行中的
                // Appends into the response's own list, so 3 in-progress plus 2 completed items
                // become 5 entries in processing.
                processing.addAll(completed);
                titles.add(getString(R.string.donation_page_being_processed));
                titles.add(getString(R.string.donation_page_completed));
                // With two titles the limit is 2, which keeps both pages alive when switching.
                mViewPager.setOffscreenPageLimit(titles.size());
                // Titles must be filled before this call, since the fragment count comes from
                // titles.size().
                createFragments(cacheList, new ArrayList<>(processing));
                setupIndicator();
                pagerAdapter.setFragments(fragments);
                // Runs last so the pager already has its pages when the starting index is applied.
                setInitialPage();
            }
        });
    }

    /**
     * Fetches the user's donation history and, only on success, passes a copy of it to
     * loadProjectPages; on failure the project list is never requested.
     */
    public final void loadDonationList() {
        new MissionApi().fetchMyDonationHistory(new JsonCallback<DonationProjtListResponse>() {
            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.showLongToast(msg);
            }

            @Override
            public void onSuccess(DonationProjtListResponse response) {
                ArrayList<ProjtDetail> cacheList = new ArrayList<>(response.data);
                loadProjectPages(cacheList);
            }
        });
    }

    /**
     * Picks the tab from the launching intent's KEY_POSITION_PAGE extra, defaulting to 0, the
     * in-progress tab; an extra of 1 opens on the completed tab. Passing false jumps without the
     * scroll animation.
     */
    public final void setInitialPage() {
        Intent intent = getIntent();
        int defaultPageIndex = intent.getIntExtra("KEY_POSITION_PAGE", 0);
        //加载完数据后设置正确的位置
        mViewPager.setCurrentItem(defaultPageIndex, false);
    }

    /**
     * Builds one fragment per title, each carrying its list under EXTRA_ARRAY_LIST: index 0 gets
     * processingList and index 1 gets cacheList. A title at index 2 or beyond would get an empty
     * bundle.
     */
    public final void createFragments(ArrayList<ProjtDetail> cacheList, ArrayList<ProjtDetail> processingList) {
        for (int i = 0; i < titles.size(); i++) {
            DonationListFragment fragment = new DonationListFragment();
            Bundle bundle = new Bundle();
            if (i == 0) {
                bundle.putParcelableArrayList("EXTRA_ARRAY_LIST", processingList);//进行中
            } else if (i == 1) {//已捐助列表
                bundle.putParcelableArrayList("EXTRA_ARRAY_LIST", cacheList);//完成
            }
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
    }

    /**
     * Builds the tab strip from titles and links it to the pager, so it must run after titles is
     * filled.
     */
    public final void setupIndicator() {
        MagicIndicator indicator = (MagicIndicator) findViewById(R.id.magic_indicator_header);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the underline at the fixed 38dp width set next, not at the
                // title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(UIUtil.dip2px(context, 38));
                indicator.setColors(context.getResources().getColor(R.color.ride_second));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {
                ColorTransitionPagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.text_black));
                simplePagerTitleView.setSelectedColor(context.getResources().getColor(R.color.ride_second));
                simplePagerTitleView.setText(titles.get(position));
                simplePagerTitleView.setTextSize(14);
                // Tapping a title switches the pager to that tab, using the position captured for
                // this title view.
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mViewPager.setCurrentItem(position);
                    }
                });
                return simplePagerTitleView;
            }
        });
        indicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // A no-argument ColorDrawable is transparent, so this divider only adds a 38dp gap between
        // titles, taken from its intrinsic width.
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return UIUtil.dip2px(DonationListActivity.this, 38);
            }
        });
        // Forwards the pager's scrolling and selection to the indicator so the underline follows
        // swipes.
        ViewPagerHelper.bind(indicator, mViewPager);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_donation_list;
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // Only the back icon is registered with this listener; it closes the screen.
        if (viewId == R.id.left_icon) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Ends the donate_star timing module begun in onResume, so each visible stretch is measured
     * once.
     */
    @Override
    public void onPause() {
        super.onPause();

        //埋点  平均使用时长(donate_star) 模块结束
        PageTimer.getInstance().endModule("donate_star");
    }

    /**
     * Starts the timing module each time the screen comes to the front, paired with the end call
     * in onPause.
     */
    @Override
    public void onResume() {
        super.onResume();

        //埋点  平均使用时长(donate_star) 模块开始
        PageTimer.getInstance().startModule("donate_star");
    }
}
