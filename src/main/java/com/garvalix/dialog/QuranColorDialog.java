/*
 * Shows a bottom sheet of seven colour swatches for an ayah and reports which colour the user
 * picks or clears. newInstance packs the current colour into the arguments, and onCreateDialog
 * reads it into selectedColor before initViews runs, because initViews uses it to decide which
 * swatch starts selected. The selected swatch is drawn with a 1dp grey stroke and has its close
 * icon shown. Tapping a swatch redraws all seven and calls onColorChanged, while tapping a close
 * icon redraws only that swatch and calls onColorCleared. With no listener set, taps still update
 * the swatches and log events.
 */
package com.garvalix.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bb.aa.util.ColorUtils;
import com.bb.aa.core.AppPreferences;
import com.bb.aa.util.EventTracker;
import com.bb.aa.util.ScreenUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.evtator.common.widget.dialog.ColorData;
import com.garvalix.labs.androidquran.R;
import com.garvalix.labs.androidquran.common.QuranAyahInfo;

import java.util.ArrayList;
import java.util.List;

public class QuranColorDialog
    extends BottomSheetDialogFragment {

  /**
   * Hex string taken from the arguments and compared with equals against colorHexes, so it must
   * match exactly, including case (e.g. "#80FEFE00"). A null value matches no swatch.
   */
  public String selectedColor;
  public ColorSelectListener listener;

  public void setListener(ColorSelectListener listener) {
    this.listener = listener;
  }

  /**
   * onColorChanged receives the exact string from colorHexes for the tapped swatch, and
   * onColorCleared receives nothing.
   */
  public interface ColorSelectListener {
    void onColorChanged(String color);

    void onColorCleared();
  }

  /**
   * These are paired by number, and pair N lines up with colorHexes[N-1] through the index-aligned
   * lists built in initViews.
   */
  public LinearLayout colorLayout1;
  public ImageView closeBtn1;
  public LinearLayout colorLayout2;
  public ImageView closeBtn2;
  public LinearLayout colorLayout3;
  public ImageView closeBtn3;
  public LinearLayout colorLayout4;
  public ImageView closeBtn4;
  public LinearLayout colorLayout5;
  public ImageView closeBtn5;
  public LinearLayout colorLayout6;
  public ImageView closeBtn6;
  public LinearLayout colorLayout7;
  public ImageView closeBtn7;
  /**
   * Each entry is parsed with Color.parseColor, so it must stay in #AARRGGBB or #RRGGBB form. The
   * array length drives the loops that index closeButtons and colorLayouts, so it must stay at
   * seven to match the layout pairs.
   */
  public String[] colorHexes = {
      "#80FFBFBF",
      "#80E9E5FE",
      "#80FEFE00",
      "#80BEFFA8",
      "#8004D4FE",
      "#80FFD5A1",
      "#80B8BBB9"
  };

  @NonNull
  @Override
  public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
    // The arguments are expected to come from newInstance; nothing here guards against a missing
    // bundle.
    Bundle bundle = getArguments();
    QuranAyahInfo info = (QuranAyahInfo)bundle.getSerializable("quran_info");
    // This must be read before initViews, which marks the swatch whose hex equals this value as
    // selected.
    selectedColor = bundle.getString("color");
    BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
    View view = View.inflate(getContext(), R.layout.dialog_quran_color, null);
    dialog.setContentView(view);
    Window window = dialog.getWindow();
    // The sheet container is made transparent here and again after initViews, so only the rounded
    // bgLayout background shows.
    window.findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
    initViews(view);
    dialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundColor(0x00000000);
    return dialog;

  }


  /**
   * Stores both values under the "quran_info" and "color" keys that onCreateDialog reads back.
   */
  public static QuranColorDialog newInstance(QuranAyahInfo info, String color) {
    QuranColorDialog dialog = new QuranColorDialog();
    Bundle bundle = new Bundle();
    bundle.putSerializable("quran_info", info);
    bundle.putString("color", color);
    dialog.setArguments(bundle);
    return dialog;
  }

  public final void initViews(View view) {
    colorLayout1 = view.findViewById(R.id.colorLayout1);
    closeBtn1 = view.findViewById(R.id.closeBtn1);
    colorLayout2 = view.findViewById(R.id.colorLayout2);
    closeBtn2 = view.findViewById(R.id.closeBtn2);
    colorLayout3 = view.findViewById(R.id.colorLayout3);
    closeBtn3 = view.findViewById(R.id.closeBtn3);
    colorLayout4 = view.findViewById(R.id.colorLayout4);
    closeBtn4 = view.findViewById(R.id.closeBtn4);
    colorLayout5 = view.findViewById(R.id.colorLayout5);
    closeBtn5 = view.findViewById(R.id.closeBtn5);
    colorLayout6 = view.findViewById(R.id.colorLayout6);
    closeBtn6 = view.findViewById(R.id.closeBtn6);
    colorLayout7 = view.findViewById(R.id.colorLayout7);
    closeBtn7 = view.findViewById(R.id.closeBtn7);

    // These lists and colorDatas share indexes 0–6, which is how click handlers find the matching
    // close icon and layout.
    List<LinearLayout> colorLayouts = new ArrayList<>();
    colorLayouts.add(colorLayout1);
    colorLayouts.add(colorLayout2);
    colorLayouts.add(colorLayout3);
    colorLayouts.add(colorLayout4);
    colorLayouts.add(colorLayout5);
    colorLayouts.add(colorLayout6);
    colorLayouts.add(colorLayout7);

    List<ImageView> closeButtons = new ArrayList<>();
    closeButtons.add(closeBtn1);
    closeButtons.add(closeBtn2);
    closeButtons.add(closeBtn3);
    closeButtons.add(closeBtn4);
    closeButtons.add(closeBtn5);
    closeButtons.add(closeBtn6);
    closeButtons.add(closeBtn7);

    List<ColorData> colorDatas = new ArrayList<>();
    // Each hex gets a ColorData. Since no hex repeats, at most one entry is selected, and none
    // when selectedColor is null or unmatched.
    for (int i = 0; i < colorHexes.length; i++) {
      ColorData d = new ColorData();
      d.colorTextBg = colorHexes[i];
      if (colorHexes[i].equals(selectedColor)) {
        d.isSelected = true;
      } else {
        d.isSelected = false;
      }
      colorDatas.add(d);
    }

    TextView tv = view.findViewById(R.id.txt_title);
    // Night mode switches both the title colour and the sheet background drawable.
    boolean isDarkMode = AppPreferences.getInstance(getContext()).isNightMode();
    View bgLayout = view.findViewById(R.id.bgLayout);

    int textColorRes = isDarkMode? R.color.color_999999 : R.color.light_black;
    int bgRes = isDarkMode ? R.drawable.common_bg_bottom_sheet_dialog_night : R.drawable.common_bg_bottom_sheet_dialog;

    bgLayout.setBackgroundResource(bgRes);
    tv.setTextColor(ColorUtils.getColor(getContext(),textColorRes));

    for (int i = 0; i < colorDatas.size(); i=i+1) {
      ColorData data = colorDatas.get(i);
      StateListDrawable colorDrawable = new StateListDrawable();
      GradientDrawable bgDrawable = new GradientDrawable();
      bgDrawable.setShape(GradientDrawable.RECTANGLE);
      // GradientDrawable takes the radius in pixels, so 10 is not scaled by density, unlike the
      // 1dp stroke.
      bgDrawable.setCornerRadius(10);
      bgDrawable.setColor(Color.parseColor(data.colorTextBg));
      if (data.isSelected) {
        closeButtons.get(i).setVisibility(View.VISIBLE);
        bgDrawable.setStroke(ScreenUtils.dpToPxInt(1), getResources().getColor(R.color.color_B1B1B1));

      } else {
        closeButtons.get(i).setVisibility(View.GONE);
      }
      // An empty state set makes this the drawable for every view state.
      colorDrawable.addState(new int[] {}, bgDrawable);
      colorLayouts.get(i).setBackground(colorDrawable);
      // The lambdas need an effectively final copy of the loop index.
      int finalI = i;
      colorLayouts.get(i).setOnClickListener(v -> {
        onColorSelected(data, colorDatas, finalI, closeButtons, colorLayouts,v);
      });

      closeButtons.get(i).setOnClickListener(v -> onColorDeselected(colorDatas, finalI, closeButtons, colorLayouts,v));

    }
  }



  /**
   * 颜色按钮的点击事件处理
   * @param colorData 选中的颜色数据
   * @param colorDatas 颜色数据列表
   * @param index 选中的索引
   * @param closeButtons 关闭按钮列表
   * @param colorLayouts 颜色背景布局列表
   * @param view 当前点击的视图
   */
  private void onColorSelected(ColorData colorData,
      List<ColorData> colorDatas, int index, List<ImageView> closeButtons,
      List<LinearLayout> colorLayouts, View view) {

    // The listener hears the new hex before the swatches are redrawn.
    if(null != listener) {
      listener.onColorChanged(colorData.colorTextBg);
    }

    // 更新选中状态
    colorDatas.get(index).isSelected = true;
    // Every swatch gets a new drawable. For example, tapping index 2 strokes swatch 2 and shows
    // its close icon, while swatches 0, 1 and 3–6 are drawn plain with their close icons hidden.
    for (int j = 0; j < colorDatas.size(); j++) {
      StateListDrawable selectedColorDrawable = new StateListDrawable();
      GradientDrawable selectedBgDrawable = new GradientDrawable();
      selectedBgDrawable.setShape(GradientDrawable.RECTANGLE);
      selectedBgDrawable.setCornerRadius(10); // 设置圆角半径
      selectedBgDrawable.setColor(Color.parseColor(colorDatas.get(j).colorTextBg));
      if(j == index){
        closeButtons.get(index).setVisibility(View.VISIBLE);
        selectedBgDrawable.setStroke(ScreenUtils.dpToPxInt(1), getResources().getColor(R.color.color_B1B1B1));
        selectedColorDrawable.addState(new int[] {}, selectedBgDrawable);
        colorLayouts.get(index).setBackground(selectedColorDrawable);
      }else{
        closeButtons.get(j).setVisibility(View.GONE);
        selectedColorDrawable.addState(new int[] {}, selectedBgDrawable);
        colorLayouts.get(j).setBackground(selectedColorDrawable);
      }
    }

    // The "type" parameter is the decimal index of the tapped swatch, e.g. "2".
    Bundle params1 = new Bundle();
    params1.putString("type", "" + index);
    EventTracker.logEventWithParams(30075, params1);
  }

  /**
   * 删除按钮的点击事件处理
   * @param colorDatas 颜色数据列表
   * @param index 选中的索引
   * @param closeButtons 关闭按钮列表
   * @param colorLayouts 颜色背景布局列表
   * @param view 当前点击的视图
   */

  private void onColorDeselected(List<ColorData> colorDatas, int index,
      List<ImageView> closeButtons, List<LinearLayout> colorLayouts,
      View view) {
    // Only the tapped swatch is redrawn, without a stroke. The other swatches are left as they
    // are.
    colorDatas.get(index).isSelected = false;
    closeButtons.get(index).setVisibility(View.GONE);
    StateListDrawable selectedColorDrawable = new StateListDrawable();
    GradientDrawable selectedBgDrawable = new GradientDrawable();
    selectedBgDrawable.setShape(GradientDrawable.RECTANGLE);
    selectedBgDrawable.setCornerRadius(10); // 设置圆角半径
    selectedBgDrawable.setColor(Color.parseColor(colorDatas.get(index).colorTextBg));
    selectedColorDrawable.addState(new int[] {}, selectedBgDrawable);
    colorLayouts.get(index).setBackground(selectedColorDrawable);
    if (listener != null) {
      listener.onColorCleared();
    }
    EventTracker.logEvent2(30077);
  }

}
