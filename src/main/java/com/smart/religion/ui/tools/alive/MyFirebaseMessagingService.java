/*
 * Firebase Cloud Messaging entry point. A new token is sent to DeviceDataRt for registration, but
 * only when a user token is also stored. When the new token differs from the one saved under
 * PUSH_TOKEN_FCM, it is saved there and ConfigCache.configLoaded is set to true. Each incoming
 * data message becomes a PushConfigItem, which is handed to LocalPushHelper.loadBannerThenPush.
 */
package com.smart.religion.ui.tools.alive;

import android.content.Context;
import android.text.TextUtils;

import com.app.core.prefs.PreferenceStore;
import com.app.util.LocalPushHelper;
import com.bb.aa.util.ConfigCache;
import com.bb.aa.util.DeviceUtils;
import com.bb.aa.util.JsonUtils;
import com.bb.aa.util.LogUtils;
import com.bb.aa.util.UserPrefs;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.smart.religion.model.PushConfigItem;
import com.smart.religion.ui.data.DeviceDataRt;

import java.util.HashMap;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Registration is skipped when either the FCM token or the stored user token is null or empty.
     * The request carries channel "fcm" and the FCM token as the device.
     */
    public final void saveDeviceToken(final Context mContext, String refreshedToken) {
        if (!DeviceUtils.isEmptyOrNull(refreshedToken) && !DeviceUtils.isEmptyOrNull(UserPrefs.getToken())) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("channel", "fcm");
            params.put("device", refreshedToken);
            DeviceDataRt.INSTANCE.registerDevice(params);
        }
    }

    public final void uploadToken(String refreshedToken) {
        saveDeviceToken(this, refreshedToken);
    }


    @Override
    public void onNewToken(String token) {
        String refreshedToken = token;
        LogUtils.logDebug("Refreshed token: " + refreshedToken);
        // Runs before the empty check below; saveDeviceToken makes its own check.
        uploadToken(refreshedToken);
        if(!DeviceUtils.isEmptyOrNull(refreshedToken)){
            LogUtils.logDebug("firebase onNewToken Token: " + refreshedToken);
            // 如果FCM Token没有变化，不更新配置
            if (!TextUtils.equals(PreferenceStore.getInstance().getString("PUSH_TOKEN_FCM", ""), refreshedToken)) {
                PreferenceStore.getInstance().putString("PUSH_TOKEN_FCM", refreshedToken);
                ConfigCache.configLoaded = true;
            }
        }
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // The message's data carries the fields that StartActivity reads from an FCM launch
        // (title, content, jump, banner, ...): it is shown as a local push, whose tap jumps.
        PushConfigItem item = JsonUtils.fromJson(JsonUtils.toJson(remoteMessage.getData()), PushConfigItem.class);
        if (item != null) {
            LocalPushHelper.loadBannerThenPush(this, item);
        }
    }
}
