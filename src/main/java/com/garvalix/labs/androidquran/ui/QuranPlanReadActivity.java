/*
 * Shows one plan day as a horizontal pager with one ReadPlanFragment per part, built in reverse so
 * that the last pager position holds the first part. Setup in initStatusBar reads the extras,
 * builds the pages, opens at the page saved for this day and starts listening for recitation. Each
 * selected page updates the title, the buttons and the counter, and saves how many pages of the
 * day are done through PlanReminder, which the progress screen reads. Recitation start events
 * scroll to the ayah being played. At position 0 the previous button submits the day and opens the
 * completion screen. EventBus is registered in initStatusBar and unregistered in onDestroy.
 */
package com.garvalix.labs.androidquran.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.bb.aa.adapter.TabPagerAdapter;
import com.bb.aa.cache.PlanReminder;
import com.bb.aa.event.PlanService;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import com.garvalix.fragment.ReadPlanFragment;
import com.bb.aa.message.BasmalaEvent;
import com.bb.aa.ha.JsonCallback;
import com.bb.aa.qg.PlaybackCallback;
import com.bb.aa.core.AppPreferences;
import com.bb.aa.util.ColorUtils;
import com.bb.aa.util.CollectionUtils;
import com.bb.aa.util.EventTracker;
import com.bb.aa.util.JsonUtils;
import com.bb.aa.util.LogUtils;
import com.bb.aa.util.Throttle;
import com.bb.aa.util.ToastUtils;
import com.evtator.common.base.view.activity.BaseActivity;
import com.evtator.common.net.response.BaseResponse;
import com.evtator.common.widget.dialog.ColorData;
import com.evtator.common.widget.indicator.ScaleCircleNavigator;
import com.garvalix.data.model.SuraAyah;
import com.garvalix.labs.androidquran.R;
import com.garvalix.labs.androidquran.common.QuranAyahInfo;
import com.garvalix.labs.androidquran.model.plan.PlanDaysData;
import com.garvalix.labs.androidquran.model.plan.PlanVerseData;
import com.garvalix.labs.androidquran.voice.VoiceManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.greenrobot.eventbus.ThreadMode;

public class QuranPlanReadActivity extends BaseActivity {
    public ConstraintLayout contentLayout;
    public ViewPager2 viewPager;
    public ImageView nextPageButton;
    public ImageView previousPageButton;
    public TextView titleView;
    public PlanDaysData planDays;
    public TabPagerAdapter pagerAdapter;
    public List<ReadPlanFragment> pageItems;
    public int planId;
    /**
     * Last selected pager position, compared in pageChangeListener to tell the direction of a
     * swipe; it starts at 0.
     */
    public int currentPage;
    /**
     * Reset on every onStart, so each onStop reports only the latest visible span.
     */
    public long startTime;
    public MagicIndicator indicator;
    public TextView currentPageView;
    public TextView totalPageView;
    public String planName;
    public int finishedCount;

    private void goToPage(int position) {
        viewPager.setCurrentItem(position);
    }

    private void onBackClick(View v) {
        finish();
    }

    private void onNextClick(View v) {
        goToNextPage();
    }

    private void onPreviousClick(View v) {
        goToPreviousPage();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_quran_plan_read;
    }

    @Override
    public void initStatusBar() {
        super.initStatusBar();
        this.setLightStatusBar(false);
        EventBus.getDefault().register(this);
        planDays = (PlanDaysData) getIntent().getSerializableExtra("key_plan_data");
        planName = getIntent().getStringExtra("key_plan_name");
        planId = getIntent().getIntExtra("key_plan_id", 0);
        finishedCount = getIntent().getIntExtra("key_finished_count", 0);
        viewPager = (ViewPager2) this.findViewById(R.id.view_pager);
        contentLayout = (ConstraintLayout) this.findViewById(R.id.cl_content);
        nextPageButton = (ImageView) this.findViewById(R.id.img_next_page);
        titleView = (TextView) this.findViewById(R.id.txt_title);
        previousPageButton = (ImageView) this.findViewById(R.id.img_last_page);
        indicator = this.findViewById(R.id.indicator);
        currentPageView = this.findViewById(R.id.txt_current_page);
        totalPageView = this.findViewById(R.id.txt_total_page);

        this.findViewById(R.id.img_back).setOnClickListener(this::onBackClick);
        nextPageButton.setOnClickListener(this::onNextClick);
        previousPageButton.setOnClickListener(this::onPreviousClick);
        pagerAdapter = new TabPagerAdapter(this);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOffscreenPageLimit(1);
        viewPager.registerOnPageChangeCallback(pageChangeListener);
        applyBackground();
        loadPages();
        setupIndicator();
        registerVoiceListener();

        Bundle bundle = new Bundle();
        bundle.putString("plan", planName);
        EventTracker.logEventWithParams(10097, bundle);
    }

    public final void updatePageViews(int position) {
        if (position == 0) {
            // Position 0 holds the day's last part, so the previous button shows a completion icon
            // there, because tapping it submits the day.
            previousPageButton.setImageResource(R.mipmap.quran_ic_plan_page_complete);
        } else {
            previousPageButton.setImageResource(R.mipmap.quran_ic_plan_next_page);
        }
        List<PlanVerseData> list = planDays.getPart();
        // planDays' part list keeps reading order, so pager position p maps to index size-1-p.
        if (position < list.size()) {
            PlanVerseData data = list.get(list.size() - 1 - position);
            titleView.setText(data.getName());
        }
        // The next button hides at the highest position, which holds the first part; with 4 pages,
        // position 3 is page 1 and has no next button.
        nextPageButton.setVisibility(position < pageItems.size() - 1 ? View.VISIBLE : View.GONE);
        // The page number counts from the end of the pager and starts at 1; it shadows the field
        // of the same name.
        int currentPage = pageItems.size() - position;
        currentPageView.setText(String.valueOf(currentPage));

        // Saves the pages finished before this one; with 4 pages at position 1 this is page 3, so
        // 2 is stored. setupIndicator reads the value back to reopen this same page.
        recordPageProgress(currentPage == 0 ? 0 : currentPage - 1);
    }

    public final void highlightAyah(SuraAyah ayah) {
        // Every fragment's adapter is refreshed, not only the one that holds the ayah, so the
        // highlight can move off the page it was on.
        for (int i = 0; i < pageItems.size(); i++) {
            ReadPlanFragment fragment = pageItems.get(i);
            final PlanVerseData data = fragment.getPlanVerse();
            fragment.refreshAdapter();
            if (data != null) {
                List<QuranAyahInfo> ayahs = fragment.getAyahs();
                if (!CollectionUtils.isCollectionNotEmpty(ayahs)) {
                    continue;
                }
                if (containsAyah(ayahs, ayah)) {
                    fragment.scrollToAyah(ayah);

                    // Switches the pager only when the playing ayah is on another page.
                    if (i != viewPager.getCurrentItem()) {
                        viewPager.setCurrentItem(i);
                    }

                }
            }
        }

        //超出范围了，暂停
        PlanVerseData verseData = pageItems.get(0).getPlanVerse();
        // pageItems.get(0) holds the day's last part, so its end marks the end of the day; with an
        // end at 2:141, both 2:142 and 3:1 pause playback. With no pages, the get throws, and
        // onAyahStart catches it.
        if ((ayah.sura == verseData.getEndSura() && ayah.ayah > verseData.getEndAyah()) || ayah.sura > verseData.getEndSura()) {
            VoiceManager.INSTANCE.pause();
        }
    }

    @SuppressLint("SetTextI18n")
    public final void setupIndicator() {
        ScaleCircleNavigator circleNavigator = new ScaleCircleNavigator(QuranPlanReadActivity.this);
        // One dot for each page, taken from the adapter after loadPages has filled it.
        circleNavigator.setCircleCount(pagerAdapter.getItemCount());
        circleNavigator.setNormalCircleColor(Color.argb(50, 255, 255, 255));
        circleNavigator.setSelectedCircleColor(ColorUtils.getColor(this, R.color.white));
        circleNavigator.setCircleClickListener(position -> goToPage(position));
        indicator.setNavigator(circleNavigator);
        // A second callback, separate from pageChangeListener, that only forwards pager motion to
        // the dot indicator.
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                indicator.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                indicator.onPageSelected(position);
            }
        });

        int planDayProgress = PlanReminder.getReadProgress(planId, planDays.getDay());
        if (planDayProgress > 0) {
            // Reopens the page after the ones already read; with 4 pages and 2 saved, this is
            // position 1, which is page 3, matching what updatePageViews stored. The false
            // argument jumps there without a scroll animation.
            viewPager.setCurrentItem(pageItems.size() - planDayProgress - 1, false);
        } else {
            // With nothing saved, the reader starts at the highest position, which holds the first
            // part.
            viewPager.setCurrentItem(pageItems.size() - 1, false);
        }

        totalPageView.setText("/" + pagerAdapter.getItemCount());
    }

    /**
     * Builds the pages from a reversed copy of planDays' part list, so planDays keeps reading
     * order. With no parts, pageItems stays empty and the adapter gets no items.
     */
    public final void loadPages() {
        pageItems = new ArrayList<>();
        List<PlanVerseData> list = planDays.getPart();
        if (CollectionUtils.isCollectionEmpty(list)) {
            return;
        }
        List<PlanVerseData> reversed = new ArrayList<>(list);
        Collections.reverse(reversed);
        for (PlanVerseData item : reversed) {
            pageItems.add(ReadPlanFragment.newInstance(item));
        }
        pagerAdapter.setItems(pageItems);
    }

    public final boolean containsAyah(List<QuranAyahInfo> ayahs, SuraAyah ayah) {
        if (CollectionUtils.isCollectionEmpty(ayahs)) {
            return false;
        }
        for (QuranAyahInfo info : ayahs) {
            // A match needs both the sura and the ayah number to be equal.
            if (ayah.sura == info.sura && ayah.ayah == info.ayah) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the shared VoiceManager player when this screen is destroyed.
        VoiceManager.INSTANCE.releasePlayer();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BasmalaEvent event) {
        // A Basmala event is only logged, with the plan name.
        Bundle bundle = new Bundle();
        bundle.putString("plan", planName);
        EventTracker.logEventWithParams(10098, bundle);
    }

    @Override
    public void onStart() {
        super.onStart();
        startTime = System.currentTimeMillis();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Time visible since the last onStart, sent as milliseconds.
        long duration = System.currentTimeMillis() - startTime;
        Bundle bundle = new Bundle();
        bundle.putString("duration", String.valueOf(duration));
        EventTracker.logEventWithParams(10105, bundle);
    }

    public final void goToPreviousPage() {
        //到达最后一个
        int currentItem = viewPager.getCurrentItem();
        // Lower positions hold later parts, so this button moves forward in reading order.
        int pageIndex = currentItem - 1;
        if (pageIndex >= 0) {
            viewPager.setCurrentItem(pageIndex);
        }
        if (currentItem == 0) {
            // Taps that Throttle reports within 500 ms of the last are dropped, so a double tap on
            // the last page does not submit the day twice.
            if (Throttle.isCalledWithin500ms() == false) {
                //上传阅读进度
                submitDayProgress();
                Bundle bundle = new Bundle();
                bundle.putString("plan", planName);
                bundle.putString("day", String.valueOf(planDays.getDay()));
                EventTracker.logEventWithParams(10100, bundle);
            }
        }
    }

    public final void goToNextPage() {
        // Moves toward higher positions, which are earlier parts, and stops at the last page.
        int pageIndex = viewPager.getCurrentItem() + 1;
        if (pageIndex < pageItems.size()) {
            viewPager.setCurrentItem(pageIndex);
        }
    }

    public final void registerVoiceListener() {
        VoiceManager.INSTANCE.registerListener(this, new PlaybackCallback() {
            @Override
            public void onAyahEnd(SuraAyah suraAyah) {

            }

            @Override
            public void onAyahStart(SuraAyah suraAyah) {
                // Exceptions from highlighting are caught, so one failed lookup does not break
                // later playback callbacks.
                try {
                    highlightAyah(suraAyah);
                } catch (Exception e) {
                    if (LogUtils.enabled) {
                        LogUtils.logDebug("Exception:" + e.getMessage());
                    }
                }
            }

            @Override
            public void next() {
            }
        });
    }

    //记录每天阅读的pages进度
    public final void recordPageProgress(int pageCount) {
        // Keyed by plan id and day number, the same pair the progress screen and setupIndicator
        // read.
        PlanReminder.saveReadProgress(this.planId, planDays.getDay(), pageCount);
    }

    public final void applyBackground() {
        String json = AppPreferences.getInstance(this).getThirdBackground();
        if (!TextUtils.isEmpty(AppPreferences.getInstance(this).getThirdBackground())) {
            // The stored position indexes a five-entry background table; if the JSON parses to
            // null, the layout keeps its own background.
            ColorData data = JsonUtils.fromJson(json, ColorData.class);
            if (data != null) {
                int[] backgrounds = new int[]{R.color.white, R.drawable.display_big_bg_a, R.drawable.display_big_bg_b, R.drawable.display_big_bg_c, R.drawable.display_big_bg_d};
                int background = backgrounds[data.position];
                contentLayout.setBackgroundResource(background);
            }
        } else {
            // With no stored background, the page falls back to white.
            contentLayout.setBackgroundResource(R.color.white);
        }
    }

    public final void openCompletePage() {
        Intent intent = new Intent(this, QuranPlanCompleteActivity.class);
        // Forwards the same plan extras this screen received, so the completion screen can show
        // the plan and day.
        intent.putExtra("key_plan_id", this.planId);
        intent.putExtra("key_plan_data", planDays);
        intent.putExtra("key_finished_count", finishedCount);
        intent.putExtra("key_plan_name", planName);
        startActivity(intent);
        // Finishing here means backing out of the completion screen does not return to this day's
        // pages.
        finish();

        Bundle bundle = new Bundle();
        bundle.putString("plan", planName);
        EventTracker.logEventWithParams(10101, bundle);
    }

    public final void submitDayProgress() {
        // Sends the plan id, day number and finishedCount. Only a successful reply marks the
        // reminder as read today and moves on; a failure shows the server message and leaves the
        // reader on the page to tap again.
        new PlanService().updatePlanProgress(this.planId, planDays.getDay(), finishedCount, new JsonCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                PlanReminder.markReadToday(planId);
                openCompletePage();
            }

            @Override
            public void onFailure(int error, String msg) {
                ToastUtils.showLongToast(msg);
            }
        });
    }

    /**
     * Registered in initStatusBar before loadPages, so it also handles the first selection that
     * setupIndicator triggers.
     */
    public final ViewPager2.OnPageChangeCallback pageChangeListener = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }

        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            updatePageViews(position);
            Bundle bundle = new Bundle();
            // "1" means the position grew since the last selection, which is back toward earlier
            // parts; the logged page uses the same count-from-end number as the on-screen counter.
            bundle.putString("sort", position > currentPage ? "1" : "2");
            bundle.putString("plan", planName);
            bundle.putString("page", String.valueOf(pageItems.size() - position));
            EventTracker.logEventWithParams(10099, bundle);
            currentPage = position;
        }
    };
}
