/*
 * Shows a full-width, undimmed dialog with the user's VIP invite progress, expiry date, benefit
 * list and a countdown, all drawn from the VIP data in the stored user info, plus a button that
 * requests an upgrade through MissionApi.upgradeVip. initView reads that data, dismisses at once
 * if a required part is missing, fills the texts, progress bar and benefits adapter, wires the
 * buttons and finally calls setupCountDown. setupCountDown reads the vipSub field that initView
 * sets, so it depends on that order. A successful upgrade writes the returned fields back into the
 * stored user info, notifies callback and closes the dialog after 200 ms.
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

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bb.aa.adapter2.VipBenefitsAdapter;
import com.sdk.core.mission.MissionApi;
import com.bb.aa.ha.JsonCallback;
import com.bb.aa.util.DateUtils;
import com.bb.aa.util.DeviceInfo;
import com.bb.aa.util.DeviceUtils;
import com.bb.aa.util.LogUtils;
import com.bb.aa.util.UserPrefs;
import com.bb.aa.base.BaseDialogFragment;
import com.blankj.utilcode.util.SpanUtils;
import com.evtator.common.api.model.MemberConfigSub;
import com.evtator.common.api.model.MemberNextSub;
import com.evtator.common.api.model.MemberVipData;
import com.evtator.common.api.model.MemberVipSub;
import com.evtator.common.api.model.UserInfoDetail;
import com.evtator.common.mission.api.response.VipActiveData;
import com.evtator.common.mission.api.response.VipActiveResponse;
import com.qmuiteam.qmui.widget.QMUIProgressBar;
import com.smart.religion.R;
import com.smart.religion.model.VipShareBenefitsItem;
import com.smart.religion.widget.Chronometer;

import java.util.ArrayList;
import java.util.List;

public class VipShareProgressDialog extends BaseDialogFragment {

    /**
     * Each view field is assigned by VipShareProgressDialog_ViewBinding from the view with the
     * same id and set back to null by its unbind.
     */
    @BindView(R.id.title_img)
    public ImageView titleImg;
    @BindView(R.id.benefits_img)
    public ImageView benefitsImg;
    @BindView(R.id.do_close)
    public ImageView doClose;
    @BindView(R.id.time_tv)
    public Chronometer timeTv;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.invite_pro_tv)
    public TextView inviteProTv;
    @BindView(R.id.expires_tv)
    public TextView expiresTv;
    @BindView(R.id.bottom_tv)
    public TextView bottomTv;
    @BindView(R.id.progress_tv)
    public TextView progressTv;
    @BindView(R.id.progressBar)
    public QMUIProgressBar progressBar;
    @BindView(R.id.do_get)
    public TextView doGet;
    @BindView(R.id.progress_lin)
    public LinearLayout progressLin;
    @BindView(R.id.collect_tip_tv)
    public TextView collectTipTv;
    @BindView(R.id.count_down_lin)
    public LinearLayout countDownLin;
    @BindView(R.id.count_down_over_lin)
    public LinearLayout countDownOverLin;

    /**
     * The VIP entry read in initView; setupCountDown and the delayed progress runnable read it
     * afterwards.
     */
    public MemberVipSub vipSub;

    public static VipShareProgressDialog newInstance() {
        return new VipShareProgressDialog();
    }

    private void onCloseClicked(View view) {
        dismiss();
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
        return R.layout.dialog_fragment_vip_share_progress;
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

        // Each missing level (user info, vip data, config, vip entry) dismisses the dialog and
        // returns before any listener or countdown is set up; only nextSub may be null.
        UserInfoDetail userInfoDetail = com.bb.aa.user.UserPrefs.getUserInfo();
        if (userInfoDetail == null) {
            dismiss();
            return;
        }
        MemberVipData vipData = userInfoDetail.vip;
        if (vipData == null) {
            LogUtils.logDebug("vip 用户信息里vip数据为null");
            dismiss();
            return;
        }
        MemberConfigSub config = vipData.getConfig();
        if (config == null) {
            LogUtils.logDebug("vip config数据为null");
            dismiss();
            return;
        }

        vipSub = vipData.getVip();
        if (vipSub == null) {
            LogUtils.logDebug("vip vip数据为null");
            dismiss();
            return;
        }
        MemberNextSub nextSub = vipData.getNext();

        // Shows inviterCount over the vip entry's inviter value, such as "3/10", inside the string
        // resource.
        inviteProTv.setText(getResources().getString(R.string.dialog_vip_share_progress_invite_pro,
                vipSub.getInviterCount() + "/" + vipSub.getInviter()));

        if (nextSub != null) {
            progressLin.setVisibility(View.VISIBLE);
            progressTv.setText(vipSub.getInviterCount() + "/" + nextSub.getInviter());
            progressBar.setMaxValue(nextSub.getInviter());
            // The bar is filled 100 ms later with the animate flag on, and the runnable checks
            // destroyed because the dialog may be gone by then.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (destroyed) {
                        return;
                    }
                    // Caps progress at the bar maximum: with count 7 and next 5, 7-5=2 > 0 so the
                    // bar gets 5; with count 5 and next 5 the difference is 0 and the count 5 is
                    // used, the same value.
                    boolean invited = vipSub.getInviterCount() - nextSub.getInviter() > 0;
                    if (invited) {
                        progressBar.setProgress(nextSub.getInviter(), true);
                    } else {
                        progressBar.setProgress(vipSub.getInviterCount(), true);
                    }
                }
            }, 100L);
        } else {
            // With no next tier the whole progress row is hidden.
            progressLin.setVisibility(View.GONE);
        }

        // The expiry line formats getActivityEndTime with the pattern yyyy/MM/dd.
        String expiresTimeDesc = getResources().getString(R.string.dialog_vip_share_progress_expires,
                DateUtils.formatMillis(vipSub.getActivityEndTime(), "yyyy/MM/dd"));
        expiresTv.setText(expiresTimeDesc);

        // Builds one styled string from four parts joined by spaces; each setForegroundColor
        // applies to the span appended just before it, so only the config inviter number and the
        // free text are coloured.
        SpanUtils spanUtils = new SpanUtils();
        spanUtils.append(getResources().getString(R.string.dialog_vip_share_progress_bottom_invite_free_tip_1));
        spanUtils.append(" ");
        spanUtils.append(config.getInviter() + "");
        spanUtils.setForegroundColor(getResources().getColor(R.color.G12_color_1B1A24_100));
        spanUtils.append(" ");
        spanUtils.append(getResources().getString(R.string.dialog_vip_share_progress_bottom_invite_free_tip_2));
        spanUtils.append(" ");
        spanUtils.append(config.getFreeText());
        spanUtils.setForegroundColor(getResources().getColor(R.color.G12_color_1B1A24_100));
        bottomTv.setText(spanUtils.create());

        if (DeviceInfo.isEnglishUser()) {
            titleImg.setImageResource(R.mipmap.dialog_vip_share_progress_title_bg_for_eng);
            benefitsImg.setImageResource(R.mipmap.dialog_vip_share_progress_title_benefits_text_for_eng);
        } else {
            titleImg.setImageResource(R.mipmap.dialog_vip_share_progress_title_bg);
            benefitsImg.setImageResource(R.mipmap.dialog_vip_share_progress_title_benefits_text);
        }

        doClose.setOnClickListener(view -> onCloseClicked(view));
        doGet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                claimVipReward();
            }
        });

        // The adapter is attached even when there are no benefits, in which case no list is set on
        // it.
        VipBenefitsAdapter adapter = new VipBenefitsAdapter();
        recyclerView.setAdapter(adapter);
        String benefitsStr = config.getBenefits();
        if (!DeviceUtils.isEmptyOrNull(benefitsStr)) {
            // Benefits arrive as one comma-separated string: "a,b,c" yields three items, and by
            // String.split rules "a,b," yields two since trailing empty pieces are dropped, while
            // an empty piece between commas becomes an item with an empty name.
            String[] split = benefitsStr.split(",");
            List<VipShareBenefitsItem> list = new ArrayList<>();
            for (int i = 0; i < split.length; i++) {
                VipShareBenefitsItem item = new VipShareBenefitsItem();
                item.setName(split[i]);
                list.add(item);
            }
            adapter.setList(list);
        }

        // Must stay after the vipSub null check above, since setupCountDown reads vipSub without
        // checking it.
        setupCountDown();
    }

    /**
     * Same flow as the share dialog's claim, but through upgradeVip.
     */
    public final void claimVipReward() {
        // No request is made without a stored token.
        if (DeviceUtils.isEmptyOrNull(UserPrefs.getToken())) {
            return;
        }
        showLoading();
        MissionApi missionApi = new MissionApi();
        missionApi.upgradeVip(new JsonCallback<VipActiveResponse>() {
            @Override
            public void onSuccess(VipActiveResponse response) {
                // When data is null nothing is saved, but the callback still gets 0 and the dialog
                // still closes.
                VipActiveData data = response.getData();
                hideLoading();
                if (data != null) {
                    UserInfoDetail userInfoDetail = com.bb.aa.user.UserPrefs.getUserInfo();
                    if (userInfoDetail != null && userInfoDetail.vip != null) {
                        // vip更新
                        MemberVipSub vip = userInfoDetail.vip.getVip();
                        // A new MemberVipSub gets only the five fields copied here.
                        if (vip == null) {
                            vip = new MemberVipSub();
                        }
                        vip.setLevel(data.getLevel());
                        vip.setInviter(data.getInviter());
                        vip.setExpireTime(data.getExpireTime());
                        vip.setInviterCount(data.getInviterCount());
                        vip.setActivityEndTime(data.getActivityEndTime());
                        userInfoDetail.vip.setVip(vip);
                        // Saving the updated object lets the next read of the stored user info,
                        // including the one in initView, see the new counts and end time.
                        com.bb.aa.user.UserPrefs.saveUserInfo(userInfoDetail);
                    }
                }
                // The callback runs before the destroyed check, so it fires even if the dialog is
                // gone.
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
                        // Checked again because the dialog can be destroyed during the 200 ms
                        // wait.
                        if (destroyed) {
                            return;
                        }
                        dismiss();
                    }
                }, 200L);
            }

            @Override
            public void onFailure(int code, String message) {
                // Loading is hidden first; the toast is skipped when destroyed, when there is no
                // context, or when the message is empty or null, and the dialog stays open in
                // every case.
                hideLoading();
                if (destroyed || getContext() == null || DeviceUtils.isEmptyOrNull(message)) {
                    return;
                }
                Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public final void setupCountDown() {
        // 设置倒计时
        long activityEndTime = vipSub.getActivityEndTime();
        // Uses the vip entry's activity end time rather than a stored preference; a negative
        // remainder shows the ended panel, while exactly 0 starts the countdown.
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
        // The formats above render, for example, 1 h 2 min 3 s in the three-field pattern as " 1 :
        // 02 : 03".
        timeTv.showNegative = false;
        timeTv.countDownZeroOver = true;
        timeTv.setCountDown(true);
        timeTv.stop();
        // Base = elapsedRealtime + (end - now): with elapsedRealtime 500,000 and 60,000 ms left,
        // the base is 560,000, the uptime moment the activity ends.
        timeTv.setBase(SystemClock.elapsedRealtime() + vipSub.getActivityEndTime() - System.currentTimeMillis());
        timeTv.start();
        timeTv.mOnCountdownFinishListener = chronometer -> onCountDownFinished(chronometer);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }
}
