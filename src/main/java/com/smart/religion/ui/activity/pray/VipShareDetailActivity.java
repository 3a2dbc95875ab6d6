/*
 * Shows the VIP benefit screen with the user's invite progress and shares invite content.
 * initStatusBar loads the stored user info and finishes the activity unless the vip data, config
 * and vip record are all present. It then fills the progress bar, the bottom text, the header and
 * the benefit list from them. vipConfig and vipSub are kept in fields because shareContent, run
 * from the invite button, reads them later.
 */
package com.smart.religion.ui.activity.pray;

import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bb.aa.adapter2.VipBenefitsAdapter;
import com.bb.aa.user.UserPrefs;
import com.bb.aa.util.DeviceInfo;
import com.bb.aa.util.DeviceUtils;
import com.bb.aa.util.ImageLoader;
import com.bb.aa.util.LogUtils;
import com.bb.aa.util.ShareHelper;
import com.bb.aa.util.ScreenUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.evtator.common.api.model.MemberConfigSub;
import com.evtator.common.api.model.MemberVipData;
import com.evtator.common.api.model.MemberVipSub;
import com.evtator.common.api.model.UserInfoDetail;
import com.evtator.common.base.view.activity.BaseActivity;
import com.qmuiteam.qmui.widget.QMUIProgressBar;
import com.smart.religion.R;
import com.smart.religion.model.VipShareBenefitsItem;

import java.util.ArrayList;
import java.util.List;

public class VipShareDetailActivity extends BaseActivity {
    @BindView(R.id.left_icon)
    public ImageView leftIcon;
    @BindView(R.id.title_tv)
    public TextView titleTv;
    @BindView(R.id.title_normal_dev)
    public View titleNormalDev;
    @BindView(R.id.v_status_bar)
    public View v_status_bar;
    @BindView(R.id.title_wrapper_lin)
    public LinearLayout titleWrapperLin;
    @BindView(R.id.benefits_img)
    public ImageView benefitsImg;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.bottom_tv)
    public TextView bottomTv;
    @BindView(R.id.progress)
    public QMUIProgressBar progressBar;
    @BindView(R.id.progress_tv)
    public TextView progressTv;
    @BindView(R.id.do_invite)
    public TextView doInvite;

    /**
     * The config part of the user's vip data: invite target, benefit list, free text, and share
     * image, text and type.
     */
    public MemberConfigSub vipConfig;
    /**
     * The user's own vip record, read here for the invite count.
     */
    public MemberVipSub vipSub;

    @Override
    public int getLayoutId() {
        return R.layout.vip_share_detail_lay;
    }

    /**
     * The back icon closes the screen, and the invite button runs shareContent.
     */
    @OnClick({R.id.leftIcon, R.id.doInvite})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.leftIcon:
                finish();
                break;
            case R.id.doInvite:
                shareContent();
                break;
        }
    }

    @Override
    public void initStatusBar() {
        super.initStatusBar();
        setupWindow();

        // Any missing level of the stored user data closes the screen before any view is filled.
        UserInfoDetail user = UserPrefs.getUserInfo();
        if (user == null) {
            finish();
            return;
        }
        MemberVipData vipData = user.vip;
        if (vipData == null) {
            LogUtils.logDebug("vip 用户信息里vip数据为null");
            finish();
            return;
        }
        vipConfig = vipData.getConfig();
        if (vipConfig == null) {
            LogUtils.logDebug("vip config数据为null");
            finish();
            return;
        }
        vipSub = vipData.getVip();
        if (vipSub == null) {
            LogUtils.logDebug("vip vip数据为null");
            finish();
            return;
        }

        // The text is not clamped: 7 invites against a target of 5 shows "7/5".
        progressTv.setText(vipSub.getInviterCount() + "/" + vipConfig.getInviter());
        progressBar.setMaxValue(vipConfig.getInviter());
        // 进度不超过邀请目标数
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Skips the update if the views were unbound during the 100 ms delay.
                if (unbound) {
                    return;
                }

                // The bar is capped at the target: 7 invites with a target of 5 set it to 5, while
                // 3 invites set it to 3. Both updates are animated.
                if (vipSub.getInviterCount() - vipConfig.getInviter() > 0) {
                    progressBar.setProgress(vipConfig.getInviter(), true);
                } else {
                    progressBar.setProgress(vipSub.getInviterCount(), true);
                }
            }
        }, 100);

        // Builds one line: the first text, the target number, the "then" text and freeText. The
        // number and the free text are colored color284C66.
        SpanUtils spanUtils = new SpanUtils();
        spanUtils
                .append(getResources().getString(R.string.share_bottom_first))
                .append(" ")
                .append(vipConfig.getInviter() + "")
                .setForegroundColor(getResources().getColor(R.color.color284C66))
                .append(" ")
                .append(getResources().getString(R.string.share_bottom_then))
                .append(" ")
                .append(vipConfig.getFreeText())
                .setForegroundColor(getResources().getColor(R.color.color284C66));
        bottomTv.setText(spanUtils.create());

        titleNormalDev.setVisibility(View.GONE);
        // Sizes the spacer view to the status bar height by editing its layout params in place.
        ViewGroup.LayoutParams layoutParams = v_status_bar.getLayoutParams();
        layoutParams.height = ScreenUtils.getStatusBarHeight(currentActivity);
        titleTv.setTextColor(getResources().getColor(R.color.white));
        titleTv.setText(R.string.vip_benefit);
        leftIcon.setImageResource(R.mipmap.top_back_white);

        // Chooses the benefit artwork by language: the English image for English users, the Arabic
        // one otherwise.
        if (DeviceInfo.isEnglishUser()) {
            benefitsImg.setImageResource(R.mipmap.share_detail_English);
        } else {
            benefitsImg.setImageResource(R.mipmap.share_detail__Arab);
        }

        BaseQuickAdapter vipBenefitsAdapter = new VipBenefitsAdapter();
        recyclerView.setAdapter(vipBenefitsAdapter);

        String benefits = vipConfig.getBenefits();
        if (!DeviceUtils.isEmptyOrNull(benefits)) {
            // Benefits arrive as one comma-separated string: "A,B,C" gives three rows named A, B
            // and C. An empty or null string leaves the list unset.
            String[] aryBenefits = benefits.split(",");
            List<VipShareBenefitsItem> aryVipBenefits = new ArrayList<>();
            for (int i = 0; i < aryBenefits.length; i++) {
                VipShareBenefitsItem item = new VipShareBenefitsItem();
                item.setName(aryBenefits[i]);
                aryVipBenefits.add(item);
            }
            vipBenefitsAdapter.setList(aryVipBenefits);
        }
    }

    /**
     * Shares text alone when there is no share image, otherwise the image with its text. shareType
     * 1 uses shareText, 2 uses shareTextToWhatsapp, and other values share no text.
     */
    public final void shareContent() {
        if (DeviceUtils.isEmptyOrNull(vipConfig.getShareImage())) {
            if (DeviceUtils.isEmptyOrNull(vipConfig.getShareText())) {
                // Nothing is shared when both the image and the text are empty.
                return;
            }

            // 文字分享
            if (vipConfig.getShareType() == 1) {
                ShareHelper.shareText(this, vipConfig.getShareText(), 11);
            } else if (vipConfig.getShareType() == 2) {
                ShareHelper.shareTextToWhatsapp(currentActivity, vipConfig.getShareText(), 11);
            }
        } else {
            // The file name is chosen before loading, so the saved bitmap is written under it.
            final String fileName = DeviceUtils.getPngFileName();
            showCancelableLoading();
            ImageLoader.loadProgressive(this, vipConfig.getShareImage(), new BaseBitmapDataSubscriber() {
                @Override
                public void onNewResultImpl(Bitmap bitmap) {
                    // If the activity was unbound before the image arrived, nothing is shared.
                    if (unbound) {
                        return;
                    }
                    dismissLoading();
                    // 图片分享
                    Uri imgUri = ShareHelper.saveBitmapUri(bitmap, fileName);
                    ShareHelper.shareToWhatsapp(
                            currentActivity,
                            imgUri,
                            vipConfig.getShareText(),
                            vipConfig.getShareType() == 2,
                            11);
                }

                @Override
                public void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
                    // When the image fails to load, falls back to the same text share as the
                    // no-image case.
                    dismissLoading();
                    if (DeviceUtils.isEmptyOrNull(vipConfig.getShareText())) {
                        return;
                    }

                    // 文字分享
                    if (vipConfig.getShareType() == 1) {
                        ShareHelper.shareText(currentActivity, vipConfig.getShareText(), 11);
                    } else if (vipConfig.getShareType() == 2) {
                        ShareHelper.shareTextToWhatsapp(currentActivity, vipConfig.getShareText(), 11);
                    }
                }
            });
        }
    }
}
