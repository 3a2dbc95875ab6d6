/*
 * Shows one ayah as a row of the Quran translation list. bindView is the entry point: it stores
 * the position and ayah, then fills the sura header, the bismillah, the Arabic text with an
 * ayah-number ornament, the transliteration, the first translation, the juz banner and the page
 * arrows. It ends by applying day or night colours through setViewTheme and setTranslationViewBg.
 * Taps on the three texts toggle a dashed underline and report to an OnItemSelectedListener, while
 * the mark, note and page controls report action codes. Marking a sura as read stores the flag in
 * ReadingRecord and may show an ad before advancing through the left arrow.
 */
package com.garvalix.labs.androidquran.ui.translation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import com.bb.aa.ads.AdManager;
import com.bb.aa.cache.ReadingRecord;
import com.bb.aa.cache.DisplayStateRepository;
import com.app.core.info.QuranInfo;
import com.bb.aa.core.AppPreferences;
import com.bb.aa.core.OrnamentUtils;
import com.bb.aa.util.JsonUtils;
import com.bb.aa.util.LogUtils;
import com.bb.aa.util.BitmapUtils;
import com.bb.aa.util.CollectionUtils;
import com.bb.aa.util.EventTracker;
import com.bb.aa.util.DeviceUtils;
import com.bb.aa.util.ScreenUtils;
import com.bb.aa.util.DisplayUtils;
import androidx.lifecycle.LifecycleOwner;
import com.bb.aa.source.QuranDataSource;
import com.bb.aa.translation.TranslationItemClickListener;
import com.bb.aa.widget.CenteredImageSpan;
import com.app.core.data.SuraNameFormatter;
import com.app.tajweed.TajweedColorizer;
import com.evtator.common.base.BaseApp;
import com.evtator.common.widget.dialog.ColorData;
import com.garvalix.data.model.JuzData;
import com.garvalix.data.model.SuraAyah;
import com.garvalix.labs.androidquran.R;
import com.garvalix.labs.androidquran.common.QuranAyahInfo;
import com.garvalix.labs.androidquran.common.TranslationMetadata;
import com.garvalix.labs.androidquran.model.OriginalVersionData;
import com.garvalix.labs.androidquran.model.QuranDisplayStateData;
import com.garvalix.labs.androidquran.view.DashedTextView;
import com.garvalix.labs.androidquran.voice.VoiceManager;
import com.garvalix.labs.androidquran.voice.widget.PlayingButton;
import java.util.List;
import com.bb.aa.util.ColorUtils;




/**
 * Inflates view_quran_translation_list into itself and looks up every child once in the
 * constructor. The same children are reused on every bindView call, so each bind has to reset any
 * view whose state could be left over from an earlier ayah. The click handlers are lambdas
 * registered per view.
 */
public class TranslationItemView extends FrameLayout implements View.OnClickListener {
  private TextView tXtJuzTrans;
  private TextView txtJuzNum;
  private TextView txtMarkAsRead;
  private TextView txtSuraName;
  private TextView txtSuraType;
  private TextView txtAyahNum;
  private TextView txtBismillah;
  private TextView txtNextPage;
  private TextView txtLastPage;
  private LinearLayout llJuzContent;
  private ImageView imgMarkAsRead;
  private ImageView imgArrowLeft;
  private ImageView imgArrowRight;
  private ImageView viewBismillahBg;
  private ImageView imgHeadBg;
  private ImageView imgMore;
  private DashedTextView txtOriginal;
  private DashedTextView txtSymbol;
  private PlayingButton imgPlayVoice;
  private ImageView imgMarked, imgNote;
  private View clContent, clLastBottomBar;

  private View viewRoot;

  /**
   * Action codes sent through OnItemSelectedListener.onActionSelected. The click handlers here
   * send the mark, note, left-page and right-page codes.
   */
  public static final int SELECT_TYPE_MARK = 1;

  public static final int SELECT_TYPE_NOTE = 2;

  public static final int SELECT_TYPE_LEFT_PAGE = 3;
  public static final int SELECT_TYPE_RIGHT_PAGE = 4;

  public static final int SELECT_TYPE_RECORD = 5;

  public static final int SELECT_TYPE_MORE = 6;

  private LinearLayout llTranslation;
  private LifecycleOwner lifecycleOwner;

  private View viewContentBg;
  private ConstraintLayout clSuraHead;
  private LinearLayout llMarkAsRead;
  private ConstraintLayout flBismillahBg;
  /**
   * Read from the translation text size preference in bindView and applied to the Arabic text.
   */
  private int fontSize;

  /**
   * onItemSelected2 receives the row position, the ayah, a code for which text was picked (0
   * Arabic, 1 translation, 2 transliteration) and a translation id. That id is -1 for the Arabic
   * text and the more button, 0 for the transliteration, and otherwise the translation's local id,
   * or 0 when it has none. onItemDeselected fires when a second tap removes an underline.
   */
  public interface OnItemSelectedListener {
    void onItemSelected2(int position, QuranAyahInfo ayah, int selectPosition, int localTranslationId);
    void onItemDeselected();
    void onActionSelected(int action, QuranAyahInfo ayah);
  }
  /**
   * Set by bindView. setTranslationViewBg reads it to decide whether this row is the ayah now
   * playing, so it must be stored before the theme is applied.
   */
  private QuranAyahInfo currentQuranAyah;
  /**
   * Adapter position from the last bindView. Position 0 gets the sura header, the bismillah and
   * the top margin, and odd positions get the alternating cover colour.
   */
  private int currentPosition;
  public OnItemSelectedListener onItemSelectedListener;
  public TranslationItemView(Context context) {
    this(context, null);
  }

  public TranslationItemView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public TranslationItemView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // Because attachToRoot is true, the layout's views become children of this FrameLayout, and
    // the findViewById calls below can reach them.
    LayoutInflater.from(getContext()).inflate(R.layout.view_quran_translation_list, this, true);

    txtOriginal = findViewById(R.id.txt_original);
    txtSymbol = findViewById(R.id.txt_symbol);
    llTranslation = findViewById(R.id.ll_translate);
    imgPlayVoice = findViewById(R.id.img_play_voice);
    imgMarked = findViewById(R.id.img_marked);
    imgNote = findViewById(R.id.img_note);
    clContent = findViewById(R.id.cl_content);
    llJuzContent = findViewById(R.id.ll_juz_content);
    txtJuzNum = findViewById(R.id.txt_juz_num);
    tXtJuzTrans = findViewById(R.id.txt_juz_trans);
    viewContentBg = findViewById(R.id.view_content_bg);
    viewRoot = findViewById(R.id.cl_root_view);
    clLastBottomBar = findViewById(R.id.cl_last_bottom_bar);
    imgArrowLeft = findViewById(R.id.img_arrow_left);
    imgArrowRight = findViewById(R.id.img_arrow_right);
    txtNextPage = findViewById(R.id.txt_next_page);
    txtLastPage = findViewById(R.id.txt_last_page);
    txtBismillah = findViewById(R.id.txt_bismillah);
    viewBismillahBg = findViewById(R.id.view_bismillah_bg);
    imgHeadBg = findViewById(R.id.img_quran_head_bg);
    imgMore = findViewById(R.id.img_more);
    llMarkAsRead = findViewById(R.id.ll_mark_as_read);
    imgMarkAsRead = findViewById(R.id.img_mark_as_read);
    txtMarkAsRead = findViewById(R.id.txt_mark_as_read);
    clSuraHead = findViewById(R.id.cl_chapter_head);
    txtSuraType = findViewById(R.id.txt_sura_type);
    txtSuraName = findViewById(R.id.txt_sura_name);
    txtAyahNum = findViewById(R.id.txt_ayah_num);
    flBismillahBg = findViewById(R.id.fl_bismillah);
    txtOriginal.setIsOriginal(true);

    imgPlayVoice.setImageResource(R.drawable.ic_play_voice,
        R.mipmap.ic_play_pause_voice,
        R.mipmap.ic_play_loading);
    // lifecycleOwner is read only here. A value passed to setLifecycleOwner after construction
    // does not change this registration.
    if (lifecycleOwner != null) {
      imgPlayVoice.registerListener(lifecycleOwner);
    } else {
      imgPlayVoice.registerSelf();
    }
    imgPlayVoice.bindData(1);
  }

  /**
   * A tap on the Arabic text uses selection code 0 with translation id -1 and toggles
   * txtOriginal's underline.
   */
  private void onOriginalTextClick(int position, QuranAyahInfo ayah, View view) {
    onItemSelected(position, ayah, 0, -1, txtOriginal);
  }

  /**
   * A tap on the transliteration uses code 2 with id 0.
   */
  private void onSymbolClick(int position, QuranAyahInfo ayah, View view) {
    onItemSelected(position, ayah, 2, 0, txtSymbol);
  }

  /**
   * A tap on the translation uses code 1 with that translation's local id. This path is reached
   * through the public onTranslationClick.
   */
  private void onTranslationItemClick(int position, QuranAyahInfo ayah, int localTranslationId, DashedTextView dashedTextView, View view) {
    onItemSelected(position, ayah, 1, localTranslationId, dashedTextView);
  }

  /**
   * The "next page" label forwards to the left arrow, so it fires the same listener call, action
   * code and event as a left-arrow tap.
   */
  private void onNextPageClick(View view) {
    imgArrowLeft.performClick();
  }

  /**
   * The "last page" label forwards to the right arrow in the same way.
   */
  private void onLastPageClick(View view) {
    imgArrowRight.performClick();
  }

  /**
   * Reports SELECT_TYPE_LEFT_PAGE and then logs event 30100 with type "1". The right arrow logs
   * the same event with type "2", so the logged event tells the two directions apart only by that
   * parameter. The event is logged even when no listener is set.
   */
  private void onArrowLeftClick(QuranAyahInfo quranAyah, View view) {
    if (onItemSelectedListener != null) {
      onItemSelectedListener.onActionSelected(SELECT_TYPE_LEFT_PAGE, quranAyah);
    }
    Bundle bundle = new Bundle();
    bundle.putString("type", "1");
    bundle.putString("page", "1");
    EventTracker.logEventWithParams(30100, bundle);
  }

  private void onArrowRightClick(QuranAyahInfo quranAyah, View view) {
    if (onItemSelectedListener != null) {
      onItemSelectedListener.onActionSelected(SELECT_TYPE_RIGHT_PAGE, quranAyah);
    }
    Bundle bundle = new Bundle();
    bundle.putString("type", "2");
    bundle.putString("page", "1");
    EventTracker.logEventWithParams(30100, bundle);
  }

  /**
   * A tap on the content area behaves exactly like a tap on the Arabic text, toggling
   * txtOriginal's underline.
   */
  private void onContentClick(int position, QuranAyahInfo ayah, View view) {
    onItemSelected(position, ayah, 0, -1, txtOriginal);
  }

  /**
   * A tap on a view that is already underlined clears it and reports a deselection. A tap on any
   * other view first clears all three underlines through resetDashLine, so after a tap at most one
   * text in this row is underlined. Example: Arabic is underlined and the user taps the
   * translation. The Arabic underline is cleared, the translation is underlined, and
   * onItemSelected2(position, ayah, 1, id) is called.
   */
  private void onItemSelected(int position, QuranAyahInfo ayah, int selectPosition, int localTranslationId, DashedTextView txtView) {
    if (txtView.isUnderLineEnable()) {
      txtView.setUnderLineEnable(false);
      if (onItemSelectedListener != null) {
        onItemSelectedListener.onItemDeselected();
      }
    } else {
      resetDashLine();
      txtView.setUnderLineEnable(true);
      if (onItemSelectedListener != null) {
        onItemSelectedListener.onItemSelected2(position, ayah, selectPosition, localTranslationId);
      }
    }
  }

  /**
   * The listener is told first, then event 30070 is logged whether or not a listener exists.
   */
  private void onMarkedClick(QuranAyahInfo ayah, View view) {
    if (onItemSelectedListener != null) {
      onItemSelectedListener.onActionSelected(SELECT_TYPE_MARK, ayah);
    }

    EventTracker.logEvent2(30070);
  }

  /**
   * Same pattern as marking, with SELECT_TYPE_NOTE and event 30069.
   */
  private void onNoteClick(QuranAyahInfo ayah, View view) {
    if (onItemSelectedListener != null) {
      onItemSelectedListener.onActionSelected(SELECT_TYPE_NOTE, ayah);
    }

    EventTracker.logEvent2(30069);
  }

  /**
   * Result callback from AdManager. A result of 3 only records the ad time for the sura and leaves
   * the button and the page unchanged. Any other result switches the button to the read style and
   * advances through the left arrow, as happens at once when an ad was recent.
   */
  private void onAdResult(QuranAyahInfo ayah, int result) {
    if (result == 3) {
      ReadingRecord.saveSuraAdTime(ayah.sura);
    } else {
      setMarkAsReadUi(true);
      imgArrowLeft.performClick();
    }
  }

  /**
   * The read flag is flipped before any ad is shown. Example: sura 5 is not yet read, so its flag
   * becomes true. If no ad is recent for sura 5, an ad is requested and onAdResult finishes the UI
   * update; otherwise the button changes and the page advances at once. If sura 5 was already
   * read, the flag is cleared and only the button reverts, without any page change.
   */
  private void onMarkAsReadClick(QuranAyahInfo ayah, View view) {
    Bundle bundle = new Bundle();
    bundle.putString("chapter", ayah.sura + "");
    EventTracker.logEventWithParams(30129, bundle);
    boolean isMarkedAsRead = ReadingRecord.isSuraMarkedAsRead(ayah.sura);
    ReadingRecord.setSuraMarkedAsRead(ayah.sura, !isMarkedAsRead);
    if (!isMarkedAsRead) {
      boolean isAdRecent = ReadingRecord.isSuraAdRecent(ayah.sura);
      if (!isAdRecent) {
        AdManager.showAdForScene("iscreen_quran_read", 3, "AD_POSITION_COMMON_ISCREEN",
            result -> onAdResult(ayah, result));
      } else {
        setMarkAsReadUi(true);
        imgArrowLeft.performClick();
      }
    } else {
      setMarkAsReadUi(false);
    }
  }

  /**
   * Sends a selection with code 0 and id -1 but leaves every underline untouched, unlike the text
   * taps.
   */
  private void onMoreClick(int position, QuranAyahInfo ayah, View view) {
    EventTracker.logEvent2(30122);

    if (onItemSelectedListener != null) {
      onItemSelectedListener.onItemSelected2(position, ayah, 0, -1);
    }
  }

  /**
   * false shows the prompt style: the mark_as_read background and white text. true shows the done
   * style: the mark_as_unread background, main green text and the have_read string. bindView calls
   * this with the stored flag so that a reused row shows the current sura's state.
   */
  private void setMarkAsReadUi(boolean isMarked) {
    if (!isMarked) {
      llMarkAsRead.setBackgroundResource(R.drawable.bg_quran_mark_as_read);
      imgMarkAsRead.setImageResource(R.mipmap.ic_quran_mark_as_read);
      txtMarkAsRead.setTextColor(ColorUtils.getCompatColor(getContext(), R.color.white));
      txtMarkAsRead.setText(getResources().getString(R.string.str_quran_mark_as_read));
    } else {
      llMarkAsRead.setBackgroundResource(R.drawable.bg_quran_mark_as_unread);
      imgMarkAsRead.setImageResource(R.mipmap.ic_quran_mark_as_unread);
      txtMarkAsRead.setTextColor(ColorUtils.getCompatColor(getContext(), R.color.color_main_green));
      txtMarkAsRead.setText(getResources().getString(R.string.str_quran_have_read));
    }
  }

  /**
   * A null ayah returns at once and leaves the row's previous content in place. currentPosition
   * and currentQuranAyah are stored first because the click lambdas, getCoverColor and
   * setTranslationViewBg all read them. arrowBitmap is the base image for the ayah-number
   * ornament, and isNight picks the colours.
   */
  public void bindView(QuranAyahInfo ayah, int currentPosition, Bitmap arrowBitmap, boolean isNight) {
    if (ayah == null) return;

    this.currentPosition = currentPosition;
    this.currentQuranAyah = ayah;

    imgPlayVoice.bindSuraAyah(new SuraAyah(ayah.sura, ayah.ayah));

    // A null Arabic text becomes empty. That skips the span block below, so txtOriginal keeps
    // whatever text and click listener it already had.
    String arabic = ayah.arabicText;
    if (arabic != null) {
      arabic = arabic.trim();
    } else {
      arabic = "";
    }

    // A font is set only when a version is selected: id 1 uses original_special and any other id
    // uses original_base. With no selection, the previous typeface stays.
    OriginalVersionData originalVersion = AppPreferences.getInstance(BaseApp.getInstance()).getSelectedOriginal();
    if (originalVersion != null) {
      Typeface typeface;
      if (originalVersion.getId() == 1) {
        typeface = ResourcesCompat.getFont(getContext(), R.font.original_special);
      } else {
        typeface = ResourcesCompat.getFont(getContext(), R.font.original_base);
      }
      txtOriginal.setTypeface(typeface);
    }

    // The bismillah block shows only on the first row of a sura, and never for suras 1 and 9.
    // Example: position 0 of sura 2 shows it, while position 0 of sura 9 or position 3 of sura 2
    // hides it.
    if (currentPosition == 0 && ayah.sura != 1 && ayah.sura != 9) {
      flBismillahBg.setVisibility(VISIBLE);
    } else {
      flBismillahBg.setVisibility(GONE);
    }

    // The sura header shows on every position-0 row, including suras 1 and 9.
    if (currentPosition == 0) {
      clSuraHead.setVisibility(VISIBLE);
    } else {
      clSuraHead.setVisibility(GONE);
    }

    // 设置比斯米 idx 为 5
    txtBismillah.setText("5");
    Typeface tf = ResourcesCompat.getFont(getContext(), R.font.original_bismillah);
    txtBismillah.setTypeface(tf);

    // A new QuranInfo is built on each bind. It supplies the Makki or Madani type, the sura name,
    // the ayah count and, further down, the juz data.
    QuranInfo quranInfo = new QuranInfo(new QuranDataSource());
    int type = quranInfo.isMakki(this.currentQuranAyah.sura) ? R.string.makki : R.string.madani;
    int chapter = this.currentQuranAyah.sura;
    String typeStr = getContext().getString(type);
    String nameStr = new SuraNameFormatter(quranInfo).getSuraName(chapter);
    txtSuraType.setText(typeStr);
    txtSuraName.setText(nameStr);
    // Example: a sura of 7 ayat shows its count text, a line break, then the ayat label.
    String str = quranInfo.getAyahCountText(this.currentQuranAyah.sura) + "\n" + getResources().getString(R.string.str_quran_sura_ayat);
    txtAyahNum.setText(str);

    if (DeviceUtils.isNotEmpty(arabic)) {
      // replaceAll treats the str_unknown resource as a regular expression, and every match is
      // removed before the spans are built.
      arabic = arabic.replaceAll(BaseApp.getInstance().getResources().getString(R.string.str_unknown), "");
      SpannableStringBuilder ssb = new SpannableStringBuilder();

      // The ornament is the localized ayah number drawn centred on arrowBitmap at size 10. It is
      // grey at night and dark by day, then wrapped in a CenteredImageSpan.
      CenteredImageSpan imageSpan = OrnamentUtils.createOrnamentDrawable(
          BitmapUtils.drawCenteredText(getContext(), arrowBitmap, OrnamentUtils.toLocalizedDigits(ayah.ayah), 10,
              getResources().getColor(isNight ? R.color.color_7c7c7c : R.color.color_333333)), 0);
      ssb.append(arabic);
      // Two spaces are appended, and the image span covers only the last one. Example: a
      // 20-character Arabic string gives a builder of length 22 with the span on [21, 22). Index
      // 20 stays a real space between the text and the ornament.
      ssb.append("  ");
      ssb.setSpan(imageSpan, ssb.length() - 1, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

      // Tajweed colouring is skipped when the selected version id is 3 or tajweed is turned off.
      // The Arabic text sits at the start of the builder, so its indices in arabic and in ssb are
      // the same.
      if ((originalVersion != null && originalVersion.getId() == 3) || !AppPreferences.isTajweedEnabled()) {
        txtOriginal.setText(ssb);
      } else {
        TajweedColorizer.applyTajweedColors(arabic, ssb);
        txtOriginal.setText(ssb);
      }
      //原文点击事件
      txtOriginal.setOnClickListener(v -> onOriginalTextClick(currentPosition, ayah, v));
    }
    // The saved display state for this ayah supplies the highlights for all three texts plus the
    // note and bookmark flags. Each highlight is cleared when empty so a reused row never keeps
    // the previous ayah's highlight.
    final QuranDisplayStateData displayState = DisplayStateRepository.getDisplayState(ayah.sura, ayah.ayah);
    String originalSelectedStr = DisplayStateRepository.getOriginalHighlight(displayState);
    if (DeviceUtils.isNotEmpty(originalSelectedStr)) {
      txtOriginal.setHighLight(originalSelectedStr);
    } else {
      txtOriginal.clearHighLight();
    }


    String pronSelectedStr = DisplayStateRepository.getSymbolHighlight(displayState);
    if (DeviceUtils.isNotEmpty(pronSelectedStr)) {
      txtSymbol.setHighLight(pronSelectedStr);
    } else {
      txtSymbol.clearHighLight();
    }

    // 注音点击事件
    txtSymbol.setOnClickListener(v -> onSymbolClick(currentPosition, ayah, v));

    // Example: ayah 7 gives "7. " followed by the transliteration.
    String pron = ayah.ayah + ". " + ayah.pronText;
    // The transliteration and the translation use the English text size, while the Arabic text
    // uses the translation size set just below.
    int enTextSize = AppPreferences.getInstance(getContext()).getEnTextSize();
    txtSymbol.setTextSize(enTextSize);
    txtSymbol.setText(pron);

    fontSize = AppPreferences.getInstance(getContext()).getTranslationTextSize();
    txtOriginal.setTextSize(fontSize);

    // If the container's first child is a DashedTextView it is reused. Otherwise the container is
    // emptied and a new one is added, so the first child is always a DashedTextView after this
    // block. setTranslationDashEnable relies on that.
    DashedTextView tart = null;
    if (llTranslation.getChildCount() > 0) {
      View v = llTranslation.getChildAt(0);
      if (v instanceof DashedTextView) {
        tart = (DashedTextView) v;
      }
    }
    if (tart == null) {
      tart = new DashedTextView(getContext());
      llTranslation.removeAllViews();
      llTranslation.addView(tart, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
    // 翻译
    List<TranslationMetadata> translations = ayah.texts;
    // Cleared before the empty and null checks, so an ayah with no translation shows an empty view
    // instead of the previous ayah's text.
    tart.setText("");
    tart.clearHighLight();
    if (CollectionUtils.isCollectionNotEmpty(translations)) {
      // Only the first translation in the list is shown, even when there are several.
      TranslationMetadata metadata = translations.get(0);
      if (metadata != null) {
        tart.setTextColor(getContext().getResources().getColor(isNight ? R.color.color_6c6c6c : R.color.light_black));
        tart.setText(ayah.ayah + ". " + metadata.getText());
        tart.setTextSize(enTextSize);
        tart.setUnderLineColor(getUnderLineColor(isNight));
        String transSelectedStr = DisplayStateRepository.getTranslationHighlight(displayState);
        if (DeviceUtils.isNotEmpty(transSelectedStr)) {
          tart.setHighLight(transSelectedStr);
        } else {
          tart.clearHighLight();
        }
        // A null local id maps to 0.
        int id = metadata.getLocalTranslationId() == null ? 0 : metadata.getLocalTranslationId();
        tart.setOnClickListener(new TranslationItemClickListener(this, currentPosition, ayah, id, tart));
      }
    }

    // Both icons are set in both directions because rows are reused.
    imgNote.setVisibility(DisplayStateRepository.hasNote(displayState) ? VISIBLE : GONE);
    imgMarked.setVisibility(DisplayStateRepository.isMarked(displayState) ? VISIBLE : GONE);

    // The juz banner appears only on the ayah that starts a juz. The number is formatted with
    // plain digits into juz2_description and with localized digits into juz_trans.
    JuzData juzData = quranInfo.getJuzData(ayah.sura, ayah.ayah);
    if (juzData.isJuzStart()) {
      llJuzContent.setVisibility(VISIBLE);
      String juzNum = String.valueOf(juzData.getJuzNum());
      txtJuzNum.setText(String.format(getResources().getString(R.string.juz2_description), juzNum));
      tXtJuzTrans.setText(String.format(getResources().getString(R.string.juz_trans), OrnamentUtils.toLocalizedDigits(juzData.getJuzNum())));
    } else {
      llJuzContent.setVisibility(GONE);
    }


    // Listeners are set again on every bind so the lambdas capture the current ayah and position.
    // Each call replaces the listener from the previous bind.
    clContent.setOnClickListener(v -> onContentClick(currentPosition, ayah, v));
    imgMarked.setOnClickListener(v -> onMarkedClick(ayah, v));
    imgNote.setOnClickListener(v -> onNoteClick(ayah, v));
    imgMore.setOnClickListener(v -> onMoreClick(currentPosition, ayah, v));

    setMarkAsReadUi(ReadingRecord.isSuraMarkedAsRead(ayah.sura));
    llMarkAsRead.setOnClickListener(v -> onMarkAsReadClick(ayah, v));
    // Sura 1 hides the right arrow and the "last page" label, and sura 114 hides the left arrow
    // and the "next page" label. Both cases set visibility either way because rows are reused.
    if (ayah.sura == 1) {
      imgArrowRight.setVisibility(View.GONE);
      txtLastPage.setVisibility(View.GONE);
    } else {
      imgArrowRight.setVisibility(View.VISIBLE);
      txtLastPage.setVisibility(View.VISIBLE);
    }
    if (ayah.sura == 114) {
      imgArrowLeft.setVisibility(View.GONE);
      txtNextPage.setVisibility(View.GONE);
    } else {
      imgArrowLeft.setVisibility(View.VISIBLE);
      txtNextPage.setVisibility(View.VISIBLE);
    }
    txtNextPage.setOnClickListener(this::onNextPageClick);
    txtLastPage.setOnClickListener(this::onLastPageClick);
    imgArrowLeft.setOnClickListener(v -> onArrowLeftClick(ayah, v));
    imgArrowRight.setOnClickListener(v -> onArrowRightClick(ayah, v));

    // Runs last because setViewTheme ends in setTranslationViewBg, which needs the
    // currentQuranAyah and currentPosition stored above.
    setViewTheme(isNight);
  }

  /**
   * By day with a stored third background, the JSON is parsed into ColorData and its position
   * chooses the root background; if parsing gives null, nothing here changes. By day with no
   * stored value, the root is white. At night, the root is color_0e0e0e. The bismillah and header
   * images get a tint in every case except the null parse: color_606054 for position 4 and
   * color_7c7c7c otherwise.
   */
  private void setTranslationViewBg(boolean isNight) {
    AppPreferences preferences = AppPreferences.getInstance(getContext());
    if (!isNight) {
      if (!TextUtils.isEmpty(preferences.getThirdBackground())) {
        ColorData data = JsonUtils.fromJson(AppPreferences.getInstance(getContext()).getThirdBackground(), ColorData.class);
        if (data != null) {
          // data.position indexes this array, so valid values run from 0 (white) to 4.
          int[] bgs = new int[]{
              R.color.white,
              R.drawable.display_big_bg_a,
              R.drawable.display_big_bg_b,
              R.drawable.display_big_bg_c,
              R.drawable.display_big_bg_d};
          viewRoot.setBackgroundResource(bgs[data.position]);
          if (data.position == 4) {
            viewBismillahBg.setColorFilter(ColorUtils.getCompatColor(getContext(), R.color.color_606054));
            imgHeadBg.setColorFilter(ColorUtils.getCompatColor(getContext(), R.color.color_606054));
          } else {
            viewBismillahBg.setColorFilter(ColorUtils.getCompatColor(getContext(), R.color.color_7c7c7c));
            imgHeadBg.setColorFilter(ColorUtils.getCompatColor(getContext(), R.color.color_7c7c7c));
          }
        }
      } else {
        viewRoot.setBackgroundResource(R.color.white);
        viewBismillahBg.setColorFilter(ColorUtils.getCompatColor(getContext(), R.color.color_7c7c7c));
        imgHeadBg.setColorFilter(ColorUtils.getCompatColor(getContext(), R.color.color_7c7c7c));
      }
    } else {
      viewRoot.setBackgroundColor(ColorUtils.getCompatColor(getContext(), R.color.color_0e0e0e));
      viewBismillahBg.setColorFilter(ColorUtils.getCompatColor(getContext(), R.color.color_7c7c7c));
      imgHeadBg.setColorFilter(ColorUtils.getCompatColor(getContext(), R.color.color_7c7c7c));
    }

    // The content background gets the highlight shape when VoiceManager's playing ayah has the
    // same sura and ayah as this row. Otherwise it gets the alternating cover colour.
    SuraAyah playingAyah = VoiceManager.INSTANCE.getPlayingAyah();
    if (playingAyah != null && currentQuranAyah != null) {
      if (playingAyah.sura == currentQuranAyah.sura && playingAyah.ayah == currentQuranAyah.ayah) {
        viewContentBg.setBackgroundResource(R.drawable.bg_shape_highlight);
      } else {
        viewContentBg.setBackgroundColor(getCoverColor(isNight));
      }
    } else {
      viewContentBg.setBackgroundColor(getCoverColor(isNight));
    }
  }

  /**
   * Example: position 3 gives 3 % 2 == 1, so color_trans_dark by day or color_trans_white at
   * night. Position 4 gives 0, which is fully transparent. A negative odd position leaves a
   * remainder of -1 and is also transparent.
   */
  private int getCoverColor(boolean isNight) {
    if (currentPosition % 2 == 1) {
      return getContext().getResources().getColor(isNight ? R.color.color_trans_white : R.color.color_trans_dark);
    } else {
      return 0;
    }
  }

  /**
   * Sets text colours, underline colours, arrow tints and block backgrounds for the Arabic,
   * bismillah and juz views. The translation view's text colour is set in bindView instead.
   */
  private void setViewTheme(boolean isNight) {
    txtOriginal.setTextColor(getContext().getResources().getColor(isNight ? R.color.color_half_white : R.color.light_black));
    txtBismillah.setTextColor(getContext().getResources().getColor(isNight ? R.color.color_half_white : R.color.light_black));
    tXtJuzTrans.setTextColor(getContext().getResources().getColor(isNight ? R.color.color_half_white : R.color.light_black));
    txtJuzNum.setTextColor(getContext().getResources().getColor(isNight ? R.color.color_half_white : R.color.light_black));
    txtOriginal.setUnderLineColor(getUnderLineColor(isNight));
    txtSymbol.setUnderLineColor(getUnderLineColor(isNight));
    llJuzContent.setBackgroundColor(ColorUtils.getCompatColor(getContext(), isNight ? R.color.color_272727 : R.color.color_light_black_trans));
    imgArrowLeft.setColorFilter(ColorUtils.getCompatColor(getContext(), isNight ? R.color.color_half_white : R.color.light_black));
    imgArrowRight.setColorFilter(ColorUtils.getCompatColor(getContext(), isNight ? R.color.color_half_white : R.color.light_black));
    clSuraHead.setBackgroundColor(ColorUtils.getCompatColor(getContext(), isNight ? R.color.color_light_white_trans : R.color.color_light_black_trans));
    flBismillahBg.setBackgroundColor(ColorUtils.getCompatColor(getContext(), isNight ? R.color.color_light_white_trans : R.color.color_light_black_trans));
    setTranslationViewBg(isNight);
  }

  /**
   * Shared by the Arabic, transliteration and translation underlines.
   */
  private int getUnderLineColor(boolean isNight) {
    return getContext().getResources().getColor(isNight ? R.color.color_under_line_night : R.color.color_trans_under_line);
  }

  /**
   * Only stored here. The constructor is the only reader of this field.
   */
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    this.lifecycleOwner = lifecycleOwner;
  }

  public void setOnItemSelectedListener(OnItemSelectedListener listener) {
    this.onItemSelectedListener = listener;
  }

  /**
   * Clears every underline in the row. Any exception is logged at debug level and not rethrown to
   * the caller.
   */
  public void resetDashLine() {
    try {
      txtOriginal.setUnderLineEnable(false);
      txtSymbol.setUnderLineEnable(false);
      setTranslationDashEnable(false);
    } catch (Exception e) {
      LogUtils.logDebug("Exception：" + e.getMessage());

    }
  }

  /**
   * Reapplies one underline by the same selection code used in onItemSelected2: 0 Arabic, 1
   * translation, 2 transliteration; any other value does nothing. It does not clear the other two
   * first, so call resetDashLine beforehand when only one should remain.
   */
  public void restoreDashLine(int selectPosition, int localTranslationId) {
    try {
      switch (selectPosition) {
        case 0:
          txtOriginal.setUnderLineEnable(true);
          break;
        case 1:
          setTranslationDashEnable(true);
          break;
        case 2:
          txtSymbol.setUnderLineEnable(true);
          break;
      }

    } catch (Exception e) {
      LogUtils.logDebug("Exception：" + e.getMessage());

    }
  }

  /**
   * Touches only the first child, which is the view bindView fills with the translation.
   */
  private void setTranslationDashEnable(boolean is) {
    if (llTranslation.getChildCount() > 0) {
      View childView = llTranslation.getChildAt(0);
      if (childView instanceof DashedTextView) {
        ((DashedTextView) childView).setUnderLineEnable(is);
      }
    }
  }

  /**
   * Public entry that forwards to the private translation-tap path, which uses selection code 1.
   */
  public void onTranslationClick(int position, QuranAyahInfo ayah, int id, DashedTextView tart, View view) {
    onTranslationItemClick(position, ayah, id, tart, view);
  }

  /**
   * Only the first row gets a top margin: action bar height plus status bar height plus 45 dp.
   * Example: 112 px + 48 px + 90 px (45 dp at density 2) gives 250 px, and every other row gets 0.
   * A last row also shows the bottom bar and asks DisplayUtils to reserve 48 of bottom space.
   */
  public void setViewSpace(boolean isLast) {
    int topSpace = 0;
    if (currentPosition == 0) {
      topSpace = getActionBarHeight(getContext()) + getStatusBarHeight(getContext()) + ScreenUtils.dpToPxInt(45);
    }

    if (isLast) {
      DisplayUtils.reserveBottomSpace(48f);
    }

    // The margin is written into the view's existing params object.
    FrameLayout.LayoutParams params = (LayoutParams) viewRoot.getLayoutParams();
    params.topMargin = topSpace;

    if (isLast) {
      clLastBottomBar.setVisibility(VISIBLE);
    } else {
      clLastBottomBar.setVisibility(GONE);
    }

  }

  /**
   * Looks up action_bar_height in the app's own package, returning 0 when that dimension does not
   * exist.
   */
  private int getActionBarHeight(Context context) {
    int actionBarHeight = 0;
    Resources resources = context.getResources();
    int actionBarRes = resources.getIdentifier("action_bar_height", "dimen", context.getPackageName());
    if (actionBarRes > 0) {
      return resources.getDimensionPixelSize(actionBarRes);

    }
    return actionBarHeight;
  }

  /**
   * 获得状态栏的高度
   *
   * @param context 上下文
   * @return 返回状态栏高度的像素值。
   */
  private int getStatusBarHeight(Context context) {
    // Looks up status_bar_height in the android package, returning 0 when it is not found.
    int statusHeight = 0;
    Resources resources = context.getResources();
    int statusRes = resources.getIdentifier("status_bar_height", "dimen", "android");
    if (statusRes > 0) {
      return resources.getDimensionPixelSize(statusRes);
    }
    return statusHeight;
  }

  /**
   * Five keyframes alternate between color1 (0, fully transparent) and color2, so ArgbEvaluator
   * fades the content background in and out twice over 2000 ms.
   */
  public void startSplashAnimation() {
    Integer color1 = 0;
    Integer color2 = 1275109742;
    ValueAnimator colorAnim = ValueAnimator.ofObject(new ArgbEvaluator(),
        color1, color2, color1, color2, color1);
    colorAnim.setDuration(2000);
    colorAnim.start();
    colorAnim.addUpdateListener(animation ->
        applySplashColor(animation)
    );
    colorAnim.addListener(new AnimatorListenerAdapter() {
      @Override
      public void onAnimationEnd(Animator animation) {
        // Whatever colour the last frame left, the background ends transparent.
        clContent.setBackgroundColor(Color.TRANSPARENT);
        super.onAnimationEnd(animation);
      }
    });
  }

  /**
   * ValueAnimator.ofObject with ArgbEvaluator yields Integer values, so the cast matches the
   * animated type.
   */
  private void applySplashColor(ValueAnimator animation) {
    clContent.setBackgroundColor((Integer) (animation.getAnimatedValue()));
  }

  @Override
  public void onClick(View v) {

  }
}
