/*
 * Hosts a prayer popup over a transparent activity and, after the popup, may offer a star-rating
 * dialog. Flags for music and tracking come from the intent, both on first start and on
 * onNewIntent. Each intent rebuilds the popup, replacing any popup still showing. When the popup
 * is dismissed, maybeShowScorePopup checks the daily flag, the stored remaining-popup count and a
 * server limit. Every branch ends in closeDialog, which finishes the activity, either at once or
 * after the rating dialog closes. Showing the rating dialog decrements the stored count and marks
 * it shown for the day.
 */
package com.smart.religion.ui.activity.others;

import android.content.Intent;
import android.os.Bundle;

import com.bb.aa.base.BaseDialogFragment;
import com.bb.aa.ha.JsonCallback;
import com.bb.aa.dialog2.PrayerPopupDialog;
import com.bb.aa.member.MemberApi;
import com.bb.aa.user.UserPrefs;
import com.bb.aa.util.DateUtils;
import com.bb.aa.util.DeviceUtils;
import com.bb.aa.util.EventTracker;
import com.bb.aa.util.LogUtils;
import com.evtator.common.api.model.scoreconfig.ScoreConfig;
import com.evtator.common.api.model.scoreconfig.ScoreResultResponse;
import com.evtator.common.base.view.activity.BaseActivity;
import com.smart.religion.R;
import com.smart.religion.ui.dialog.StarScoreDialog;

import java.util.Date;

public class TransparentPrayTipDialogActivity extends BaseActivity {

    /**
     * Defaults used when the intent has no extras. They are replaced only when a bundle is
     * present.
     */
    public boolean playMusic = false;
    public boolean doTracker = true;
    public PrayerPopupDialog prayDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_transparent;
    }

    @Override
    public void initStatusBar() {
        super.initStatusBar();
        readIntentExtras(getIntent());

        // Records that the prayer popup has been shown today. The check keeps it from being
        // written more than once a day.
        if (!UserPrefs.isQidaoShownToday()) {
            UserPrefs.markQidaoShownToday();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LogUtils.logDebug("onNewIntent");
        // A new intent re-reads the extras and shows a fresh popup in this same activity.
        readIntentExtras(intent);

    }

    /**
     * 讀取并初始化intent
     */
    public final void readIntentExtras(Intent intent) {

        Bundle bundle = intent.getExtras();
        // Without a bundle the previous values are kept, which on a new intent are those of the
        // earlier intent.
        if (bundle != null) {
            playMusic = bundle.getBoolean("playMusic", false);
            doTracker = bundle.getBoolean("doTracker", true);
            LogUtils.logDebug("alive playMusic：" + playMusic + "  doTracker:" + doTracker);
        }

        // The popup is shown whether or not extras were present.
        showPrayDialog();
    }

    /**
     * 关闭禱告彈窗
     */
    public final void closeDialog() {
        LogUtils.logDebug("祷告弹窗关闭");
        finish();
    }

    /**
     * 显示禱告彈窗
     */
    public final void showPrayDialog() {
        Long singleCount = 0L;
        // Today's date as yyyyMMdd parsed into a number. It stays 0 if formatting returns an empty
        // string.
        String dateFormat = DateUtils.formatDate(new Date(), "yyyyMMdd");
        if (!DeviceUtils.isEmptyOrNull(dateFormat)) {
            singleCount = Long.parseLong(dateFormat);
        }
        // Any popup already showing has its playback stopped and is dismissed before being
        // replaced, so two popups never play at once.
        if (prayDialog != null) {
            prayDialog.stopPlayback();
            prayDialog.dismiss();
        }
        prayDialog = PrayerPopupDialog.newInstance(playMusic, doTracker);
        // The popup cannot be dismissed by back or by an outside tap, so it closes only through
        // its own controls, which lead to onDismiss.
        prayDialog.setCancelable(false);
        prayDialog.setToday(singleCount);
        prayDialog.setCallback(new BaseDialogFragment.AdCallback() {
            @Override
            public void onDismiss() {
                //进行评分弹窗
                maybeShowScorePopup();
            }

            @Override
            public void onResult(int requestType, Object data) {
            }
        });

        // Uses the support fragment manager, so the popup follows this activity's lifecycle.
        prayDialog.showDialog(getSupportFragmentManager());
    }

    /**
     * 可以显示的话，显示评分弹窗并上报
     */
    public final void maybeShowScorePopup() {
        //已经弹过评分弹窗
        if (UserPrefs.isScoreDialogShownToday()) {
            // The rating dialog is shown at most once per day. After that, the activity simply
            // closes.
            closeDialog();
            return;
        }
        final ScoreConfig scoreConfig = UserPrefs.getScoreConfig();
        if (scoreConfig != null) {
            // popupMax is the stored number of rating popups still allowed. Zero or less closes
            // the activity without asking the server.
            if (scoreConfig.popupMax > 0) {
                MemberApi mMemberApi = new MemberApi();
                mMemberApi.fetchScoreLimit(new JsonCallback<ScoreResultResponse>() {
                    @Override
                    public void onFailure(int code, String msg) {
                        // A network failure skips the rating and closes.
                        closeDialog();
                    }

                    @Override
                    public void onSuccess(ScoreResultResponse response) {
                        // Only a data value of 1 allows the rating dialog. Any other value closes
                        // the activity.
                        if (response.data == 1) {
                            StarScoreDialog starScoreDialog = StarScoreDialog.newInstance();

                            starScoreDialog.showDialog(getSupportFragmentManager());
                            starScoreDialog.setListener(new StarScoreDialog.RatingListener() {
                                @Override
                                public void onDismissed() {
                                    // The activity stays open while the rating dialog is up, and
                                    // it finishes when that dialog is dismissed.
                                    closeDialog();
                                }
                            });
                            EventTracker.logEvent2(10080);
                            // The remaining count drops by one and is saved. For example, a
                            // popupMax of 1 becomes 0, so later days close at the popupMax check.
                            scoreConfig.popupMax--;
                            UserPrefs.saveScoreConfig(scoreConfig);
                            // Setting the daily flag makes a second popup dismissal on the same
                            // day close immediately.
                            UserPrefs.markScoreDialogShownToday();

                        } else {
                            closeDialog();
                        }
                    }
                });
            } else {
                closeDialog();
            }
        } else {
            closeDialog();
        }
    }
}
