/*
 * Sharing helpers: two send plain text through the system chooser, and one of these also raises a
 * stored daily mission count; a third posts a link through the Facebook share dialog. The dialog's
 * callbacks go to a lazily created CallbackManager kept in a static field. The hosting activity
 * has to pass its activity results to that manager for the callbacks to fire.
 */
package com.bb.aa.action;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.ads.mission.DailyMissionStore;
import com.bb.aa.util.DeviceUtils;
import com.bb.aa.util.LogUtils;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.evtator.common.mission.api.bean.DailyMission;

/**
 * 分享辅助工具
 */
public class ShareHelper {

    public static CallbackManager shareCallbackManager;

    /**
     * The manager is created on first use and reused afterwards, so every dialog registers on the
     * same one.
     */
    public static CallbackManager getCallbackManager(){
        if(shareCallbackManager == null){
            shareCallbackManager = CallbackManager.Factory.create();
        }
        return shareCallbackManager;
    }

    /**
     * 分享文本并打开分享弹框，并累计分享任务计数
     */
    public static void shareAppText(Context context, String shareText) {

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // A fixed suffix with the app link is appended after a line break to every shared text.
        intent.putExtra(Intent.EXTRA_TEXT, shareText + "\n - Muslim Adhan \n https://link.example/app");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(Intent.createChooser(intent, "Share"));
        // Mission 31 is loaded and, if it exists, its count rises by one and is saved back. This
        // happens as soon as the chooser opens, whether or not the user ends up sharing.
        DailyMission dailyMission = DailyMissionStore.getMission(31);
        if(dailyMission != null){
            dailyMission.count += 1;
            LogUtils.logWithTag("MISSION_HELPER", "share计数：" + dailyMission.count);
            DailyMissionStore.saveMission(dailyMission);
        }
    }

    /**
     * 分享文本并打开分享弹框
     */
    public static void shareText(Context context, String shareText) {

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, shareText);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(Intent.createChooser(intent, "Share"));
    }

    /**
     * 直接触发fb分享
     */
    public static void shareFacebookLink(Activity activity, String shareText, String shareUrl){
        ShareDialog shareDialog = new ShareDialog(activity);
        // Success and cancel are ignored, and only errors are logged.
        shareDialog.registerCallback(getCallbackManager(), new FacebookCallback<Sharer.Result>() {
            @Override
            public void onSuccess(Sharer.Result shareResult) {
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onError(FacebookException error) {
                LogUtils.logDebug("facebook onError: " + error.getMessage());
            }

        });
        ShareLinkContent report = new ShareLinkContent.Builder()
                .setContentUrl(Uri.parse(shareUrl))
                .setQuote(DeviceUtils.nullToEmpty(shareText))
                .build();
        // AUTOMATIC lets the SDK choose how to present the link and quote.
        shareDialog.show(report, ShareDialog.Mode.AUTOMATIC);
    }


}
