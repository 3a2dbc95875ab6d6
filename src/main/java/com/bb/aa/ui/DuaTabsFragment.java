/*
 * Builds a two-tab screen: a view pager holding a scene fragment and a category fragment, a title
 * indicator above it, and a banner ad. The view binding is created in onCreateView, used by
 * initViews from onViewCreated, and cleared in onDestroyView. Every method that touches binding
 * must run between those two points. Page changes are passed by hand to the indicator and logged
 * with a one-based tab number.
 */
package com.bb.aa.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.bb.aa.ads.AdManager;
import com.bb.aa.adapter2.TabFragmentAdapter;
import com.bb.aa.util.EventLogKt;
import com.bb.aa.binding2.TabPagerBinding;
import com.bb.aa.base.BaseFragment;
import com.smart.religion.R;
import com.smart.religion.ui.fragment.dus.DoasTypeFragment;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class DuaTabsFragment extends BaseFragment {
  public TabPagerBinding binding;
  public TabFragmentAdapter adapter;

  public DuaTabsFragment() {}

  public static DuaTabsFragment newInstance() {
    return new DuaTabsFragment();
  }

  private void onAddClick(View view) {
    handleIconClick();
  }

  @Override public int getLayoutId() {
    return R.layout.tab_pager;
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = TabPagerBinding.inflateAttach(inflater, container, false);
    return binding.getRoot();
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    initViews();
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    // Clearing the binding lets the old view hierarchy be released. Any callback that reads
    // binding after this point would get null.
    binding = null;
  }

  public final void initViews() {
    bindTopView(binding.divider);
    binding.icon.setOnClickListener(view -> onAddClick(view));
    // Event 80019 is logged once each time the view is created, not on each tab change.
    EventLogKt.logEvent(80019);
    setupTabs();
    loadBannerAd();
  }

  public final void loadBannerAd() {
    AdManager.showBannerAd(getLifecycleActivity(), getLifecycle(),
        binding.frame, "banner_duas_category", "AD_POSITION_COMMON2_BANNER");
  }

  public final void setupTabs() {
    // The adapter is attached to the pager before it has titles or fragments. The
    // notifyDataSetChanged call below is what makes the pager show the two pages.
    adapter = new TabFragmentAdapter(getLifecycleActivity());
    binding.pager.setAdapter(adapter);
    ArrayList<String> titles = new ArrayList<>();
    List<Fragment> fragments = new ArrayList<>();
    fragments.add(DoasTypeFragment.Companion.create());
    fragments.add(DuasTabFragment.newInstance());

    // Titles are added in the same order as the fragments, so title i labels fragment i: index 0
    // is the scene tab and index 1 is the category tab.
    titles.add(context.getResources().getString(R.string.activity_dua_scene));
    titles.add(context.getResources().getString(R.string.activity_dua_category));

    adapter.setTitles(titles);
    adapter.setFragments(fragments);
    adapter.notifyDataSetChanged();

    CommonNavigator commonNavigator = new CommonNavigator(context);
    commonNavigator.setAdjustMode(true);
    commonNavigator.setAdapter(new CommonNavigatorAdapter() {

      private void onItemClick(int position, View view) {
        binding.pager.setCurrentItem(position);
      }

      @Override
      public int getCount() {
        // The tab count comes from the adapter, so it stays equal to the two fragments set above.
        return adapter.getItemCount();
      }

      @Override
      public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setColors(getResources().getColor(R.color.gold_primary));
        indicator.setMode(LinePagerIndicator.MODE_MATCH_EDGE);
        return indicator;
      }

      @Override
      public IPagerTitleView getTitleView(Context context, int position) {
        ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
        titleView.setNormalColor(getResources().getColor(R.color.gray_60));
        titleView.setSelectedColor(getResources().getColor(R.color.white));
        titleView.setText(adapter.getTitle(position));
        titleView.setTextSize(14);
        // Tapping a title moves the pager. The page callback below then updates the indicator,
        // which keeps the two in step.
        titleView.setOnClickListener(view -> onItemClick(position, view));
        return titleView;
      }
    });

    binding.indicator.setNavigator(commonNavigator);

    // The indicator is not linked to the pager here, so each scroll, selection and state event is
    // forwarded by hand. Without these calls the line and the title colours would not follow
    // swipes.
    binding.pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
        binding.indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
      }

      @Override
      public void onPageSelected(int position) {
        super.onPageSelected(position);
        binding.indicator.onPageSelected(position);
        EventLogKt.logWithBlock(80027, bundle -> {
          // Position is zero-based, so the logged type is one-based: selecting the second tab logs
          // "2".
          bundle.putString("type", "" + (position + 1));
        });
      }

      @Override
      public void onPageScrollStateChanged(int state) {
        super.onPageScrollStateChanged(state);
        binding.indicator.onPageScrollStateChanged(state);
      }
    });
  }
}
