/*
 * Starts activities and external viewers, each method guarding its launch so failures end in a
 * toast, a false return or nothing. canResolveIntent is the shared check before implicit intents:
 * the store opener tries the store app and then the web store page, and openUriByTab picks a
 * custom tab or an external viewer from the URL's istab parameter. Integer.MAX_VALUE serves as the
 * request code meaning no result is wanted, which startActivityWithBundle passes to jumpForResult.
 * The web activity starters put title, URL and count under fixed bundle keys.
 */
package com.bb.aa.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsIntent;
import com.bb.aa.web.WebPageLauncher;
import com.alderio.common.R;

import java.util.List;

public class IntentJumper {
    /**
     * True only when at least one activity matches, the intent resolves to an activity, and that
     * activity is exported or has no info; an unexported match cannot be started from another app.
     */
    public static boolean canResolveIntent(Context context, Intent intent) {
        PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> list = packageManager.queryIntentActivities(intent, 0);
        ActivityInfo activityInfo = intent.resolveActivityInfo(packageManager, intent.getFlags());
        if (list.size() > 0 && intent.resolveActivity(packageManager) != null && (activityInfo == null || activityInfo.exported)) {
            return true;
        } else {
            return false;
        }
    }

    public static void startActivityByClass(Context pContext, Class tClass) {
        Intent intent = new Intent();
        intent.setClass(pContext, tClass);
        pContext.startActivity(intent);
    }

    public static void startActivityWithBundle(Context context, Class tar, Bundle partid) {
        jumpForResult(context, tar, partid, Integer.MAX_VALUE);
    }

    /**
     * A request code of Integer.MAX_VALUE, or a context that is not an Activity, starts without
     * expecting a result.
     */
    public static void jumpForResult(Context pContext, Class pOpenClass, Bundle pExtras, int pRequestCode) {
        try {
            Intent intent = new Intent(pContext, pOpenClass);
            if (pExtras != null) {
                intent.putExtras(pExtras);
            }

            // Starting an activity from a non-Activity context, such as the application, requires
            // FLAG_ACTIVITY_NEW_TASK.
            if (!(pContext instanceof Activity)) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }

            if ((pContext instanceof Activity) && pRequestCode != Integer.MAX_VALUE) {
                ((Activity) pContext).startActivityForResult(intent, pRequestCode);
            } else {
                pContext.startActivity(intent);
            }
        } catch (Exception e) {
            // Any launch failure, such as no matching activity, is reported only as this toast.
            ToastUtils.showLongToast("jump error");
        }
    }

    public static void jumpFromFragment(Fragment fragment, Class pOpenClass, Bundle pExtras, int pRequestCode) {
        try {
            // requireContext throws when the fragment is not attached; that is caught below and
            // shown as the same toast.
            Intent intent = new Intent(fragment.requireContext(), pOpenClass);
            if (pExtras != null) {
                intent.putExtras(pExtras);
            }

            if (!(fragment.requireContext() instanceof Activity)) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }

            // Unlike jumpForResult, the result is delivered to the fragment's own
            // onActivityResult.
            if (pRequestCode != Integer.MAX_VALUE) {
                fragment.startActivityForResult(intent, pRequestCode);
            } else {
                fragment.startActivity(intent);
            }
        } catch (Exception e) {
            ToastUtils.showLongToast("jump error");
        }
    }

    public static void openAppStore(Context context, final String pkg) {
        try {
            // A null or empty package name does nothing. The first intent is pinned to the store
            // app's package; when it cannot be resolved the same listing opens as a web page, and
            // when neither resolves nothing happens. Exceptions are swallowed.
            if (!DeviceUtils.isEmptyOrNull(pkg)) {
                String markUrl = "market://details?id=" + pkg;
                Uri uri = Uri.parse(markUrl);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.setPackage("com.android.vending");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if ((canResolveIntent(context, intent))) {
                    context.startActivity(intent);
                } else {
                    String storeUrl = "https://play.google.com/store/apps/details?id=" + pkg;
                    Uri storUri = Uri.parse(storeUrl);
                    Intent intent2 = new Intent(Intent.ACTION_VIEW, storUri);
                    intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    if ((canResolveIntent(context, intent2))) {
                        context.startActivity(intent2);
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * istab=1 opens the URL in the in-app web page, and only when a browser that serves custom
     * tabs is installed. istab=2 hands it to an external viewer. Any other value, no handler or an
     * exception returns false.
     */
    public static boolean openUriByTab(Context context, final String url) {
        if (!DeviceUtils.isEmptyOrNull(url)) {
            Uri uri = Uri.parse(url);
            if (uri != null) {
                try {
                    String tab = uri.getQueryParameter("istab");
                    if (!DeviceUtils.isEmptyOrNull(tab)) {
                        if (tab.equals("1")) {
                            // Gives the package of an installed browser that supports custom tabs,
                            // or null; with none, the URL is not opened and false is returned.
                            String title = CustomTabsClient.getPackageName(context, null);
                            if (DeviceUtils.isEmptyOrNull(title)) {
                                return false;
                            }

                            CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                            builder.setToolbarColor(context.getResources()
                                    .getColor(R.color.white));
                            builder.setShowTitle(true);
                            builder.setCloseButtonIcon(BitmapFactory.decodeResource(context.getResources(),
                                    R.mipmap.icon_back));
                            builder.addDefaultShareMenuItem();
                            // The page opens with a white toolbar, the page title shown, a back
                            // icon as close button and a share item, and WebPageLauncher receives
                            // the full URL.
                            WebPageLauncher.launch(context, builder.build(), Uri.parse(url));
                            return true;
                        } else if (tab.equals("2")) {
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            if ((canResolveIntent(context, intent))) {
                                context.startActivity(intent);
                                return true;
                            }
                        }
                    }
                } catch (Exception e) {
                }
            }
        }
        return false;
    }

    public static void startWebActivity(Context pContext, Class pWebActivity, String pTitle, String pUrl) {
        // Passes an empty count, so the target always receives the count key.
        startWebActivityWithCount(pContext, pWebActivity, pTitle, pUrl, "");
    }

    public static void startWebActivityWithCount(Context pContext, Class pWebActivity, String pTitle, String pUrl, String pCount) {
        Intent it = new Intent(pContext, pWebActivity);
        Bundle bundle = new Bundle();
        bundle.putString("KEY_WEB_TITLE", pTitle);
        bundle.putString("KEY_WEB_URL", pUrl);
        bundle.putString("KEY_WEB_COUNTPAGE", pCount);
        it.putExtras(bundle);
        // NEW_TASK is always added so that a non-Activity context can start the page.
        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        pContext.startActivity(it);
    }

    /**
     * Only mode=2 in the query gives false; a missing or empty mode, an empty URL, or a URI whose
     * query cannot be read (getQueryParameter throws on opaque URIs such as mailto:) gives true.
     */
    public static boolean isNormalMode(String url) {
        if (!DeviceUtils.isEmptyOrNull(url)) {
            Uri uri = Uri.parse(url);
            if (uri != null) {
                try {
                    String mode = uri.getQueryParameter("mode");
                    if ("2".equals(mode)) {
                        return false;
                    } else {
                        return true;
                    }
                } catch (Exception e) {
                    if (LogUtils.enabled) {
                        LogUtils.logDebug(e.getMessage());
                    }
                }
            }
        }
        return true;
    }
}
