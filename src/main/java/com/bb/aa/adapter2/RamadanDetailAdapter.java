/*
 * Renders RamadanDetailTxtContentItem entries either as a text block or as an image fitted to the
 * screen width, with a progress bar showing while an image loads. For image items, convert passes
 * the URL to ImageLoader and also fetches the decoded bitmap through the Fresco pipeline. When the
 * bitmap arrives on the UI thread, its size sets the image view's height so the aspect ratio is
 * kept, and the progress bar is hidden. A tag on the row view records the item bound last, so a
 * result fetched for an earlier item of a recycled row is ignored.
 */
package com.bb.aa.adapter2;

import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.RelativeLayout;
import com.bb.aa.action.ImageLoader;
import com.app.core.density.DensityUtil;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.bb.aa.util.DeviceUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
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
import com.smart.religion.R;
import com.smart.religion.model.RamadanDetailTxtContentItem;
import com.bb.aa.util.ScreenUtils;


public class RamadanDetailAdapter extends BaseQuickAdapter<RamadanDetailTxtContentItem, BaseViewHolder> implements LoadMoreModule {

    public RamadanDetailAdapter() {
        super(R.layout.item_ramadan_detail);
    }

    @Override
    public void convert(BaseViewHolder helper, RamadanDetailTxtContentItem item) {
        if (item == null) {
            return;
        }

        // Records which item this row currently shows, so image results for an earlier item are ignored.
        helper.itemView.setTag(R.id.iv_image, item);

        // Shown on every bind. Text rows hide it at once; image rows hide it from the callbacks below.
        helper.setVisible(R.id.progress_bar_item_ramadan_detail, true);

        // Type 1 is text, and the progress bar goes away at once. Every other type treats getData
        // as an image URL.
        if (item.getType() == 1) {
            helper.setVisible(R.id.tv_content, true);
            helper.setGone(R.id.iv_image, true);
            helper.setText(R.id.tv_content, DeviceUtils.nullToEmpty(item.getData()));
            helper.setGone(R.id.progress_bar_item_ramadan_detail, true);
        } else {
            helper.setGone(R.id.tv_content, true);
            helper.setVisible(R.id.iv_image, true);
            ImageLoader.loadUrlImage(item.getData(), helper.getView(R.id.iv_image));

            // The same Uri is set on the view again once its height is known.
            Uri uri = Uri.parse(item.getData());

            ImageDecodeOptions decodeOptions = ImageDecodeOptions.newBuilder()
                    .build();

            // With FULL_FETCH as the lowest permitted level, the pipeline may go as far as the
            // network; auto-rotate applies the image's stored orientation.
            ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(uri)
                    .setImageDecodeOptions(decodeOptions)
                    .setAutoRotateEnabled(true)
                    .setLowestPermittedRequestLevel(ImageRequest.RequestLevel.FULL_FETCH)
                    .setProgressiveRenderingEnabled(true)
                    .build();

            // Every bind of an image row starts a new fetch, even for an item that was bound
            // before.
            DataSource<CloseableReference<CloseableImage>> dataSource = Fresco.getImagePipeline()
                    .fetchDecodedImage(imageRequest, this);

            // Callbacks run through UiThreadImmediateExecutorService, so they are on the UI
            // thread, where changing views is allowed.
            dataSource.subscribe(new BaseBitmapDataSubscriber() {
                @Override
                public void onNewResultImpl(Bitmap bitmap) {

                    if (getContext() == null) {
                        return;
                    }

                    // This is a reference check. If the row has since been bound to another item,
                    // the result belongs to the old item, so nothing is resized or hidden.
                    if (helper.itemView.getTag(R.id.iv_image) != item) {
                        return;
                    }

                    if (bitmap == null) {
                        helper.setGone(R.id.progress_bar_item_ramadan_detail, true);
                        return;
                    }

                    int imageWidth = bitmap.getWidth();
                    int imageHeight = bitmap.getHeight();
                    // Zero sizes would divide by zero in the height formula, so they only hide the
                    // progress bar.
                    if (imageWidth > 0 && imageHeight > 0) {
                        // Fit the image to the screen width minus margins, keeping its aspect ratio
                        int realWidth = ScreenUtils.getScreenWidth() - DensityUtil.dpToPx(getContext(), 50);
                        // For example, a 1080 px screen at density 3 loses 150 px for the 50dp
                        // margin, leaving 930. An 800x600 bitmap then gives 930*600/800 = 697 px,
                        // because the integer division truncates.
                        int realHeight = realWidth * imageHeight / imageWidth;

                        SimpleDraweeView imageView = helper.getView(R.id.iv_image);
                        RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
                        param.height = realHeight;
                        imageView.setLayoutParams(param);

                        // The Uri is set again after the resize, so the view draws at the new
                        // height.
                        imageView.setImageURI(uri);
                        helper.setGone(R.id.progress_bar_item_ramadan_detail, true);
                    } else {
                        helper.setGone(R.id.progress_bar_item_ramadan_detail, true);
                    }
                }

                @Override
                public void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {

                    if (getContext() == null) {
                        return;
                    }

                    if (helper.itemView.getTag(R.id.iv_image) != item) {
                        return;
                    }

                    // Only the progress bar is hidden; the image view keeps whatever ImageLoader
                    // put there.
                    helper.setGone(R.id.progress_bar_item_ramadan_detail, true);
                }
            }, UiThreadImmediateExecutorService.getInstance());
        }

    }
}
