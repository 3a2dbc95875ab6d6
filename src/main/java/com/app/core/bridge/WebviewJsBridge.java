/*
 * Exposes native actions to page JavaScript running in a WebviewActivity. Most
 * @JavascriptInterface methods check their input and then post the work with runOnUiThread,
 * because the WebView calls them off the main thread. Results go back to the page by loading a
 * javascript: URL that calls a named global function, such as getUserCallback, with a JSON string.
 * Navigation takes one of three routes: it opens a new WebviewActivity with KEY_WEB_URL and
 * KEY_WEB_TITLE extras, it starts an ACTION_VIEW intent, or it posts a SwitchPageEvent on
 * EventBus, starts MainActivity and finishes this page. The public share fields hold the last
 * values set by popShare.
 */
package com.app.core.bridge;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import com.bb.aa.adutil.AdLog;
import com.bb.aa.home.HomeSwitchType;
import com.bb.aa.tip.LogoutTip;
import com.app.core.page.PageSwitchType;
import com.bb.aa.repository.HomeTab;
import com.bb.aa.util.DeviceInfo;
import com.bb.aa.util.DeviceUtils;
import com.bb.aa.util.EventLogKt;
import com.bb.aa.util.EventTracker;
import com.bb.aa.util.IntentJumper;
import com.bb.aa.util.JsonUtils;
import com.bb.aa.util.LogUtils;
import com.bb.aa.util.NotificationHelper;
import com.bb.aa.util.UserPrefs;
import com.bb.aa.urlpicker.ApiHostConfig;
import com.evtator.common.api.model.Config;
import com.evtator.common.utils.OSUtils;
import com.smart.religion.R;
import com.smart.religion.model.JsBtnPlanData;
import com.smart.religion.model.MissionTypeEvent;
import com.smart.religion.model.SwitchPageEvent;
import com.smart.religion.ui.activity.main.MainActivity;
import com.smart.religion.ui.activity.webview.WebviewActivity;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import org.json.JSONException;
import org.json.JSONObject;
import com.app.core.prefs.PreferenceStore;
import com.bb.aa.util.ToastUtils;
import com.bb.aa.handler.WebBridgeHost;
import org.greenrobot.eventbus.EventBus;




public class WebviewJsBridge extends BaseJsBridge {

    /**
     * Same object the base class stores as activity, kept with its concrete type so
     * WebviewActivity methods such as showAdByType can be called without a cast.
     */
    public WebviewActivity webviewActivity;
    /**
     * Receives every javascript: callback, and each loadUrl on it in this class runs inside a
     * runOnUiThread block, because WebView must be driven from the UI thread.
     */
    public WebView webView;

    /**
     * The activity also goes to the base constructor, so activity and webviewActivity are one
     * object; callback and host are handed only to the base.
     */
    public WebviewJsBridge(WebviewActivity webviewActivity, BridgeCallback callback, WebBridgeHost host, WebView webView) {
        super(webviewActivity, callback, host);
        this.webviewActivity = webviewActivity;
        this.webView = webView;
    }


    @JavascriptInterface
    public void download(int type, String params) {
        if (webviewActivity == null || webviewActivity.isDestroyed() || (webView == null)) {
            return;
        }

    }


    /**
     * A url rejected by DeviceUtils.isEmptyOrNull is dropped before any thread hop; title and
     * showProgress are passed on as given, so either may be null when it reaches openNewWebPage.
     */
    @JavascriptInterface
    public void openWebview(String title, String url, String showProgress) {
        if (!DeviceUtils.isEmptyOrNull(url)) {
            webviewActivity.runOnUiThread(() -> openWebviewWithParams(title, url, showProgress));
        }
    }

    private void openWebviewWithParams(String title, String url, String showProgress) {
        webviewActivity.openNewWebPage(title, url, showProgress);
    }

    /**
     * Only adType is checked; type and params reach showAdByType unchecked, and this bridge sends
     * the page no reply.
     */
    @JavascriptInterface
    public void playAD(String adType, String type, String params) {
        LogUtils.logDebug("playAD h5触发本地方法：adType: " + adType + "  code: " + type);
        if (!DeviceUtils.isEmptyOrNull(adType)) {
            webviewActivity.runOnUiThread(() -> playAdInternal(adType, type, params));
        }
    }

    private void playAdInternal(String adType, String type, String params) {
        webviewActivity.showAdByType(adType, type, params);

    }

    /**
     * The whole string is used as one package name, and the answer comes back later through the
     * page's isInstallAppCallback, not as a return value.
     */
    @JavascriptInterface
    public void isInstallApp(String packages) {
        LogUtils.logDebug("h5method " + packages);
        webviewActivity.runOnUiThread(() -> checkAppInstalled(packages));
    }

    /**
     * Reports 1 only when getPackageInfo returns without NameNotFoundException, and an empty or
     * null name skips the lookup and reports 0. Example: a name the package manager cannot find
     * throws, is logged, and gives result 0.
     */
    private void checkAppInstalled(String packageName) {
        boolean installed = false;
        if (!DeviceUtils.isEmptyOrNull(packageName)) {
            PackageInfo packageInfo = null;
            try {
                packageInfo = activity.getPackageManager().getPackageInfo(packageName, 0);
            } catch (PackageManager.NameNotFoundException e) {
                LogUtils.logDebug("Exception：" + e.getMessage());
            }
            if (packageInfo == null) {
                installed = false;
            } else {
                installed = true;
            }
        }

        HashMap<String, Object> map = new HashMap<>();
        map.put("result", installed ? 1 : 0);
        // The JSON sits inside single quotes in the javascript: URL, so the page function receives
        // it as a string and must parse it itself; every callback in this class uses the same
        // pattern.
        webView.loadUrl("javascript:isInstallAppCallback('" + JsonUtils.toJsonString(map) + "')");
    }

    /**
     * tab selects the path in dispatchUri: 1 opens in the app, 2 hands the URL to an external
     * ACTION_VIEW activity, and any other value does nothing after the thread hop.
     */
    @JavascriptInterface
    public void openURI(String title, String params, int tab) {
        if (webviewActivity == null || webviewActivity.isDestroyed() || (webView == null)) {
            return;
        }
        if (TextUtils.isEmpty(params)) {
            return;
        }
        webviewActivity.runOnUiThread(() -> dispatchUri(tab, params, title));
    }


    /**
     * Same guards as the overload that takes tab, but it always takes the in-app path through
     * openWebPage, which matches tab 1.
     */
    @JavascriptInterface
    public void openURI(String title, String params) {
        if (webviewActivity == null || webviewActivity.isDestroyed() || (webView == null)) {
            return;
        }
        if (TextUtils.isEmpty(params)) {
            return;
        }

        webviewActivity.runOnUiThread(() -> openWebPage(params, title));

    }

    private void dispatchUri(int tab, String url, String titleBar) {
        if (tab == 1) {
            // A true result from openUriByTab means IntentJumper already handled the URL; only
            // false falls through to opening a new WebviewActivity.
            if (IntentJumper.openUriByTab(webviewActivity, url)) {
                return;
            }

            Bundle bundle = new Bundle();
            bundle.putString("KEY_WEB_URL", url);
            // A missing title is stored as an empty string, so the KEY_WEB_TITLE extra is never
            // null.
            bundle.putString("KEY_WEB_TITLE", TextUtils.isEmpty(titleBar) ? "" : titleBar);
            IntentJumper.startActivityWithBundle(webviewActivity, WebviewActivity.class, bundle);
        } else if (tab == 2) {
            // canResolveIntent is checked first so that a URL no installed app handles shows a
            // toast instead of starting nothing; any exception in this block is caught and the
            // call ends quietly.
            try {
                Uri uri = Uri.parse(url);
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, uri);

                if (IntentJumper.canResolveIntent(webviewActivity, browserIntent)) {
                    webviewActivity.startActivity(browserIntent);
                } else {
                    ToastUtils.show(R.string.activity_not_found_for_intent);
                }

            } catch (Exception e) {

            }

        }
    }


    /**
     * Repeats the tab 1 branch of dispatchUri step for step, so a change to one in-app path
     * belongs in both.
     */
    private void openWebPage(String uri, String title) {
        if (IntentJumper.openUriByTab(webviewActivity, uri)) {
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putString("KEY_WEB_URL", uri);
        bundle.putString("KEY_WEB_TITLE", TextUtils.isEmpty(title) ? "" : title);
        IntentJumper.startActivityWithBundle(webviewActivity, WebviewActivity.class, bundle);
    }


    /**
     * The url is checked only on the UI thread inside openAppStoreLink, unlike openWebview, which
     * checks it before posting.
     */
    @JavascriptInterface
    public void openAppStore(String url) {
        webviewActivity.runOnUiThread(() -> openAppStoreLink(url));
    }


    private void openAppStoreLink(String url) {
        if (!DeviceUtils.isEmptyOrNull(url)) {
            IntentJumper.openAppStore(webviewActivity, url);
        }

    }


    /**
     * Acts only on text that starts with "{", parses to JsBtnPlanData and has type "1". Parsing
     * runs on the calling thread and only the button change is posted. Example: a payload with
     * type "2" is ignored and gets no reply.
     */
    @JavascriptInterface
    public void DisplayClientBtnPlane(String json) {
        if (!DeviceUtils.isEmptyOrNull(json) && json.startsWith("{")) {
            JsBtnPlanData data = JsonUtils.fromJson(json, JsBtnPlanData.class);
            if ((data != null) && (!DeviceUtils.isEmptyOrNull(data.getType())) && data.getType().equals("1")) {
                webviewActivity.runOnUiThread(() -> showButtonPlan(data));
            }

        }

    }


    private void showButtonPlan(JsBtnPlanData data) {
        webviewActivity.showBottomButton(data.getBtn());

    }


    /**
     * Forwards to WebviewActivity.saveImageFromUrl; shareInfo, not this method, is the one that
     * reaches WebviewActivity.saveImageToGallery.
     */
    @JavascriptInterface
    public void saveImageToGallery(String imgUrl) {
        if (DeviceUtils.isEmptyOrNull(imgUrl)) {
            return;
        }

        webviewActivity.runOnUiThread(() -> saveImageFile(imgUrl));
    }

    private void saveImageFile(String imageUrl) {
        webviewActivity.saveImageFromUrl(imageUrl);
    }


    /**
     * Text and image URL go unchecked to captureScreenshot on the UI thread.
     */
    @JavascriptInterface
    public void JiePingShare(String text, String imgUrl) {
        webviewActivity.runOnUiThread(() -> shareToPlatform(text, imgUrl));
    }

    private void shareToPlatform(String shareContent, String shareImgUrl) {
        webviewActivity.captureScreenshot(shareContent, shareImgUrl);
    }

    @JavascriptInterface
    public void ShowBoxAnima() {
        webviewActivity.runOnUiThread(() -> {

        });
    }


    /**
     * Cases 1 to 3 all reopen MainActivity and finish this page, and differ only in the
     * SwitchPageEvent they post: HomeTab.index, HomeSwitchType.HOME or PageSwitchType.MAIN. Case 4
     * and unknown values change nothing.
     */
    @JavascriptInterface
    public void goPage(int type, String param) {
        switch (type) {
            case 1:
                webviewActivity.runOnUiThread(() -> goMain(param));
                break;
            case 2:
                webviewActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // EventBus.post is not sticky, so only subscribers registered at this
                        // moment receive the event, which is posted before MainActivity is
                        // started.
                        EventBus.getDefault().post(new SwitchPageEvent(HomeSwitchType.HOME));
                        IntentJumper.startActivityByClass(webviewActivity, MainActivity.class);
                        // finish removes this page after MainActivity is started, so Back from
                        // MainActivity does not return here.
                        webviewActivity.finish();
                    }
                });

                break;
            case 3:
                webviewActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        EventBus.getDefault().post(new SwitchPageEvent(PageSwitchType.MAIN));
                        IntentJumper.startActivityByClass(webviewActivity, MainActivity.class);
                        webviewActivity.finish();
                    }
                });

                break;
            case 4:
                webviewActivity.runOnUiThread(() -> {

                });
                break;
        }


    }

    private void goMain(String param) {
        // HomeTab.index is read when this runs on the UI thread, so the event carries the value
        // stored at that moment.
        EventBus.getDefault().post(new SwitchPageEvent(HomeTab.index));
        IntentJumper.startActivityByClass(webviewActivity, MainActivity.class);
        if (!DeviceUtils.isEmptyOrNull(param)) {
            try {
                JSONObject jsonObj = new JSONObject(param);
                jsonObj.optInt("type");
            } catch (JSONException e) {
                LogUtils.logDebug("Exception：" + e.getMessage());
            }
        }

        webviewActivity.finish();
    }


    /**
     * Checks only for null, then finishes from the calling thread without posting to the UI
     * thread.
     */
    @JavascriptInterface
    public void closeMe() {
        if (webviewActivity != null) {
            webviewActivity.finish();
        }
    }


    /**
     * onCleanup runs on the calling thread rather than the UI thread, with no null or destroyed
     * check.
     */
    @JavascriptInterface
    public void checkin() {
        webviewActivity.onCleanup();
    }


    @JavascriptInterface
    public void share(int shareType, String link) {
        if (webviewActivity == null || webviewActivity.isDestroyed() || (webView == null)) {
            return;
        }
        if (TextUtils.isEmpty(link)) {
            return;
        }
    }

    /**
     * Each JSON value becomes a String through Objects.toString, with null values staying null.
     * Example: {"src":"task"} logs eventId with src="task", an empty params logs it with a null
     * bundle, and params that JsonUtils cannot turn into a map log nothing.
     */
    @JavascriptInterface
    public void reportTackEvent(int eventId, String params) {
        if (!TextUtils.isEmpty(params)) {
            HashMap<String, Object> map = JsonUtils.fromJson(params, HashMap.class);
            if (map != null) {
                Bundle bundle = new Bundle();
                for (String key : map.keySet()) {
                    bundle.putString(key, Objects.toString(map.get(key), null));
                }

                EventTracker.logEventWithParams(eventId, bundle);
            }
        } else {
            EventTracker.logEventWithParams(eventId, null);
        }
    }

    /**
     * Changes only shareType; title, text, image and link keep whatever the five-argument popShare
     * last set.
     */
    @JavascriptInterface
    public void popShare(int shareType) {
        webviewActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                WebviewJsBridge.this.shareType = shareType;
                webviewActivity.animateShareBarIn();
            }
        });
    }

    /**
     * adType is forwarded unchanged, as a position, to hideActiveFrame on the UI thread.
     */
    @JavascriptInterface
    public void hideAD(int adType) {
        AdLog.logDebug("adtype hideAD " + adType);
        webviewActivity.runOnUiThread(() -> updateTitleBar(adType));
    }


    private void updateTitleBar(int position) {
        webviewActivity.hideActiveFrame(position);

    }


    /**
     * Reached from jumpSystemSetting case 1 through jumpToRating. It posts MissionTypeEvent 102,
     * opens the auto-start settings with the app_name label, then logs event 200018 with type "1".
     */
    private void rateApp() {
        EventBus.getDefault().post(new MissionTypeEvent(102));
        OSUtils.openAutoStartSettings(webviewActivity, webviewActivity.getResources().getString(R.string.app_name));
        EventLogKt.logWithBlock(200018, bundle -> bundle.putString("type", "1"));
    }


    /**
     * Share state written on the UI thread by the popShare overloads; this class never clears it,
     * so values persist from call to call.
     */
    public String shareTitle;
    public String shareText;
    public String shareImageUrl;
    public String shareLink;
    public int shareType;


    /**
     * The guard runs first, so a destroyed page gets no callback at all, while a missing config
     * still produces a reply with an empty map.
     */
    @JavascriptInterface
    public void getSysConfDict() {
        if (webviewActivity == null || webviewActivity.isDestroyed() || (webView == null)) {
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        // COMMON_CONFIG is read as a JSON list of Config with an empty-string default, and a null
        // or empty list leaves the map empty.
        ArrayList<Config> configs = JsonUtils.fromJsonList(PreferenceStore.getInstance().getString("COMMON_CONFIG", ""), Config.class);
        if (configs != null && configs.size() > 0) {
            for (int i = 0; i < configs.size(); i++) {
                Config config = configs.get(i);
                // Entries with an empty code are skipped; when two entries share a code, the later
                // one wins because put overwrites.
                if (!DeviceUtils.isEmptyOrNull(config.getCode())) {
                    map.put(config.getCode(), config.getValue());
                }
            }
        }
        webviewActivity.runOnUiThread(() -> notifySysConfig(map));
    }

    private void notifySysConfig(HashMap<String, Object> map) {
        webView.loadUrl("javascript:getSysConfDictCallback('" + JsonUtils.toJsonString(map) + "')");
    }

    /**
     * The eight UserPrefs values are read on the calling thread, and the UI thread only sends
     * them.
     */
    @JavascriptInterface
    public void getUser() {
        if (webviewActivity == null || webviewActivity.isDestroyed() || (webView == null)) {
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("name", UserPrefs.getName());
        map.put("portrait", UserPrefs.getPortrait());
        map.put("id", UserPrefs.getUserId());
        map.put("source", UserPrefs.getSource());
        map.put("expire", UserPrefs.getExpireTime());
        map.put("ip", UserPrefs.getIp());
        map.put("time", UserPrefs.getTime());
        map.put("newer", UserPrefs.getNewer());
        webviewActivity.runOnUiThread(() -> notifyUser(map));
    }

    private void notifyUser(HashMap<String, Object> map) {
        // Serialised with JsonUtils.toJson, while the other callbacks in this class use
        // toJsonString.
        webView.loadUrl("javascript:getUserCallback('" + JsonUtils.toJson(map) + "')");
    }


    @JavascriptInterface
    public void setLogoutTip(String para) {

        if (!TextUtils.isEmpty(para)) {

            // Written straight into the activity from the calling thread; an empty string keeps
            // the previous tip, and anything else is replaced by whatever fromJson returns.
            webviewActivity.logoutTip = JsonUtils.fromJson(para, LogoutTip.class);
        }
    }


    @JavascriptInterface
    public void callApp(int from) {
        if (webviewActivity != null) {
            webviewActivity.runOnUiThread(() -> handleAppCall(from));
        }


    }

    /**
     * Only from == 2 has an effect: it finishes this page, and first posts
     * SwitchPageEvent(PageSwitchType.MAIN) when UserPrefs.hasUserStatus() is false.
     */
    private void handleAppCall(int from) {
        switch (from) {
            case 2:
                if (!UserPrefs.hasUserStatus()) {
                    EventBus.getDefault().post(new SwitchPageEvent(PageSwitchType.MAIN));
                }
                webviewActivity.finish();
                break;
        }
    }

    private void handleTaskComplete(String taskName) {
        // Only "phoneRecharge" sets RESULT_OK for whatever started this page; other names leave
        // the result unchanged.
        if ("phoneRecharge".equals(taskName)) {
            webviewActivity.setResult(Activity.RESULT_OK);
        }
    }

    public void navigateHome() {
        webviewActivity.runOnUiThread(() -> goHome());
    }

    private void goHome() {

        // Logged before the launch attempt, so the event is recorded even when starting the home
        // screen fails.
        EventLogKt.logWithBlock(200018, bundle -> bundle.putString("type", "4"));
        try {
            // ACTION_MAIN with CATEGORY_HOME starts the launcher, which sends the app to the
            // background without closing this page; the page is finished only if that start
            // throws.
            Intent mHomeIntent = new Intent(Intent.ACTION_MAIN);
            mHomeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mHomeIntent.addCategory(Intent.CATEGORY_HOME);
            webviewActivity.startActivity(mHomeIntent);
        } catch (Exception e) {
            webviewActivity.finish();
        }
    }


    public void jumpToFeedbackPage() {
        webviewActivity.runOnUiThread(() -> openFeedback());
    }

    /**
     * Reached from jumpSystemSetting case 3; it opens the settings through the base activity
     * field, which is the same object as webviewActivity.
     */
    private void openFeedback() {
        EventBus.getDefault().post(new MissionTypeEvent(104));
        OSUtils.openBatteryOptimizationSettings(activity);
        EventLogKt.logWithBlock(200018, bundle -> bundle.putString("type", "3"));
    }

    /**
     * Lets native code push an event to the page: AppEventMessage receives {type} as a JSON
     * string, and nothing is sent once the page is destroyed or has no WebView.
     */
    public void notifyAppEvent(int type) {
        if (webviewActivity != null && !webviewActivity.isDestroyed() && webView != null) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("type", type);
            webviewActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    webView.loadUrl("javascript:AppEventMessage('" + JsonUtils.toJsonString(map) + "')");
                }
            });
        }


    }

    public void jumpToAppMarket() {
        webviewActivity.runOnUiThread(() -> openAppMarket());
    }

    public void jumpToRating() {
        webviewActivity.runOnUiThread(() -> rateApp());
    }

    /**
     * Reached from jumpSystemSetting case 2: posts MissionTypeEvent 103, opens this app's
     * notification settings and logs type "2".
     */
    private void openAppMarket() {
        EventBus.getDefault().post(new MissionTypeEvent(103));
        NotificationHelper.openAppNotificationSettings(activity);

        EventLogKt.logWithBlock(200018, bundle -> bundle.putString("type", "2"));
    }

    // 1: auto-start settings, 2: notification settings, 3: battery optimization, 4: home screen
    @JavascriptInterface
    public void jumpSystemSetting(int type) {
        // Checks isFinishing rather than isDestroyed, so a request made while the page is already
        // closing is dropped.
        if (webviewActivity == null || webviewActivity.isFinishing()) {
            return;
        }
        // Each jump method posts its own work to the UI thread, and the type it logs under event
        // 200018 equals the case number. Example: 3 goes through jumpToFeedbackPage and
        // openFeedback to the battery optimisation settings, posts MissionTypeEvent 104 and logs
        // type "3".
        switch (type) {
            case 1:
                jumpToRating();
                break;
            case 2:
                jumpToAppMarket();
                break;
            case 3:
                jumpToFeedbackPage();
                break;
            case 4:
                navigateHome();
                break;
        }
    }

    @JavascriptInterface
    public void showModal(String adType, String type, String code, String params) {

        AdLog.logDebug("adtype " + "调本地方法：" + " showModal: " + "type:" + type + "  adCode:" + code + "  params:" + params);

        if (webviewActivity == null || webviewActivity.isDestroyed() || (webView == null)) {
            return;
        }

        if (!TextUtils.isEmpty(type)) {
            if (!TextUtils.isEmpty(params)) {

            } else {

            }
        }
    }

    @JavascriptInterface
    public void playADv2(String adType, String type, String code, String extra) {
        AdLog.logDebug("adtype " + "调本地方法：" + " from:" + adType + "  type:" + type + "  adCode:" + code + "  params:" + extra);
        if (webviewActivity == null || webviewActivity.isDestroyed() || (webView == null)) {
            return;
        }
        if (!TextUtils.isEmpty(code)) {
            if (!TextUtils.isEmpty(type)) {
                AdLog.logDebug("adtype params:" + extra);
            }
        }


    }


    @JavascriptInterface
    public void getLang() {
        // The JSON is built on the calling thread, and only the finished string is captured for
        // the UI-thread callback.
        HashMap<String, Object> map = new HashMap<>();
        map.put("lang", DeviceInfo.getLanguage());
        String jsonString = JsonUtils.toJsonString(map);
        webviewActivity.runOnUiThread(() -> notifyLang(jsonString));
    }


    private void notifyLang(String jsonString) {

        // Checked again because this runs later on the UI thread, after getLang has already
        // returned.
        if (webView != null) {

            webView.loadUrl("javascript:getLangCallback('" + jsonString + "')");
        }
    }


    @JavascriptInterface
    public void getHeaders() {

        LogUtils.logDebug("webview getHeaders");
        HashMap<String, Object> map = new HashMap<>();
        // The sign-in token goes only to a page on the app's own API host.
        String apiHost = Uri.parse(ApiHostConfig.getHost()).getHost();
        // Only hosts are compared, ignoring case, so scheme and port do not matter and a subdomain
        // counts as a different host; a page URL with no host gives null, which equalsIgnoreCase
        // treats as a mismatch, so the token stays empty.
        String pageHost = Uri.parse(webviewActivity.url).getHost();
        String token = apiHost != null && apiHost.equalsIgnoreCase(pageHost) ? UserPrefs.getToken() : "";
        map.put("Authentication", token);
        map.put("User-Agent-Language", DeviceInfo.getLanguage());
        try {
            // URLEncoder turns spaces into + and quotes and other reserved characters into %XX
            // escapes, so the page has to decode User-Agent-Client.
            String ua = URLEncoder.encode(DeviceInfo.buildUserAgent(true), "UTF-8");

            map.put("User-Agent-Client", ua);
        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so this branch is not expected to run; if it
            // did, User-Agent-Client would be absent from the map.
            LogUtils.logDebug("Exception：" + e.getMessage());

        }
        String stringMap = JsonUtils.toJsonString(map);
        webviewActivity.runOnUiThread(() -> notifyHeaders(stringMap));
    }


    private void notifyHeaders(String stringMap) {

        if (webView != null) {
            String request = "javascript:getHeadersCallback('" + stringMap + "')";
            webView.loadUrl(request);
        }
    }


    @JavascriptInterface
    public void popShare(int shareType, String shareTitle, String shareText, String shareImageUrl, String shareLink) {

        webviewActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // All five fields are replaced together before the bar animates in, so a null from
                // the page overwrites an earlier value.
                WebviewJsBridge.this.shareType = shareType;
                WebviewJsBridge.this.shareTitle = shareTitle;
                WebviewJsBridge.this.shareText = shareText;
                WebviewJsBridge.this.shareImageUrl = shareImageUrl;
                WebviewJsBridge.this.shareLink = shareLink;
                webviewActivity.animateShareBarIn();
            }
        });
    }

    @JavascriptInterface
    public void completeTask(String taskName, String params) {
        if (webviewActivity != null && !webviewActivity.isDestroyed()) {
            webviewActivity.runOnUiThread(() -> handleTaskComplete(taskName));
        }

    }


    @JavascriptInterface
    public void closePopShare() {

        // Only plays the share bar out; the stored share fields are left as they are.
        webviewActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                webviewActivity.animateShareBarOut();
            }
        });
    }


    @JavascriptInterface
    public void shareInfo(final String link, final String coverUrl) {
        LogUtils.logDebug("h5 js shareInfo: text " + link + "  imgUrl:" + coverUrl);
        // Goes to WebviewActivity.saveImageToGallery with the link and cover URL, not to a share
        // method; the log line labels link as text.
        webviewActivity.runOnUiThread(() -> shareContent(link, coverUrl));
    }

    private void shareContent(String shareContent, String shareImgUrl) {
        webviewActivity.saveImageToGallery(shareContent, shareImgUrl);
    }


    @JavascriptInterface
    public void postIFSC(String message) {
        LogUtils.logDebug("h5method " + message);
        webviewActivity.runOnUiThread(() -> postIFSCResult(message));
    }

    private void postIFSCResult(String message) {
        webviewActivity.postIfscMessage(message);
        HashMap<String, Object> map = new HashMap<>();
        // The reply code 200 is fixed and is sent only after postIfscMessage returns, whatever the
        // message held.
        map.put("code", 200);
        webView.loadUrl("javascript:postIFSCCallback('" + JsonUtils.toJsonString(map) + "')");
    }


    @JavascriptInterface
    public void openSchemeUrl(String url) {
        webviewActivity.runOnUiThread(() -> launchIntentUrl(url));
    }

    /**
     * Works like tab 2 of dispatchUri but shows no toast: an empty url, a URL no app can handle or
     * any exception ends the call with no effect.
     */
    private void launchIntentUrl(String url) {
        if (!DeviceUtils.isEmptyOrNull(url)) {
            try {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));

                if (IntentJumper.canResolveIntent(webviewActivity, browserIntent)) {
                    webviewActivity.startActivity(browserIntent);
                }
            } catch (Exception e) {

            }

        }
    }


    @JavascriptInterface
    public void showStroeRatingModal(String type) {
        if (!DeviceUtils.isEmptyOrNull(type)) {
            webviewActivity.runOnUiThread(() -> {
                if (type.equals("1")) {

                } else if (type.equals("2")) {

                }
            });
        }
    }


}
