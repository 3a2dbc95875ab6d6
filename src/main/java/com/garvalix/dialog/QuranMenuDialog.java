/*
 * Shows a bottom-sheet action menu for one ayah, titled with the sura name and ayah number. It
 * reads the stored display state for that ayah and tints the notes, bookmark and learned items
 * green when they are active. Each menu row forwards its click to MenuActionListener, except
 * mark-complete. Mark-complete dismisses the sheet, may show an ad, and then updates the learned
 * flag through toggleLearned. onCreateDialog must set ayahInfo before initViews, which
 * dereferences it. Any dismissal reports onDismiss to the listener.
 */
package com.garvalix.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bb.aa.ads.AdManager;
import com.bb.aa.cache.DisplayStateRepository;
import com.bb.aa.cache.ReadingRecord;
import com.app.core.info.QuranInfo;
import com.app.core.data.SuraNameFormatter;
import com.bb.aa.core.AppPreferences;
import com.bb.aa.source.QuranDataSource;
import com.bb.aa.util.DeviceUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.evtator.common.base.BaseApp;
import com.garvalix.labs.androidquran.R;
import com.garvalix.labs.androidquran.common.QuranAyahInfo;
import com.garvalix.labs.androidquran.model.QuranDisplayStateData;
import com.bb.aa.util.ColorUtils;



public class QuranMenuDialog extends BottomSheetDialogFragment {

  /**
   * Filled from the arguments in onCreateDialog; initViews, the click handlers and toggleLearned
   * all read its sura and ayah.
   */
  public QuranAyahInfo ayahInfo;

  /**
   * Both flags default to false and change only when stored state exists for the ayah. They drive
   * the green tint.
   */
  public boolean hasNote, isBookmarked;

  public MenuActionListener listener;

  public interface MenuActionListener {
    void onDismiss();

    void onLearnedChanged(boolean learned);

    void onNotesClick();

    void onBookmarkClick();

    void onTextColorClick();

    void onPictureShareClick();

    void onCopyClick();
  }

  /**
   * Stores the ayah under the "quran_info" key that onCreateDialog reads back.
   */
  public static QuranMenuDialog newInstance(QuranAyahInfo info) {
    QuranMenuDialog dialog = new QuranMenuDialog();
    Bundle bundle = new Bundle();
    bundle.putSerializable("quran_info", info);
    dialog.setArguments(bundle);
    return dialog;
  }

  public void initViews(View view) {
    ImageView imgMarkComplete = view.findViewById(R.id.img_mark_complete);
    TextView txtMarkComplete = view.findViewById(R.id.txt_mark_complete);
    ImageView imgNote = view.findViewById(R.id.img_note);
    TextView txtNote = view.findViewById(R.id.txt_note);
    ImageView imgBookMask = view.findViewById(R.id.img_bookmark);
    TextView txtBookMark = view.findViewById(R.id.txt_book_mark);
    ImageView imgTextColor = view.findViewById(R.id.img_text_color);
    TextView txtTextColor = view.findViewById(R.id.txt_text_color);
    ImageView imgPictureShare = view.findViewById(R.id.img_picture_share);
    TextView txtPictureShare = view.findViewById(R.id.txt_picture_share);
    ImageView imgCopy = view.findViewById(R.id.img_copy);
    TextView txtCopy = view.findViewById(R.id.txt_copy);

    TextView txtDialogTitle = view.findViewById(R.id.txt_dialog_title);

    QuranInfo quranInfo = new QuranInfo(new QuranDataSource());
    SuraNameFormatter formatter = new SuraNameFormatter(quranInfo);
    // The title is built as "QS." plus the sura name, ": ", the localized ayat label and the ayah
    // number.
    txtDialogTitle.setText("QS." + formatter.getSuraName(getContext(),
        ayahInfo.sura, false)
        + ": " + getString(R.string.str_quran_sura_ayat) + " " + ayahInfo.ayah);

    AppPreferences appPreferences = AppPreferences.getInstance(BaseApp.getInstance());
    boolean isDarkMode = appPreferences.isNightMode();

    // If there is no stored state, all three flags stay false and every item uses the theme
    // colour.
    QuranDisplayStateData stateData = DisplayStateRepository.getState(ayahInfo.sura,
        ayahInfo.ayah);
    boolean isLearned = false;
    if (stateData != null) {
        isBookmarked = stateData.isBookMarked();
        // A note counts as present only when DeviceUtils finds it neither empty nor null.
        hasNote = !DeviceUtils.isEmptyOrNull(stateData.getNote());
        isLearned = stateData.isLearned();
    }

    View bgLayout = view.findViewById(R.id.bgLayout);

    int colorRes = R.color.light_black;
    if(isDarkMode){
      colorRes = R.color.color_999999;
    }
    int bgRes = isDarkMode ? R.drawable.common_bg_bottom_sheet_dialog_night :
        R.drawable.common_bg_bottom_sheet_dialog;

    bgLayout.setBackgroundResource(bgRes);
    // Active items use color_00A16E; everything else uses colorRes, which is light_black by day
    // and color_999999 at night.
    imgNote.setColorFilter(ColorUtils.getColor(getContext(),hasNote ? R.color.color_00A16E :  colorRes));
    imgBookMask.setColorFilter(ColorUtils.getColor(getContext(),isBookmarked ? R.color.color_00A16E :  colorRes));
    txtBookMark.setTextColor(ColorUtils.getColor(getContext(),isBookmarked ? R.color.color_00A16E :  colorRes));
    txtNote.setTextColor(ColorUtils.getColor(getContext(),hasNote ? R.color.color_00A16E :  colorRes));
    imgMarkComplete.setColorFilter(ColorUtils.getColor(getContext(),isLearned ? R.color.color_00A16E :  colorRes));
    txtMarkComplete.setTextColor(ColorUtils.getColor(getContext(),isLearned ? R.color.color_00A16E :  colorRes));

    txtDialogTitle.setTextColor(ColorUtils.getColor(getContext(),colorRes));

    imgTextColor.setColorFilter(ColorUtils.getColor(getContext(),colorRes));
    imgPictureShare.setColorFilter(ColorUtils.getColor(getContext(),colorRes));
    imgCopy.setColorFilter(ColorUtils.getColor(getContext(),colorRes));


    txtTextColor.setTextColor(ColorUtils.getColor(getContext(),colorRes));
    txtPictureShare.setTextColor(ColorUtils.getColor(getContext(),colorRes));
    txtCopy.setTextColor(ColorUtils.getColor(getContext(),colorRes));

    view.findViewById(R.id.ll_mark_complete).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
      // The sheet is dismissed first, and the state is then re-read instead of reusing the
      // isLearned value captured when the views were built.
      dismiss();
        QuranDisplayStateData stateData = DisplayStateRepository.getState(ayahInfo.sura, ayahInfo.ayah);
        boolean learned = DisplayStateRepository.isLearned(stateData);
        // An already learned ayah is unset with no ad. Otherwise an ad is shown unless
        // ReadingRecord reports one as recent for this ayah, in which case it is marked learned
        // straight away.
        if (learned){
          toggleLearned(false);
        }else{
          if(!ReadingRecord.isAyahAdRecent(ayahInfo.sura, ayahInfo.ayah)){
            AdManager.showAdForScene("iscreen_quran_learn", 3, "AD_POSITION_COMMON_ISCREEN", (adType) -> {
              handleLearnAdResult(adType);
            });
          }else{
            toggleLearned(true);
          }
        }
      }

      // When adType is 3, only the ad time is saved and the learned flag is left unchanged. Any
      // other value calls toggleLearned(true).
      private void handleLearnAdResult(int adType) {
        if(adType == 3){
          ReadingRecord.saveAyahAdTime(ayahInfo.sura, ayahInfo.ayah);
        }else{
          toggleLearned(true);
        }
      }
    });

    // This and the rows below only forward to the listener. They do not dismiss the sheet, and
    // with no listener they do nothing.
    view.findViewById(R.id.ll_notes).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (listener != null) {
          listener.onNotesClick();
        }

      }
    });

    view.findViewById(R.id.ll_book_mark).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (listener != null) {
          listener.onBookmarkClick();
        }
      }
    });

    view.findViewById(R.id.ll_text_color).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (listener != null) {
          listener.onTextColorClick();
        }
      }
    });

    view.findViewById(R.id.ll_picture_share).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (listener != null) {
          listener.onPictureShareClick();
        }
      }
    });

    view.findViewById(R.id.ll_copy).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (listener != null) {
          listener.onCopyClick();
        }
      }
    });
  }

  /**
   * Records the ayah as read, then stores the inverse of the currently stored learned flag: no
   * state gives true, and stored true gives false. The listener receives the learned argument, not
   * the stored value.
   */
  public final void toggleLearned(boolean learned) {
    ReadingRecord.saveAyahRead(ayahInfo.sura, ayahInfo.ayah);
    QuranDisplayStateData stateData =
        DisplayStateRepository.getState(ayahInfo.sura, ayahInfo.ayah);
    boolean isLearned = stateData == null || !stateData.isLearned();
    DisplayStateRepository.setLearned(ayahInfo.sura, ayahInfo.ayah, isLearned);
    if (listener != null) {
      listener.onLearnedChanged(learned);
    }
  }

  public void setListener(MenuActionListener listener) {
    this.listener = listener;
  }

  @NonNull
  @Override
  public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
    Bundle bundle = getArguments();
    // ayahInfo must be set before initViews, which uses it for the title and the stored-state
    // lookup.
    ayahInfo = (QuranAyahInfo) bundle.getSerializable("quran_info");
    BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
    View view = View.inflate(getContext(), R.layout.dialog_menu_quran, null);
    dialog.setContentView(view);
    Window window = dialog.getWindow();
    window.findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
    initViews(view);
    dialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundColor(0x00000000);
    return dialog;
  }

  /**
   * This runs however the sheet closes, including the dismiss() call in the mark-complete handler,
   * and only after the superclass has handled the dismissal.
   */
  @Override
  public void onDismiss(DialogInterface dialogInterface) {
    super.onDismiss(dialogInterface);
    if (listener != null) {
      listener.onDismiss();
    }
  }


}
