/*
 * Runs the reading screen around a ViewPager whose adapter shows either one item per sura
 * (translation mode) or one item per printed page (Quran mode), with both indexed from the end, so
 * item i is sura 114 - i or page 604 - i. onCreate works out the starting position from saved
 * state or intent extras, builds the toolbar, bottom bar, chapter tab strip and pager, and then
 * jumps to the requested sura and ayah. Page changes, mode switches and ayah selection all lead
 * into saveLastRead and the title text. Theme changes go through updateBackground,
 * applyThemeColors and updateStatusBar, then refresh the fragments within three items of the
 * current one. The toolbar and bottom bar slide with reader scrolling and snap in
 * checkActionBarState, and a simulated page flip may play once on entry before the first-read
 * prompt.
 */
package com.garvalix.labs.androidquran.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.PointF;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import javax.inject.Inject;
import com.bb.aa.ads.AdPreloadManager;
import com.app.core.api.PageChangeEvent;
import com.bb.aa.api.TranslationFetcher;
import com.bb.aa.cache.AyahLocation;
import com.app.core.cache.GuidePopup;
import com.app.core.cache.PageFragment;
import com.app.core.cache.QuranPagerAdapter;
import com.bb.aa.cache.ReadingRecord;
import com.bb.aa.cache.ShareImageCache;
import com.app.core.cache.UserActivityTracker;
import com.app.core.reader.ReaderComponent;
import com.bb.aa.di3.TranslationModule;
import com.garvalix.dialog.DisplaySettingsDialog;
import com.garvalix.dialog.OriginalVersionDialog;
import com.garvalix.dialog.OriginalVersionDialog2;
import com.garvalix.dialog.QuranGuideDialog;
import com.app.core.data.SuraNameFormatter;
import com.garvalix.fragment.DialogModule;
import com.garvalix.fragment.ReaderModule;
import com.app.core.info.QuranInfo;
import com.app.core.loader.PageLoader;
import com.ads.mission.DailyMissionStore;
import com.app.base.marker.Marker2;
import com.bb.aa.ha.JsonCallback;
import com.app.core.popup.PopupHelper;
import com.bb.aa.core.AppPreferences;
import com.bb.aa.core.AudioManager2;
import com.bb.aa.core.ClipboardHelper;
import com.bb.aa.core.DataHolder;
import com.bb.aa.core.QuranSettings;
import com.bb.aa.core.QuranUtils;
import com.bb.aa.core.ScreenInfo;
import com.app.core.session.SessionTracker;
import com.app.core.cache.Cache2;
import com.bb.aa.util.DisplayUtils;
import com.bb.aa.util.EventTracker;
import com.bb.aa.util.FrescoUtils;
import com.bb.aa.util.IntentJumper;
import com.bb.aa.util.JsonUtils;
import com.bb.aa.util.LogUtils;
import com.bb.aa.util.PageTimer;
import com.bb.aa.util.Throttle;
import com.evtator.common.event.ShareImgeData;
import com.evtator.common.event.ShareImgeResponse;
import com.evtator.common.mission.api.bean.DailyMission;
import com.evtator.common.widget.AppToggleButton;
import com.evtator.common.widget.dialog.ColorData;
import com.evtator.common.widget.glflipview.PageFlipView;
import com.garvalix.data.model.SuraAyah;
import com.garvalix.labs.androidquran.QuranApplicationHelper;
import com.garvalix.labs.androidquran.R;
import com.garvalix.labs.androidquran.common.QuranAyahInfo;
import com.garvalix.labs.androidquran.dao.msg.PagerSwitchPage;
import com.garvalix.labs.androidquran.dao.msg.SwitchToQuranMsg;
import com.garvalix.labs.androidquran.ui.helpers.AyahSelectedListener;
import com.garvalix.labs.androidquran.voice.VoiceManager;
import com.garvalix.labs.androidquran.voice.VoicePlayUtilKt;
import com.garvalix.labs.androidquran.voice.ui.VoiceDownloadSettingActivity;
import com.garvalix.labs.androidquran.voice.widget.VoiceReaderDialog;
import com.garvalix.labs.androidquran.widget.BottomActionBar;
import java.util.ArrayList;
import java.util.HashMap;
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
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.bb.aa.base.BaseDialogFragment;
import com.bb.aa.util.ColorUtils;
import com.app.imageutil.Logger;
import com.gyf.immersionbar.ImmersionBar;
import com.bb.aa.util.ScreenUtils;







/**
 * 阅读页面
 */
public class PagerActivity extends QuranActionBarActivity implements View.OnClickListener,
        BottomActionBar.ActionSelectListener, AyahSelectedListener,
        PageFlipView.OnSurfaceChangedListener {

    /**
     * Item indices run in reverse reading order in both modes, so every jump in this class
     * converts a sura or page number with a subtraction before calling setCurrentItem.
     */
    public ViewPager viewPager = null;
    public QuranPagerAdapter pagerAdapter = null;
    /**
     * Static, so every instance of this activity in the process shares one value. onPageSelected
     * compares it with the new position to log the swipe direction, and each programmatic jump
     * overwrites it so the next swipe is compared against the jump target.
     */
    public static int lastPageIndex; // the index of the previous page
    @Inject
    public QuranInfo quranInfo;
    public QuranSettings quranSettings;

    /**
     * Together with splitPageAndTranslation and translationMode, this decides isSplitView, which
     * in turn changes how getReadingPage and onSaveInstanceState map a pager index to a reading
     * page.
     */
    public boolean dualPages = false;
    public boolean splitPageAndTranslation = false;
    public Cache2 cache;

    /**
     * Filled once by loadSerialNumbers, keyed by position in the string array starting at 0, and
     * handed out through getSerialNumbers.
     */
    public HashMap<Integer, String> serialNumbers;

    public int totalPages;
    @Inject
    public AppPreferences preferences;

    public PageLoader pageLoader;
    @Inject
    public SuraNameFormatter suraNameFormatter;
    public AudioManager2 audioManager;
    public ReaderComponent readerComponent;
    @Inject
    public ScreenInfo screenInfo;
    public Marker2 marker;
    public ScrollView horizontalScrollView;
    //当前页面的显示模式，是否为译文模式
    public boolean translationMode = true;
    public ConstraintLayout rootLayout;

    public View toolbarArea;
    public BottomActionBar bottomActionBar;
    public ViewGroup.MarginLayoutParams bottomBarParams;
    public TextView suraNameView;
    public ImageView openMoreView;
    public ImageView backView;
    public ImageView searchView;
    public ImageView dropDownView;
    public ImageView autoScrollView;
    public View dividerView;
    public MagicIndicator chapterIndicator;

    /**
     * Static and shared across instances; set to false whenever the toolbar is moved up by any
     * amount, and to true only when its translation is exactly 0.
     */
    public static boolean actionBarVisible = true;
    /**
     * When set, it takes priority over the current fragment's own selection in getCurrentSura,
     * getCurrentAyah, saveLastRead and both mode switches.
     */
    public QuranAyahInfo selectedAyahInfo;
    public ClipboardHelper clipboardHelper;

    @Inject
    public DataHolder dataHolder;

    /**
     * Only restored in onCreate and written in onSaveInstanceState, and written there only when
     * both ends are non-null.
     */
    public SuraAyah startPoint;
    public SuraAyah endPoint;

    private final static String LAST_READ_PAGE = "LAST_READ_PAGE";
    private final static String LAST_READING_MODE_IS_TRANSLATION = "LAST_READING_MODE_IS_TRANSLATION";
    private final static String LAST_START_POINT = "LAST_START_POINT";
    private final static String LAST_ENDING_POINT = "LAST_ENDING_POINT";


    public static final String EXTRA_PAGE = "page";


    /**
     * Captured once in onCreate before ReadingRecord.clearReadToday runs. When true, the flip
     * animation plays and the first-read check waits for restoreAfterFlip instead of running in
     * onResume.
     */
    public boolean readToday = false;

    public static final String EXTRA_JUMPTOTRANSLATION = "jumpToTranslation";
    public static final String EXTRA_EXTRAJUMP_SURA = "extraJumpSura";
    public static final String EXTRA_EXTRAJUMP_AYHA = "extraJumpAyha";
    /**
     * Both jump targets stay 0 when the launching intent has no extras or lacks these keys.
     */
    public int extraJumpSura;
    public int extraJumpAyah;


    public PageFlipView pageFlipView;
    /**
     * Set at the top of onCreate; used for the load-time logs and for the whole-minute reading
     * time written in onStop.
     */
    public long startTime;
    /**
     * Stays null until fetchShareImages gets a response with a non-null list.
     */
    public ArrayList<ShareImgeData> shareImages;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs first, ahead of super.onCreate and of every resource lookup further down.
        QuranApplicationHelper.Companion.get().refreshLocale(this, false);
        super.onCreate(savedInstanceState);
        startTime = System.currentTimeMillis();
        updateStatusBar();
        loadSerialNumbers();
        applyScreenBrightness();

        ReaderComponent component = getReaderComponent();
        // Must run before the @Inject fields (screenInfo, preferences, quranInfo) are read a few
        // lines below.
        component.attach(this);

        // Depends on the injected screenInfo, so it must stay after component.attach.
        dualPages = QuranUtils.isDualPageMode(this, screenInfo);
        splitPageAndTranslation = preferences.isSplitPageAndTranslation();

        getWindow().setBackgroundDrawable(null);

        totalPages = quranInfo.getNumberOfPages();

        //所有的页码都是从尾到前，跳转的时候要从totalPages减去目标页码，才能跳转到对应页面
        int startingPage = -1;

        // Check if there is a saved instance state
        if (savedInstanceState != null) {
            Logger.debug("non-null saved instance state!");
            // The saved value is a reading page, not a pager index. With 604 total pages and a
            // saved page of 10, the reversal below gives index 594. A missing key leaves -1, which
            // skips the reversal.
            startingPage = savedInstanceState.getInt(LAST_READ_PAGE, -1);
            if (startingPage != -1) {
                // resort the pages of the app to the way they are in the pager
                startingPage = totalPages - startingPage;
            }
            // When the saved state lacks this key, the activity restores into Quran mode rather
            // than the field's default of translation mode.
            translationMode = savedInstanceState.getBoolean(LAST_READING_MODE_IS_TRANSLATION,
                    false);
            startPoint = (SuraAyah) savedInstanceState.getSerializable(LAST_START_POINT);
            endPoint = (SuraAyah) savedInstanceState.getSerializable(LAST_ENDING_POINT);
        } else {
            // otherwise, if there is an intent
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                // then that intent should contain a start page. if so, go there.
                int page = extras.getInt(EXTRA_PAGE, 1);
                // With totalPages 604 and no page extra, page defaults to 1 and startingPage
                // becomes 603, the last item in Quran mode.
                startingPage = totalPages - page;
                extraJumpSura = extras.getInt(EXTRA_EXTRAJUMP_SURA, 0);
                extraJumpAyah = extras.getInt(EXTRA_EXTRAJUMP_AYHA, 0);
            }
        }
        LogUtils.log("LoadDataTime\uff1abefore initView = " + (System.currentTimeMillis() - startTime));

        setContentView(R.layout.quran_page_activity_slider);
        LogUtils.log("LoadDataTime\uff1asetContentView = " + (System.currentTimeMillis() - startTime));

        //注册EventBus
        EventBus.getDefault().register(this);

        pageFlipView = findViewById(R.id.page_flip_view);
        // Read before ReadingRecord.saveReadDate further down, so the check reflects the stored
        // state from before this visit.
        readToday = ReadingRecord.isReadToday();
        if (readToday) {
            pageFlipView.setVisibility(View.VISIBLE);
            // The listener's onSurfaceChanged starts the delayed flip animation, and the click
            // listener routes taps on the flip view to onClick.
            pageFlipView.setOnSurfaceChangedListener(this);
            pageFlipView.setAnimateDuration(300);
            pageFlipView.setOnClickListener(this);
            ReadingRecord.clearReadToday();
        } else {
            pageFlipView.setVisibility(View.GONE);
        }


        bottomActionBar = findViewById(R.id.view_bottom_bar);
        bottomActionBar.setOnActionSelectListener(this);
        bottomBarParams = (ViewGroup.MarginLayoutParams) bottomActionBar.getLayoutParams();

        suraNameView = findViewById(R.id.txt_sura_name);
        suraNameView.setOnClickListener(this);

        findViewById(R.id.ll_chapter_click).setOnClickListener(this);

        openMoreView = findViewById(R.id.img_open_more);
        openMoreView.setOnClickListener(this);

        backView = findViewById(R.id.img_back);
        backView.setOnClickListener(this);

        searchView = findViewById(R.id.img_search);
        searchView.setOnClickListener(this);

        horizontalScrollView = findViewById(R.id.horScrollView);

        dropDownView = findViewById(R.id.img_drop_down);
        dividerView = findViewById(R.id.divider);
        toolbarArea = findViewById(R.id.toolbar_area);

        rootLayout = findViewById(R.id.cl_root_view);

        autoScrollView = findViewById(R.id.img_auto_scroll);
        autoScrollView.setOnClickListener(this);

        updateBackground();

        // 设置顶部状态栏的高度, 刘海
        View statusBgView = findViewById(R.id.status_bg);
        // The placeholder behind the status bar is sized to the system status bar height, which is
        // 0 when that dimension is not found.
        statusBgView.getLayoutParams().height = getStatusBarHeight();

        // In translation mode the title comes straight from the requested sura, which is 0 when no
        // extra was given. In Quran mode, totalPages - startingPage undoes the reversal and gives
        // back the reading page, for example 604 - 603 = 1.
        if (translationMode) {
            setSuraNameText(extraJumpSura);
        } else {
            updateTitleForPage(totalPages - startingPage);
        }


        // Create the adapter that will return a fragment for each of the
        // primary sections of the app.
        pagerAdapter = new QuranPagerAdapter(getSupportFragmentManager(), dualPages,
                translationMode, quranInfo, splitPageAndTranslation);

        // The adapter has to be set before setupChapterIndicator, because ViewPagerHelper.bind in
        // that method links the tab strip to this pager.
        viewPager = findViewById(R.id.quran_pager);
        viewPager.setAdapter(pagerAdapter);
        setupChapterIndicator();

        // Keep 1 translation before and 1 after prepared
        viewPager.setOffscreenPageLimit(1);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

            @Override
            public void onPageSelected(int position) {
                Logger.debug("onPageSelected(): %d", position);
                LogUtils.logDebug("onpageselected " + position);

                // The "page" value is "1" for translation mode and "2" for Quran mode. The "type"
                // value is "2" when the new position is at or after the previous one and "1" when
                // it moved back.
                Bundle params = new Bundle();
                params.putString("page", (translationMode ? "1" : "2"));
                params.putString("type", (lastPageIndex <= position ? "2" : "1"));
                EventTracker.logEventWithParams(30116, params);

                lastPageIndex = position;

                // Broadcast on the default EventBus so other subscribers learn the new position;
                // this activity has no subscriber for this message type.
                PagerSwitchPage msg = new PagerSwitchPage();
                msg.position = position;
                EventBus.getDefault().post(msg);

                // In Quran mode the title comes from the page under the new item, for example
                // position 600 gives page 4. In translation mode updateTitleForCurrentPage turns
                // the index into a sura number.
                if (!translationMode) {
                    updateTitleForPage(604 - position);
                } else {
                    updateTitleForCurrentPage();
                }
                // Each page change records the reading position, using the activity's selection
                // first and otherwise the new fragment's selection.
                saveLastRead();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Runs after the adapter, the tab strip and the page listener are all in place. In Quran
        // mode it returns at once, so only translation mode jumps to extraJumpSura here.
        applyExtraJump();
        applyThemeColors();
        fetchShareImages();

        // Written after the isReadToday check above, so the flip animation depends on the previous
        // record and not on this visit.
        ReadingRecord.saveReadDate();

        //初始化播放器
        VoicePlayUtilKt.bindPlayer(this);

        LogUtils.log("LoadDataTime\uff1aonCreateFinish = " + (System.currentTimeMillis() - startTime));

        AdPreloadManager.setPrepareInterstitialKey("iscreen_quran_list");



        EventTracker.logEvent2(30121);
    }


    /**
     * Builds the chapter tab strip with one title per sura, listed from 114 down to 1, so that tab
     * index i lines up with pager index i in translation mode, where item i is sura 114 - i.
     */
    public final void setupChapterIndicator() {
        chapterIndicator = findViewById(R.id.magic_indicator3);

        final List<CharSequence> chapterItems = new ArrayList<>();
        // The first title added is sura 114 at index 0 and the last is sura 1 at index 113, which
        // gives the same reversed order as the pager.
        for (int index = 114; index >= 1; index--) {
            chapterItems.add(suraNameFormatter.getSuraTitleItem(this, index, false, false));
        }

        final CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return chapterItems.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                // The underline has a fixed width of 120 dp, independent of the title width,
                // because MODE_EXACTLY uses the line width that is set.
                indicator.setLineWidth(UIUtil.dip2px(context, 120));
                indicator.setColors(context.getResources().getColor(R.color.c_abffe4));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {

                ColorTransitionPagerTitleView colorTransitionPagerTitleView
                        = new ColorTransitionPagerTitleView(context);

                colorTransitionPagerTitleView.setNormalColor(getResources().getColor(R.color.color_half_white));
                colorTransitionPagerTitleView.setSelectedColor(context.getResources().getColor(R.color.white));

                colorTransitionPagerTitleView.setText(chapterItems.get(index));
                colorTransitionPagerTitleView.setTextSize(14F);
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tapped tab index is passed directly as the pager item. This gives
                        // the right sura only when the pager holds sura items, that is in
                        // translation mode.
                        viewPager.setCurrentItem(index);

                        Bundle bundle=new Bundle();
                        bundle.putString("chapter",index+"");
                        EventTracker.logEventWithParams(30136,bundle);
                    }
                });

                return colorTransitionPagerTitleView;
            }
        });

        chapterIndicator.setNavigator(commonNavigator);

        LinearLayout titleContainer = commonNavigator.getTitleContainer(); // must after setNavigator
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // LinearLayout sizes middle dividers from the drawable's intrinsic width, so overriding
        // only getIntrinsicWidth leaves a 38 dp transparent gap between titles.
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return UIUtil.dip2px(PagerActivity.this, 38);
            }
        });

        // Links the pager's scroll and selection callbacks to the indicator so the underline and
        // title colors follow swipes.
        ViewPagerHelper.bind(chapterIndicator, viewPager);
    }




    /**
     * Moves to the sura requested by the intent and then scrolls inside it to the requested ayah;
     * in Quran mode it does nothing.
     */
    public final void applyExtraJump() {
        if (!translationMode) {
            return;
        }

        // Sura 2 gives index 112. With no extra, extraJumpSura is 0 and the requested index is
        // 114.
        int page = 114 - extraJumpSura;
        viewPager.setCurrentItem(page);
        lastPageIndex = page;
        // The fragment for the new item may not exist until the pager has laid out, so the lookup
        // is posted to run afterwards.
        viewPager.post(() -> applyExtraJumpAyah(page));
    }

    /**
     * getFragment may return null for an item not yet created; instanceof is then false and the
     * scroll is skipped.
     */
    private void applyExtraJumpAyah(int page) {
        Fragment fragment = pagerAdapter.getFragment(page);
        if (fragment instanceof ReaderModule) {
            ((ReaderModule) fragment).scrollToAyah(extraJumpAyah);
        }
    }

    /**
     * Guarded by the null check, so the resource array is read only on the first call.
     */
    public void loadSerialNumbers() {
        if (serialNumbers == null) {
            serialNumbers = new HashMap<>();
            //把数字列表读入hashmap中.
            String[] serialNumbersArray = getResources().getStringArray(com.alderio.common.R.array.serial_number);
            for (int i = 0; i < serialNumbersArray.length; i++) {
                serialNumbers.put(i, serialNumbersArray[i]);
            }
        }
    }

    /**
     * A stored value of -1 leaves the window brightness untouched.
     */
    public final void applyScreenBrightness() {
        if (AppPreferences.getInstance(this).getScreenBrightness() != -1) {
            WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
            // The stored level is on a 0 to 255 scale and the window expects a fraction, so 128
            // becomes about 0.502.
            layoutParams.screenBrightness = AppPreferences.getInstance(this).getScreenBrightness() / 255.0f;
            getWindow().setAttributes(layoutParams);
        }
    }


    /**
     * Asynchronous. On success it stores and caches the image list and warms the image cache; on
     * failure it only logs the message.
     */
    public final void fetchShareImages() {
        new TranslationFetcher().fetch(new JsonCallback<ShareImgeResponse>() {
            @Override
            public void onFailure(int code, String message) {
                LogUtils.logDebug(message);
            }

            @Override
            public void onSuccess(ShareImgeResponse data) {
                try {
                    ArrayList<ShareImgeData> imgeData = data.data;
                    // A null list leaves shareImages and the cache as they were.
                    if (imgeData != null) {
                        shareImages = imgeData;
                        ShareImageCache.save(data.data);

                        //图标直接预加载
                        for (ShareImgeData shareImgeData : shareImages) {
                            FrescoUtils.prefetchImage(PagerActivity.this, shareImgeData.icon);
                        }

                        //背景只预加载第一张
                        FrescoUtils.prefetchImage(PagerActivity.this, shareImages.get(0).image);

                    }
                } catch (Exception e) {
                    LogUtils.logDebug(e.getMessage());
                }
            }
        });

    }

    //获取当前页面忽略文字翻译模式
    public int getReadingPage() {
        final int currentPage = viewPager.getCurrentItem();
        // The split-view flag is passed so that quranInfo can map the index correctly when two
        // pages share one item.
        return quranInfo.getReadingPage(currentPage, isSplitView());
    }


    /**
     * Moves the toolbar up and the bottom bar down by the scroll delta, clamped so each stays
     * between fully shown and fully hidden.
     */
    public void onQuranPageScroll(int offsetY) {
        LogUtils.log("quran page Scroll offsetY : " + offsetY);

        float currentY = toolbarArea.getTranslationY();
        float newY = currentY - offsetY;
        int statusBarHeight = getStatusBarHeight();
        // The toolbar may move up by its height minus the status bar and the chapter strip. With a
        // 200 px toolbar, a 60 px status bar and an 80 px strip, the limit is -60.
        int maxMoveOutHeight = -(toolbarArea.getHeight() - statusBarHeight - horizontalScrollView.getHeight());
        // Continuing the example, at translation 0 an offset of 30 gives -30, and a further offset
        // of 50 gives -80, which is clamped to -60. A negative offset moves it back toward 0.
        if (newY < maxMoveOutHeight) {
            newY = maxMoveOutHeight;
        }

        if (newY > 0) {
            newY = 0;
        }

        toolbarArea.setTranslationY(newY);
        actionBarVisible = newY < 0 ? false : true;

        float bottomTranslationY = bottomActionBar.getTranslationY();
        // The bottom bar moves in the opposite direction, so a positive offset pushes it down by
        // the same amount the toolbar rises.
        float bottomNewY = bottomTranslationY + offsetY;

        int bottomBarHideY = bottomBarParams.bottomMargin;

        if (bottomNewY < 0) {
            bottomNewY = 0;
        }

        // It is fully hidden at its height plus its bottom margin, so the margin gap also leaves
        // the screen.
        if (bottomNewY > bottomActionBar.getHeight() + bottomBarHideY) {
            bottomNewY = bottomActionBar.getHeight() + bottomBarHideY;
        }

        bottomActionBar.setTranslationY(bottomNewY);
    }


    //初始化阅读设置弹窗视图
    public final void initReadSettingsView(View view, PopupHelper helper) {
        // Called by PopupHelper with the inflated popup view. Each listener wired here dismisses
        // the popup as part of its action.
        AppToggleButton tglDayNight = view.findViewById(R.id.chk_night_mode);
        tglDayNight.setChecked(preferences.isNightMode());
        // The toggle starts from the stored night-mode value, so opening the popup does not itself
        // change the theme.
        tglDayNight.setOnCheckedChangeListener((buttonView, isChecked) -> {
            onNightModeChanged(buttonView, isChecked);
        });
        view.findViewById(R.id.txt_display_settings).setOnClickListener(v -> {
            onDisplaySettingsClick(helper, v);
        });

        view.findViewById(R.id.txt_translation_settings).setOnClickListener(v -> {
            onTranslationSettingsClick(helper, v);
        });

        view.findViewById(R.id.tv_audio_download_setting).setOnClickListener(v -> {
            onAudioDownloadClick(helper, v);
        });


    }

    private void onTranslationSettingsClick(PopupHelper helper, View v) {
        helper.dismiss();
        startActivity(new Intent(PagerActivity.this, TranslationDownloadActivity.class));
    }

    /**
     * 点击阅读设置-> 语音下载
     */

    private void onAudioDownloadClick(PopupHelper helper, View v) {
        // The settings screen is started before the popup is dismissed, which is the reverse of
        // the order in the other two handlers.
        IntentJumper.startActivityByClass(this, VoiceDownloadSettingActivity.class);
        helper.dismiss();
        EventTracker.logEvent2(30057);
    }

    /**
     * 点击阅读设置-> 显示设置
     */

    private void onDisplaySettingsClick(PopupHelper helper, View v) {
        helper.dismiss();
        openDisplaySettings();
    }

    /**
     * Shared entry point for the popup item and bottom-bar action 2.
     */
    public final void openDisplaySettings() {
        showDisplaySettings();
    }

    /**
     * 点击阅读设置-> 夜间模式
     */


    private void onNightModeChanged(AppToggleButton buttonView, boolean isChecked) {
        //改变日夜间模式
        setNightModeAndRefresh(isChecked);
    }

    //顶栏背景色、状态栏颜色、Tab联动变色
    public final void setNightModeAndRefresh(boolean isChecked) {
        // The preference must be written first, because every refresh step below reads night mode
        // from AppPreferences.
        preferences.setNightMode(isChecked);
        refreshAllViews();
    }

    /**
     * Reapplies the theme in order: background, status bar, nearby page fragments, bottom bar, and
     * finally the toolbar colors.
     */
    public final void refreshAllViews() {
        //更新背景
        updateBackground();

        //状态栏图标颜色黑白
        updateStatusBar();
        refreshNearbyPages();

        ///底部功能栏颜色变化
        bottomActionBar.refresh();

        applyThemeColors();
    }

    /**
     * Used when only the background color changes, so fragments that are ReaderModule or
     * DialogModule are refreshed instead of PageFragment ones.
     */
    public final void applyBackgroundAndRefresh() {
        updateBackground();
        refreshReaderPages();
    }

    /**
     * Refreshes up to seven items centred on the current one. For current item 1 with 114 items,
     * the window is 0 to 4; for item 112 it is 109 to 113.
     */
    public void refreshReaderPages() {
        final int currentPage = viewPager.getCurrentItem();
        int left = currentPage - 3;
        if (left < 0) {
            left = 0;
        }

        int right = currentPage + 3;
        if (right > (pagerAdapter.getCount() - 1)) {
            right = (pagerAdapter.getCount() - 1);
        }
        // Items outside the pager's offscreen range may have no fragment; a null result fails both
        // instanceof checks and is skipped.
        for (int i = left; i <= right; i++) {
            Fragment fragment = pagerAdapter.getFragment(i);
            if (fragment instanceof ReaderModule) {
                ((ReaderModule) fragment).refreshContent();
            } else if (fragment instanceof DialogModule) {
                ((DialogModule) fragment).refresh();
            }
        }
    }

    /**
     * Uses the same clamped window as refreshReaderPages, but only PageFragment instances are
     * refreshed.
     */
    public final void refreshNearbyPages() {
        final int currentPage = viewPager.getCurrentItem();
        int left = currentPage - 3;
        if (left < 0) {
            left = 0;
        }

        int right = currentPage + 3;
        if (right > (pagerAdapter.getCount() - 1)) {
            right = (pagerAdapter.getCount() - 1);
        }
        for (int i = left; i <= right; i++) {
            Fragment fragment = pagerAdapter.getFragment(i);
            if (fragment instanceof PageFragment) {
                ((PageFragment) fragment).refresh();
            }
        }
    }

    /**
     * Only in translation mode, this asks the sura item on each side of the current one to
     * preload, and skips the current item itself.
     */
    public void preloadNeighbors() {
        if (!translationMode) {
            return;
        }
        final int currentPage = viewPager.getCurrentItem();
        int left = currentPage - 1;
        if (left < 0) {
            left = 0;
        }
        int right = currentPage + 1;
        if (right > (pagerAdapter.getCount() - 1)) {
            right = (pagerAdapter.getCount() - 1);
        }
        for (int i = left; i <= right; i += 1) {
            if (i != currentPage) {
                Fragment fragment = pagerAdapter.getFragment(i);
                if (fragment instanceof ReaderModule) {
                    ((ReaderModule) fragment).preload();
                }
            }
        }
    }

    /**
     * Bottom-bar action 4 and the title taps both open the guide on its normal page, but they log
     * different event ids.
     */
    public final void onGuideAction() {
        showQuranGuide();
        EventTracker.logEvent2(30050);
    }

    /**
     * The search button opens the same guide dialog, but with its search page selected.
     */
    public final void openSearchGuide() {
        showQuranGuide(true);
    }

    public final void showQuranGuide() {
        showQuranGuide(false);
    }

    public final void onSuraNameClick() {
        showQuranGuide();
        EventTracker.logEvent2(30051);
    }

    /**
     * Opens the sura and ayah picker at the current position and jumps to the chosen verse when
     * the user picks one.
     */
    public final void showQuranGuide(boolean openToSearchPage) {
        final int sura = getCurrentSura();
        final int ayah = getCurrentAyah();

        QuranGuideDialog quranGuideDialog = QuranGuideDialog.newInstance(openToSearchPage, sura, ayah);
        // showNow commits the fragment transaction at once, so the dialog is already attached when
        // the listener is set just below.
        quranGuideDialog.showNow(getSupportFragmentManager(), quranGuideDialog.getClass().getSimpleName());

        quranGuideDialog.setListener((chapter, verse) -> {
            onGuideSelected(quranGuideDialog, chapter, verse);
        });
    }


    //获取当前的surah number
    public final int getCurrentSura() {
        // Fallback order: the activity's selection, then the current ReaderModule's selection,
        // then sura 1.
        if (selectedAyahInfo != null) {
            return selectedAyahInfo.sura;
        }

        final int currentPage = viewPager.getCurrentItem();
        Fragment fragment = pagerAdapter.getFragment(currentPage);
        if (fragment instanceof ReaderModule) {
            QuranAyahInfo tmp = ((ReaderModule) fragment).getSelectedAyahInfo();
            if (tmp != null) {
                return tmp.sura;
            }
        }
        // Also reached in Quran mode, because those items are not ReaderModule instances, so
        // without an activity selection the guide opens at 1:1.
        return 1;
    }

    //获取当前的ayah number
    public final int getCurrentAyah() {
        if (selectedAyahInfo != null) {
            return selectedAyahInfo.ayah;
        }

        final int currentPage = viewPager.getCurrentItem();
        Fragment fragment = pagerAdapter.getFragment(currentPage);
        if (fragment instanceof ReaderModule) {
            QuranAyahInfo tmp = ((ReaderModule) fragment).getSelectedAyahInfo();
            if (tmp != null) {
                return tmp.ayah;
            }
        }
        return 1;
    }

    /**
     * The dialog is dismissed before the jump, so the pager change happens with the guide gone.
     */
    private void onGuideSelected(QuranGuideDialog dialog, int chapter, int verse) {
        dialog.dismiss();
        jumpToSuraAyah(chapter, verse);
    }

    /**
     * Jumps without highlighting, so in translation mode the reader only scrolls to the ayah.
     */
    public void jumpToSuraAyah(int sura, int ayah) {
        jumpToAyah(new SuraAyah(sura, ayah), false);
    }

    /**
     * Only a ReaderModule item has a selection to clear.
     */
    private void clearCurrentSelection() {
        int currentPage = viewPager.getCurrentItem();
        Fragment fragment = pagerAdapter.getFragment(currentPage);
        if (fragment instanceof ReaderModule) {
            ((ReaderModule) fragment).clearSelection();
        }
    }

    //记录选中的ayah并保存阅读位置
    public void setSelectedAyahInfo(QuranAyahInfo selectedAyahInfo) {
        // Each new selection is saved as the last-read position at once, not only on page change.
        this.selectedAyahInfo = selectedAyahInfo;
        saveLastRead();
    }

    /**
     * In translation mode it starts the reader at ayah 1 of the current sura item, for example
     * index 112 gives 2:1. In Quran mode it uses the sura and ayah that quranInfo reports for the
     * current reading page.
     */
    public final void showVoiceReaderDialog() {
        int suraNo, ayahNo;
        int currentPage = 0;

        currentPage = viewPager.getCurrentItem();
        if (translationMode) {
            suraNo = 114 - currentPage;
            ayahNo = 1;
        } else {
            suraNo = quranInfo.getSuraForPage(getReadingPage());
            ayahNo = quranInfo.getAyahForReadingPage(getReadingPage());
        }

        VoiceReaderDialog
                .Companion
                .newInstance(suraNo, ayahNo)
                .show(getSupportFragmentManager(), VoiceReaderDialog.class.getSimpleName());
    }

    //更新页面显示
    public final void updateTitleForCurrentPage() {
        // Valid only in translation mode; for example index 113 gives sura 1.
        final int page = viewPager.getCurrentItem();
        setSuraNameText(114 - page);
    }


    /**
     * Converts a reading page to the sura that quranInfo assigns to it before formatting the
     * title.
     */
    public final void updateTitleForPage(int page) {
        final int sura = quranInfo.getSuraForPage(page);
        setSuraNameText(sura);
    }

    public final void setSuraNameText(int sura) {
        String suraName = suraNameFormatter.formatSuraName(this, sura, false);
        suraNameView.setText(suraName);
    }

    /**
     * The indicator height is set from the mode before switching, so leaving translation mode sets
     * it to 0 and entering translation mode sets it to 45 dp. The chapter strip is therefore shown
     * only in translation mode.
     */
    public final void toggleTranslationMode() {
        updateChapterIndicatorHeight();
        if (translationMode) {
            switchToQuranMode();
        } else {
            switchToTranslationMode();
        }
    }


    /**
     * Returns silently if the pager has not been created, and records the target so the next
     * onPageSelected compares against it.
     */
    public final void setPageFromEvent(int page, PageChangeEvent event) {
        if (viewPager != null) {
            viewPager.setCurrentItem(page, event.smoothScroll);
            lastPageIndex = page;
        }
    }

    /**
     * Reads the current mode, so the result depends on being called before the switch; see
     * toggleTranslationMode.
     */
    public void updateChapterIndicatorHeight() {
        ViewGroup.LayoutParams layoutParams = chapterIndicator.getLayoutParams();

        if (translationMode) {
            layoutParams.height = 0;
        } else {
            layoutParams.height = ScreenUtils.dpToPxInt(45);
        }

        chapterIndicator.setLayoutParams(layoutParams);
    }


    /**
     * False when not in dual-page mode. In dual-page mode it is true unless split page and
     * translation is on and translation mode is active.
     */
    public final boolean isSplitView() {
        return dualPages && (!splitPageAndTranslation || !translationMode);
    }

    /**
     * Switch to Quran view
     */
    public final void switchToQuranMode() {
        // Moves from the current sura item to the printed page holding it, keeping the selected
        // ayah number when there is one.
        int sura;
        int ayah;
        if (selectedAyahInfo != null) {
            ayah = selectedAyahInfo.ayah;
        } else {
            ayah = 1;
        }
        // The sura always comes from the pager position, while only the ayah comes from the
        // selection. For example, index 112 with no selection gives 2:1.
        sura = 114 - viewPager.getCurrentItem();

        final int page = quranInfo.getPageForAyah(sura, ayah);
        // The adapter must switch before setCurrentItem, so that the index 604 - page refers to
        // page items and not sura items.
        pagerAdapter.switchToQuranMode();
        translationMode = false;

        final int desired = 604 - page;
        // Jumps without smooth scrolling, so no intermediate pages are selected across what may be
        // hundreds of items.
        viewPager.setCurrentItem(desired, false);
        lastPageIndex = desired;

        Fragment fragment = pagerAdapter.getFragment(desired);
        // The page fragment may not exist yet right after the jump; if so, the in-page jump to the
        // ayah is skipped.
        if (fragment instanceof DialogModule) {
            ((DialogModule) fragment).jumpTo(sura, ayah);
        }

        updateTitleForPage(page);

        Bundle params = new Bundle();
        params.putString("module", "0");
        EventTracker.logEventWithParams(30036, params);
        EventBus.getDefault().post(new SwitchToQuranMsg());
        autoScrollView.setVisibility(View.INVISIBLE);
    }

    /**
     * Switch to Translation view
     */
    public final void switchToTranslationMode() {
        // Without a selection it uses the sura and ayah that quranInfo gives for the current page,
        // for example index 603 gives page 1. With a selection it keeps both its sura and its
        // ayah.
        int sura, ayah;
        if (selectedAyahInfo == null) {
            final int page = 604 - viewPager.getCurrentItem();
            sura = quranInfo.getSuraForPage(page);
            ayah = quranInfo.getAyahForPage(page);
        } else {
            sura = selectedAyahInfo.sura;
            ayah = selectedAyahInfo.ayah;
        }

        // Sura 2 gives index 112 once the adapter has been switched below.
        final int desired = 114 - sura;
        pagerAdapter.switchToTranslationMode();
        translationMode = true;

        viewPager.setCurrentItem(desired);
        lastPageIndex = desired;

        Fragment fragment = pagerAdapter.getFragment(desired);
        if (fragment instanceof ReaderModule) {
            ((ReaderModule) fragment).scrollToAyah(ayah);
        }

        setSuraNameText(sura);
        autoScrollView.setVisibility(View.VISIBLE);
        Bundle params = new Bundle();
        params.putString("module", "1");
        EventTracker.logEventWithParams(30036, params);
    }


    @Override
    public void onDestroy() {
        Logger.debug("onDestroy()");
        // Pairs with the register call in onCreate, so the subscriber is removed before the
        // activity goes away.
        EventBus.getDefault().unregister(this);
        UserActivityTracker.reset();
        super.onDestroy();
    }

    /**
     * Saves nothing when neither the activity nor the current ReaderModule has a selected ayah;
     * Quran-mode items never supply one here.
     */
    public final void saveLastRead() {
        int page = viewPager.getCurrentItem();
        if (selectedAyahInfo != null) {
            ReadingRecord.saveLastReadPosition(selectedAyahInfo);
        } else {
            Fragment fragment = pagerAdapter.getFragment(page);
            if (fragment instanceof ReaderModule) {
                QuranAyahInfo ayahInfo = ((ReaderModule) fragment).getSelectedAyahInfo();
                if (ayahInfo != null) {
                    ReadingRecord.saveLastReadPosition(ayahInfo);
                }
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Stores a reading page rather than the pager index, and onCreate reverses it back with
        // totalPages.
        outState.putInt(LAST_READ_PAGE,
                quranInfo.getReadingPage(viewPager.getCurrentItem(), isSplitView()));

        outState.putBoolean(LAST_READING_MODE_IS_TRANSLATION, translationMode);
        outState.putBoolean("wasDualPages", dualPages);
        // Both points must be present; a half-set range is not saved.
        if (startPoint != null && endPoint != null) {
            outState.putSerializable(LAST_START_POINT, startPoint);
            outState.putSerializable(LAST_ENDING_POINT, endPoint);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onResume() {
        // Each call here is paired with one in onPause: the session tracker, the flip view and the
        // page timer.
        super.onResume();

        SessionTracker.getInstance(this).resume();

        pageFlipView.onResume();

        PageTimer.getInstance().startModule("quran_pager");

        setNavigationBarColor(preferences.isNightMode());


        // When the flip animation is pending, the first-read check waits and restoreAfterFlip runs
        // it instead.
        if (!readToday) {
            checkFirstReadPrompt();
        }
    }

    @Override
    public void onPause() {
        // Stores which mode the adapter is showing before the pause continues.
        preferences.setWasShowingTranslation(pagerAdapter.isShowingTranslation());
        super.onPause();

        pageFlipView.onPause();

        SessionTracker.getInstance(this).pause();

        PageTimer.getInstance().endModule("quran_pager");
    }


    /**
     * The color is computed on every version, but it is applied only from API 21, where
     * Window.setNavigationBarColor exists.
     */
    public final void setNavigationBarColor(boolean isNightMode) {
        int color = isNightMode ? ColorUtils.getColor(this, R.color.navbar_night_color) : ColorUtils.getColor(this, R.color.white);
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().setNavigationBarColor(color);
        }
    }

    //第一次阅读时弹窗，关闭后显示chapter guide
    public final void checkFirstReadPrompt() {
        // The first-read dialog is shown once, because the flag is cleared right after. When it is
        // dismissed, the chapter guide popup follows.
        if (ReadingRecord.isFirstReadQuran()) {
            OriginalVersionDialog originalVersionDialog = OriginalVersionDialog.newInstance();
            originalVersionDialog.showDialog(getSupportFragmentManager());
            // A change made in the dialog refreshes the PageFragment items around the current one.
            originalVersionDialog.setListener(this::refreshNearbyPages);
            originalVersionDialog.setCallback(new BaseDialogFragment.AdCallback() {
                @Override
                public void onDismiss() {
                    showChapterGuide();
                }

                @Override
                public void onResult(int code, Object data) {

                }
            });
            EventTracker.logEvent2(30084);
            ReadingRecord.setNotFirstReadQuran();
        } else if (!GuidePopup.isShown()) {
            // On later visits, if the guide popup has not been shown, the current translation
            // selection is cleared.
            scheduleClearSelection();
        }

    }

    /**
     * Shows the chapter guide anchored to the chapter area and makes the status bar transparent
     * while it is up; updateStatusBar restores the bar when the guide moves on.
     */
    public final void showChapterGuide() {
        GuidePopup guidePopup = new GuidePopup();
        guidePopup.show(PagerActivity.this, (findViewById(R.id.ll_chapter)));
        guidePopup.setOnSelectListener(index -> {
            onChapterGuideAction(guidePopup, index);
        });
        EventTracker.logEvent2(30086);
        resetStatusBar();
    }

    private void onChapterGuideAction(GuidePopup guidePopup, int index) {
        // Index 1 advances to the mode-switch step of the guide. Any other index ends the guide,
        // clears the selection and restores the status bar.
        if (index == 1) {
            showGuideSwitchPopup(guidePopup);
        } else {
            //过ayah mode时，清除selection
            scheduleClearSelection();
            updateStatusBar();
        }
    }

    public final void showGuideSwitchPopup(GuidePopup guidePopup) {
        guidePopup.showGuideSwitch(PagerActivity.this, (findViewById(R.id.ll_guide_switch)));
        EventTracker.logEvent2(30087);
    }

    /**
     * Posted so that the clear runs after pending layout, when the current fragment exists; it
     * does nothing in Quran mode.
     */
    public final void scheduleClearSelection() {
        if (!translationMode) {
            return;
        }
        viewPager.post(this::clearCurrentSelection);
    }

    @Override
    public void onStop() {
        long endTime = System.currentTimeMillis();
        // Counts whole minutes since onCreate, truncating, so 150000 ms gives 2. The count is
        // measured from creation, not from the last resume.
        int readMins = (int) ((endTime - startTime) / 1000 / 60);

        DailyMission dailyMission = DailyMissionStore.getMission(22);
        if (dailyMission != null) {
            // The count is replaced, not added to, so each stop writes the total since this
            // activity was created.
            dailyMission.count = readMins;
            LogUtils.logWithTag("MISSION_HELPER", "\u5ff5\u73e0\u8ba1\u6570\uff1a" + dailyMission.count);
            DailyMissionStore.saveMission(dailyMission);
        }


        super.onStop();
    }

    @Override
    public void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);

        if (intent == null) {
            return;
        }

        Bundle extras = intent.getExtras();

        if (extras != null) {
            // A missing page extra defaults to 1, so page becomes totalPages - 1.
            int page = extras.getInt(EXTRA_PAGE, 1);
            page = totalPages - page;

            boolean oldTranslationMode = translationMode;
            // Without the extra, the current mode is kept and no adapter switch happens.
            translationMode = extras.getBoolean(EXTRA_JUMPTOTRANSLATION, oldTranslationMode);
            if (translationMode != oldTranslationMode) {
                if (translationMode) {
                    pagerAdapter.switchToTranslationMode();
                } else {
                    pagerAdapter.switchToQuranMode();
                    // totalPages - page gives back the page number from the intent, so the title
                    // shows the sura for that page.
                    updateTitleForPage(totalPages - page); //be sure to update the sura name text
                }
                // make sure our actionBar gets refreshed
                supportInvalidateOptionsMenu();
            }

            // Stored so that later calls to getIntent see the new extras.
            setIntent(intent);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPageSwitch(PageChangeEvent event) {
        // A positive direction moves to the previous index. Because indices run backwards, that is
        // the next sura or page in reading order. The new item's ReaderModule is then told it was
        // switched to.
        if (event.direction > 0) {
            setPageFromEvent(viewPager.getCurrentItem() - 1, event);
            int currentPage = viewPager.getCurrentItem();
            Fragment fragment = pagerAdapter.getFragment(currentPage);
            if (fragment instanceof ReaderModule) {
                ((ReaderModule) fragment).onSwitchedBack();
            }
        } else {
            setPageFromEvent(viewPager.getCurrentItem() + 1, event);
        }
    }

    @Override
    public boolean onSearchRequested() {
        return super.onSearchRequested();
    }


    //显示设置相关
    public final void showDisplaySettings() {
        // Opens the display settings dialog with the current night mode; each callback maps a
        // change to the narrowest refresh that covers it.
        DisplaySettingsDialog displaySettingsDialog = DisplaySettingsDialog.newInstance(
                AppPreferences.getInstance(this).isNightMode(), true);
        displaySettingsDialog.setListener(new DisplaySettingsDialog.DisplayListener() {
            @Override
            public void onNightModeToggle() {
                // Toggles from the stored preference rather than from the dialog's state, then
                // runs the full theme refresh.
                setNightModeAndRefresh(!preferences.isNightMode());
            }

            @Override
            public void onColorSelected() {
                applyBackgroundAndRefresh();
            }

            @Override
            public void onIndiaClick() {
                // The settings dialog is dismissed before the second dialog opens; that dialog's
                // back action builds a fresh settings dialog through returnToDisplaySettings.
                displaySettingsDialog.dismiss();

                OriginalVersionDialog2 dialog = new OriginalVersionDialog2();
                dialog.show(getSupportFragmentManager(), "");
                dialog.setVersionListener(new OriginalVersionDialog2.VersionListener() {
                    @Override
                    public void onVersionChanged() {
                        // A version change refreshes PageFragment items, while a rule change
                        // refreshes ReaderModule and DialogModule items.
                        refreshNearbyPages();
                    }

                    @Override
                    public void onRuleChanged() {
                        refreshReaderPages();
                    }
                });

                dialog.setBackListener(() -> {
                    returnToDisplaySettings(dialog);
                });
            }

            @Override
            public void onChineseClick() {
                displaySettingsDialog.dismiss();
                startActivity(new Intent(PagerActivity.this, TranslationDownloadActivity.class));
            }

            @Override
            public void onTextSizeChange() {
                refreshReaderPages();
            }

            private void returnToDisplaySettings(OriginalVersionDialog2 dialog) {
                dialog.dismiss();
                showDisplaySettings();
            }


        });
        displaySettingsDialog.show(getSupportFragmentManager(), DisplaySettingsDialog.class.getSimpleName());
    }

    /**
     * The popup calls initReadSettingsView with its inflated view and is shown directly below the
     * more button.
     */
    public final void showReadSettingsPopup() {
        EventTracker.logEvent2(30055);
        PopupHelper popupHelper = PopupHelper.create(this);
        popupHelper.setLayout(R.layout.view_read_settings_pop);
        popupHelper.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupHelper.setViewListener(this::initReadSettingsView);

        popupHelper.showAsDropDown(openMoreView, 0, 0);
    }

    @Override
    public void onAyahLocationChanged(AyahLocation ayahLocation) {
        LogUtils.log("requestMenuPositionUpdate");
    }

    /**
     * Built lazily and cached, so the attach in onCreate and any later caller share one component.
     * The translation module is given this activity as its argument.
     */
    public ReaderComponent getReaderComponent() {
        if (readerComponent == null) {
            QuranApplicationHelper app = QuranApplicationHelper.Companion.get();
            ReaderComponent.ReaderComponentBuilder builder =
                    app.getApplicationComponent().getReaderComponentBuilder();

            TranslationModule translationModule = new TranslationModule(this);
            builder.setModule(translationModule);

            readerComponent = builder.build();
        }

        return readerComponent;
    }

    @Override
    public boolean handleEvent(EventType event) {
        LogUtils.log("onClick");
        return false;
    }

    @Override
    public boolean handleAyahEvent(EventType event, SuraAyah suraAyah, AyahLocation ayahLocation) {
        LogUtils.log("onAyahSelected");
        return false;
    }

    @Override
    public boolean handleEventWithoutAyah(EventType event) {
        LogUtils.log("isListeningForAyahSelection");
        return false;
    }

    @Override
    public void onSelectionCleared() {
        LogUtils.log("endAyahMode");
    }

    @Override
    public void onClick(View view) {
        // Calls the superclass back handling directly.
        if (view.getId() == R.id.img_back) {
            super.onBackPressed();
        } else if (view.getId() == R.id.txt_sura_name) {
            // The sura title and the chapter area both open the guide in the same way.
            onSuraNameClick();
        } else if (view.getId() == R.id.ll_chapter_click) {
            onSuraNameClick();
        } else if (view.getId() == R.id.img_search) {
            openSearchGuide();
        } else if (view.getId() == R.id.img_open_more) {
            showReadSettingsPopup();
        } else if (view.getId() == R.id.img_auto_scroll) {
            // The auto-scroll button is hidden in Quran mode, and the call only reaches a
            // ReaderModule item.
            onAutoScrollClick();
            EventTracker.logEvent2(30131);
        }
    }

    @Override
    public void onActionSelected(int menuItemId) {

        // A second tap within 500 ms of the last one is dropped, so a double tap cannot toggle the
        // mode twice.
        if (Throttle.isCalledWithin500ms()) {
            return;
        }


        switch (menuItemId) {
            case 4:
                onGuideAction();
                break;
            case 1: //阅读
                // Action 1 switches between translation and Quran mode.
                toggleTranslationMode();
                break;
            case 3: //播音
                showVoiceReaderDialog();

                EventTracker.logEvent2(30046);
                break;
            case 2:
                openDisplaySettings();
                EventTracker.logEvent2(30038);
                break;

            default:
                break;
        }
    }


    // 移动 Actionbar
    public void hideActionBar() {
        // Animates both bars to the fully hidden positions used by onQuranPageScroll, over 160 ms.
        int statusBarHeight = getStatusBarHeight();
        int maxMoveOutHeight = -(toolbarArea.getHeight() - statusBarHeight - horizontalScrollView.getHeight());
        toolbarArea.animate().translationY(maxMoveOutHeight).setDuration(160).start();

        int bottomBarHideY = bottomBarParams.bottomMargin;

        int bottomNewY = bottomActionBar.getHeight() + bottomBarHideY;

        bottomActionBar.animate().translationY(bottomNewY).setDuration(160).start();

        // Set at once, while the animations are still running.
        actionBarVisible = false;
    }

    public final void onAutoScrollClick() {
        // Forwards the tap to the current item only when it is a ReaderModule.
        int currentPage = viewPager.getCurrentItem();
        Fragment fragment = pagerAdapter.getFragment(currentPage);
        if (fragment instanceof ReaderModule) {
            ((ReaderModule) fragment).onAutoScrollClick();
        }
    }

    /**
     * Returns 0 below API 19 or when the system dimension cannot be found; callers then treat the
     * status bar as having no height.
     */
    public final int getStatusBarHeight() {
        int statusBarHeight = 0;
        if (Build.VERSION.SDK_INT >= 19) {
            Resources res = getResources();
            int resourceId = res.getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                statusBarHeight = res.getDimensionPixelSize(resourceId);
            }
        }
        return statusBarHeight;
    }

    /**
     * Snaps half-moved bars to the nearest end position and tells the reader how far the toolbar
     * still had to travel.
     */
    public void checkActionBarState() {
        float currentY = toolbarArea.getTranslationY();
        LogUtils.log("checkActionBarState currentY : " + currentY);

        int statusBarHeight = getStatusBarHeight();
        int trafficHeight = toolbarArea.getHeight() - statusBarHeight - horizontalScrollView.getHeight();
        // The halfway point decides the snap. With trafficHeight 60, a toolbar at -20 is above -30
        // and is shown again; at -40 it is hidden to -60.
        int maxMoveOutHeight = -(trafficHeight / 2);
        int maxAcitonBarFull = -trafficHeight;
        int scrollDistance;

        int bottomBarMargin = bottomBarParams.bottomMargin;

        float bottomCurrentY = bottomActionBar.getTranslationY();
        int bottomBarHideY = bottomActionBar.getHeight() + bottomBarMargin;


        // Returns with nothing to do when both bars are already at an end position, in any
        // combination of shown and hidden.
        if ((currentY == maxAcitonBarFull || currentY == 0) &&
                (bottomCurrentY == bottomBarHideY || bottomCurrentY == 0)) {
            // nothing to do here, if already in final position
        } else {
            if (currentY > maxMoveOutHeight) { //show action bar
                currentY = 0;
                bottomCurrentY = 0;
                // When showing, the distance is the current negative translation, for example -20.
                scrollDistance = (int) toolbarArea.getTranslationY();
            } else { //hide action bar
                currentY = maxAcitonBarFull;
                bottomCurrentY = bottomActionBar.getHeight() + bottomBarMargin;
                // When hiding, the distance is the remainder to full height, for example -40 + 60
                // = 20.
                scrollDistance = (int) (toolbarArea.getTranslationY() + trafficHeight);
            }
            LogUtils.log("checkActionBarState scrollDistance : " + scrollDistance);
            actionBarVisible = currentY < 0 ? false : true;
            //更新上头部栏和底部导航Action
            toolbarArea.animate().translationY(currentY).setDuration(160).start();
            bottomActionBar.animate().translationY(bottomCurrentY).setDuration(160).start();

            int currentPage = viewPager.getCurrentItem();

            ReaderModule readerModule = null;
            Fragment fragment = pagerAdapter.getFragment(currentPage);
            if (fragment instanceof ReaderModule) {
                readerModule = (ReaderModule) fragment;
                // The offset is passed only to a ReaderModule item.
                readerModule.setScrollOffset(scrollDistance);
            }

        }
    }

    @Override
    public void onSurfaceChanged() {
        // 当我加载一个新的 Pager Activity 的时候，不是立即切换翻页动画
        pageFlipView.postDelayed(this::animatePageFlip, 800);
    }

    /**
     * Plays the flip by simulating a finger drag from near the bottom-right corner to the left
     * edge, then hides the flip view.
     */
    public final void animatePageFlip() {
        int screenHeight = DisplayUtils.getScreenHeight(this);
        int screenWidth = DisplayUtils.getScreenWidth(this);

        ValueAnimator valueAnimator = ValueAnimator.ofObject(new TypeEvaluator<PointF>() {
            @Override
            public PointF evaluate(float fraction, PointF startValue, PointF endValue) {
                // Interpolates linearly between the two points. On a 1080 x 2000 screen, the drag
                // runs from (972, 1800) to (0, 1200) and is at (486, 1500) at fraction 0.5.
                float newX = startValue.x + fraction * (endValue.x - startValue.x);
                float newY = startValue.y + fraction * (endValue.y - startValue.y);
                return new PointF(newX, newY);
            }
        }, new PointF(0.9f * screenWidth, 0.9f * screenHeight), new PointF(0, 0.6f * screenHeight));

        valueAnimator.setDuration(400);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                PointF pointF = (PointF) animation.getAnimatedValue();
                pageFlipView.onFingerMove(pointF.x, pointF.y);
            }
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // The simulated touch starts at the same point the animator starts from, so the
                // first move continues from it.
                pageFlipView.onFingerDown(0.9f * screenWidth, 0.9f * screenHeight);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                pageFlipView.onFingerUp(0, 0.6f * screenHeight);

                // Waits for the flip view's own settle animation, set to 300 ms in onCreate,
                // before hiding the view.
                pageFlipView.postDelayed(PagerActivity.this::restoreAfterFlip, pageFlipView.getAnimateDuration());
            }
        });
        valueAnimator.start();

    }

    /**
     * Hides the flip view and then runs the first-read check that onResume skipped.
     */
    private void restoreAfterFlip() {
        pageFlipView.setVisibility(View.GONE);
        checkFirstReadPrompt();
    }

    /**
     * Uses a dark status bar with light icons in night mode and the main green with dark icons by
     * day.
     */
    public final void updateStatusBar() {
        boolean isNightMode = AppPreferences.getInstance(this).isNightMode();
        ImmersionBar statusBarHelper = ImmersionBar.with(this);
        statusBarHelper.statusBarColor(isNightMode ? R.color.color_272727 : R.color.color_main_green);
        statusBarHelper.statusBarDarkFont(!AppPreferences.getInstance(this).isNightMode());
        statusBarHelper.autoStatusBarDarkModeEnable(true, 0.16f);
        statusBarHelper.init();
    }

    /**
     * Makes the status bar transparent while the chapter guide is shown; updateStatusBar undoes
     * this.
     */
    public final void resetStatusBar() {
        ImmersionBar statusBarHelper = ImmersionBar.with(this);
        statusBarHelper.transparentStatusBar();
        statusBarHelper.statusBarDarkFont(!AppPreferences.getInstance(this).isNightMode());
        statusBarHelper.autoStatusBarDarkModeEnable(true, 0.16f);
        statusBarHelper.init();
    }

    public ArrayList<ShareImgeData> getShareImages() {
        return shareImages;
    }

    public HashMap getSerialNumbers() {
        return serialNumbers;
    }


    /**
     * In night mode a fixed dark color is used. By day, a stored JSON choice selects one of five
     * backgrounds by position, and no stored choice gives white.
     */
    public final void updateBackground() {
        AppPreferences preferences = AppPreferences.getInstance(this);
        if (!preferences.isNightMode()) {
            String json = preferences.getThirdBackground();
            if (!TextUtils.isEmpty(json)) {
                ColorData colorData = JsonUtils.fromJson(AppPreferences.getInstance(this).getThirdBackground(), ColorData.class);
                // If the JSON cannot be parsed into ColorData, the background is left as it was.
                if (colorData != null) {
                    int[] backgroundArray = new int[]{
                            R.color.white,
                            R.drawable.display_big_bg_a,
                            R.drawable.display_big_bg_b,
                            R.drawable.display_big_bg_c,
                            R.drawable.display_big_bg_d,
                    };
                    // Position 0 selects white and positions 1 to 4 select the four drawables, in
                    // array order.
                    rootLayout.setBackgroundResource(backgroundArray[colorData.position]);
                }
            } else {
                rootLayout.setBackgroundResource(R.color.white);
            }
        } else {
            rootLayout.setBackgroundResource(R.color.color_0e0e0e);
        }
    }

    //相关颜色变化
    public final void applyThemeColors() {
        // Colors the strip, toolbar, divider, title and icons for the current mode, then updates
        // the status bar to match.
        horizontalScrollView.setBackgroundColor(getResources()
                .getColor
                        (preferences.isNightMode() ? R.color.color_141414 : R.color.color_00A16E));
        toolbarArea.setBackgroundColor(getResources()
                .getColor
                        (preferences.isNightMode() ? R.color.color_141414 : R.color.color_00A16E));
        dividerView.setBackgroundColor(getResources()
                .getColor
                        (preferences.isNightMode() ? R.color.color_1f1f1f : R.color.color_00A16E));
        suraNameView.setTextColor(getResources()
                .getColor
                        (preferences.isNightMode() ? R.color.color_bdbdbd : R.color.white));
        backView.setColorFilter(getResources()
                .getColor
                        (preferences.isNightMode() ? R.color.color_bdbdbd : R.color.white));
        dropDownView.setColorFilter(getResources()
                .getColor
                        (preferences.isNightMode() ? R.color.color_bdbdbd : R.color.white));
        searchView.setColorFilter(getResources()
                .getColor
                        (preferences.isNightMode() ? R.color.color_bdbdbd : R.color.white));
        openMoreView.setColorFilter(getResources()
                .getColor
                        (preferences.isNightMode() ? R.color.color_bdbdbd : R.color.white));

        updateStatusBar();
    }

    /**
     * In translation mode it moves to the sura item and scrolls or highlights within it. In Quran
     * mode it moves to the page holding the ayah and ignores highlight.
     */
    public void jumpToAyah(SuraAyah suraAyah, boolean highlight) {
        if (translationMode) {
            // Sura 2, ayah 255 gives index 112.
            int desired = 114 - suraAyah.sura;
            viewPager.setCurrentItem(desired);
            // Posted so the fragment lookup runs after the pager has handled the item change.
            viewPager.post(() -> scrollToAyahOnPage(desired, highlight, suraAyah));
        } else {
            // The page number is reversed with 604. If the target is already the current item,
            // nothing is called.
            final int page = 604 - quranInfo.getPageForAyah(suraAyah.sura, suraAyah.ayah);
            if (page != viewPager.getCurrentItem()) {
                viewPager.setCurrentItem(page);
            }
        }
    }

    /**
     * Highlighting and scrolling are alternatives; only one of them runs for a jump.
     */
    private void scrollToAyahOnPage(int pageIndex, boolean highlight, SuraAyah suraAyah) {
        Fragment fragment = pagerAdapter.getFragment(pageIndex);
        if (fragment instanceof ReaderModule) {
            ReaderModule readerModule = (ReaderModule) fragment;
            if (highlight) {
                readerModule.highlightAyah(suraAyah.ayah);
            } else {
                readerModule.scrollToAyah(suraAyah.ayah);
            }
        }
    }

    //使用者操作一定延时之后，如果当前播放的ayah不在可见范围内，需要进行跳转
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Each finger lift schedules a check through UserActivityTracker, so that the playing ayah
        // is brought into view again once interaction stops.
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            LogUtils.log("PagerActivity dispatchTouchEvent : ACTION_UP");
            UserActivityTracker.schedule(() -> {
                scrollToPlayingAyah();
            });
            LogUtils.log("PagerActivity dispatchTouchEvent isUserOperating :" + UserActivityTracker.isUserOperating);
        }

        // Every event still goes to super, so the scheduling never takes touches away from the
        // views.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Does nothing when no ayah is playing or while the tracker still reports the user as
     * interacting; otherwise it jumps without highlighting.
     */
    private void scrollToPlayingAyah() {
        SuraAyah suraAyah = VoiceManager.INSTANCE.getPlayingAyah();
        if (suraAyah == null) {
            return;
        }

        if (!UserActivityTracker.isUserOperating) {
            jumpToAyah(suraAyah, false);
        }
    }


}
