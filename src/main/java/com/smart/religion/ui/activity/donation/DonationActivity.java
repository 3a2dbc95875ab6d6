/*
 * Shows one donation project and lets the user move on to donating. The project id comes from the
 * launching intent, and the project detail is fetched with it. The response fills the banner, the
 * score progress, the history list and the share row, and it loads the project's content page into
 * the WebView. The page reports its content height back through the "CJMI" JavaScript bridge, so
 * the WebView grows to fit instead of scrolling. Both donate buttons open DonationGoActivity with
 * the project's period id. DonationResult events from EventBus then update the donated score and
 * show a success dialog.
 */
package com.smart.religion.ui.activity.donation;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.core.adapter.DonationHistoryAdapter;
import com.sdk.core.mission.MissionApi;
import com.bb.aa.ha.JsonCallback;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import com.gyf.immersionbar.ImmersionBar;
import com.bb.aa.util.DeviceUtils;
import com.bb.aa.util.EventTracker;
import com.bb.aa.util.FrescoUtils;
import com.bb.aa.util.ScreenUtils;
import com.bb.aa.util.ShareHelper;
import com.bb.aa.util.ToastUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.evtator.common.base.view.activity.BaseActivity;
import com.evtator.common.mission.api.bean.DonationResult;
import com.evtator.common.mission.api.bean.History;
import com.evtator.common.mission.api.bean.ProjtDetail;
import com.evtator.common.mission.api.response.DonationHistoryResponse;
import com.evtator.common.mission.api.response.ProjtDetailResponse;
import com.smart.religion.R;
import com.smart.religion.ui.fragment.dialogfragment.DonationSuccessDialog;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 捐赠界面
 */
public class DonationActivity extends BaseActivity implements View.OnClickListener {

  /**
   * Used only for the project-detail request; history pages go through a fresh MissionApi
   * instance.
   */
  public MissionApi donationApi = new MissionApi();
  /**
   * -1 means the intent carried no project id, and both the detail and the history requests are
   * then skipped.
   */
  public int projectId = -1;
  /**
   * Stays null until the detail request succeeds; the donate clicks do nothing while it is null.
   */
  public ProjtDetail projectDetail;
  /**
   * Assigned only when the detail has non-empty share text, which is also the only case in which
   * the share row is shown.
   */
  public String shareContent;
  /**
   * Number of history pages already shown. It is set to 1 when the detail's embedded history is
   * bound and goes up by one on each successful page load. For example, after the detail arrives
   * it is 1, a tap on the history icon requests page 2, and success makes it 2.
   */
  public int historyPage;

  /**
   * Blocks overlapping history requests; it is cleared on both success and failure so the icon
   * works again.
   */
  private boolean historyLoading;

  @Override
  public int getLayoutId() {
    return R.layout.activity_donation;
  }

  public TextView titleText;

  public ImageView backButton;

  @Override
  public void initView() {
    // titleText and headerLayout are only assigned in initStatusBar, so that method must already
    // have run.
    titleText.setText(getString(R.string.donation_title));
    headerLayout.setBackgroundResource(R.drawable.bg_donation_title);

    // The id has to be read before loadProjectDetail, otherwise projectId is still -1 and no
    // request is sent.
    readIntentExtras();
    loadProjectDetail();
    initWebView();

    EventTracker.logEvent2(10071);
  }

  public RelativeLayout headerLayout;
  public SimpleDraweeView bannerImage;
  public TextView projectNameText;
  public TextView amountText;
  public ProgressBar progressBar;
  public TextView percentText;
  public TextView sourceText;
  public TextView donatedScoreText;

  public WebView contentWebView;

  public ImageView loadingImage;

  public RelativeLayout historyTitleLayout;

  public TextView memberCountText;

  public RecyclerView historyRecycler;

  public DonationHistoryAdapter historyAdapter;

  public ImageView historyIcon;

  public LinearLayout shareLayout;

  public LinearLayout donateLayout;

  public LinearLayout donateByUserLayout;

  @Override
  public void initStatusBar() {
    super.initStatusBar();
    backButton = findViewById(R.id.iv_left);
    backButton.setOnClickListener(this);

    titleText = findViewById(R.id.tv_title);
    bannerImage = findViewById(R.id.sdv_banner);
    historyRecycler = findViewById(R.id.rl_donation);
    shareLayout = findViewById(R.id.ll_share);
    donateLayout = findViewById(R.id.ll_donate);
    projectNameText = findViewById(R.id.tv_name);
    amountText = findViewById(R.id.tv_amount);
    progressBar = findViewById(R.id.progress_bar);
    percentText = findViewById(R.id.tv_per);
    sourceText = findViewById(R.id.tv_donate_source);
    donateByUserLayout = findViewById(R.id.ll_donate_by_point);
    donatedScoreText = findViewById(R.id.tv_donate_by_point);
    headerLayout = findViewById(R.id.title_bar_bg);
    historyIcon = findViewById(R.id.iv_history);
    LinearLayoutManager layoutManager =
        new LinearLayoutManager(this) {
          @Override
          public boolean canScrollVertically() {
            // 禁止滚动
            return false;
          }
        };
    // The list never scrolls by itself, so its rows scroll with the rest of the screen.
    historyRecycler.setLayoutManager(layoutManager);
    historyAdapter = new DonationHistoryAdapter(this);
    historyRecycler.setAdapter(historyAdapter);
    this.contentWebView = findViewById(R.id.web_view);
    this.loadingImage = findViewById(R.id.iv_loading);
    this.historyTitleLayout = findViewById(R.id.ll_donation_history_title);
    this.memberCountText = findViewById(R.id.tv_donate_title);

    historyIcon.setOnClickListener(this);
    donateLayout.setOnClickListener(this);
    shareLayout.setOnClickListener(this);
    donateByUserLayout.setOnClickListener(this);
    donatedScoreText.setOnClickListener(this);
  }

  /**
   * Called from page JavaScript, which does not run on the UI thread, so the layout change is
   * posted to it. The width is ignored, and the height is treated as dp and converted to pixels; a
   * page height of 500 becomes ScreenUtils.dpToPx(500).
   */
  @JavascriptInterface
  public void resize(float width, float height) {
    runOnUiThread(
        new Runnable() {
          @Override
          public void run() {
            // 按页面内容高度设置WebView的高度
            ViewGroup.LayoutParams layoutParams = contentWebView.getLayoutParams();
            layoutParams.height = ScreenUtils.dpToPx(height);
            contentWebView.setLayoutParams(layoutParams);
          }
        });
  }

  @SuppressLint("JavascriptInterface")
  public void registerJsBridge() {
    // The name "CJMI" must match the object used in the javascript: URLs of onPageFinished. On API
    // 17 and later, only the @JavascriptInterface methods resize and setWebViewPageHeight can be
    // called from the page.
    contentWebView.addJavascriptInterface(this, "CJMI");
  }

  public final void trackEvent(int eventId) {
    EventTracker.logEventWithParams(eventId, null);
  }

  public final void loadProjectDetail() {
    requestProjectDetail();
  }

  public final void requestProjectDetail() {
    // Without a project id nothing is requested, and the screen keeps its empty views.
    if (projectId != -1) {
      donationApi.fetchProjectDetail(
          projectId,
          new JsonCallback<ProjtDetailResponse>() {
            @Override
            public void onFailure(int code, String message) {
              ToastUtils.showLongToast(message);
            }

            @Override
            public void onSuccess(ProjtDetailResponse projtDetailResponse) {
              // The detail is stored before binding so that the donate click handlers can read its
              // periodId.
              projectDetail = projtDetailResponse.data;
              bindProjectDetail(projectDetail);
            }
          });
    }
  }

  public void readIntentExtras() {
    Intent intent = getIntent();
    // -1 is the default when the extra is absent, which requestProjectDetail treats as no project.
    projectId = intent.getIntExtra("KEY_PROJECT_ID", -1);
  }

  public final void initWebView() {
    disableHardwareAcceleration();
    contentWebView.getSettings().setJavaScriptEnabled(true);
    contentWebView.getSettings().setSupportZoom(false);
    contentWebView.setVerticalScrollBarEnabled(false);
    contentWebView.setVerticalScrollbarOverlay(false);
    contentWebView.setHorizontalScrollBarEnabled(false);
    contentWebView.setHorizontalScrollbarOverlay(false);
    contentWebView.getSettings().setBuiltInZoomControls(false);
    contentWebView.getSettings().setUseWideViewPort(true);
    // Single-column layout with a wide viewport and overview mode fits the page to the screen
    // width, so only the height has to be adjusted.
    contentWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
    contentWebView.getSettings().setLoadWithOverviewMode(true);
    // Scrolling is turned off inside the WebView because its height is set from the content
    // through resize.
    contentWebView.setScrollContainer(false);
    contentWebView.setWebViewClient(
        new WebViewClient() {
          @Override
          public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // 页面加载完成后分两次（间隔 1 秒）获取内容高度
            contentWebView.post(
                new Runnable() {
                  // The run happens once at once and again about 1000 ms later as retries counts
                  // down 2, 1, 0. The third scheduled run sees 0 and stops. The second measurement
                  // picks up content that grew after the first.
                  int retries = 2;

                  @Override
                  public void run() {
                    if (retries > 0) {
                      contentWebView.loadUrl(
                          "javascript:CJMI.resize(document.documentElement.clientWidth, document.documentElement.scrollHeight)");
                      contentWebView.postDelayed(this, 1000);
                      retries--;
                    }
                  }
                });
            // Once the page has loaded, this calls the page's own dismissWebViewLoading function.
            currentActivity
                .runOnUiThread(
                    new Runnable() {
                      @Override
                      public void run() {
                        contentWebView.loadUrl("javascript:dismissWebViewLoading()");
                      }
                    });
          }

          // The older String overload keeps every navigation inside this WebView by loading the
          // URL itself.
          @Override
          public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
          }

          // Returning false lets the WebView load the request itself; on API 24 and later this
          // overload is the one called.
          @Override
          public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return false;
          }
        });

    registerJsBridge();
  }

  /**
   * The argument is the number of pages already shown. Page nextPage + 1 is fetched with 20 items
   * and appended to the adapter. The call is ignored while a load is running or when there is no
   * project id.
   */
  public void loadDonationHistory(int nextPage) {
    if (projectId != -1 && !historyLoading) {
      historyLoading = true;
      new MissionApi().fetchDonationHistory(
          projectId,
          nextPage + 1,
          20,
          new JsonCallback<DonationHistoryResponse>() {
            @Override
            public void onFailure(int code, String message) {
              historyLoading = false;
              ToastUtils.showLongToast(message);
            }

            @Override
            public void onSuccess(DonationHistoryResponse response) {
              List<History> histories = response.data;
              historyAdapter.addHistories(histories);
              // The counter goes up on every success, even when the returned page holds fewer than
              // 20 items.
              historyPage++;
              historyLoading = false;
            }
          });
    }
  }

  public void bindProjectDetail(ProjtDetail projectDetail) {
    FrescoUtils.loadUrlIntoView(projectDetail.bannerUrl, bannerImage);
    projectNameText.setText(projectDetail.title);
    // The score is drawn bold at 16sp and the unit at 12sp.
    SpanUtils.with(amountText)
        .append(projectDetail.memberScore + " ")
        .setFontSize(16, true)
        .setBold()
        .append(getString(R.string.donation_score_unit))
        .setFontSize(12, true)
        .create();

    progressBar.setMax(projectDetail.targetScore);
    progressBar.setProgress(projectDetail.memberScore);

    // With a memberScore of 250 and a targetScore of 1000, the value is 25.0 and the text ends in
    // "25.0%". The float is not rounded, so one third shows as 33.333332%. A targetScore of 0
    // gives Infinity, or NaN when memberScore is also 0.
    float percent = (projectDetail.memberScore * 1f / projectDetail.targetScore) * 100;
    percentText.setText(getString(R.string.donation_progress_prefix) + percent + "%");
    sourceText.setText(projectDetail.sourceName);
    donatedScoreText.setText(getString(R.string.donation_my_donated) + " " + projectDetail.donatedScore);

    // When this page finishes loading, onPageFinished starts the height measurement through the
    // bridge.
    contentWebView.loadUrl(projectDetail.coutentUrl);

    memberCountText.setText(getString(R.string.donation_members) + "(" + projectDetail.memberCount + ")");

    List<History> history = projectDetail.history;
    // The history returned with the detail counts as page 1, which is why historyPage is reset to
    // 1 here. With no history, the title, the list and the icon are hidden.
    if (history == null || history.size() == 0) {
      historyTitleLayout.setVisibility(View.GONE);
      historyRecycler.setVisibility(View.GONE);
      historyIcon.setVisibility(View.GONE);
    } else {
      historyPage = 1;
      historyAdapter.setHistories(projectDetail.history);
      historyRecycler.setVisibility(View.VISIBLE);
      historyIcon.setVisibility(View.VISIBLE);
    }

    if (DeviceUtils.isEmptyOrNull(projectDetail.shareContent)) {
      shareLayout.setVisibility(View.GONE);
    } else {
      shareContent = projectDetail.shareContent;
      shareLayout.setVisibility(View.VISIBLE);
    }
  }

  /**
   * 5.0 以下禁用硬件加速
   */
  public final void disableHardwareAcceleration() {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
      contentWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Request code 100101 is the one passed to ShareHelper.shareText in onClick, so only a share
    // that comes back with RESULT_OK logs this event.
    if (resultCode == RESULT_OK) {
      switch (requestCode) {
        case 100101:
          EventTracker.logEvent2(10077);
          break;
        default:
          break;
      }
    }
  }

  /**
   * Callable from the page through the CJMI bridge. The height argument is not used; the call only
   * hides the native loading image, on the UI thread.
   */
  @JavascriptInterface
  public void setWebViewPageHeight(int webViewPageHeight) {
    runOnUiThread(
        new Runnable() {
          @Override
          public void run() {
            loadingImage.setVisibility(View.GONE);
          }
        });
  }

  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.iv_left:
        finish();
        break;

      case R.id.iv_history:
        // Passes the count of pages already shown; loadDonationHistory fetches the one after it.
        loadDonationHistory(historyPage);
        trackEvent(10074);
        break;
      // Both donate buttons open the same screen with the same period id. They differ only in the
      // analytics type: "1" here and "2" for the points button.
      case R.id.ll_donate:
        if (projectDetail == null) {
          break;
        }
        Intent intent = new Intent();
        intent.setClass(this, DonationGoActivity.class);
        intent.putExtra("KEY_PERIOD_ID", projectDetail.periodId);
        startActivity(intent);
        Bundle bundle = new Bundle();
        bundle.putString("type", "1");
        EventTracker.logEventWithParams(10079, bundle);
        break;
      case R.id.ll_donate_by_point:
        if (projectDetail == null) {
          break;
        }
        Intent intent2 = new Intent();
        intent2.setClass(this, DonationGoActivity.class);
        intent2.putExtra("KEY_PERIOD_ID", projectDetail.periodId);
        startActivity(intent2);
        Bundle bundle2 = new Bundle();
        bundle2.putString("type", "2");
        EventTracker.logEventWithParams(10079, bundle2);
        break;
      case R.id.ll_share:
        // 100101 comes back to onActivityResult, where a successful share is logged.
        ShareHelper.shareText(DonationActivity.this, shareContent, 100101);
        trackEvent(10075);
        break;
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // 适配实现沉浸式状态栏
    ImmersionBar.with(this)
        .transparentStatusBar()
        .statusBarDarkFont(false)
        .autoDarkModeEnable(true, 0.16f)
        .init();
    // EventBus throws if the same subscriber registers twice, hence the check. Registration lets
    // onMessageEvent receive donation results.
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
  }

  @Override
  public void onStart() {
    super.onStart();
  }

  @Override
  public void onResume() {
    super.onResume();
  }

  @Override
  public void onPause() {
    super.onPause();
  }

  @Override
  public void onDestroy() {
    // Unregistering before the activity is destroyed stops events from reaching views that are
    // gone.
    if (EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().unregister(this);
    }
    super.onDestroy();
  }

  /**
   * MAIN mode delivers the event on the main thread, so views can be updated directly. Any
   * DonationResult posted to the default bus arrives here, including the response data that
   * DonationGoActivity posts when it is of that type.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessageEvent(DonationResult result) {
    if (result != null) {
      donatedScoreText.setText(getString(R.string.donation_my_donated) + " " + result.donatedScore);
      DonationSuccessDialog.newInstance(result).showDialog(getSupportFragmentManager());
    }
  }
}
