/*
 * Hosts a tabbed index screen: a ViewPager2 fed by QuranPagerAdapter, with a MagicIndicator tab
 * bar kept in step through a page-change callback. initView wires the views and adapters and
 * builds the indicator. It then copies quran_origion.db and the current translation and phonetic
 * databases, and starts a daily-list fetch whose callback redraws the tabs. Tab titles are rebuilt
 * from pagerAdapter and AyahInfoLoader's badge count each time navigatorAdapter is notified, which
 * happens after that fetch and on every resume. onDestroy deletes the same three database names,
 * and onResume also repaints the background for night mode.
 */
package com.garvalix.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.bb.aa.adapter.QuranPagerAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeRule;
import com.bb.aa.cache.AyahInfoLoader;
import com.bb.aa.core.AppPreferences;
import com.bb.aa.core.QuranSettings;
import com.bb.aa.core.QuranUtils;
import com.garvalix.app.display.DimensionUtil;
import com.garvalix.app.file.FileUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.bb.aa.util.EventTracker;
import com.bb.aa.util.LogUtils;
import com.evtator.common.base.BaseApp;
import com.garvalix.labs.androidquran.QuranApplicationHelper;
import com.garvalix.labs.androidquran.R;
import com.garvalix.labs.androidquran.model.PhoneticData;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeAnchor;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;
import com.bb.aa.base.BaseFragment;




public class MainQuranFragment extends BaseFragment {
    public ViewPager2 indexPager;
    public MagicIndicator pagerIndicator;
    public QuranPagerAdapter pagerAdapter;
    public QuranSettings settings;
    /**
     * Kept as a field so the fetch callback and onResume can call notifyDataSetChanged, which
     * rebuilds every tab title and so adds, updates or drops the tab-2 badge.
     */
    public CommonNavigatorAdapter navigatorAdapter;
    public LinearLayout contentLayout;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_quran;
    }

    @Override
    public void initView() {
        super.initView();
        QuranApplicationHelper.Companion.get().getApplicationComponent().inject(this);

        indexPager = (ViewPager2) rootView.findViewById(R.id.index_pager);
        pagerIndicator = (MagicIndicator) rootView.findViewById(R.id.view_pager_indicator);
        contentLayout = (LinearLayout) rootView.findViewById(R.id.ll_content);
        // The adapter must be set on the pager before setupIndicator, because the navigator count
        // and the RecyclerView cache size both come from pagerAdapter.getItemCount().
        pagerAdapter = new QuranPagerAdapter(getChildFragmentManager(), getLifecycle());
        indexPager.setAdapter(pagerAdapter);
        setupIndicator();

        // Copy failures are caught and logged inside copyDatabases, so they never stop initView
        // from going on to the fetch.
        copyDatabases();
        // The daily Quran list for the My Quran page; its unread count is the tab-2 badge.
        AyahInfoLoader.fetchDailyQurans(() -> {
            // The fetch completes later, possibly after the fragment has left its activity, so
            // tabs are redrawn only while the navigator exists and the fragment is still added.
            if (navigatorAdapter != null && isAdded()) {
                navigatorAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Deletes the same three database names that copyDatabases copies, with the translation and
     * phonetic names resolved again from the preferences at call time.
     */
    public final void cleanupDatabases() {
        try {
            Context context = BaseApp.getInstance();
            AppPreferences preferences = AppPreferences.getInstance(context);
            FileUtil.cleanupDatabase("quran_origion.db");

            String translationFilename = QuranUtils.getTranslationDbName(preferences.getSelectedTranslation());
            FileUtil.cleanupDatabase(translationFilename);

            PhoneticData phoneticData = preferences.getSelectedPhonetic();
            FileUtil.cleanupDatabase(phoneticData.getDbName());
        } catch (Exception e) {
            if (LogUtils.enabled) {
                LogUtils.logDebug("Exception:" + e.getMessage());
            }
        }
    }

    /**
     * Maps the selected page to a type label: 0 is Surat, 1 is Juz, 2 is My Quran; any other
     * position still sends event 30030, with an empty bundle.
     */
    public final void trackTabOpened(int position) {
        Bundle bundle = new Bundle();
        switch (position) {
            case 0:
                bundle.putString("type", "Surat");
                break;
            case 1:
                bundle.putString("type", "Juz");
                break;
            case 2:
                bundle.putString("type", "My Quran");
                break;
        }
        EventTracker.logEventWithParams(30030, bundle);
    }

    /**
     * Builds the tab bar from pagerAdapter and links it to indexPager both ways: title clicks set
     * the pager item, and pager callbacks drive the indicator. It needs pagerAdapter, indexPager
     * and pagerIndicator already assigned.
     */
    public final void setupIndicator() {
        // 创建 CommonNavigator
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdjustMode(true); // 自动调整宽度以适应整个导航栏
        navigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return pagerAdapter.getItemCount(); // 页面数量
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(getResources().getColor(R.color.color_indicator)); // 指示器颜色
                // MODE_MATCH_EDGE stretches the line across the full width of the selected title.
                indicator.setMode(LinePagerIndicator.MODE_MATCH_EDGE); // 指示器样式
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Only tab 2 gets a badge, and only while the count is above zero; at 0 it falls
                // through to a plain title, so a redraw after the count drops to 0 removes the
                // badge.
                if (index == 2 && AyahInfoLoader.getBadgeCount() > 0) {
                    BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);

                    ColorTransitionPagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                    simplePagerTitleView.setNormalColor(getResources().getColor(R.color.white));
                    simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.white));
                    simplePagerTitleView.setText(pagerAdapter.getPageTitle(index)); // 标题文本
                    simplePagerTitleView.setTextSize(14);
                    simplePagerTitleView.setOnClickListener(v -> onBadgeTitleClick(index, v)); // 点击切换页面
                    badgePagerTitleView.setInnerPagerTitleView(simplePagerTitleView);

                    TextView badgeTextView = (TextView) LayoutInflater.from(context).inflate(R.layout.simple_count_badge_layout, null);
                    // The count is read again here, so the badge shows the value at the moment the
                    // titles were built, not a live value.
                    badgeTextView.setText(String.valueOf(AyahInfoLoader.getBadgeCount()));
                    badgePagerTitleView.setBadgeView(badgeTextView);
                    // Places the badge 3 dp to the right of the title text and level with its top
                    // edge.
                    badgePagerTitleView.setXBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_RIGHT, DimensionUtil.dpToPx(context, 3.0)));
                    badgePagerTitleView.setYBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_TOP, 0));
                    // Keeps the badge visible when the tab is selected; it only changes when the
                    // titles are rebuilt.
                    badgePagerTitleView.setAutoCancelBadge(false);

                    return badgePagerTitleView;
                }

                // 创建自定义的 TitleView
                ColorTransitionPagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.white));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.white));
                simplePagerTitleView.setText(pagerAdapter.getPageTitle(index)); // 标题文本
                simplePagerTitleView.setTextSize(14);
                simplePagerTitleView.setOnClickListener(v -> onTitleClick(index, v)); // 点击切换页面

                return simplePagerTitleView;
            }

            // Both click handlers only switch the pager; onPageSelected then logs the tab and
            // moves the indicator.
            private void onBadgeTitleClick(int index, View v) {
                indexPager.setCurrentItem(index);
            }

            private void onTitleClick(int index, View v) {
                indexPager.setCurrentItem(index);
            }
        };

        commonNavigator.setAdapter(navigatorAdapter);
        pagerIndicator.setNavigator(commonNavigator);

        // 将ViewPager2的页面变化同步到MagicIndicator
        ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                pagerIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                // Swipes and title clicks both arrive here, so each page change logs one event
                // before the indicator is moved.
                trackTabOpened(position);
                pagerIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                pagerIndicator.onPageScrollStateChanged(state);
            }
        };
        indexPager.registerOnPageChangeCallback(pageChangeCallback);

        // ViewPager2's first child is its internal RecyclerView; a cache as large as the page
        // count keeps each visited page's view cached instead of rebinding it when the user swipes
        // back.
        View child = indexPager.getChildAt(0);
        if (child instanceof RecyclerView) {
            ((RecyclerView) child).setItemViewCacheSize(pagerAdapter.getItemCount());
        }
    }

    /**
     * Copies quran_origion.db plus the database files for the selected translation and phonetic
     * set; the names come from AppPreferences, while the copies use this fragment's context.
     */
    public final void copyDatabases() {
        try {
            Context context = BaseApp.getInstance();
            AppPreferences preferences = AppPreferences.getInstance(context);
            FileUtil.copyDatabase(getContext(), "quran_origion.db");

            String translationFilename = QuranUtils.getTranslationDbName(preferences.getSelectedTranslation());
            FileUtil.copyDatabase(getContext(), translationFilename);

            PhoneticData phoneticData = preferences.getSelectedPhonetic();
            FileUtil.copyDatabase(getContext(), phoneticData.getDbName());
        } catch (Exception e) {
            if (LogUtils.enabled) {
                LogUtils.logDebug("Exception:" + e.getMessage());
            }
        }
    }

    /**
     * Does nothing when the fragment has no context; otherwise night mode picks color_0e0e0e and
     * day mode picks white for the content area.
     */
    public final void updateBackground() {
        if (getContext() != null) {
            boolean isNightMode = AppPreferences.getInstance(getContext()).isNightMode();
            contentLayout.setBackgroundColor(getResources().getColor(isNightMode ? R.color.color_0e0e0e : R.color.white));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Deleting the files here pairs with the copy done in initView, so the copies last only as
        // long as this fragment.
        cleanupDatabases();
    }

    @Override
    public void onResume() {
        super.onResume();
        updateBackground();
        // Rebuilds the tab titles on each resume so the tab-2 badge shows the current count; the
        // null check skips this when the navigator was never built.
        if (navigatorAdapter != null) {
            navigatorAdapter.notifyDataSetChanged();
        }
    }
}
