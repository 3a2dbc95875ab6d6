package com.smart.religion.ui.activity.main;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.app.core.playback.PlaybackControls;
import com.app.util.ShortcutHelper;
import com.bb.aa.action.PushJumpHelper;
import com.bb.aa.base.BaseFragment;
import com.bb.aa.nav.PrayTabItem;
import com.bb.aa.nearbymap.CompassFragment;
import com.bb.aa.reading.ReadingTab;
import com.bb.aa.repository.HomeTab;
import com.bb.aa.util.ClassAnnotation;
import com.bb.aa.util.IntentJumper;
import com.evtator.common.base.view.activity.BaseActivity;
import com.garvalix.fragment.MainQuranFragment;
import com.smart.religion.R;
import com.smart.religion.model.HomeTabClickEvent;
import com.smart.religion.model.PushConfigItem;
import com.smart.religion.model.SwitchPageEvent;
import com.smart.religion.tab.PageTabLayout;
import com.smart.muslimmap.ui.model.event.GotoARPage;
import com.smart.muslimmap.ui.model.event.GotoChangeCity;
import com.smart.muslimmap.ui.model.event.GotoMapPage;
import com.smart.religion.ui.activity.normal.ARActivity;
import com.smart.religion.ui.activity.normal.ChangeCityActivity;
import com.smart.religion.ui.activity.normal.MapActivity;
import com.smart.religion.ui.fragment.me.MeFragment;
import com.smart.religion.ui.widget.event.IntentActionEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen: the pages of the tabs (home, prayer, Quran, qibla, me, in the positions of
 * HomeTab, PrayTabItem, ReadingTab, HomeSwitchType.QIBLA and PageSwitchType) above the tab bar.
 * A page changes on a tab click, a SwitchPageEvent (its index is a tab position) and a widget's
 * SWITCH_HOME_TAB; a push that StartActivity hands over ("data") opens its page.
 */
@ClassAnnotation
public class MainActivity extends BaseActivity {

    @BindView(R.id.vp_home)
    public ViewPager2 viewPager;
    @BindView(R.id.tl_home)
    public PageTabLayout tabLayout;

    public final List<PlaybackControls> tabs = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        // The main screen is the bottom of the task: no swipe closes it.
        disableSwipeBack();
        tabs.add(new HomeTab());
        tabs.add(new PrayTabItem());
        tabs.add(new Tab(ReadingTab.TAB_NAME, new MainQuranFragment(),
                R.mipmap.ic_tab_quran_normal, R.mipmap.ic_tab_quran_selected, R.mipmap.ic_tab_quran_selected_vip));
        tabs.add(new Tab(getString(R.string.tab_main_qibla), new CompassFragment(),
                R.mipmap.ic_tab_qibla_normal, R.mipmap.ic_tab_qibla_selected, R.mipmap.ic_tab_qibla_selected_vip));
        tabs.add(new Tab(getString(R.string.tab_main_me), new MeFragment(),
                R.mipmap.ic_tab_me_normal, R.mipmap.ic_tab_me_selected, R.mipmap.ic_tab_me_selected_vip));

        // Pages change through the tab bar only.
        viewPager.setUserInputEnabled(false);
        viewPager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                return tabs.get(position).getFragment();
            }

            @Override
            public int getItemCount() {
                return tabs.size();
            }
        });
        // A click on the tab already shown tells its page (the home page scrolls back to the top).
        tabLayout.setOnTabClickListener((index, tab) -> {
            EventBus.getDefault().post(new HomeTabClickEvent(index, tab.getTitle(), index == viewPager.getCurrentItem()));
            viewPager.setCurrentItem(index, false);
        });
        setupTabs();
        // The launcher's shortcuts (Quran, prayer times, qibla, tracker), in the app's language.
        if (Build.VERSION.SDK_INT >= 25) ShortcutHelper.setupShortcuts(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        openPush(getIntent());
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        openPush(intent);
    }

    /**
     * Puts the tabs into the tab bar again, so their icons follow the VIP state, and marks the
     * page shown.
     */
    public void setupTabs() {
        tabLayout.setTabs(tabs);
        tabLayout.setCurrentTab(viewPager.getCurrentItem());
    }

    public void switchPage(int index) {
        viewPager.setCurrentItem(index, false);
        tabLayout.setCurrentTab(index);
    }

    public void openPush(Intent intent) {
        PushConfigItem item = (PushConfigItem) intent.getSerializableExtra("data");
        if (item != null) {
            PushJumpHelper.handlePushItem(this, item);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SwitchPageEvent event) {
        switchPage(event.getIndex());
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(IntentActionEvent event) {
        EventBus.getDefault().removeStickyEvent(event);
        if ("SWITCH_HOME_TAB".equals(event.action)) {
            switchPage((Integer) event.data);
        }
    }

    /**
     * The qibla tab's buttons: map, AR camera (both titled "Qibla direction") and the city choice.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(GotoMapPage event) {
        openQiblaPage(MapActivity.class);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(GotoARPage event) {
        openQiblaPage(ARActivity.class);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(GotoChangeCity event) {
        IntentJumper.startActivityByClass(this, ChangeCityActivity.class);
    }

    public void openQiblaPage(Class<?> page) {
        Bundle bundle = new Bundle();
        bundle.putString("title", getString(R.string.qibla_direction));
        IntentJumper.startActivityWithBundle(this, page, bundle);
    }

    /**
     * A tab that shows its fragment and nothing more.
     */
    public static class Tab implements PlaybackControls {
        public final String title;
        public final BaseFragment fragment;
        public final int[] icons;

        public Tab(String title, BaseFragment fragment, int... icons) {
            this.title = title;
            this.fragment = fragment;
            this.icons = icons;
        }

        @Override
        public BaseFragment getFragment() {
            return fragment;
        }

        @Override
        public String getTitle() {
            return title;
        }

        @Override
        public int[] getIcons() {
            return icons;
        }

        @Override
        public void onSelected() {
        }

        @Override
        public void onDeselected() {
        }
    }
}
