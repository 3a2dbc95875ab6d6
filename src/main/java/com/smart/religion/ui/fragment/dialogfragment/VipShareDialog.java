/*
 * Shows a full-width, undimmed dialog that offers a VIP reward, with a countdown to an end time
 * read from PreferenceStore and a button that claims the reward through MissionApi.fetchVipActive.
 * initView picks the title image by language, wires the close and get buttons, then calls
 * setupCountDown, which either shows the ended panel or starts the Chronometer. A successful claim
 * copies the returned VIP fields into the stored user info, notifies callback with 0 and dismisses
 * 200 ms later unless destroyed is set, while a failure leaves the dialog open. initView and
 * setupCountDown use the bound view fields directly.
 */
package com.smart.religion.ui.fragment.dialogfragment;

import android.content.DialogInterface;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.sdk.core.mission.MissionApi;
import com.bb.aa.ha.JsonCallback;
import com.bb.aa.util.DateUtils;
import com.bb.aa.util.DeviceInfo;
import com.bb.aa.util.DeviceUtils;
import com.bb.aa.util.LogUtils;
import com.bb.aa.util.UserPrefs;
import com.app.core.prefs.PreferenceStore;
import com.bb.aa.base.BaseDialogFragment;
import com.evtator.common.api.model.MemberVipSub;
import com.evtator.common.api.model.UserInfoDetail;
import com.evtator.common.mission.api.response.VipActiveData;
import com.evtator.common.mission.api.response.VipActiveResponse;
import com.smart.religion.R;
import com.smart.religion.widget.Chronometer;

public class VipShareDialog extends BaseDialogFragment {

    /**
     * Each view field is assigned by VipShareDialog_ViewBinding from the view with the same id and
     * set back to null by its unbind.
     */
    @BindView(R.id.title_img)
    public ImageView titleImg;
    @BindView(R.id.do_close)
    public ImageView doClose;
    @BindView(R.id.time_tv)
    public Chronometer timeTv;
    @BindView(R.id.do_get)
    public TextView doGet;
    @BindView(R.id.collect_tip_tv)
    public TextView collectTipTv;
    @BindView(R.id.count_down_lin)
    public LinearLayout countDownLin;
    @BindView(R.id.count_down_over_lin)
    public LinearLayout countDownOverLin;

    public static VipShareDialog newInstance() {
        return new VipShareDialog();
    }

    private void onCloseClicked(View view) {
        dismiss();
    }

    private void onGetClicked(View view) {
        // Taps for which DateUtils.isRepeat1000ms returns true are dropped before any request is
        // made.
        if (DateUtils.isRepeat1000ms()) {
            return;
        }
        claimVipReward();
    }

    /**
     * Runs from the Chronometer finish listener set in setupCountDown and leaves the same panels
     * visible as the already-ended branch there.
     */
    private void onCountDownFinished(Chronometer chronometer) {
        LogUtils.logDebug("vip 倒计时结束");
        countDownLin.setVisibility(View.GONE);
        countDownOverLin.setVisibility(View.VISIBLE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_fragment_vip_share;
    }

    @Override
    public float getWidthPercent() {
        return 1f;
    }

    @Override
    public float getDimAmount() {
        return 0.0f;
    }

    @Override
    public int getDialogHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public void initView() {
        super.initView();
        if (DeviceInfo.isEnglishUser()) {
            titleImg.setImageResource(R.mipmap.dialog_vip_share_title_bg_for_eng);
        } else {
            titleImg.setImageResource(R.mipmap.dialog_vip_share_title_bg);
        }
        doClose.setOnClickListener(view -> onCloseClicked(view));
        doGet.setOnClickListener(view -> onGetClicked(view));
        setupCountDown();
    }

    public final void claimVipReward() {
        // Without a stored token no request is made and no loading indicator appears.
        if (DeviceUtils.isEmptyOrNull(UserPrefs.getToken())) {
            return;
        }
        showLoading();
        MissionApi missionApi = new MissionApi();
        missionApi.fetchVipActive(new JsonCallback<VipActiveResponse>() {
            @Override
            public void onSuccess(VipActiveResponse response) {
                // Loading is hidden in either case; when data is null the stored user info is left
                // as is, yet the callback still gets 0 and the dialog still closes.
                VipActiveData data = response.getData();
                hideLoading();
                if (data != null) {
                    UserInfoDetail userInfoDetail = com.bb.aa.user.UserPrefs.getUserInfo();
                    if (userInfoDetail != null && userInfoDetail.vip != null) {
                        // vip更新
                        MemberVipSub vip = userInfoDetail.vip.getVip();
                        // With no existing VIP entry a fresh MemberVipSub is created, so only the
                        // five fields copied below are set on it.
                        if (vip == null) {
                            vip = new MemberVipSub();
                        }
                        vip.setLevel(data.getLevel());
                        vip.setInviter(data.getInviter());
                        vip.setExpireTime(data.getExpireTime());
                        vip.setInviterCount(data.getInviterCount());
                        vip.setActivityEndTime(data.getActivityEndTime());
                        userInfoDetail.vip.setVip(vip);
                        // Saving the object back means later reads of the stored user info see the new
                        // level, inviter counts and end time.
                        com.bb.aa.user.UserPrefs.saveUserInfo(userInfoDetail);
                    }
                }
                // The callback is notified before the destroyed check, so a listener hears of the
                // claim even when the dialog is already gone.
                if (callback != null) {
                    callback.onResult(0, null);
                }
                if (destroyed) {
                    return;
                }
                // close the dialog shortly after the reward has been applied
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Checked again inside the runnable because the dialog can be torn down
                        // during the 200 ms delay.
                        if (destroyed) {
                            return;
                        }
                        dismiss();
                    }
                }, 200L);
            }

            // On failure the loading indicator is hidden, the message is shown and the dialog stays open.
            @Override
            public void onFailure(int code, String message) {
                hideLoading();
                // A message that is empty or null produces no toast.
                if (destroyed || getContext() == null || DeviceUtils.isEmptyOrNull(message)) {
                    return;
                }
                Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public final void setupCountDown() {
        // 设置倒计时
        long activityEndTime = PreferenceStore.getInstance().get("VIP_SHARE_END_TIME", 0L);
        // Remaining time is the stored end minus the wall clock; with no stored value the default
        // 0L makes it negative, so the ended panel shows, while exactly 0 still takes the
        // countdown branch.
        long countDownMillis = activityEndTime - System.currentTimeMillis();
        if (countDownMillis < 0) {
            countDownLin.setVisibility(View.GONE);
            countDownOverLin.setVisibility(View.VISIBLE);
            return;
        }

        // 未倒计时结束，显示倒计时内容
        countDownLin.setVisibility(View.VISIBLE);
        countDownOverLin.setVisibility(View.GONE);
        // %1$2d : %2$02d : %3$02d : %4$02d
        timeTv.setsElapsedFormatDDHHMMSS("%1$2d : %2$02d : %3$02d : %4$02d");
        //  %1$2d : %2$02d : %3$02d
        timeTv.setsElapsedFormatHMMSS("%1$2d : %2$02d : %3$02d");
        // %1$02d : %2$02d
        timeTv.setsElapsedFormatMMSS("%1$02d : %2$02d");
        // With the formats above, 3 days 4 h 5 min 6 s in the four-field pattern prints as " 3 :
        // 04 : 05 : 06": the first field is space-padded to width 2, the rest zero-padded.
        timeTv.showNegative = false;
        timeTv.countDownZeroOver = true;
        timeTv.setCountDown(true);
        timeTv.stop();
        // The wall-clock end is moved onto the elapsedRealtime timeline: with elapsedRealtime
        // 1,000,000 and the end 90,000 ms from now, the base is 1,090,000, the uptime instant at
        // which the activity ends.
        timeTv.setBase(SystemClock.elapsedRealtime() + activityEndTime - System.currentTimeMillis());
        timeTv.start();
        timeTv.mOnCountdownFinishListener = chronometer -> onCountDownFinished(chronometer);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

}
