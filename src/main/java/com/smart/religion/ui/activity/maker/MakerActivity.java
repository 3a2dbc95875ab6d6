/*
 * Lets the user put a text sticker on a template picture and share the result. At startup the
 * screen finds its views, reads PicData from the intent, builds the PhotoEditor and, when online,
 * fetches stickers. The fetched templates and words go into BannerUrlProvider, and then a random
 * template and a random content text are chosen. loadPicture fetches the image through Fresco,
 * sizes the editor to fit it and only then attaches the click listeners of the text, picture and
 * save buttons. Saving writes a PNG and shares it with request code 11, and onActivityResult then
 * records the share. currentPic, templateIndex and contentIndex are shared state, read and
 * advanced by several of these paths.
 */
package com.smart.religion.ui.activity.maker;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.core.content.FileProvider;
import com.shared.lib.sticker.BannerUrlProvider;
import com.bb.aa.sticker.StickerApi;
import com.bb.aa.ha.JsonCallback;
import com.app.core.editor.PhotoEditorListener;
import com.app.core.editor.PhotoEditor;
import ja.burhanrashid52.photoeditor.SaveSettings;
import com.bb.aa.util.BitmapUtils;
import com.bb.aa.util.DateUtils;
import com.bb.aa.util.DeviceUtils;
import com.bb.aa.util.EventTracker;
import com.bb.aa.util.IntentJumper;
import com.bb.aa.util.KeyboardUtils;
import com.bb.aa.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.bb.aa.util.ScreenUtils;
import com.bb.aa.util.ShareHelper;
import com.bb.aa.util.StorageUtil;
import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.evtator.common.base.view.activity.BaseActivity;
import com.evtator.common.widget.dialog.PicData;
import com.smart.religion.R;
import com.smart.religion.model.event.SoftKeyEvent;
import com.smart.religion.ui.activity.maker.model.Content;
import com.smart.religion.ui.activity.maker.model.StickersData;
import com.smart.religion.ui.activity.maker.model.StickersResponse;
import com.smart.religion.ui.activity.maker.model.Template;
import ja.burhanrashid52.photoeditor.PhotoEditorView;
import ja.burhanrashid52.photoeditor.ViewType;
import java.io.File;
import java.io.IOException;
import java.util.List;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;






public class MakerActivity extends BaseActivity implements View.OnClickListener, PhotoEditorListener {
  public TextView titleView;
  public ImageView backButton;
  public ImageView saveButton;
  public PhotoEditorView photoEditor;
  public EditText inputField;
  public TextView textButton;
  public TextView picButton;
  /**
   * Created in initListeners. applyText, clearEditor and saveImage all call it, so initListeners
   * must run before any of them.
   */
  public PhotoEditor imageSaver;
  /**
   * Holds the picture URL and the text color and size; applyText and saveImage read it.
   */
  public PicData currentPic;
  /**
   * Position in the content list; it is chosen at random or stepped with wrap-around by
   * pickContentItem.
   */
  public int contentIndex;
  /**
   * Position in the template list; pickTemplate advances it in the same way.
   */
  public int templateIndex;

  @Override
  public void initStatusBar() {
    super.initStatusBar();
    initData();
    LogUtils.logWithTag("jimmy" ,"height: " + ScreenUtils.getScreenHeight());
    // On screens 960 px tall or less, the window pans instead of resizing when the keyboard opens.
    if (ScreenUtils.getScreenHeight() <= 960) {
      getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }
    rootLayout = findViewById(R.id.rl_root);
    rootLayout.setFitsSystemWindows(true);
    titleView = findViewById(R.id.tv_title);
    backButton = findViewById(R.id.iv_back);
    backButton.setOnClickListener(view -> closeActivity(view));
    photoEditor = findViewById(R.id.photo_editor);
    textButton = findViewById(R.id.tv_text);
    picButton = findViewById(R.id.tv_pic);
    inputField = findViewById(R.id.et_input_word);
    saveButton = findViewById(R.id.tv_save);
    loadPicData();
    resetTitle();
    // Must follow the findViewById calls above, because it wraps photoEditor and attaches
    // listeners to inputField and rootLayout.
    initListeners();
    // When offline, no stickers are fetched and no loading indicator is shown. The text, picture
    // and save buttons get click listeners only after a picture load succeeds or fails.
    if (NetworkUtils.isConnected()) {
      showLoading();
      loadStickers();
    }
    // When HowPlayActivity is opened here, loadStickers skips showing the keyboard. The
    // SoftKeyEvent posted when that screen closes shows it instead.
    if (BannerUrlProvider.isHowPlayShown()) {
      IntentJumper.startActivityByClass(this, HowPlayActivity.class);
    }
    // Registers for SoftKeyEvent; onDestroy unregisters.
    EventBus.getDefault().register(this);
    // onStop uses this start time to report how long the screen was in use.
    startTime = System.currentTimeMillis();
    EventTracker.logEvent2(10127);
  }

  private void closeActivity(View view) {
    finish();
  }

  public final void loadPicData() {
    currentPic = (PicData) getIntent().getSerializableExtra("picData");
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_maker;
  }

  @Override
  public void onRemoveViewListener(ViewType viewType, int i) {

  }

  @Override
  public void onStartViewChangeListener(ViewType viewType) {

  }

  @Override
  public void onStopViewChangeListener(ViewType viewType) {

  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Code 11 is the request code that saveImage passes to shareToWhatsapp. type is "2" when no
    // word went with the share (empty or null) and "1" otherwise, and sort follows textEdited.
    if (requestCode == 11 && resultCode == RESULT_OK) {
      BannerUrlProvider.recordShare();
      Bundle bundle = new Bundle();
      bundle.putString("type", TextUtils.isEmpty(currentWord) ? "2" : "1");
      bundle.putString("sort", textEdited ? "1" : "2");
      EventTracker.logEventWithParams(10131, bundle);
    }
    LogUtils.logWithTag("makerTag", "requestCode: " + requestCode + " resultCode: "
        + resultCode + " StickerHelper.getShareCount: " + BannerUrlProvider.getShareCount());
  }

  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.tv_save:
        saveImage();
        EventTracker.logEvent2(10130);
        break;
      case R.id.tv_pic:
        // Steps to the next template in order and loads it right away, since the editor is already
        // laid out.
        currentPic = pickTemplate(false);
        showPic(currentPic, false);
        Bundle bundle = new Bundle();
        // bigPicRes holds the template id that pickTemplate copied.
        bundle.putString("stickers", String.valueOf(currentPic.bigPicRes));
        EventTracker.logEventWithParams(10128, bundle);
        break;
      case R.id.tv_text:
        // The result is null when no contents are loaded, and then this click does nothing.
        Content contentItem = pickContentItem(false);
        if (contentItem != null) {
          setInputText(contentItem.text);
          applyText(contentItem.text);
          Bundle textBundle = new Bundle();
          textBundle.putString("word", contentItem.text);
          EventTracker.logEventWithParams(10129, textBundle);
        }
        break;
    }
  }

  @Override
  public void onStop() {
    Bundle bundle = new Bundle();
    // The elapsed milliseconds are cast to int before dividing, so 65400 ms is reported as 65
    // seconds.
    bundle.putString("duration", String.valueOf((int)(System.currentTimeMillis() - startTime) / 1000));
    EventTracker.logEventWithParams(10137, bundle);
    super.onStop();
  }

  @Override
  public void onDestroy() {
    EventTracker.logEvent2(10133);
    rootLayout.setFitsSystemWindows(false);
    EventBus.getDefault().unregister(this);
    super.onDestroy();
  }

  @Override
  public void onPause() {
    Bundle bundle = new Bundle();
    bundle.putString("type", "3");
    EventTracker.logEventWithParams(10133, bundle);
    super.onPause();
  }

  /**
   * Runs on the main thread, because it touches the keyboard and views.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void show(SoftKeyEvent event) {
    showKeyboard();
  }

  public final void addTextSticker(String s, int colorCode, int size) {
    imageSaver.addText(s, colorCode, size ,true);
  }

  /**
   * Removes every editor view before adding the text, so only one text sticker ever exists. An
   * empty word leaves the editor empty. An empty color becomes -1, which is opaque white as an
   * ARGB int.
   */
  public final void applyText(String word) {
    clearEditor();
    if (!DeviceUtils.isEmptyOrNull(word)) {
      if (currentPic != null) {
        addTextSticker(word, TextUtils.isEmpty(currentPic.color) ? -1 : Color.parseColor(currentPic.color), currentPic.size);
      }
    }
  }

  public final void clearEditor() {
    imageSaver.clearAllViews();
  }

  public final String getInputString() {
    return inputField.getText().toString();
  }

  @Override
  public void onEditTextChangeListener(View rootView, String text, int colorCode) {

  }

  @Override
  public void onAddViewListener(ViewType viewType, int i) {

  }

  /**
   * Starts from a default text color of #333333 and size 7. When no templates are loaded, the
   * returned data has no URL or id and templateIndex does not change.
   */
  public final PicData pickTemplate(boolean random) {
    PicData picData = new PicData();
    // 默认文字颜色与大小
    picData.color = "#333333";
    picData.size = 7;
    List<Template> templates = BannerUrlProvider.getTemplates();
    if (templates != null && !templates.isEmpty()) {
      int max = templates.size() - 1;
      Template template = null;
      if (random) {
        // Passes 0 and the last index as bounds to the provider's random picker.
        templateIndex = BannerUrlProvider.randomIndex(0, max);
        template = templates.get(templateIndex);
      } else {
        // Steps in order and wraps around. With three templates, index 2 goes to 0 and index 0
        // goes to 1, so the first step from the initial 0 shows the second template.
        if (templateIndex >= max) {
          templateIndex = 0;
        } else {
          templateIndex++;
        }
        template = templates.get(templateIndex);
      }
      picData.bigPicRes = template.id;
      picData.picUrl = template.url;
    }
    return picData;
  }

  public final Content pickContentItem(boolean random) {
    List<Content> contents = BannerUrlProvider.getContents();
    if (contents != null && !contents.isEmpty()) {
      int max = contents.size() - 1;
      // Uses the same random or wrap-around rule as pickTemplate, applied to contentIndex.
      if (random) {
        contentIndex = BannerUrlProvider.randomIndex(0, max);
      } else {
        if (contentIndex >= max) {
          contentIndex = 0;
        } else {
          contentIndex++;
        }
      }
      return contents.get(contentIndex);
    }
    return null;
  }

  public final void initListeners() {
    // The editor wraps the photoEditor view and lets pinch gestures scale text.
    PhotoEditor.Builder builder = new PhotoEditor.Builder(this, photoEditor);
    builder.setPinchTextScalable(true);
    imageSaver = builder.build();
    imageSaver.setOnPhotoEditorListener(this);
    // 输入变化时实时显示文字
    inputField.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        // Each edit rebuilds the sticker from the full text, and clearing the field clears the
        // editor.
        applyText(s.toString());
        textEdited = false;
        EventTracker.logEvent2(10132);
      }
    });
    rootLayout.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        KeyboardUtils.hideKeyboard(inputField, MakerActivity.this);
        // Returns false so that the touch still reaches child views after the keyboard is hidden.
        return false;
      }
    });
    photoEditor.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Tapping the picture cycles to the next template, the same way as the picture button.
        currentPic = pickTemplate(false);
        showPic(currentPic, false);
      }
    });
  }

  public final void loadPicture(PicData data) {
    try {
      ImageRequest imageRequest =
          ImageRequestBuilder.newBuilderWithSource(Uri.parse(data.picUrl))
              .setProgressiveRenderingEnabled(true)
              .build();
      DataSource<CloseableReference<CloseableImage>>
          dataSource = Fresco.getImagePipeline().fetchDecodedImage(imageRequest, this);

      // CallerThreadExecutor delivers the callbacks on the pipeline's thread, which is why both
      // callbacks post their view work with runOnUiThread.
      dataSource.subscribe(
          new BaseBitmapDataSubscriber() {

            @Override
            public void onNewResultImpl(final Bitmap sourceBitmap) {
              // The pipeline may recycle its bitmap once this callback returns, so a copy is used.
              final Bitmap bitmapCopy = sourceBitmap == null ? null : sourceBitmap.copy(Bitmap.Config.ARGB_8888, false);
              MakerActivity.this
                  .runOnUiThread(
                      () -> {
                        if (bitmapCopy != null) {
                          LogUtils.logWithTag("jimmy", "bitmapWidth: " + bitmapCopy.getWidth() + " bitmapHeight: " + bitmapCopy.getHeight());
                          ViewGroup.LayoutParams layoutParams = photoEditor.getLayoutParams();
                          // The editor is two thirds of the screen width, the height keeps the
                          // bitmap's aspect ratio, and a bottom strip of 0.1171875 of the width is
                          // added. Example: screen 1080 and bitmap 500x750 give width 720, height
                          // 720 * 750 / 500 = 1080, and bottom 84, for a total height of 1164.
                          int width = (int)(ScreenUtils.getScreenWidth() / 3.0f * 2);
                          int height = (int)(width * bitmapCopy.getHeight() / (float)bitmapCopy.getWidth());
                          int bottom = (int)(0.1171875f * width);
                          layoutParams.width = width;
                          layoutParams.height = height + bottom;
                          LogUtils.logWithTag("jimmy", "layoutParams.width: " + layoutParams.width + " layoutParams.height: " + layoutParams.height);
                          photoEditor.setLayoutParams(layoutParams);
                          dismissLoading();
                          // The bitmap is scaled to the editor width and the image height, and the
                          // bottom strip size is passed along as padding.
                          Bitmap bitmap = BitmapUtils.scaleAndPadBottom(bitmapCopy, layoutParams.width, height, bottom);
                          photoEditor.getSource().setImageBitmap(bitmap);
                          // Redraws the current input over the new picture, so the text picks up
                          // currentPic's color and size.
                          applyText(getInputString());
                          // Buttons become active once a picture load finishes, so saving always
                          // has a currentPic to read.
                          textButton.setOnClickListener(MakerActivity.this);
                          picButton.setOnClickListener(MakerActivity.this);
                          saveButton.setOnClickListener(MakerActivity.this);
                        }
                      });
            }
            @Override
            public void onFailureImpl(DataSource dataSource) {
              // The buttons are enabled after a failed load too, so the screen still responds.
              MakerActivity.this.runOnUiThread(() -> {
                dismissLoading();
                textButton.setOnClickListener(MakerActivity.this);
                picButton.setOnClickListener(MakerActivity.this);
                saveButton.setOnClickListener(MakerActivity.this);
              });
            }
          },
          CallerThreadExecutor.getInstance());
    } catch (Exception e) {
      LogUtils.logDebug(e.getMessage());
      dismissLoading();
    }
  }

  public final void loadStickers() {
    StickerApi api = new StickerApi();
    api.fetchStickers(new JsonCallback<StickersResponse>() {
      @Override
      public void onSuccess(StickersResponse response) {
        StickersData data = response.data;
        if (data != null) {
          // The response's text list is stored as the words that pickRandomWord uses when sharing.
          BannerUrlProvider.setWords(data.text);
          BannerUrlProvider.setTemplates(response.data.template);
          currentPic = pickTemplate(true);
          LogUtils.logWithTag("makerTag", "template: " + currentPic.picUrl);
          // post is true, so the load waits for the next layout pass and the editor has a size by
          // then.
          showPic(currentPic, true);
          Content contentItem = pickContentItem(true);
          if (contentItem != null) {
            LogUtils.logWithTag("makerTag", "text: " + contentItem.text);
            setInputText(contentItem.text);
            applyText(contentItem.text);
            if (!BannerUrlProvider.isHowPlayShown()) {
              // The keyboard is shown only when HowPlayActivity was not opened, because otherwise
              // the howto screen would be covering this one.
              showKeyboard();
            }
            LogUtils.logWithTag("makerTag", "getShareModulo: " + BannerUrlProvider.getShareModulo());
          }
        }
      }

      @Override
      public void onFailure(int statusCode, String content) {
        LogUtils.logDebug(content);
        // After a failed fetch the buttons stay without listeners, unless a later picture load
        // attaches them.
        dismissLoading();
      }
    });
  }

  /**
   * Returns an empty string when no words are loaded, so the share then goes without text.
   */
  public final String pickRandomWord() {
    List<String> words = BannerUrlProvider.getWords();
    if (words != null && words.size() > 0) {
      int max = words.size() - 1;
      return words.get(BannerUrlProvider.randomIndex(0, max));
    }
    return "";
  }

  @SuppressLint("MissingPermission")
  public final void saveImage() {
    // Returns early when DateUtils reports a repeated click, so quick double taps do not start two
    // saves.
    if (DateUtils.isRepeat300ms()) {
      return;
    }
    setLoadingCancelable(false);
    String path = StorageUtil.getMakeImgPath(this);
    File imageDir = new File(path);
    if (!imageDir.exists()) {
      imageDir.mkdirs();
    }
    // Each file is named with the current milliseconds, which gives a new PNG for every save.
    File imageFile = new File(path + File.separator + System.currentTimeMillis() + ".png");
    try {
      imageFile.createNewFile();
      SaveSettings.Builder builder = new SaveSettings.Builder();
      builder.setTransparencyEnabled(true);
      builder.setClearViewsEnabled(true);
      SaveSettings saveSettings = builder.build();
      // Falls back to #B0FFFFFF when the template has no color; the result is passed to saveAsFile
      // with the watermark bitmap.
      int colorCode = Color.parseColor(DeviceUtils.isEmptyOrNull(currentPic.color) ? "#B0FFFFFF" : currentPic.color);
      Bitmap watermark = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_app_flash);
      imageSaver.saveAsFile(imageFile.getAbsolutePath(), saveSettings, new PhotoEditor.OnSaveListener() {
        @Override
        public void onSuccess(String imagePath) {
          dismissLoading();
          // From API 24 the file is shared through a FileProvider content URI; older versions use
          // a plain file URI.
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            imageUri = FileProvider.getUriForFile(MakerActivity.this,
                "com.smart.religion.FileProvider", new File(imagePath));
          } else {
            imageUri = Uri.fromFile(new File(imagePath));
          }
          String word = "";

          // 根据sticker返回的shareModulo来随机单词
          // shareModulo== -1，不带文字分享
          // shareModulo== 0. 分享时每次带文字
          // 其他情况下，分享次数为shareModulo的整数倍时带文字
          int shareCount = BannerUrlProvider.getShareCount();
          int shareModulo = BannerUrlProvider.getShareModulo();
          if (shareModulo != -1) {
            if (shareModulo == 0) {
              word = pickRandomWord();
            } else {
              shareCount = shareCount + 1;
              LogUtils.logWithTag("makerTag", "shareModulo: " + shareModulo + " shareCount: " + shareCount);
              int currentShareCount = shareCount % shareModulo;
              LogUtils.logWithTag("makerTag", "current shareCount: " + currentShareCount);
              if (shareCount >= shareModulo && currentShareCount == 0) {
                word = pickRandomWord();
              }
            }
          }
          // currentWord records the word of this share, empty when none is attached.
          currentWord = word;

          // Request code 11 is the value that onActivityResult checks for.
          ShareHelper.shareToWhatsapp(MakerActivity.this, imageUri, word, true, 11);
        }

        @Override
        public void onFailure(Exception exception) {
          dismissLoading();
        }
      }, "", colorCode, watermark, this);
    } catch (IOException e) {
      LogUtils.logDebug("Exception：" + e.getMessage());
      dismissLoading();
    }
  }

  /**
   * Marks the text as set from the code. setText also triggers the TextWatcher, which redraws the
   * sticker.
   */
  public final void setInputText(final String text) {
    textEdited = true;
    inputField.setText(text);
    // Focus and moving the cursor to the end are delayed by 200 ms, giving the new text time to
    // settle.
    inputField.postDelayed(new Runnable() {
      @Override
      public void run() {
        inputField.requestFocus();
        inputField.setSelection(text.length());
      }
    }, 200);
  }

  public final void resetTitle() {
    titleView.setText(R.string.fight_challenge);
  }

  public final void showPic(final PicData data, boolean post) {
    // With post set, loading waits for the next global layout so the editor has its size. The
    // listener removes itself after running once.
    if (post) {
      ViewTreeObserver vto = photoEditor.getViewTreeObserver();
      vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
          loadPicture(data);
          ViewTreeObserver obs = photoEditor.getViewTreeObserver();
          obs.removeOnGlobalLayoutListener(this);
        }
      });
    } else {
      loadPicture(data);
    }
  }

  public final void showKeyboard() {
    // Delayed by 200 ms so the keyboard request comes after pending focus changes.
    inputField.postDelayed(new Runnable() {
      @Override
      public void run() {
        KeyboardUtils.showKeyboard(inputField, MakerActivity.this);
      }
    }, 200);
  }

  /**
   * Set by setInputText and cleared on each text change; onActivityResult reports it as sort.
   */
  public boolean textEdited;
  /**
   * Has fitsSystemWindows turned on at startup and off again in onDestroy.
   */
  public SpRelativeLayout rootLayout;
  public Uri imageUri;
  public long startTime;
  /**
   * Word attached to the last share, empty when none; onActivityResult reads it.
   */
  public String currentWord;
}
