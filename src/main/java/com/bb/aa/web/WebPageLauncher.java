package com.bb.aa.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsIntent;

/**
 * Opens a page in a custom tab of the browser that offers the custom tabs service.
 */
public final class WebPageLauncher {
    public static void launch(Context context, CustomTabsIntent customTabsIntent, Uri uri) {
        String packageName = CustomTabsClient.getPackageName(context, null);
        if (packageName != null) {
            customTabsIntent.intent.setPackage(packageName);
        }
        // A context that is not an activity can only start the tab in a new task.
        if (!(context instanceof Activity)) {
            customTabsIntent.intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        customTabsIntent.launchUrl(context, uri);
    }
}
