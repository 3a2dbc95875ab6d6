/*
 * Shows the full text of a locally stored push notification and a banner ad below it.
 * initStatusBar first styles the title bar. It then reads a PushConfigItem from the launching
 * intent and binds it to the views, and it starts the banner ad last. Any image is first fetched
 * and decoded through the Fresco pipeline so that its size is known. The image view is then
 * resized to keep the bitmap's aspect ratio across the screen width before it is handed the URI.
 * The activity finishes at once when the intent carries no push item.
 */
package com.smart.religion.ui.activity.others;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bb.aa.ads.AdManager;
import com.app.core.density.DensityUtil;
import com.bb.aa.util.DisplayUtils;
import com.bb.aa.util.ScreenUtils;
import com.bb.aa.util.DateUtils;
import com.bb.aa.util.DeviceUtils;
import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ImageDecodeOptions;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.evtator.common.base.view.activity.BaseActivity;
import com.smart.religion.R;
import com.smart.religion.model.PushConfigItem;

public class LocalPushDetailActivity extends BaseActivity {

    @BindView(R.id.default_left_icon)
    public ImageView leftIcon;
    @BindView(R.id.title_tv)
    public TextView titleTv;
    @BindView(R.id.title_normal_dev)
    public View titleNormalDev;
    @BindView(R.id.v_status_bar)
    public View v_status_bar;
    @BindView(R.id.iv_img)
    public SimpleDraweeView img;
    @BindView(R.id.content_tv)
    public TextView contentTv;

    /**
     * Looked up by id in initStatusBar rather than bound with BindView, so it is null until
     * initStatusBar runs.
     */
    public FrameLayout adContainer;

    /**
     * Set from the intent's "data" extra in loadPushData. bindPushData reads it without a null
     * check, so it must be set first.
     */
    public PushConfigItem pushConfig;

    @OnClick({R.id.default_left_icon})
    public void OnClick(View v) {
        // Ignores a tap that comes too soon after the previous one, so a double tap on back cannot
        // call finish twice.
        if (DateUtils.isRepeat300ms()) {
            return;
        }

        switch (v.getId()) {
            case R.id.default_left_icon:
                finish();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_local_push_detail;
    }

    @Override
    public void initStatusBar() {
        super.initStatusBar();
        leftIcon.setImageResource(R.drawable.icon_back);
        titleTv.setTextColor(getResources().getColor(R.color.color_v3_333333));
        titleNormalDev.setVisibility(View.GONE);
        // Sizes the placeholder view to the real status bar height, so the title bar sits just
        // below it.
        v_status_bar.getLayoutParams().height = ScreenUtils.getStatusBarHeight(currentActivity);
        adContainer = findViewById(R.id.common_front_dialog_ad_native);

        // The push data is bound before the ad is requested. The ad container was assigned above,
        // so it is available to loadBannerAd.
        loadPushData();
        loadBannerAd();
    }

    public final void loadPushData() {
        Bundle extras = getIntent().getExtras();
        // The activity cannot show anything without extras, so it closes itself instead of binding
        // empty views.
        if (extras == null) {
            finish();
            return;
        }
        // A missing key or a missing object both give null here, and both close the screen.
        pushConfig = (PushConfigItem) extras.getSerializable("data");
        if (pushConfig == null) {
            finish();
            return;
        }
        bindPushData();
    }

    public final void loadBannerAd() {
        AdManager.showBannerAd(this, getLifecycle(), adContainer, "banner_content_native", "AD_POSITION_COMMON2_BANNER");
    }

    public final void bindPushData() {
        // A non-empty tips string takes the title slot. Otherwise the push title is used.
        // nullToEmpty keeps setText from receiving null.
        if (!DeviceUtils.isEmptyOrNull(pushConfig.getTips())) {
            titleTv.setText(DeviceUtils.nullToEmpty(pushConfig.getTips()));
        } else {
            titleTv.setText(DeviceUtils.nullToEmpty(pushConfig.getTitle()));
        }
        contentTv.setText(DeviceUtils.nullToEmpty(pushConfig.getMessage()));
        // With no image URL the image view is hidden, and only the text is shown.
        if (DeviceUtils.isEmptyOrNull(pushConfig.getImage())) {
            img.setVisibility(View.GONE);
        } else {
            Uri imgUrl = Uri.parse(pushConfig.getImage());
            ImageDecodeOptions imageDecodeOptions =
                    ImageDecodeOptions.newBuilder().build();

            // A full fetch is permitted, so the image may come from the network when it is not in
            // any cache.
            ImageRequest imageRequests = ImageRequestBuilder.newBuilderWithSource(imgUrl)
                    .setImageDecodeOptions(imageDecodeOptions)
                    .setAutoRotateEnabled(true)
                    .setLowestPermittedRequestLevel(ImageRequest.RequestLevel.FULL_FETCH)
                    .setProgressiveRenderingEnabled(true)
                    .build();

            // The image is decoded only to learn its width and height in the subscriber. The
            // drawee view loads it again from the same URI once it has been sized.
            DataSource<CloseableReference<CloseableImage>> dataSource =
                    Fresco.getImagePipeline().fetchDecodedImage(imageRequests, this);

            dataSource.subscribe(new BaseBitmapDataSubscriber() {
                @Override
                protected void onNewResultImpl(Bitmap bitmap) {
                    // Returns early when the unbound flag is set or the binding has already
                    // cleared img, so a late result never touches released views.
                    if (unbound || img == null) {
                        return;
                    }
                    if (bitmap == null) {
                        img.setVisibility(View.GONE);
                        return;
                    }
                    int bitmapWidth = bitmap.getWidth();
                    int bitmapHeight = bitmap.getHeight();

                    // When a dimension is not positive, the view is left as it was and no URI is
                    // set.
                    if (bitmapWidth > 0 && bitmapHeight > 0) {
                        img.setVisibility(View.VISIBLE);
                        // Scales the height to the screen width minus 30dp. For example, on a
                        // 1080px-wide screen at density 3 the margin is 90px, giving a width of
                        // 990. An 800x600 bitmap then gives 990*600/800 = 742px. The
                        // multiplication comes before the integer division so that precision is
                        // kept.
                        int height = (DisplayUtils.getScreenWidth() - DensityUtil.dp2px(currentActivity, 30.0F)) * bitmapHeight / bitmapWidth;
                        // The cast requires the image view's parent to be a LinearLayout.
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) img.getLayoutParams();
                        layoutParams.height = height;
                        img.setLayoutParams(layoutParams);

                        img.setImageURI(imgUrl);
                    }
                }

                @Override
                protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
                    // A failure hides the image so that the empty space is removed. The unbound
                    // and null checks guard against views already released.
                    if (unbound) {
                        return;
                    }
                    if (img != null) {
                        img.setVisibility(View.GONE);
                    }
                }
            }, UiThreadImmediateExecutorService.getInstance());
        }
    }
}
