/*
 * Shows one web page in a WebView and ties that page to native features: sharing, saving images,
 * ads, a bottom action button and opening child pages. initStatusBar does all of the setup. It
 * reads the Intent extras, lets query parameters in the URL override them, creates and loads the
 * WebView, and only then attaches the WebviewJsBridge under the name CJMI, passing the activity as
 * its callback. Results go back to the page through javascript: URLs such as playADCallback,
 * shareCallback and named button callbacks. Lifecycle hooks send the bridge event 1 on pause, 2 on
 * each resume after the first, and 3 when leaving. The url field is shared by loading, reloading
 * and same-host checks, and it follows in-page navigation.
 */
package com.smart.religion.ui.activity.webview;

import android.Manifest;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import butterknife.BindView;
import butterknife.OnClick;
import com.airbnb.lottie.LottieAnimationView;
import com.bb.aa.ads.AdManager;
import com.bb.aa.handler.WebBridgeHost;
import com.app.core.bridge.BaseJsBridge;
import com.app.core.bridge.WebviewJsBridge;
import com.bb.aa.adutil.AdLog;
import com.bb.aa.util.ScreenUtils;
import com.bb.aa.tip.LogoutTip;
import com.bb.aa.util.ToastUtils;
import com.bb.aa.util.ClassAnnotation;
import com.bb.aa.util.DateUtils;
import com.bb.aa.util.DeviceUtils;
import com.bb.aa.util.EventLogKt;
import com.bb.aa.util.ImageLoader;
import com.bb.aa.util.ImageSaver;
import com.bb.aa.util.IntentJumper;
import com.bb.aa.util.JsonUtils;
import com.bb.aa.util.LogUtils;
import com.bb.aa.util.PageTimer;
import com.bb.aa.util.ShareHelper;
import com.blankj.utilcode.util.ThreadUtils;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.evtator.common.base.view.activity.BaseActivity;
import com.evtator.common.event.LoginEvent;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.smart.religion.model.EtReportItem;
import com.smart.religion.model.EtReportParams;
import com.smart.religion.model.H5PostIFSCData;
import com.smart.religion.model.IFSCMessage;
import com.smart.religion.model.JsBtnPlanItem;
import com.smart.religion.model.PushConfigItem;
import java.io.File;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import com.bb.aa.util.StorageUtil;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.smart.religion.R;





/**
 * 网页
 */
@ClassAnnotation
public class WebviewActivity extends BaseActivity implements BaseJsBridge.BridgeCallback  {
    /**
     * The WebView built in createWebView is added here at index 0 and fills the frame; it is
     * detached again in unbindEventBus.
     */
    @BindView(R.id.container)
    public FrameLayout container;
    @BindView(R.id.titleTv)
    public TextView titleTv;

    @BindView(R.id.shareBottomRe)
    public RelativeLayout shareBottomRe;

    /**
     * initStatusBar gives this frame a top margin equal to the status bar height;
     * hideActiveFrame(1) empties and hides it.
     */
    @BindView(R.id.activeFramelayout1)
    public FrameLayout activeFramelayout1;
    /**
     * hideActiveFrame(2) empties and hides this frame.
     */
    @BindView(R.id.activeFramelayout2)
    public FrameLayout activeFramelayout2;
    @BindView(R.id.bottomBtnLin)
    public LinearLayout bottomBtnLin;
    @BindView(R.id.bottomBtn)
    public TextView bottomBtn;

    @BindView(R.id.titleWrapperLin)
    public LinearLayout titleWrapperLin;
    @BindView(R.id.adFramelayout)
    public FrameLayout adFramelayout;
    /**
     * Banner ads requested by showAdByType with type 1 are placed in this container.
     */
    @BindView(R.id.fl_ad_container)
    public FrameLayout flAdContainer;
    public LogoutTip logoutTip;

    @BindView(R.id.leftIcon)
    public ImageView leftIcon;

    /**
     * When true, neither the title query parameter nor the page's own title may replace the title
     * from the extras; openNewWebPage always sets it for the child pages it opens.
     */
    public boolean forceTitle = false;

    /**
     * Read from the "isShowAD" extra; the only effect in this class is a log line when it equals
     * 1.
     */
    public int isShowAd = 0;// 是否展示广告

    /**
     * The starting address from the extras. shouldOverrideUrlLoading replaces it on each same-host
     * navigation, so loadPageUrl and the host comparison always use the latest page.
     */
    public String url;
    public WebView webView;
    /**
     * Defaults to true, can be set by the extra and then by the screen query parameter; when false
     * the title bar is hidden and page titles are not applied.
     */
    public boolean showTitleLin = true;

    /**
     * Set when the title query parameter supplied the title, so that onReceivedTitle keeps it.
     */
    public boolean titleFromUrl = false;

    // 分享底部弹出框 高度
    public int shareBottomHeight = 0;

    /**
     * Parsed from the "useStr" extra, which openNewWebPage fills with the serialized "use" part of
     * the report parameters.
     */
    public EtReportItem reportItem;// 埋点

    @BindView(R.id.mSwipeRefreshLayout)
    public SmartRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.loadingFlag)
    public LottieAnimationView loadingFlag;

    /**
     * A LoginEvent resets the value 2 to 0 and leaves any other value unchanged.
     */
    public int loginStatus = 0;

    // 左边按钮事件完美关闭
    public boolean leftToClose = false;

    /**
     * Makes sure the loading animation is shown only for the first load.
     */
    public boolean firstLoad = true;

    /**
     * Module name given to PageTimer: timing starts in onResume and ends in onPause, and an empty
     * value turns timing off.
     */
    public String countPage = "";

    // js 调用bridge
    public WebviewJsBridge jsBridge;

    /**
     * Built in setupJsBridge around handleFinishMessage, so that a bridge message with what 1004
     * closes the page.
     */
    public WebBridgeHost messageHandler;
    /**
     * Created lazily the first time checkStoragePermission runs.
     */
    public com.app.core.permission.PermissionChecker permissions;
    /**
     * Remembered so that onPermissionResult can still download the image after the asynchronous
     * permission grant.
     */
    public String pendingImageUrl;

    /**
     * Starts as true so that the first onResume after creation does not send event 2 to the page.
     */
    public boolean skipNextResume = true;

    @Override
    public int getLayoutId() {
        return R.layout.page_webview;
    }

    /**
     * Besides the base unbinding, this tears down the WebView. Clearing it to empty HTML stops the
     * current page's content, and the view is removed from its parent before destroy, because a
     * WebView should be detached before it is destroyed. Setting the field to null makes the later
     * null checks in loadPageUrl, the JS callbacks and onBackPressed skip their work.
     */
    @Override
    public void unbindEventBus() {
        super.unbindEventBus();
        if (webView != null) {
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
    }

    @Override
    public void initStatusBar() {
        // Despite its name, this method runs the whole page setup: refresh layout, share bar
        // measuring, reading the extras, creating the WebView, setting the title, loading the page
        // and attaching the bridge, in that order.
        super.initStatusBar();
        initStatusBarBlackText();

        if (findViewById(R.id.v_status_bar) != null) {
            findViewById(R.id.v_status_bar).getLayoutParams().height = ScreenUtils.getStatusBarHeight(currentActivity);
        }

        RelativeLayout.LayoutParams parmas = (RelativeLayout.LayoutParams) activeFramelayout1.getLayoutParams();
        parmas.topMargin = ScreenUtils.getStatusBarHeight(currentActivity);
        activeFramelayout1.setLayoutParams(parmas);

        setupRefreshLayout();

        // Posting defers the measuring until after layout, so getMeasuredHeight returns the real
        // height; the unbound check drops the work when the page was torn down before the post
        // ran.
        shareBottomRe.post(new Runnable() {
            @Override
            public void run() {
                if(!unbound){
                    if (shareBottomRe != null) {
                        shareBottomHeight = shareBottomRe.getMeasuredHeight();
                        // Moving the bar down by its own height puts it just out of view before it
                        // is made visible, so it never flashes on screen.
                        shareBottomRe.setTranslationY(shareBottomHeight);
                        shareBottomRe.setVisibility(View.VISIBLE);
                        LogUtils.logDebug("shareBottomRe 高度：" + shareBottomHeight);
                    }
                }
            }
        });

        Bundle extras = getIntent().getExtras();
        if (extras != null) {

            extras.getInt("from");

            showTitleLin = extras.getBoolean("showTitleLin", true);

            url = extras.getString("KEY_WEB_URL");
            String title = extras.getString("KEY_WEB_TITLE");

            forceTitle = extras.getBoolean("forceTitle", false);
            countPage = extras.getString("KEY_WEB_COUNTPAGE");

            LogUtils.logDebug("传递进来的url：" + url);

            // Query parameters in the URL override the extras. For example, with
            // screen=1&title=Hi&duration=pageA the title bar is hidden, the title becomes "Hi"
            // unless forceTitle is set, and countPage becomes "pageA".
            if(!DeviceUtils.isEmptyOrNull(url)){
                Uri uri = Uri.parse(url);
                if (uri != null) {
                    try {

                        // 1 只展示内容 2 内容和 title 都展示
                        String showtitlelin = uri.getQueryParameter("screen");
                        if(!DeviceUtils.isEmptyOrNull(showtitlelin)){
                            if(showtitlelin.equals("1")){
                                showTitleLin = false;
                            }else if(showtitlelin.equals("2")){
                                showTitleLin = true;
                            }
                        }

                        String title2 = uri.getQueryParameter("title");
                        if(!DeviceUtils.isEmptyOrNull(title2) && !forceTitle){
                            titleFromUrl = true;
                            title = title2;
                        }

                        String countPage2 = uri.getQueryParameter("duration");
                        if(!DeviceUtils.isEmptyOrNull(countPage2)){
                            countPage = countPage2;
                        }

                        String openSlideWebview = uri.getQueryParameter("wholeDocument");
                        // 5.0才能打开
                        if (!DeviceUtils.isEmptyOrNull(openSlideWebview) && TextUtils.equals(openSlideWebview, "1") && android.os.Build.VERSION.SDK_INT >= 21) {
                            WebView.enableSlowWholeDocumentDraw();
                        }

                    } catch (Exception e) {

                    }
                }

                // The WebView is created only when a URL is present; without one the code further
                // down shows an error and finishes.
                createWebView();

                if(webView == null){
                    ToastUtils.showRes(R.string.error_try_again);
                    return;
                }
            }

            // The title is set even when no URL was passed; it is the extra's title or the title
            // query parameter.
            titleTv.setText(DeviceUtils.nullToEmpty(title));

            extras.getInt("type");
            extras.getString("taskTimerId");
            extras.getString("taskid");

            // 左边按钮是叉号的时候 点击之后直接跑去关闭
            leftToClose = extras.getBoolean("leftToClose", false);
            isShowAd = extras.getInt("isShowAD");// 是否展示banner 广告
            if (leftToClose) {
                leftIcon.setImageResource(R.mipmap.icon_guanbi);
            }

            String useStr = extras.getString("useStr");// 埋点

            // Only the parsing result is kept in reportItem; the checks on eid and ebody that
            // follow have no effect on state.
            if (!DeviceUtils.isEmptyOrNull(useStr)) {
                reportItem = JsonUtils.fromJson(useStr, EtReportItem.class);

                if(reportItem != null && !DeviceUtils.isEmptyOrNull(reportItem.getEid())){
                    System.currentTimeMillis();
                    if(reportItem.getEbody() != null){
                        reportItem.getEbody().getId();
                    }
                }
            }


            if (!showTitleLin) {
                titleWrapperLin.setVisibility(View.GONE);
            }

            // The URL is loaded before setupJsBridge runs, and the bridge needs the WebView that
            // createWebView built above.
            if(!DeviceUtils.isEmptyOrNull(url)){
                if (firstLoad) {
                    firstLoad = false;
                    loadingFlag.setVisibility(View.VISIBLE);
                }

                loadPageUrl();
                setupJsBridge();
            }else{
                ToastUtils.showRes(R.string.error_try_again);
                currentActivity.finish();
            }

            if (isShowAd == 1) {
                AdLog.logDebug("adtype webview 默认展示底部原生广告");
            }
        } else {
            ToastUtils.showRes(R.string.error_try_again);
            currentActivity.finish();
        }

    }

    /**
     * A left-icon tap is ignored when DateUtils.isRepeat1000ms() returns true. With leftToClose
     * set, the page closes at once; otherwise onBackPressed first steps back through the web
     * history. onBackAction runs after either path.
     */
    @OnClick(R.id.leftIcon)
    public void OnClick(View view) {
        if (DateUtils.isRepeat1000ms()) {
            return;
        }
        int id = view.getId();

        if (id == R.id.leftIcon) {
            if (leftToClose) {
                currentActivity.finish();
            } else {
                onBackPressed();
            }
            onBackAction();
        }
    }

    /**
     * Does nothing once the page is unbound, after the WebView is destroyed, or when no URL is
     * set; it reads the url field, so a reload opens the latest same-host address.
     */
    public final void loadPageUrl() {
        if (unbound || webView == null || TextUtils.isEmpty(url)) return;
        webView.loadUrl(url);
    }

    /**
     * An empty hook, called after each left-icon tap, that a subclass can override.
     */
    public void onBackAction() {

    }

    public void onCleanup() {

    }

    // 打开新的 webview 页面，json 中带埋点和广告参数
    public void openNewWebPage(String title, String href, String json) {
        int showad = 0;
        String use = "";
        boolean isJsonEmpty = DeviceUtils.isEmptyOrNull(json);

        if (!isJsonEmpty) {
            EtReportParams reportParams = JsonUtils.fromJson(json, EtReportParams.class);
            if (reportParams != null && reportParams.getEventReport() != null && reportParams.getEventReport().getClick() != null) {
                EtReportItem item = reportParams.getEventReport().getClick();

                if (!DeviceUtils.isEmptyOrNull(item.getEid())) {// 埋点
                    EventLogKt.logWithBlock(Integer.parseInt(item.getEid()),b->{
                        if (item.getEbody() != null) {
                            b.putString("code", item.getEbody().getId());
                            b.putString("type", item.getEbody().getType());
                        }
                    });

                }
            }
            showad = reportParams != null ? reportParams.getIsShowAD() : 0;

            if (reportParams != null && reportParams.getEventReport() != null && reportParams.getEventReport().getUse() != null) {
                use = JsonUtils.toJson(reportParams.getEventReport().getUse());
            }

        }

        // When IntentJumper.openUriByTab takes the href, no child WebviewActivity is started; the
        // click event has already been logged either way.
        if (IntentJumper.openUriByTab(currentActivity, href)) {
            return;
        }
        LogUtils.logDebug("webview 打开新页面参数：" + json);

        // The child page always uses the given title, ignoring URL and page titles, and closes
        // straight away from its left icon instead of walking back through history.
        Bundle mBundle = new Bundle();
        mBundle.putString("KEY_WEB_URL", href);
        mBundle.putString("KEY_WEB_TITLE", TextUtils.isEmpty(title) ? "" : title);
        mBundle.putBoolean("forceTitle", true); // 使用传递进来的标题
        if (!DeviceUtils.isEmptyOrNull(use)) {
            mBundle.putString("useStr", use);// 埋点
        }
        mBundle.putInt("isShowAD", showad); // 是否需要打开广告
        mBundle.putBoolean("leftToClose", true); // 点击左上角x直接关闭，不执行 backpress

        IntentJumper.startActivityWithBundle(currentActivity, WebviewActivity.class, mBundle);
        return;
    }

    /**
     * Posts an IFSCMessage carrying the value on the default EventBus and then closes this page.
     * Empty json, unparseable json or an empty value returns without posting or closing.
     */
    public void postIfscMessage(String json) {
        if(DeviceUtils.isEmptyOrNull(json)){
            return;
        }
        H5PostIFSCData data = JsonUtils.fromJson(json,H5PostIFSCData.class);
        if(data == null || DeviceUtils.isEmptyOrNull(data.getValue())){
            return;
        }
        IFSCMessage mIFSCMessage = new IFSCMessage();
        mIFSCMessage.setCode(data.getValue());
        EventBus.getDefault().post(mIFSCMessage);

        currentActivity.finish();
    }

    // 分享图片前的权限检查
    public boolean checkStoragePermission(String str) {

        if (permissions == null) permissions = new com.app.core.permission.PermissionChecker(this);

        boolean permiss = permissions.isGranted(str);

        if (!permiss) {
            permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(this::onPermissionResult);
        }
        return permiss;
    }

    // 权限申请结果回调
    private void onPermissionResult(com.app.core.permission.PermissionResult permissionResult) throws Throwable {
        if (permissionResult.granted) {
            downloadImage(pendingImageUrl);
        }
    }

    /**
     * The ad result is reported as a success only when the value is 1; any other value counts as a
     * failure.
     */
    private void dispatchAdCallbackType2(String type, int imageResId)  {
        boolean success = imageResId == 1;
        notifyAdCallbackOnUi(type, success);
    }

    private void dispatchAdCallbackType3(String type, int imageResId) {
        boolean success = imageResId == 1;
        notifyAdCallbackOnUi(type, success);
    }

    /**
     * type arrives as a string: "1" loads a banner into flAdContainer, "2" calls AdManager.showAd
     * with kind 3 and "3" with kind 1. Both of the last two report back to the page through
     * playADCallback, while a banner sends no callback. Any other parsed value does nothing.
     */
    public void showAdByType(String type, String adUrl, String callback) {
        int t;

        if (DeviceUtils.isEmptyOrNull(type)) {
            ToastUtils.showRes(R.string.error_try_again);
            return;
        }

        t = DeviceUtils.parseIntSafe(type);

        switch (t) {
            case 1:
                // banner
                AdManager.loadBannerAd(WebviewActivity.this,getLifecycle(),flAdContainer,adUrl);
                break;
            case 2:
                // 插屏
                AdManager.showAd(3,adUrl,ad -> dispatchAdCallbackType2(type,ad));
                break;
            case 3:
                // 激励广告
                AdManager.showAd(1,adUrl,ad -> dispatchAdCallbackType3(type,ad));
                break;
        }
    }


    // 回调js广告播放状态
    private void notifyAdCallback(boolean result, String adType) {
        try {
            JSONObject jo = new JSONObject();
            jo.put("code", result ? 200 : 100);
            jo.put("type", adType);
            String json = jo.toString();

            if (webView != null)
                webView.loadUrl("javascript:playADCallback('" + json + "')");
        } catch (JSONException e) {
            if (LogUtils.enabled) LogUtils.logDebug("Exception:" + e.getMessage());
        }
    }

    /**
     * From Android Q onward the image goes into MediaStore without asking for storage permission.
     * Below Q the download waits until checkStoragePermission reports the permission as granted,
     * either at once or later through onPermissionResult.
     */
    public void saveImageFromUrl(String url) {
        pendingImageUrl = url;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            downloadImage(url);
        } else {
            if (checkStoragePermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                downloadImage(url);
            }
        }
    }

    /**
     * Despite the name, this shares rather than saves: the loaded bitmap is written to a PNG file
     * and handed to ShareHelper with request code 11. A "undefined" title, as page scripts pass
     * for a missing value, becomes empty. With no URL but a title, only the text is shared; with
     * neither, nothing happens, and a failed load is ignored.
     */
    public void saveImageToGallery(String title, String url) {
        String file = null;
        if (!DeviceUtils.isEmptyOrNull(title) && title.equals("undefined")) {
            title = "";
        }

        if (DeviceUtils.isNotEmpty(url)) {
            file = DeviceUtils.getPngFileName();
            String finalFile1 = file;
            String finalTitle = title;
            ImageLoader.loadProgressive(this, url, new BaseBitmapDataSubscriber() {
                @Override
                public void onNewResultImpl(Bitmap bitmap) {

                    Uri uri = ShareHelper.saveBitmapUri(bitmap, finalFile1);
                    ShareHelper.shareToWhatsapp(WebviewActivity.this, uri, finalTitle, false,11);
                }

                @Override
                public void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {

                }
            });
        } else if (DeviceUtils.isNotEmpty(title)) {
            ShareHelper.shareText(this, title, 11);
        }
    }

    /**
     * Slides the share bar into view over 100 ms: the translation is shareBottomHeight * (1 - f),
     * so with a height of 200 and f at 0.5 the bar sits 100 px low, and it ends at 0.
     */
    public void animateShareBarIn() {

        ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float f = Float.valueOf("" + animation.getAnimatedValue());
                int target = (int) (shareBottomHeight * (1.0f - f));
                shareBottomRe.setTranslationY(target);
            }

        });

        animator.setTarget(this);
        animator.setDuration(100);
        animator.start();

    }

    /**
     * The reverse of animateShareBarIn: f goes from 1 to 0, so the translation grows from 0 to
     * shareBottomHeight and the bar ends just out of view.
     */
    public void animateShareBarOut() {

        ValueAnimator animator = ValueAnimator.ofFloat(1, 0);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float f = Float.valueOf("" + animation.getAnimatedValue());
                int target = (int) (shareBottomHeight * (1.0f - f));
                shareBottomRe.setTranslationY(target);
            }

        });
        animator.setTarget(this);
        animator.setDuration(100);
        animator.start();

    }

    /**
     * A URL that contains "http" (https included) is downloaded and shared, and the loading
     * indicator closes when the load succeeds or fails. Otherwise the WebView itself is drawn to a
     * bitmap on the calling thread and shared, and the indicator closes 500 ms later. Calls that
     * DateUtils.isRepeat300ms() flags are ignored.
     */
    public void captureScreenshot(String title, String url) {
        if (DateUtils.isRepeat300ms()) {
            return;
        }

        showCancelableLoading();

        String file = null;

        if (!DeviceUtils.isEmptyOrNull(title) && title.equals("undefined")) {
            title = "";
        }

        if (DeviceUtils.isNotEmpty(url) && url.contains("http")) {
            file = DeviceUtils.getPngFileName();
            String finalFile1 = file;
            String finalTitle = title;
            ImageLoader.loadProgressive(this, url, new BaseBitmapDataSubscriber() {
                @Override
                public void onNewResultImpl(Bitmap bitmap) {
                    dismissLoading();
                    Uri uri = ShareHelper.saveBitmapUri(bitmap, finalFile1);
                    ShareHelper.shareToWhatsapp(WebviewActivity.this, uri, finalTitle, false,11);
                }

                @Override
                public void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
                    dismissLoading();
                }
            });
        } else {
            long startTime = System.currentTimeMillis();
            Bitmap bitmap = ImageSaver.captureWebView(webView);
            if (bitmap != null) {
                String fileName = DeviceUtils.getPngFileName();
                Uri uri = ShareHelper.saveBitmapUri(bitmap, fileName);
                ShareHelper.shareToWhatsapp(this, uri, title, false,11);
            }
            // Logs how many milliseconds the capture and share took.
            LogUtils.logDebug("时间差：" + (System.currentTimeMillis() - startTime));

            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismissLoading();
                }
            }, 500L);

        }
    }

    /**
     * Both a name and a callback name are required. Each call replaces the click listener. This
     * class never hides the button again.
     */
    public void showBottomButton(JsBtnPlanItem item) {
        if (item != null && !DeviceUtils.isEmptyOrNull(item.getName()) && !DeviceUtils.isEmptyOrNull(item.getCallbackName())) {
            bottomBtnLin.setVisibility(View.VISIBLE);
            bottomBtn.setText(DeviceUtils.nullToEmpty(item.getName()));
            bottomBtn.setOnClickListener(v -> onBottomButtonClick(item, v));
        }
    }
    /**
     * Calls the page's global function named by the item with no arguments; for example, a
     * callback name "onPay" runs javascript:onPay().
     */
    private void invokeJsCallback(JsBtnPlanItem item)  {
        if (webView != null)
            webView.loadUrl("javascript:" + item.getCallbackName() + "()");
    }

    /**
     * Ad results can arrive off the main thread, and the WebView must be driven from the UI
     * thread, so the callback is posted there.
     */
    public final void notifyAdCallbackOnUi(String type, boolean success) {
        runOnUiThread(() -> notifyAdCallback(success, type));
    }

    private void onBottomButtonClick(JsBtnPlanItem item, View view) {
        runOnUiThread(()->invokeJsCallback(item));
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 11 is the one the share calls pass, so returning from any share, whatever
        // its resultCode, fires the page's shareCallback.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 11) {
            runOnUiThread(this::notifyShareCallback);
        }
    }

    private void notifyShareCallback() {
        if (webView != null)
            webView.loadUrl("javascript:shareCallback()");
    }

    @Override
    public void onBackPressed() {
        if (unbound || webView == null || (!webView.canGoBack())) {
            if (jsBridge != null)
                jsBridge.notifyAppEvent(3);
            super.onBackPressed();
            return;
        }
        webView.goBack();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String event) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginEvent event) {
        if (event != null) {
            if (loginStatus == 2) {
                loginStatus = 0;
            }
        }
    }

    @Override
    public void onPause() {
        if (!DeviceUtils.isEmptyOrNull(countPage))
            PageTimer.getInstance().endModule(countPage);
        if (jsBridge != null)
            jsBridge.notifyAppEvent(1);
        super.onPause();
        loadingFlag.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!DeviceUtils.isEmptyOrNull(countPage)) {
            PageTimer.getInstance().startModule(countPage);
        }
        // 首次 resume 不通知 js
        if (skipNextResume) {
            skipNextResume = false;
        } else {
            if (jsBridge != null)
                jsBridge.notifyAppEvent(2);

        }

    }

    @Override
    public void onStop() {
        super.onStop();
        LogUtils.logDebug("AdLib adtype WebviewActivity onStop");
    }

    public final void downloadImage(String url) {

        if (DeviceUtils.isNotEmpty(url)) {
            ImageLoader.loadProgressive(this, url, new BaseBitmapDataSubscriber() {
                @Override
                public void onNewResultImpl(Bitmap bitmap) {

                    // A result that arrives after the page was unbound is dropped without saving.
                    if (unbound) return;

                    LogUtils.logDebug("webview 图片下载成功");
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        ImageSaver.saveBitmapToMediaStore(WebviewActivity.this, bitmap);
                    } else {
                        ImageSaver.saveBitmapToLegacyDir(WebviewActivity.this, bitmap);
                    }

                    ThreadUtils.getMainHandler().post(new Runnable() {
                        @Override
                        public void run() {

                            ToastUtils.showText("Download Success");

                        }
                    });


                }

                @Override
                public void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
                    LogUtils.logDebug("webview 图片下载失败");
                }
            });
        }
    }

    public final void handlePushItem(PushConfigItem item) {
        if (item == null) return;

        DeviceUtils.isEmptyOrNull(item.getJump());

    }

    public final boolean finishRefreshIfNeeded() {
        // Returns true and does nothing once the page is unbound; otherwise it ends any
        // pull-to-refresh in progress and returns false.
        if (unbound) return true;
        if (mSwipeRefreshLayout != null)
            mSwipeRefreshLayout.finishRefresh();
        return false;
    }

    /**
     * Only types 1 and 2 are handled; any other value is ignored.
     */
    public void hideActiveFrame(int type) {
        if (type == 1) {
            activeFramelayout1.removeAllViews();
            activeFramelayout1.setVisibility(View.GONE);
        } else if (type == 2) {
            activeFramelayout2.removeAllViews();
            activeFramelayout2.setVisibility(View.GONE);
        }
    }

    private boolean handleFinishMessage(Message msg) {
        // A message with what 1004 closes the page. Every message returns false, including 1004.
        if (msg.what == 1004) {
            currentActivity.finish();
        }
        return false;
    }

    public final void setupJsBridge() {
        // Needs the WebView that createWebView built. The page reaches the bridge under the name
        // CJMI, and the same messageHandler and WebView are passed to the bridge.
        messageHandler = new WebBridgeHost(this::handleFinishMessage);
        jsBridge = new WebviewJsBridge(this, this, messageHandler, webView);
        webView.addJavascriptInterface(jsBridge, "CJMI");
    }

    public final void setupRefreshLayout() {
        // Pull-to-refresh is switched off, but its listener stays registered, so enabling refresh
        // later reuses reloadPage; bounce, drag and load-more stay off.
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setEnableOverScrollBounce(false);
            mSwipeRefreshLayout.setEnableOverScrollDrag(false);
            mSwipeRefreshLayout.setOnRefreshListener(WebviewActivity.this::reloadPage);
            // 禁止下拉刷新,但保留功能
            mSwipeRefreshLayout.setEnableRefresh(false);
            mSwipeRefreshLayout.setEnableLoadMore(false);

        }
    }

    private void reloadPage(RefreshLayout refreshlayout) {
        // Reloads the current url one second after a pull; onPageFinished then ends the refresh
        // through finishRefreshIfNeeded.
        handler.postDelayed(() -> {
            loadPageUrl();
        }, 1000L);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public final void createWebView() {
        webView = new WebView(currentActivity);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        container.removeAllViews();

        if (unbound || isFinishing()) return;

        container.addView(webView, 0, params);
        webView.setVerticalScrollbarOverlay(true);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView webView, String title) {
                super.onReceivedTitle(webView, title);
                if (isFinishing()) return;
                // The page's own title is shown only when no forced title, no title from the URL
                // and no hidden title bar is in effect, and the title is not empty.
                if (!forceTitle && !titleFromUrl && showTitleLin && titleTv != null && !TextUtils.isEmpty(title)) {
                    titleTv.setText(title);
                }
            }
        });
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        // Some settings are set twice, and the later call wins: built-in zoom controls end up
        // enabled and the wide viewport ends up on.
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);

        settings.setBuiltInZoomControls(false);
        settings.setSupportZoom(false);
        settings.setUseWideViewPort(false);
        settings.setJavaScriptEnabled(true);
        settings.setLoadsImagesAutomatically(true);

        settings.setAllowFileAccess(true);
        // 設置緩存
        String SdPath = StorageUtil.getStorageRoot();
        String cacheDirPath = SdPath + "/webcache/";
        File CacheFile = new File(cacheDirPath);
        if (!CacheFile.exists()) {
            CacheFile.mkdir();
        }
        settings.setAppCachePath(cacheDirPath);
        settings.setAppCacheMaxSize(1024 * 1024 * 20);
        settings.setAppCacheEnabled(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        // 禁止混合内容
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            // On API 21 and up, an HTTPS page cannot load HTTP subresources.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setBlockNetworkLoads(false);
        settings.setBlockNetworkImage(false);

        settings.setGeolocationEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 加入触摸放大缩小功能
        settings.setBuiltInZoomControls(true);
        settings.setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void doUpdateVisitedHistory(WebView webView, String s, boolean b) {
                super.doUpdateVisitedHistory(webView, s, b);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (isUnbound()) return;

                loadingFlag.setVisibility(View.GONE);

                // Turns image loading back on after each page finishes, in case it was switched
                // off.
                if (webView != null) {
                    WebSettings webSettings = webView.getSettings();
                    if (!webSettings.getLoadsImagesAutomatically()) {
                        webView.getSettings().setLoadsImagesAutomatically(true);
                    }
                }

                // With no refresh layout bound there is nothing to finish.
                if (mSwipeRefreshLayout == null) return;
                // 结束刷新
                finishRefreshIfNeeded();

            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedSslError(WebView webView, final SslErrorHandler handler, SslError error) {
                AlertDialog.Builder dialog = new AlertDialog.Builder(currentActivity);
                dialog.setMessage(currentActivity.getString(R.string.ssl_error_message));
                dialog.setPositiveButton(currentActivity.getString(R.string.ssl_continue),
                        (dialog1, i) -> handler.proceed());
                dialog.setNegativeButton(currentActivity.getString(R.string.ssl_cancel),
                        (dialog12, i) -> handler.cancel());
                dialog.setOnKeyListener((dialog13, keyCode, event) -> {
                    if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                        handler.cancel();
                        dialog13.dismiss();
                        return true;
                    }
                    return false;
                });

                dialog.create().show();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (!DeviceUtils.isEmptyOrNull(url)) {
                    // A weaboo URL is turned into a PushConfigItem from its type and href query
                    // parameters, and nothing is loaded.
                    if (url.startsWith("weaboo")) {// url 以 weaboo 开头时内部解析，不继续跳转

                        Uri uri = Uri.parse(url);
                        String type = uri.getQueryParameter("type");
                        uri.getQueryParameter("sourceId");
                        String href = uri.getQueryParameter("href");

                        PushConfigItem item = new PushConfigItem();
                        item.setJump(type);
                        item.setHref(href);
                        handlePushItem(item);
                        return true;
                    }

                    // A link to another site opens in the system's browser, away from this page's
                    // bridge.
                    if (url.endsWith(".apk") || url.startsWith("whatsapp://") || url.startsWith("tel:")
                            || url.startsWith("mailto:") || url.startsWith("market:") || url.startsWith("intent:")
                            || !TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(WebviewActivity.this.url).getHost())) {
                        // intent: URIs are parsed with BROWSABLE added and their component and
                        // selector cleared, so only activities that accept browsable links can
                        // receive them. The other matches become ACTION_VIEW intents. A failure,
                        // such as no app to handle the link, is swallowed. For example, a page on
                        // host a that links to host b leaves the app, and tel: links differ
                        // because they have no host.
                        try {
                            Intent intent;
                            if (url.startsWith("intent:")) {
                                intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                                intent.setComponent(null);
                                intent.setSelector(null);
                            } else {
                                intent = new Intent(Intent.ACTION_VIEW);
                                intent.setData(Uri.parse(url));
                            }
                            startActivity(intent);
                        } catch (Exception e){

                        }
                    } else {
                        //地址变更
                        WebviewActivity.this.url = url;
                        webView.loadUrl(url);
                    }
                }

                return true;
            }

        });
    }

}
