/*
 * Binds the home screen's mixed list of cards (feed, recommendation, last-read, guide tip, reading
 * plan and Ramadan), picking the layout and binder by each item's type number. It also routes taps
 * on their child views to share screens, the Quran reader, donation or Ramadan detail pages. The
 * constructor maps type numbers to layouts and registers the clickable child ids; convert
 * dispatches to one bind method per type, and handleChildClick switches on the same numbers. The
 * fields prayCount and prayed are shared between the pray tap handler and bindRamadan: a tap
 * records the prayer, updates both fields and refreshes the whole list so the Ramadan card rebinds
 * with the new count. Recommendation images are fetched through Fresco and matched back to their
 * view by a tag, so a recycled view ignores results meant for an earlier item.
 */
package com.bb.aa.adapter2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.bb.aa.cache.PlanReminder;
import com.bb.aa.cache.ReadingRecord;
import com.app.core.display.DensityUtils;
import com.bb.aa.util.DisplayUtils;
import org.greenrobot.eventbus.EventBus;
import com.bb.aa.repository.HomeDataHelper;
import com.bb.aa.util.CollectionUtils;
import com.bb.aa.util.DateUtils;
import com.bb.aa.util.DeviceInfo;
import com.bb.aa.util.DeviceUtils;
import com.bb.aa.util.EventLogKt;
import com.bb.aa.util.EventTracker;
import com.bb.aa.util.IntentJumper;
import com.bb.aa.util.LogUtils;
import com.bb.aa.util.ScreenUtils;
import com.bb.aa.util.ShareHelper;
import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.garvalix.labs.androidquran.model.LastReadData;
import com.garvalix.labs.androidquran.model.plan.PlanBean;
import com.garvalix.labs.androidquran.ui.CommonShareActivity;
import com.garvalix.labs.androidquran.ui.PagerActivity;
import com.garvalix.labs.androidquran.view.QuranPlanView;
import com.smart.religion.R;
import com.smart.religion.model.HomeFeedItem;
import com.smart.religion.model.HomeItem;
import com.smart.religion.model.HomeRecommendItem;
import com.smart.religion.model.event.ShowRamadanPrayTipMsg;
import com.smart.religion.ui.activity.donation.DonationListActivity;
import com.smart.religion.ui.activity.ramadan.RamadanDetailActivity;
import com.smart.religion.widget.RamadanCountdownView;
import java.util.List;
import androidx.lifecycle.LifecycleOwner;



public class HomeAdapter extends BaseMultiItemQuickAdapter<HomeItem, BaseViewHolder> {
    /**
     * Passed to ShareHelper when a feed card shares an image; set by the constructor.
     */
    public LifecycleOwner lifecycleOwner;
    /**
     * Count shown in tv_pray_count on the Ramadan card. It starts at 0 and is written only through
     * setPrayCount after a pray tap.
     */
    public int prayCount;
    /**
     * False by default, so the Ramadan card offers the tv_pray button until a tap in this adapter
     * sets it; it is not read back from HomeDataHelper here.
     */
    public boolean prayed;

    /**
     * Each type number here must match what HomeItem.getItemType returns, because
     * BaseMultiItemQuickAdapter picks the layout by that value; types 1 and 7 use different
     * layouts but share the same binding and click handling.
     */
    public HomeAdapter(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
        addItemType(1, R.layout.item_home_feed);
        addItemType(7, R.layout.item_home_feed_image);
        addItemType(3, R.layout.item_home_lastread);
        addItemType(2, R.layout.item_home_recommend);
        addItemType(4, R.layout.item_home_thrid);
        addItemType(5, R.layout.item_home_guide_tip);
        addItemType(6, R.layout.item_home_quranplan);
        addItemType(8, R.layout.item_home_ramadan);
        // Registering child ids in the constructor means every card's buttons already deliver taps
        // to handleChildClick before the first bind.
        initChildClickListeners();
    }

    @SuppressLint("NonConstantResourceId")
    public final void initChildClickListeners() {
        addChildClickViewIds(R.id.btn_continue_read);
        addChildClickViewIds(R.id.btn_start_read);
        addChildClickViewIds(R.id.layout_share);
        addChildClickViewIds(R.id.tv_share);
        addChildClickViewIds(R.id.btn_comment);
        addChildClickViewIds(R.id.btn_download);
        addChildClickViewIds(R.id.layout_donation);
        addChildClickViewIds(R.id.tv_pray);
        addChildClickViewIds(R.id.layout_tip_title);
        addChildClickViewIds(R.id.layout_tip_folder);
        setOnItemChildClickListener((adapter, view, position) -> handleChildClick(adapter, view, position));
    }

    /**
     * Feed, last-read/third and recommend cases finish inside the switch. Type 8 is the only case
     * that falls through to the view-id checks at the end. Types 5, 6 and any unlisted type return
     * without action.
     */
    private void handleChildClick(BaseQuickAdapter adapter2, View view, int position) {
        // Drops a repeat tap inside the window DateUtils.isRepeat300ms checks, so a double tap
        // does not open two screens or record two prayers.
        if (DateUtils.isRepeat300ms()) return;
        HomeItem dataItem = getItem(position);
        int itemType = dataItem.getItemType();
        switch (itemType) {
            case 1, 7 -> {
                HomeFeedItem data = dataItem.feedItem;
                // The view id is not checked for feed cards. Any registered child tap shares when
                // guide is empty, or when guide is set and share equals 1. Only a card with guide
                // text and share not equal to 1 forwards the tap to the item click listener.
                if (TextUtils.isEmpty(data.guide) || (!TextUtils.isEmpty(data.guide) && data.share == 1)) {//分享
                    //feed分享
                    if (!TextUtils.isEmpty(data.share_text)) {
                        // Text sharing takes priority over image sharing; with both share_text and
                        // share_image empty the tap does nothing.
                        Intent intent = new Intent(getContext(), CommonShareActivity.class);
                        // With Arabic text present, it becomes the main share content and
                        // share_text the subtitle. For example, arabic "" and share_text "X" sends
                        // only share_content "X".
                        if (TextUtils.isEmpty(data.arabic)) {
                            intent.putExtra("share_content", data.share_text);
                        } else {
                            intent.putExtra("share_content", data.arabic);
                            intent.putExtra("sub_share_content", data.share_text);
                        }
                        getContext().startActivity(intent);
                    } else if (!TextUtils.isEmpty(data.share_image)) {
                        try {
                            // Image sharing needs an Activity context; otherwise the tap is
                            // ignored. Any exception is logged only when LogUtils.enabled is true.
                            if (getContext() instanceof Activity) {
                                ShareHelper.shareImageWithCallback((Activity) getContext(), lifecycleOwner, data.share_image, getContext().getString(R.string.share_image_title), false, 10);
                            }
                        } catch (Exception e) {
                            if (LogUtils.enabled) LogUtils.logDebug("Exception: " + e.getMessage());
                        }
                    }
                } else {//评论or下载
                    // Comment and download taps are passed on only when an item click listener is set; otherwise
                    // they are ignored.
                    if (getOnItemClickListener() != null)
                        getOnItemClickListener().onItemClick(this, view, position);
                }
            }
            // Donation applies only to type 4, while the read buttons are matched by view id for
            // both types. A donation tap still runs the inner switch, which matches neither read
            // button.
            case 3, 4 -> {
                if (itemType == 4 && view.getId() == R.id.layout_donation) {//捐赠
                    IntentJumper.startActivityByClass(getContext(), DonationListActivity.class);
                    EventLogKt.logEvent(10052);
                }
                switch (view.getId()) {
                    case R.id.btn_continue_read -> {
                        // The record is read again at tap time rather than taken from the bound
                        // card. A null record makes the tap do nothing.
                        LastReadData lastReadData = ReadingRecord.getLastReadPosition();
                        if (lastReadData == null) return;
                        Intent intent = new Intent(getContext(), PagerActivity.class);
                        // The sura and ayah extras place the reader at the saved verse; the same
                        // numbers are logged as strings with event 10029.
                        intent.putExtra("page", lastReadData.getSura());
                        intent.putExtra("extraJumpSura", lastReadData.getSura());
                        intent.putExtra("extraJumpAyha", lastReadData.getAyah());
                        getContext().startActivity(intent);
                        Bundle bundle = new Bundle();
                        bundle.putString("sura", String.valueOf(lastReadData.getSura()));
                        bundle.putString("ayah", String.valueOf(lastReadData.getAyah()));
                        EventTracker.logEventWithParams(10029, bundle);
                    }
                    case R.id.btn_start_read -> {
                        // Starting fresh opens sura 1, ayah 1 and logs "0" for both, which
                        // separates it from a continue tap under the same event number.
                        Intent intent = new Intent(getContext(), PagerActivity.class);
                        intent.putExtra("page", 1);
                        intent.putExtra("extraJumpSura", 1);
                        intent.putExtra("extraJumpAyha", 1);
                        getContext().startActivity(intent);
                        Bundle bundle = new Bundle();
                        bundle.putString("sura", "0");
                        bundle.putString("ayah", "0");
                        EventTracker.logEventWithParams(10029, bundle);
                    }
                }
                return;
            }
            case 2 -> {
                HomeRecommendItem recommend = dataItem.recommend;

                switch (view.getId()) {
                    // layout_share opens the in-app share screen with an empty subtitle. tv_share
                    // hands the text to the ShareHelper in the action package, and skips that step
                    // when the content is null or empty.
                    case R.id.layout_share -> {
                        Intent intent = new Intent(getContext(), CommonShareActivity.class);
                        intent.putExtra("share_content", recommend.getContent());
                        intent.putExtra("sub_share_content", "");
                        getContext().startActivity(intent);
                    }
                    case R.id.tv_share -> {
                        if (!DeviceUtils.isEmptyOrNull(recommend.getContent())) {
                            com.bb.aa.action.ShareHelper.shareAppText(getContext(), recommend.getContent());
                        }
                        // Logged even when nothing was shared because the content was empty.
                        EventTracker.logEvent2(10047);
                    }
                }
                return;
            }
            // No return here, so control reaches the tv_pray and tip checks below; all other cases
            // leave the method earlier.
            case 8 -> {
                //斋月卡片，在下面处理
            }
            default -> {
                return;
            }
        }
        // The order matters. Recording comes first so the count read next includes this tap;
        // notifyDataSetChanged then rebinds every card so bindRamadan shows layout_pray with the
        // new count; the EventBus post tells other subscribers a tip should show.
        if (view.getId() == R.id.tv_pray) {
            //打卡
            LogUtils.logDebug("点击pray");
            // Set before the rebind, so bindRamadan hides tv_pray and shows the count row.
            setPrayed(true);
            HomeDataHelper.recordRamadanPrayer();
            int count = HomeDataHelper.getRamadanPrayCount();
            setPrayCount(count);
            notifyDataSetChanged();
            EventBus.getDefault().post(new ShowRamadanPrayTipMsg());
            EventTracker.logEvent2(10110);
        } else if (view.getId() == R.id.layout_tip_title) {
            //斋月页面
            IntentJumper.startActivityByClass(getContext(), RamadanDetailActivity.class);
            // Both tip areas open the same page; the "type" value, "1" here and "2" below, records
            // which area was tapped.
            EventLogKt.logWithBlock(10111, bundle -> bundle.putString("type", "1"));
        } else if (view.getId() == R.id.layout_tip_folder) {
            //斋月页面
            IntentJumper.startActivityByClass(getContext(), RamadanDetailActivity.class);
            EventLogKt.logWithBlock(10111, bundle -> bundle.putString("type", "2"));
        }
    }

    @Override
    public void convert(BaseViewHolder helper, HomeItem item) {
        if (item == null) return;
        // The holder's view type is the item type the adapter used to choose the layout, so it
        // matches the cases in handleChildClick.
        switch (helper.getItemViewType()) {
            case 1, 7 -> {
                bindFeed(helper, item);
            }
            case 2 -> {
                bindRecommend(helper, item);
            }
            case 3 -> {
                bindLastRead(helper);
            }
            case 5 -> {
                bindRedTip(helper, item);
            }
            case 6 -> {
                bindQuranPlan(helper);
            }
            case 8 -> {
                bindRamadan(helper, item);
            }
        }
    }

    /**
     * When the content is empty, tv_tip_content is hidden. Otherwise tv_tip_content is shown and
     * the text is written into tv_red_tip.
     */
    public final void bindRedTip(BaseViewHolder helper, HomeItem item) {
        if (DeviceUtils.isEmptyOrNull(item.redTipContent)) {
            helper.setGone(R.id.tv_tip_content, true);
        } else {
            helper.setGone(R.id.tv_tip_content, false)
                    .setText(R.id.tv_red_tip, DeviceUtils.nullToEmpty(item.redTipContent));
        }
    }

    /**
     * The plan list replaces the view's list only when it is non-empty; with an empty list the
     * view keeps whatever it had. The height refresh always runs.
     */
    public final void bindQuranPlan(BaseViewHolder helper) {
        QuranPlanView quran_plan_view = helper.getView(R.id.quran_plan_view);
        List<PlanBean> planList = PlanReminder.getPlanList();
        if (CollectionUtils.isCollectionNotEmpty(planList)) {
            quran_plan_view.setPlanList(planList);
        }
        quran_plan_view.refreshPagerHeight();
    }

    /**
     * Outside the Ramadan period the whole container is hidden and binding stops, so no countdown
     * listener is set. Inside it, the card shows one of two states. After the start time it shows
     * the Ramadan background and the folder title. Before it, it shows the pray background with
     * either the pray button or the pray count.
     */
    public final void bindRamadan(BaseViewHolder helper, HomeItem item) {
        //斋月时间
        if (HomeDataHelper.isRamadanPeriod()) {
            helper.setGone(R.id.rl_ramadan_main_container, false);
        } else {
            helper.setGone(R.id.rl_ramadan_main_container, true);
            return;
        }
        //是否已过开始时间
        boolean isPast = System.currentTimeMillis() - HomeDataHelper.getRamadanStartMillis() > 0L;
        if (isPast) {
            // English users get the _en background; everyone else gets the _ar one.
            helper.setImageResource(R.id.iv_ramadan_bg, DeviceInfo.isEnglishUser() ? R.mipmap.bg_home_ramadan_en : R.mipmap.bg_home_ramadan_ar);
            helper.setGone(R.id.tv_pray, true);
            helper.setGone(R.id.layout_pray, true);
            helper.setVisible(R.id.tv_tip_folder_title, true);
        } else {
            helper.setImageResource(R.id.iv_ramadan_bg, DeviceInfo.isEnglishUser() ? R.mipmap.bg_home_pray_en : R.mipmap.bg_home_pray_ar);
            if (prayed) {
                helper.setGone(R.id.tv_pray, true);
                helper.setGone(R.id.layout_pray, false);
                // prayCount is passed as a string into ramadan_pray_tip; for example, 3 becomes
                // "3" in the formatted text.
                helper.setText(R.id.tv_pray_count, getContext().getResources().getString(R.string.ramadan_pray_tip, "" + prayCount));
            } else {
                helper.setGone(R.id.tv_pray, false);
                helper.setGone(R.id.layout_pray, true);
            }
            helper.setGone(R.id.tv_tip_folder_title, true);
        }
        // The holder is reused across binds, so setting the listener on each bind replaces the one
        // set for this holder's previous item.
        RamadanCountdownView countdownView = helper.getView(R.id.ramadan_start_countdown);
        countdownView.setOnCountDownOverListener(new RamadanCountdownView.CountDownOverListener() {
            @Override
            public void onFastingStarted() {
                helper.setImageResource(R.id.iv_ramadan_bg, DeviceInfo.isEnglishUser() ? R.mipmap.bg_home_ramadan_en : R.mipmap.bg_home_ramadan_ar);
                helper.setGone(R.id.tv_pray, true);
                helper.setGone(R.id.layout_pray, true);
                helper.setVisible(R.id.tv_tip_folder_title, true);
                SpanUtils utils = new SpanUtils();
                utils.append(getContext().getResources().getString(R.string.home_ramadan_start_title)).append(" ");
                utils.append(getContext().getResources().getString(R.string.home_ramadan_start_desc));
                utils.setForegroundColor(getContext().getResources().getColor(R.color.button_text));
                helper.setText(R.id.tv_tip_folder_title, utils.create());
            }

            @Override
            public void onFastingEnded() {
                // Repeats the bind-time check, so the card still shows pray state if the countdown
                // ends before Ramadan's start.
                boolean isPast = System.currentTimeMillis() - HomeDataHelper.getRamadanStartMillis() > 0L;
                // After the start time this shows the Ramadan background with the end title and
                // description; before it, the card falls back to the same pray-state binding used
                // at bind time.
                if (isPast) {
                    helper.setImageResource(R.id.iv_ramadan_bg, DeviceInfo.isEnglishUser() ? R.mipmap.bg_home_ramadan_en : R.mipmap.bg_home_ramadan_ar);
                    helper.setGone(R.id.tv_pray, true);
                    helper.setGone(R.id.layout_pray, true);
                    helper.setVisible(R.id.tv_tip_folder_title, true);
                    SpanUtils utils = new SpanUtils();
                    utils.append(getContext().getResources().getString(R.string.home_ramadan_end_title)).append(" ");
                    utils.append(getContext().getResources().getString(R.string.home_ramadan_end_desc));
                    utils.setForegroundColor(getContext().getResources().getColor(R.color.button_text));
                    helper.setText(R.id.tv_tip_folder_title, utils.create());
                } else {
                    helper.setImageResource(R.id.iv_ramadan_bg, DeviceInfo.isEnglishUser() ? R.mipmap.bg_home_pray_en : R.mipmap.bg_home_pray_ar);
                    if (prayed) {
                        //打卡了
                        helper.setGone(R.id.tv_pray, true);
                        helper.setGone(R.id.layout_pray, false);
                        helper.setText(R.id.tv_pray_count, getContext().getResources().getString(R.string.ramadan_pray_tip, "" + prayCount));
                    } else {
                        helper.setGone(R.id.tv_pray, false);
                        helper.setGone(R.id.layout_pray, true);
                    }
                    helper.setGone(R.id.tv_tip_folder_title, true);
                }
            }
        });
    }

    /**
     * A null recommendation hides the title and buttons and makes the row INVISIBLE, which keeps
     * its space in the list. A dataType above 0 gives an expanded card with an image and up to 100
     * lines; otherwise the text is cut to 5 lines and the image is hidden.
     */
    public final void bindRecommend(BaseViewHolder helper, HomeItem item) {
        HomeRecommendItem recommend = item.recommend;
        if (recommend == null) {
            helper.setGone(R.id.recommend_title_layout, true)
                    .setGone(R.id.layout_btn, true);
            helper.itemView.setVisibility(View.INVISIBLE);
        } else {
            helper.setGone(R.id.recommend_title_layout, false)
                    .setGone(R.id.layout_btn, false)
                    .setGone(R.id.tv_share, item.getDataType() <= 0);
            helper.itemView.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_title, DeviceUtils.nullToEmptyStr(recommend.getTitle()));
            SimpleDraweeView ivRecommendHeader = helper.getView(R.id.iv_recommend_icon);
            ivRecommendHeader.setImageURI(recommend.getIcon());
            // The icon view is hidden when the icon URL is empty, after the URI has been set.
            ivRecommendHeader.setVisibility(TextUtils.isEmpty(recommend.getIcon()) ? View.GONE : View.VISIBLE);

            TextView tv_recommend = helper.getView(R.id.tv_recommend);
            tv_recommend.setText(DeviceUtils.nullToEmpty(recommend.getContent()));
            // In both branches without an image the tag is cleared, so a load still pending from
            // an earlier bind of this view finds a mismatched tag and returns.
            if (item.getDataType() > 0) {
                tv_recommend.setMaxLines(100);
                helper.setText(R.id.tv_recommend_share, R.string.group_group_share);
                SimpleDraweeView ivCover = helper.getView(R.id.tv_recommend_img);
                String url = recommend.getImage();
                if (!TextUtils.isEmpty(url)) {
                    ivCover.setVisibility(View.VISIBLE);
                    loadRecommendImage(ivCover, item, helper.getLayoutPosition());
                } else {
                    ivCover.setTag(R.id.tv_recommend_img, null);
                    ivCover.setVisibility(View.GONE);
                }
            } else {
                // Cuts the text after 5 lines with the given ellipsis string once layout has
                // measured the view.
                ScreenUtils.ellipsizeTextAfterLayout(tv_recommend, 5, "...        ");
                helper.getView(R.id.tv_recommend_img).setTag(R.id.tv_recommend_img, null);
                helper.setGone(R.id.tv_recommend_img, true)
                        .setText(R.id.tv_recommend_share, R.string.home_share);
            }
        }
    }

    /**
     * With a saved record, the time reads as formatMonthDayYear then HH:mm:ss, and the title as
     * "name sura:ayah", for example "Name 2:255". The read-days count gets the lastread_days
     * label. Start is hidden and continue shown; without a record the opposite applies, so the
     * buttons match the checks in handleChildClick.
     */
    public final void bindLastRead(BaseViewHolder helper) {
        LastReadData lastReadData = ReadingRecord.getLastReadPosition();
        if (lastReadData != null) {
            long lastTime = lastReadData.getLastReadTime();
            String time = DateUtils.formatMillis(lastTime, "HH:mm:ss");
            String ymd = DateUtils.formatMonthDayYear(lastTime);
            String hms = ymd + " " + time;
            helper.setText(R.id.tv_lastread_time, hms);
            helper.setText(R.id.tv_lastread_title, lastReadData.getSuraName() + " " + lastReadData.getSura() + ":" + lastReadData.getAyah());
            helper.setText(R.id.tv_lastread_content, lastReadData.getTranslation());
            String count = ReadingRecord.getSavedReadDaysCount() + " " + getContext().getString(R.string.lastread_days);
            helper.setText(R.id.tv_total_read_days, count);
            helper.setGone(R.id.btn_start_read, true)
                    .setVisible(R.id.btn_continue_read, true);
        } else {
            helper.setVisible(R.id.btn_start_read, true)
                    .setGone(R.id.btn_continue_read, true);
        }
    }

    public final void bindFeed(BaseViewHolder helper, HomeItem item) {
        HomeFeedItem data = item.feedItem;
        // A null feed leaves the recycled views with whatever the previous item bound.
        if (data == null) return;

        helper.setText(R.id.tv_feed_title, DeviceUtils.nullToEmptyStr(data.title))
                .setText(R.id.sub_feed_title, DeviceUtils.nullToEmptyStr(data.description))
                .setGone(R.id.tv_feed_title, DeviceUtils.isEmptyOrNull(data.title))
                .setText(R.id.tv_feed_content, DeviceUtils.nullToEmptyStr(data.summary))
                .setGone(R.id.tv_feed_content, DeviceUtils.isEmptyOrNull(data.summary));

        SimpleDraweeView iv_feed_pic = helper.getView(R.id.iv_feed_pic);
        // Fixes the image's width-to-height ratio from scale, so the view's height follows its
        // width before the image loads.
        iv_feed_pic.setAspectRatio(data.scale); //宽高比
        iv_feed_pic.setImageURI(data.image);

        boolean emptyIcon = DeviceUtils.isEmptyOrNull(data.icon);
        if (!emptyIcon) {
            helper.setGone(R.id.logo, false);
            com.bb.aa.action.ImageLoader.loadUrlImage(data.icon, helper.getView(R.id.logo));
        } else {
            helper.setGone(R.id.logo, true);
        }
        //整个title区都隐藏时
        helper.setGone(R.id.cl_feed_title,
                DeviceUtils.isEmptyOrNull(data.icon)
                        && DeviceUtils.isEmptyOrNull(data.title)
                        && DeviceUtils.isEmptyOrNull(data.summary));

        //处理分享和按钮
        boolean hasTxt = !TextUtils.isEmpty(data.guide);
        boolean hasImg = data.share == 1;

        if (!hasTxt && !hasImg) {//无分享
            helper.setGone(R.id.layout_feed_btn, true)
                    .setGone(R.id.tv_comment, true)
                    .setGone(R.id.btn_download, true)
                    .setGone(R.id.btn_comment, true);
        } else if (hasTxt && hasImg) {//评论or下载
            helper.setGone(R.id.layout_feed_btn, false)
                    .setGone(R.id.btn_download, true)
                    .setGone(R.id.tv_comment, false)
                    .setGone(R.id.btn_comment, false)
                    .setText(R.id.tv_comment, data.guide);
        } else {//分享
            helper.setGone(R.id.layout_feed_btn, false)
                    .setGone(R.id.tv_comment, true)
                    .setGone(R.id.btn_comment, true)
                    .setGone(R.id.btn_download, false)
                    .setText(R.id.btn_download, hasTxt ? data.guide : getContext().getResources().getString(R.string.share));
        }
        //feed处理
        hasTxt = !TextUtils.isEmpty(data.description);
        helper.setGone(R.id.sub_feed_title, !hasTxt);
        if (!hasTxt) {
            helper.setGone(R.id.layout_feed_btn, true);
        }

    }

    /**
     * The item is stored as the view's tag before fetching, and the callback applies only if the
     * tag still holds the same item, so a view recycled meanwhile keeps its new content. Results
     * arrive through the UI-thread executor, so layout changes run on the main thread. A failed
     * load is ignored and the view keeps its size.
     */
    public final void loadRecommendImage(SimpleDraweeView view, HomeItem data, int layoutPosition) {
        // Callers reach this only with a non-null recommendation and a non-empty image URL.
        ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(data.recommend.getImage())).build();
        view.setTag(R.id.tv_recommend_img, data);
        Fresco.getImagePipeline().fetchDecodedImage(imageRequest, this).subscribe(new BaseBitmapDataSubscriber() {
            @Override
            public void onNewResultImpl(Bitmap bitmap) {
                if (view.getTag(R.id.tv_recommend_img) != data) return;
                if (bitmap != null && !bitmap.isRecycled()) {
                    int bitmapWidth = bitmap.getWidth();
                    int bitmapHeight = bitmap.getHeight();
                    if (bitmapWidth > 0 && bitmapHeight > 0) {
                        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                        int width = DisplayUtils.getScreenWidth() - DensityUtils.dp2px(30.0F);
                        // The height keeps the bitmap's ratio at the screen width minus 30dp. For
                        // example, a 1080px screen at density 3 gives 990px; a 800x400 bitmap then
                        // gives 990*400/800 = 495.
                        layoutParams.height = width * bitmapHeight / bitmapWidth;
                    }

                    // Setting the URI after the size is known lets Fresco show the image at the
                    // new height; requestLayout applies the changed params.
                    if (data.getDataType() > 0) {
                        view.setImageURI(data.recommend.getImage());
                        view.requestLayout();
                    }
                }
            }

            @Override
            public void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
            }
        }, UiThreadImmediateExecutorService.getInstance());
    }

    /**
     * Only stores the value; the list must be refreshed for the Ramadan card to show it.
     */
    public void setPrayCount(int prayCount) {
        this.prayCount = prayCount;
    }

    /**
     * Only stores the flag; bindRamadan reads it on the next bind or countdown callback.
     */
    public void setPrayed(boolean prayed) {
        this.prayed = prayed;
    }

}
