package com.garvalix.labs.androidquran.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bb.aa.core.AppPreferences;
import com.bb.aa.core.OrnamentUtils;
import com.bb.aa.event.PageChangeEvent;
import com.bb.aa.format.SuraNameFormatter;
import com.app.download.listener.AyahInfo;
import com.bb.aa.res.FontLoader;
import com.bb.aa.cache.DisplayStateRepository;
import com.app.tajweed.TajweedColorizer;
import com.bb.aa.util.BitmapUtils;
import com.bb.aa.util.DeviceUtils;
import com.bb.aa.util.EventTracker;
import com.bb.aa.util.LogUtils;
import com.bb.aa.util.ScreenUtils;
import com.evtator.common.base.BaseApp;
import com.evtator.common.widget.scrollview.ObservableUpDownScrollView;
import com.garvalix.data.model.SuraAyah;
import com.garvalix.labs.androidquran.R;
import com.garvalix.labs.androidquran.common.QuranAyahInfo;
import com.garvalix.labs.androidquran.common.SpanInfo;
import com.garvalix.labs.androidquran.data.DashLineRange;
import com.garvalix.labs.androidquran.model.OriginalVersionData;
import com.garvalix.labs.androidquran.model.QuranDisplayStateData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Shows one page: the ayahs go into superEditT with a numbered ornament after each, plus header
 * labels, highlights and the page-turn controls.
 */
public class QuranEditView extends RelativeLayout {
    public static final float ARABIC_MULTIPLIER = 1.4f;
    private Context context;
    private TextView leftInfoTv;
    private TextView rightInfoTv;
    private TextView pageNumberTv;
    private EditTextCursor superEditT;
    private ObservableUpDownScrollView scrollView;
    private RelativeLayout scrollViewContent;
    private List<SpanInfo> spanLists;
    private TextView titleEdit;
    private RelativeLayout editRelativeLayout;
    private ImageView leftBtn;
    private ImageView rightBtn;
    private RelativeLayout controlLayout;

    private TextView txtLast;
    private TextView txtNext;

    private void clickLeftButton(View view) {
        leftBtn.performClick();
    }

    private void clickRightButton(View view) {
        rightBtn.performClick();
    }

    public QuranEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public QuranEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    public QuranEditView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    private void initView() {
        LayoutInflater layoutInflater = (LayoutInflater) getContext().getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rootView = layoutInflater.inflate(R.layout.quran_editview_layout, this, true);
        scrollViewContent = rootView.findViewById(R.id.scrollViewContent);
        scrollView = rootView.findViewById(R.id.scrollView);
        leftInfoTv = rootView.findViewById(R.id.leftInfoTv);
        rightInfoTv = rootView.findViewById(R.id.rightInfoTv);
        pageNumberTv = rootView.findViewById(R.id.pageNumberTv);
        superEditT = rootView.findViewById(R.id.superEditT);
        titleEdit = rootView.findViewById(R.id.titleEdit);
        editRelativeLayout = rootView.findViewById(R.id.editRelativeLayout);
        leftBtn = rootView.findViewById(R.id.leftBtn);
        rightBtn = rootView.findViewById(R.id.rightBtn);

        txtNext = rootView.findViewById(R.id.txt_next_page);
        txtLast = rootView.findViewById(R.id.txt_last_page);
        controlLayout = findViewById(R.id.controlLayout);

        // Stretches the content to at least the screen height so short pages still fill the scroll
        // area. The listener removes itself after the first pass, so the setLayoutParams call does
        // not start another round.
        scrollViewContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                ViewGroup.LayoutParams layoutParams = scrollViewContent.getLayoutParams();
                int screenHeight = ScreenUtils.getScreenHeight();
                if (layoutParams.height < screenHeight) {
                    layoutParams.height = screenHeight;
                }
                scrollViewContent.setLayoutParams(layoutParams);
                scrollViewContent.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });

        // The text labels forward to the arrow buttons, so both run the same page-change and
        // tracking code.
        txtNext.setOnClickListener(v -> clickLeftButton(v));
        txtLast.setOnClickListener(v -> clickRightButton(v));

        leftBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts a page-change event with +1. rightBtn posts -1, and the two differ in the
                // tracked "type" as well.
                com.bb.aa.mp.c.c().l(new PageChangeEvent(1));

                Bundle bundle = new Bundle();
                bundle.putString("type", 1 + "");
                bundle.putString("page", 2 + "");
                EventTracker.track(30100, bundle);
            }
        });
        rightBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                com.bb.aa.mp.c.c().l(new PageChangeEvent(-1));

                Bundle bundle = new Bundle();
                bundle.putString("type", 2 + "");
                bundle.putString("page", 2 + "");
                EventTracker.track(30100, bundle);
            }
        });
    }

    public EditTextCursor getEditTView() {
        return superEditT;
    }

    public void requestFocusEditT() {
        superEditT.requestFocusFromTouch();
    }

    public ObservableUpDownScrollView getScrollView() {
        return scrollView;
    }


    public RelativeLayout getScrollViewContent() {
        return scrollViewContent;
    }

    /**
     * ayahInfoList must not be empty, because the title uses its first entry. Any exception is
     * caught and only logged when LogUtils.enabled, so a failure can leave the labels updated but
     * the text unchanged. spanLists is reused and cleared, so highlightAyah always sees the latest
     * page.
     */
    public void setVerses(final SuraNameFormatter formatter, AyahInfo[] mSelectionIndices, List<QuranAyahInfo> ayahInfoList, HashMap<Integer, String> ayahPositionMap, int page) {
        try {
            if (spanLists == null) {
                spanLists = new ArrayList<>();
            } else {
                spanLists.clear();
            }

            titleEdit.setText(formatter.getSuraName(ayahInfoList.get(0).sura));
            leftInfoTv.setText(formatter.getLeftInfo(getContext(), page));
            pageNumberTv.setText(String.valueOf(page));
            rightInfoTv.setText(formatter.getRightInfo(getContext(), page));

            boolean nightMode = AppPreferences.getInstance(getContext()).isNightMode();
            Bitmap ornament = BitmapFactory.decodeResource(getResources(), nightMode ? R.drawable.white_ornament_index_ic : R.drawable.gold_ornament_index_ic);


            SpannableStringBuilder ssb = new SpannableStringBuilder();
            StringBuilder stringBuilder = new StringBuilder();

            List<Integer> rightLineN;
            rightLineN = new ArrayList<>();
            for (int i = 0; i < ayahInfoList.size(); i++) {
                SpanInfo spanInfo = new SpanInfo();

                // start is taken before appending and end after the ornament span is set, so each
                // SpanInfo covers [start, end). For ayah texts of length 10 and 8 this gives
                // [0,10) and [10,18), and rightLineN becomes [10, 18]. The ornament replaces each
                // ayah's last character, so arabicText must not be empty: for the first ayah the
                // span would start at -1 and throw. Ornament labels come from ayahPositionMap
                // keyed by ayah - 1.
                spanInfo.start = ssb.length();
                String text = ayahInfoList.get(i).arabicText;
                ssb.append(text);
                stringBuilder.append(text);

                // Replace the last character of the ayah with the numbered ornament
                ssb.setSpan(OrnamentUtils.createImageSpan(BitmapUtils.createAyahMarker(context, ornament, ayahPositionMap.get(ayahInfoList.get(i).ayah - 1), 9, nightMode ? getResources().getColor(R.color.color_7c7c7c) :  getResources().getColor(R.color.color_333333)), 0), ssb.length() - 1, ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                spanInfo.sura = ayahInfoList.get(i).sura;
                spanInfo.ayah = ayahInfoList.get(i).ayah;
                spanInfo.colorRes = 0;
                spanInfo.end = ssb.length();
                spanLists.add(spanInfo);

                rightLineN.add(ssb.length());
            }
            AppPreferences appPreferences = AppPreferences.getInstance(context);
            superEditT.setTextSize(appPreferences.getFontSize());

            // Same color choice as the ornament digits, so the labels, the text and the markers
            // match in each mode.
            int nightModeColor = getResources().getColor(R.color.color_333333);
            if (nightMode) {
                nightModeColor = getResources().getColor(R.color.color_7c7c7c);
            }

            rightInfoTv.setTextColor(nightModeColor);
            pageNumberTv.setTextColor(nightModeColor);
            leftInfoTv.setTextColor(nightModeColor);
            superEditT.setTextColor(nightModeColor);

            Typeface typeface = FontLoader.getFont(getContext(), R.font.original_base);
            superEditT.setTypeface(typeface);

            OriginalVersionData originalVersionData = AppPreferences.getInstance(BaseApp.getAppContext()).getOriginalVersion();
            // && binds tighter than ||, so the text stays plain when the original version id is 3
            // or tajweed is off; otherwise it is colorized. stringBuilder holds the same
            // characters as ssb (spans add no length), so offsets the colorizer finds in it match
            // positions in ssb.
            if (originalVersionData != null && originalVersionData.getId() == 3 || !AppPreferences.isTajweedEnabled()) {
                superEditT.setContent(ssb, rightLineN, ayahInfoList,page);
            } else {
                TajweedColorizer.applyTajweedColors(stringBuilder.toString(), ssb);
                superEditT.setContent(ssb, rightLineN, ayahInfoList,page);
            }
        } catch (Exception e) {
            if (LogUtils.enabled) {
                LogUtils.log("Exception:" + e.getMessage());
            }
        }
    }

    /**
     * setVerses must run first, because spanLists is null until then. quranDisplayStateDataList is
     * read by the same index as spanLists, so it needs at least as many entries. Each ayah gets at
     * most one mark: a highlight color wins over a bookmark (line type 1), which wins over a note
     * (line type 2).
     */
    public void highlightAyah(List<QuranDisplayStateData> quranDisplayStateDataList, SuraAyah suraAyah, int page, HashMap<Integer, String> ayahGlyphData) {
        List<DashLineRange> dashLineRangeList = new ArrayList<>();
        for (int i = 0; i < spanLists.size(); i++) {
            SpanInfo spanInfo = spanLists.get(i);
            QuranDisplayStateData quranDisplayStateData = quranDisplayStateDataList.get(i);
            String color = DisplayStateRepository.getHighlightColor(quranDisplayStateData);

            int start = spanInfo.start;
            int end = spanInfo.end;
            if (!DeviceUtils.isEmpty(color)) {
                // The highlight is applied to the edit view's own builder and then set back, so
                // ranges already marked earlier in the loop are kept.
                SpannableStringBuilder spannableStringBuilder = (SpannableStringBuilder) getEditTView().getText();
                OrnamentUtils.highlightRange(getContext(), start, end, spannableStringBuilder, Color.parseColor(color), spanInfo.ayah, ayahGlyphData);
                if (spannableStringBuilder != null) {
                    getEditTView().setText(spannableStringBuilder);
                    getEditTView().requestFocusFromTouch();
                }
            } else if (quranDisplayStateData.isBookMarked()) {
                DashLineRange dashLineRange = new DashLineRange();
                dashLineRange.setStart(start);
                dashLineRange.setEnd(end);
                dashLineRange.setLineType(1);
                dashLineRangeList.add(dashLineRange);
            } else {
                if (!DeviceUtils.isEmpty(quranDisplayStateData.getNote())) {
                    DashLineRange dashLineRange = new DashLineRange();
                    dashLineRange.setStart(start);
                    dashLineRange.setEnd(end);
                    dashLineRange.setLineType(2);
                    dashLineRangeList.add(dashLineRange);
                }
            }
            getEditTView().setUnderLineList(dashLineRangeList);
        }
    }

    /**
     * Five color stops over 2000 ms give four 500 ms steps, flashing twice and ending at 0.
     */
    public void animation() {
        // Flash the highlight color twice
        ValueAnimator valueAnimator = ValueAnimator.ofObject(new ArgbEvaluator(), 0, 0x4C00A16E, 0, 0x4C00A16E, 0);
        valueAnimator.setDuration(2000);
        valueAnimator.start();
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                getEditTView().setHighlightColor((int) valueAnimator.getAnimatedValue());
            }
        });

        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }
        });
    }

    /**
     * Slides controlLayout up from one own height below into place over 400 ms. It is made visible
     * first so the slide can be seen.
     */
    public void bottomToTop() {
        TranslateAnimation animation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 1,
                TranslateAnimation.RELATIVE_TO_SELF, 0);
        animation.setDuration(400);

        if (controlLayout != null) {
            controlLayout.setVisibility(VISIBLE);
            controlLayout.startAnimation(animation);
        }
    }

    public void topToBottom() {
        // Returns early when the controls are already hidden, so hiding them again does not replay
        // the slide.
        if (controlLayout != null && controlLayout.getVisibility() == GONE) {
            return;
        }
        TranslateAnimation animation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 1);
        animation.setDuration(400);

        if (controlLayout != null) {
            controlLayout.setVisibility(GONE);
            controlLayout.startAnimation(animation);
        }
    }


    /**
     * Each side is checked on its own: page 603 hides the right arrow and txtLast, page 0 hides
     * the left arrow and txtNext, and any other page shows them.
     */
    public void setBottomArrow(int page) {
        if (page == 603) {
            rightBtn.setVisibility(GONE);
            txtLast.setVisibility(GONE);
        } else {
            rightBtn.setVisibility(VISIBLE);
            txtLast.setVisibility(VISIBLE);
        }
        if(page == 0){
            leftBtn.setVisibility(GONE);
            txtNext.setVisibility(GONE);
        }else{
            leftBtn.setVisibility(VISIBLE);
            txtNext.setVisibility(VISIBLE);
        }
    }
}
