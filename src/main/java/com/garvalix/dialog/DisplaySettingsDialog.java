/*
 * Bottom-sheet fragment for reading display settings: screen brightness, translation text size,
 * background style, night mode and the original/translation choices. onCreateDialog inflates the
 * layout and sets the peek height, then initViews sets up every control from the arguments and
 * AppPreferences. User changes are saved to AppPreferences, reported to the optional
 * DisplayListener and logged through EventTracker. Touches on the layouts around both seek bars
 * are redirected into the bars.
 */
package com.garvalix.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bb.aa.adapter.ColorAdapter;
import com.jaygoo.widget.OnRangeChangedListener;
import com.bb.aa.core.AppPreferences;
import com.bb.aa.util.ScreenUtils;
import com.bb.aa.util.EventTracker;
import com.bb.aa.util.JsonUtils;
import com.bb.aa.util.LogUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.jaygoo.widget.RangeSeekBar;
import com.evtator.common.base.BaseApp;
import com.evtator.common.widget.dialog.ColorData;
import com.garvalix.labs.androidquran.R;
import com.garvalix.labs.androidquran.model.OriginalVersionData;
import com.garvalix.labs.androidquran.model.TranslationData;

import java.util.ArrayList;
import java.util.List;

/**
 * 显示设置弹窗
 */
public class DisplaySettingsDialog extends BottomSheetDialogFragment implements ColorAdapter.ColorSelectListener, View.OnClickListener {

    //屏幕最大亮度
    public int maxBrightness = 255;
    //获取当前页面亮度
    public float currentBrightness = 0;
    //文字大小
    public float minTextSize = 20;
    /**
     * The text-size bar runs from minTextSize to maxTextSize; the minEnSize..maxEnSize pair is the
     * range the second text size is scaled into when the bar is released.
     */
    public float maxTextSize = 50;
    public float minEnSize = 11;
    public float maxEnSize = 26;

    /**
     * Taken from the sheet's parent in onCreateDialog; only its peek height is set.
     */
    public BottomSheetBehavior behavior;
    public RelativeLayout lightLayout;
    public LinearLayout rootLayout;
    public RecyclerView textStyleList;
    public RelativeLayout chineseLayout;
    public RelativeLayout indiaLayout;
    public TextView originalNameView;
    public TextView translationNameView;
    public LinearLayout translateLayout;
    /**
     * May be null; every callback checks it before calling.
     */
    public DisplayListener listener;
    public ColorAdapter textStyleAdapter;
    public RangeSeekBar lightSeekBar;
    public RangeSeekBar textSizeSeekBar;
    public ImageView lightIcon;
    public TextView themeTitle;
    public View themeLine;
    public TextView textThemeLabel;
    public View textThemeLine;
    public TextView brightnessLabel;
    public View brightnessLine;
    public TextView titleLabel;
    public View titleLine;

    /**
     * newInstance构造器方法以传递参数
     */
    public static DisplaySettingsDialog newInstance(boolean isNight, boolean isFromQuran) {
        DisplaySettingsDialog fragment = new DisplaySettingsDialog();
        Bundle args = new Bundle();
        // These keys must match the ones read in initViews; without arguments the dialog opens in
        // day mode and in the Quran-schedule layout.
        args.putBoolean("isNightMode", isNight);
        args.putBoolean("isFromQuran", isFromQuran);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 获取系统亮度值
     */
    public final int getSystemBrightness() {
        // Stays 0 when the brightness setting cannot be found; the exception is only logged.
        int systemBright = 0;
        try {
            systemBright = Settings.System.getInt(BaseApp.getInstance().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
        } catch (Settings.SettingNotFoundException e) {
            LogUtils.logDebug("Exception：" + e.getMessage());
        }
        return systemBright;
    }


    /**
     * Order matters: initLightControls uses translateLayout and lightIcon, and applyTheme uses the
     * title, label, line and layout fields, so all must be looked up before those calls.
     */
    public final void initViews(View v) {
        rootLayout = v.findViewById(R.id.layout);
        RelativeLayout seekLayout = v.findViewById(R.id.txtSizeLayout);
        RelativeLayout lightSeekLayout = v.findViewById(R.id.lightSeekLayout);
        chineseLayout = v.findViewById(R.id.chineseLayout);
        indiaLayout = v.findViewById(R.id.indiaLayout);

        themeTitle = v.findViewById(R.id.titleTheme);
        themeLine = v.findViewById(R.id.line1);
        textThemeLabel = v.findViewById(R.id.textTheme);
        textThemeLine = v.findViewById(R.id.line2);
        titleLabel = v.findViewById(R.id.titleTv);
        titleLine = v.findViewById(R.id.line3);
        brightnessLabel = v.findViewById(R.id.brightnessTv);
        brightnessLine = v.findViewById(R.id.line4);
        originalNameView = v.findViewById(R.id.txt_original_name);
        translationNameView = v.findViewById(R.id.txt_translation_name);
        lightLayout = v.findViewById(R.id.lightLayout);
        lightLayout.setOnClickListener(this);
        lightIcon = v.findViewById(R.id.lightRightIcon);
        translateLayout = v.findViewById(R.id.ll_translate);
        Space space = v.findViewById(R.id.space_light);
        initLightControls(v);
        boolean mNightMode = false;
        boolean mIsFromQuranSchedule = true;
        if (getArguments() != null) {
            mNightMode = getArguments().getBoolean("isNightMode");
            mIsFromQuranSchedule = getArguments().getBoolean("isFromQuran");
        }
        initTextSizeControls(v);

        // The Quran-schedule layout shows the translation row, its divider and label and the
        // night-mode toggle; otherwise these are hidden and the spacer takes their place.
        if (mIsFromQuranSchedule) {
            translateLayout.setVisibility(View.VISIBLE);
            textThemeLine.setVisibility(View.VISIBLE);
            lightLayout.setVisibility(View.VISIBLE);
            space.setVisibility(View.GONE);
            textThemeLabel.setVisibility(View.VISIBLE);
        } else {
            translateLayout.setVisibility(View.GONE);
            textThemeLine.setVisibility(View.GONE);
            lightLayout.setVisibility(View.GONE);
            space.setVisibility(View.VISIBLE);
            textThemeLabel.setVisibility(View.GONE);
        }
        // When nothing is selected, the name views keep their layout text.
        OriginalVersionData originalData = AppPreferences.getInstance(BaseApp.getInstance()).getSelectedOriginal();
        if (originalData != null) {
            originalNameView.setText(originalData.getTranslationName());
        }

        TranslationData translationData = AppPreferences.getInstance(BaseApp.getInstance()).getSelectedTranslation();
        if (translationData != null) {
            translationNameView.setText(translationData.getName());
        }
        applyTheme(mNightMode);

        textStyleList = v.findViewById(R.id.textStyleRecyclerView);

        LinearLayoutManager layoutManager = new LinearLayoutManager(BaseApp.getInstance());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        textStyleList.setLayoutManager(layoutManager);
        textStyleAdapter = new ColorAdapter(BaseApp.getInstance(), getChildFragmentManager());
        textStyleList.setAdapter(textStyleAdapter);
        textStyleAdapter.setListener(this);
        //获取设置背景颜色
        ColorData colorData = JsonUtils.fromJson(AppPreferences.getInstance(getContext()).getThirdBackground(), ColorData.class);

        // Five background images; an image's index here is the position saved by onColorChanged.
        int[] textStyleRes = {R.mipmap.more_bg_white, R.mipmap.display_bg_a, R.mipmap.display_bg_b, R.mipmap.display_bg_c,
                R.mipmap.display_bg_d};
        List<ColorData> colorDataList = new ArrayList<>();
        // Marks the saved position as selected, for example saved position 2 selects the third
        // image; with no saved data the first is selected; a saved position outside 0..4 selects
        // none.
        for (int i = 0; i < textStyleRes.length; i++) {
            ColorData colorData1 = new ColorData();
            colorData1.picRes = textStyleRes[i];
            //根据保存的值显示选中
            if (colorData != null) {
                if (colorData.position == i) {
                    colorData1.isSelected = true;
                }
            } else {
                if (i == 0) {
                    colorData1.isSelected = true;
                }
            }
            colorDataList.add(colorData1);
        }
        textStyleAdapter.setColors(colorDataList);


    }

    /**
     * Night mode uses gray 999999 text and hides the dividers, day mode uses 333333 text and shows
     * them; INVISIBLE keeps the dividers' space, so the sheet does not change height when toggled.
     */
    public final void applyTheme(boolean isNight) {
        if (isNight) {
            themeTitle.setTextColor(getResources().getColor(R.color.color_999999));
            themeLine.setVisibility(View.INVISIBLE);
            textThemeLabel.setTextColor(getResources().getColor(R.color.color_999999));
            textThemeLine.setVisibility(View.INVISIBLE);
            titleLabel.setTextColor(getResources().getColor(R.color.color_999999));
            titleLine.setVisibility(View.INVISIBLE);
            brightnessLabel.setTextColor(getResources().getColor(R.color.color_999999));
            brightnessLine.setVisibility(View.INVISIBLE);
        } else {
            themeTitle.setTextColor(getResources().getColor(R.color.color_333333));
            themeLine.setVisibility(View.VISIBLE);
            textThemeLabel.setTextColor(getResources().getColor(R.color.color_333333));
            textThemeLine.setVisibility(View.VISIBLE);
            titleLabel.setTextColor(getResources().getColor(R.color.color_333333));
            titleLine.setVisibility(View.VISIBLE);
            brightnessLabel.setTextColor(getResources().getColor(R.color.color_333333));
            brightnessLine.setVisibility(View.VISIBLE);
        }
        chineseLayout.setBackgroundResource(isNight ? R.drawable.bg_selector_display_settings_night : R.drawable.bg_selector_display_settings);
        indiaLayout.setBackgroundResource(isNight ? R.drawable.bg_selector_display_settings_night : R.drawable.bg_selector_display_settings);
        rootLayout.setBackgroundResource(isNight ? R.drawable.common_bg_bottom_sheet_dialog_night : R.drawable.common_bg_bottom_sheet_dialog);
    }

    /**
     * The touch listener set below handles touches on the layout without calling performClick,
     * which the lint check would flag.
     */
    @SuppressLint("ClickableViewAccessibility")
    public final void initLightControls(View v) {
        translateLayout.setOnClickListener(this);
        RelativeLayout chineseLayout = v.findViewById(R.id.chineseLayout);
        chineseLayout.setOnClickListener(this);
        RelativeLayout germanyLayout = v.findViewById(R.id.indiaLayout);
        germanyLayout.setOnClickListener(this);
        // The icon matches the night mode stored when the dialog opens.
        if (AppPreferences.getInstance(getContext()).isNightMode()) {
            lightIcon.setImageResource(R.mipmap.ic_night_mode);
        } else {
            lightIcon.setImageResource(R.mipmap.ic_light_mode);
        }
        RelativeLayout lightLayout = v.findViewById(R.id.lightSeekLayout);
        lightSeekBar = v.findViewById(R.id.lightSeekBar);
        // Touches anywhere on the surrounding layout are passed to the brightness bar through
        // dispatchLightSeekTouch.
        lightLayout.setOnTouchListener((touchView, event) -> dispatchLightSeekTouch(touchView, event));
        int progress = AppPreferences.getInstance(BaseApp.getInstance()).getScreenBrightness();
        // -1 means no brightness was saved, so the system value is used; a value above 255 falls
        // back to 255 / 3 = 85.
        if (progress == -1) {
            progress = getSystemBrightness();
        }
        if (progress > maxBrightness) {
            progress = maxBrightness / 3;
        }
        lightSeekBar.setOnRangeChangedListener(new LightSeekListener());
        // Range 0..255 matches the system brightness scale read in getSystemBrightness.
        lightSeekBar.setRange(0, maxBrightness);
        lightSeekBar.setProgress(progress);
        LogUtils.logWithTag("DisplayUtils", progress + ": 亮度");
    }

    public class LightSeekListener implements OnRangeChangedListener {

        @Override
        public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
            // Only user-driven changes are applied; calls with isFromUser false change nothing.
            if (isFromUser) {
                //将进度条的值赋值给亮度百分比
                WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
                // The window's brightness takes a 0..1 fraction, for example 128 / 255 ≈ 0.502; it
                // changes this activity's window only.
                currentBrightness = leftValue / maxBrightness;
                LogUtils.logWithTag("DisplayUtils", leftValue + ": leftValue");
                params.screenBrightness = currentBrightness;
                getActivity().getWindow().setAttributes(params);
                // Saved as an int and read back in initLightControls the next time the dialog
                // opens.
                AppPreferences.getInstance(BaseApp.getInstance()).setScreenBrightness((int) leftValue);

            }

        }

        @Override
        public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

        }

        @Override
        public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {
            // Logged once when the finger lifts, not on every change.
            Bundle b = new Bundle();
            // Logs the getProgress() value as-is, without the int cast used for the text-size event.
            b.putString("percent", view.getLeftSeekBar().getProgress() + "");
            EventTracker.logEventWithParams(30042, b);
        }
    }

    public void setListener(DisplayListener listener) {
        this.listener = listener;
    }

    /**
     * The bar spans 20..50 and starts at the saved size; its onRangeChanged does nothing, so sizes
     * are saved only when the finger lifts.
     */
    public final void initTextSizeControls(View v) {
        RelativeLayout seekLayout = v.findViewById(R.id.txtSizeLayout);
        textSizeSeekBar = v.findViewById(R.id.textSizeSeekBar);
        textSizeSeekBar.setRange(minTextSize, maxTextSize);
        LogUtils.logWithTag("DisplayUtils", "getTextSize: " + AppPreferences.getInstance(BaseApp.getInstance()).getTranslationTextSize());
        textSizeSeekBar.setProgress(AppPreferences.getInstance(BaseApp.getInstance()).getTranslationTextSize());
        textSizeSeekBar.setOnRangeChangedListener(new TextSizeSeekListener());
        seekLayout.setOnTouchListener((touchView, event) -> dispatchTextSizeTouch(touchView, event));
    }

    public class TextSizeSeekListener implements OnRangeChangedListener {

        @Override
        public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {

        }

        @Override
        public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {
        }

        @Override
        public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {
            int progress = (int) view.getLeftSeekBar().getProgress();
            // The bar's float progress is truncated to an int before saving.
            AppPreferences.getInstance(BaseApp.getInstance()).setTranslationTextSize(progress);
            //同时控制译文字体
            int enOtherTextSize = (int) ((progress)
                    / ((maxTextSize - minTextSize)
                    / (maxEnSize - minEnSize))) + 1;
            // Scales the size as progress / ((50 - 20) / (26 - 11)) + 1 = progress / 2 + 1,
            // truncated: 20 gives 11, 35 gives 17 + 1 = 18 and 50 gives 26.
            AppPreferences.getInstance(BaseApp.getInstance()).setEnTextSize(enOtherTextSize);
            LogUtils.logWithTag("DisplayUtils", "saveTextSize: " + progress);
            LogUtils.logWithTag("DisplayUtils", "saveEnOtherTextSize: " + enOtherTextSize);
            // The listener is called after both sizes are saved.
            if (listener != null) {
                listener.onTextSizeChange();
            }
            Bundle b = new Bundle();
            b.putString("percent", (int)(view.getLeftSeekBar().getProgress()) + "");
            EventTracker.logEventWithParams(30041, b);
        }
    }

    /**
     * 分发lightSeekLayout的触摸事件
     */
    private boolean dispatchLightSeekTouch(View touchView, MotionEvent ev) {
        // Hit rect of the seek bar, in the coordinates of its parent.
        Rect lightRect = new Rect();
        lightSeekBar.getHitRect(lightRect);
        // Events more than 500 pixels above or below the bar are left unhandled.
        if (ev.getY() < lightRect.top - 500 || ev.getY() > lightRect.bottom + 500) {
            return false;
        }
        // y is fixed at the bar's vertical middle, so only horizontal movement counts; x becomes
        // relative to the bar's left edge and is clamped to its width, for example with left 40
        // and width 600 a touch at 700 gives 660 and is clamped to 600, and a touch at 10 gives 0.
        float y = lightRect.top + lightRect.height() / 2;
        float x = ev.getX() - lightRect.left;
        if (x < 0) {
            x = 0;
        } else if (x > lightRect.width()) {
            x = lightRect.width();
        }
        MotionEvent event = MotionEvent.obtain(ev.getDownTime(), ev.getEventTime(), ev.getAction(), x, y, ev.getMetaState());
        boolean handled = lightSeekBar.onTouchEvent(event);
        // MotionEvent.obtain takes a pooled event, so it is recycled once the bar has handled it.
        event.recycle();
        return handled;
    }

    /**
     * Same redirection as dispatchLightSeekTouch, but for the text-size bar.
     */
    private boolean dispatchTextSizeTouch(View touchView, MotionEvent ev) {
        Rect seekBarRect = new Rect();
        textSizeSeekBar.getHitRect(seekBarRect);
        if (ev.getY() < seekBarRect.top - 500 || ev.getY() > seekBarRect.bottom + 500) {
            return false;
        }
        float y = seekBarRect.top + seekBarRect.height() / 2;
        float x = ev.getX() - seekBarRect.left;
        if (x < 0) {
            x = 0;
        } else if (x > seekBarRect.width()) {
            x = seekBarRect.width();
        }
        MotionEvent event = MotionEvent.obtain(ev.getDownTime(), ev.getEventTime(), ev.getAction(), x, y, ev.getMetaState());
        boolean handled = textSizeSeekBar.onTouchEvent(event);
        event.recycle();
        return handled;
    }


    @Override
    public void onColorSelected(ColorData color, int position) {
    }

    @Override
    public void onColorChanged(ColorData color, int position) {
        // The position is stored inside the saved JSON so initViews can mark the same image
        // selected next time.
        color.position = position;
        AppPreferences.getInstance(BaseApp.getInstance()).setThirdBackground(JsonUtils.toJson(color));
        if (listener != null) {
            listener.onColorSelected();
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.lightLayout) {
            int index = 0;
            // The stored flag is read before the listener runs, so the icon and theme are set to
            // the opposite of the stored mode; index is 0 when leaving day mode and 1 when leaving
            // night mode.
            if (!AppPreferences.getInstance(getContext()).isNightMode()) {
                lightIcon.setImageResource(R.mipmap.ic_night_mode);
                index = 0;
            } else {
                lightIcon.setImageResource(R.mipmap.ic_light_mode);
                index = 1;
            }
            // Reads the stored flag again, still before the listener is called, and applies the
            // opposite theme.
            applyTheme(!AppPreferences.getInstance(getContext()).isNightMode());
            if (listener != null) {
                listener.onNightModeToggle();
            }
            Bundle b = new Bundle();
            b.putString("type", index+"");
            EventTracker.logEventWithParams(30040, b);
        } else if (view.getId() == R.id.chineseLayout) {
            if (listener != null) {
                listener.onChineseClick();
            }
            EventTracker.logEvent2(30043);
        } else if (view.getId() == R.id.indiaLayout) {
            if (listener != null) {
                listener.onIndiaClick();
            }
            EventTracker.logEvent2(30044);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // BottomSheetDialogFragment creates a BottomSheetDialog, so this cast holds.
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        View view = View.inflate(getContext(), R.layout.activity_setting_dialog, null);
        dialog.setContentView(view);
        // The view has a parent only after setContentView, so this call must come after it.
        behavior = BottomSheetBehavior.from(((View) view.getParent()));
        // Peek height is 80% of the screen, for example 2000 pixels gives 1600.
        behavior.setPeekHeight((int) (ScreenUtils.getScreenHeight() * 0.8));
        // Making the sheet container transparent lets rootLayout's day or night background from
        // applyTheme show.
        dialog.getWindow()
                .findViewById(R.id.design_bottom_sheet)
                .setBackgroundColor(Color.TRANSPARENT);
        // Views are set up only after the content is attached to the dialog.
        initViews(view);
        return dialog;
    }

    public interface DisplayListener {
        /**
         * 按钮夜间模式切换方法
         */
        void onNightModeToggle();

        /**
         * 显示模式切换
         */
        void onColorSelected();

        /**
         * 印度语切换
         */
        void onIndiaClick();

        /**
         * 中文切换
         */
        void onChineseClick();

        /**
         * 文字大小切换
         */
        void onTextSizeChange();
    }

}
