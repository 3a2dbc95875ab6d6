/*
 * Renders the Ramadan detail screen as a multi-type list: the constructor maps view types 1 to 10
 * to layouts, and convert sends each item to a bind method chosen by its view type. Child clicks
 * reach onItemChildClick, which picks a branch by item type and view id, then calls the optional
 * actionListener and logs an event. The fastingStarted and fastingDayCount fields are shared state
 * that only bindPrayer reads, so changing them shows nothing until rows are rebound. The plan,
 * reminder, text, content and list cards each build a fresh nested adapter on every bind, and the
 * image card sizes itself from a Fresco-decoded bitmap.
 */
package com.bb.aa.adapter2;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.app.core.density.DensityUtil;
import com.bb.aa.repository.HomeDataHelper;
import com.bb.aa.util.ScreenUtils;
import com.bb.aa.util.DateUtils;
import com.bb.aa.util.DeviceInfo;
import com.bb.aa.util.DeviceUtils;
import com.bb.aa.util.EventLogKt;
import com.bb.aa.util.IntentJumper;
import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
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
import com.garvalix.labs.androidquran.ui.QuranPlanProgressActivity;
import com.smart.religion.R;
import com.smart.religion.model.RamadanDetailListItem;
import com.smart.religion.ui.activity.maker.MakerActivity;
import com.smart.religion.ui.activity.webview.WebviewActivity;
import com.smart.religion.widget.RamadanCountdownView;
import androidx.lifecycle.LifecycleOwner;



public class RamadanDetailAdapter2 extends BaseMultiItemQuickAdapter<RamadanDetailListItem, BaseViewHolder> {
    /**
     * May be null; every call site checks it first, so clicks still update state and log events
     * when no listener is set.
     */
    public RamadanActionListener actionListener;
    /**
     * Read only by bindPrayer to choose between the start button and the fasting status; set by
     * the start click or by setFastingStarted.
     */
    public boolean fastingStarted;
    /**
     * Shown only while fastingStarted is true; after a start click it is read back from
     * HomeDataHelper.
     */
    public int fastingDayCount;

    /**
     * Each item's getItemType must return one of these ten values to get a layout; child click ids
     * are registered once, here.
     */
    public RamadanDetailAdapter2(LifecycleOwner lifecycleOwner) {
        super();
        addItemType(1, R.layout.item_ramadan_countdown);
        addItemType(2, R.layout.item_ramadan_prayer);
        addItemType(3, R.layout.item_ramadan_plan);
        addItemType(4, R.layout.item_ramadan_reminders);
        addItemType(5, R.layout.item_ramadan_txt_content);
        addItemType(6, R.layout.item_ramadan_content);
        addItemType(7, R.layout.item_ramadan_item);
        addItemType(8, R.layout.item_ramadan_text);
        addItemType(9, R.layout.item_ramadan_recharge);
        addItemType(10, R.layout.item_ramadan_image);
        registerChildClickListeners();
    }

    @Override
    public void convert(final BaseViewHolder holder, RamadanDetailListItem item) {
        // A null item returns before any binding, so the row keeps whatever its recycled view last
        // showed.
        if (null == item) {
            return;
        }

        // Any view type without a case here falls to default, and its inflated layout is left
        // unbound.
        switch (holder.getItemViewType()) {
            case 1:
                bindCountdown(holder, item);
                break;
            case 2:
                bindPrayer(holder, item);
                break;
            case 3:
                bindPlan(holder, item);
                break;
            case 4:
                bindReminders(holder, item);
                break;
            case 5:
                bindTxtContent(holder, item);
                break;
            case 6:
                bindContent(holder, item);
                break;
            case 7:
                bindContentList(holder, item);
                break;
            case 8:
                bindText(holder, item);
                break;
            case 10:
                bindImage(holder, item);
                break;
            default:
                break;
        }
    }

    @SuppressLint("NonConstantResourceId")
    public final void registerChildClickListeners() {
        addChildClickViewIds(R.id.prayAction);
        addChildClickViewIds(R.id.ll_start);
        addChildClickViewIds(R.id.iv_image);
        addChildClickViewIds(R.id.ll_ff_pray);
        addChildClickViewIds(R.id.ll_small_sit);
        addChildClickViewIds(R.id.ll_long_sit);

        setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapter, view, position));
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Returns early when DateUtils.isRepeat300ms reports a repeated tap, so a double tap
        // cannot record the fast twice.
        if (DateUtils.isRepeat300ms()) return;
        RamadanDetailListItem item = getItem(position);
        // Dispatch goes by item type first and by clicked view id second, so each id acts only
        // inside the card types listed here.
        switch (item.getItemType()) {
            case 2:
                if (view.getId() == R.id.ll_start) {
                    fastingStarted = true;
                    // The count is read back after recording, so the day number shown comes from
                    // the stored count and not from a local increment.
                    HomeDataHelper.recordRamadanPrayer();
                    fastingDayCount = HomeDataHelper.getRamadanPrayCount();
                    // Rebinds every row, so bindPrayer swaps the start button for the status; the
                    // nested adapters are rebuilt too.
                    notifyDataSetChanged();
                    if (actionListener != null) {
                        actionListener.onFastingStarted();
                    }
                    EventLogKt.logEvent(10115);
                }
                break;
            case 4:
                if (view.getId() == R.id.prayAction) {
                    if (actionListener != null) {
                        actionListener.onPrayerCardClick();
                    }
                    EventLogKt.logEvent(10119);
                }
                break;
            // The three ids become action codes 1, 2 and 3 for onItemAction; any other child click
            // on this card does nothing.
            case 8:
                if (view.getId() == R.id.ll_ff_pray) {
                    if (actionListener != null) {
                        actionListener.onItemAction(1, item);
                    }
                } else if (view.getId() == R.id.ll_small_sit) {
                    if (actionListener != null) {
                        actionListener.onItemAction(2, item);
                    }
                } else if (view.getId() == R.id.ll_long_sit) {
                    if (actionListener != null) {
                        actionListener.onItemAction(3, item);
                    }
                }
                break;
            // The view id is not checked, so any registered child click on an image card opens
            // MakerActivity.
            case 10:
                IntentJumper.startActivityByClass(getContext(), MakerActivity.class);
                EventLogKt.logEvent(10118);
                break;
            default:
                break;
        }

    }

    /**
     * Called from a plan card's item click, so position indexes planAdapter, not this adapter; the
     * plan id travels under the key "plan_id", and a null name is logged as an empty string.
     */
    private void openPlanProgress(RamadanPlanAdapter planAdapter, BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(getContext(), QuranPlanProgressActivity.class);
        intent.putExtra("plan_id", planAdapter.getItem(position).getPlanId());
        getContext().startActivity(intent);
        EventLogKt.logWithBlock(10116, bundle -> {
            bundle.putString("type", DeviceUtils.nullToEmpty(planAdapter.getItem(position).getName()));
        });
    }

    /**
     * The card is hidden entirely outside the Ramadan period. Inside it, the title and hint depend
     * on whether the current time has passed the start of this Hijri year's Ramadan.
     */
    public final void bindCountdown(BaseViewHolder holder, RamadanDetailListItem item) {
        // Both branches set the card's visibility, because a recycled holder may come in hidden or
        // shown.
        if (HomeDataHelper.isRamadanPeriod()) {

            holder.setGone(R.id.card_countdown, false);

            // The same cutoff (HomeDataHelper.getRamadanStartMillis) is read in onFastingEnded
            // and in RamadanPlanAdapter.
            if (System.currentTimeMillis() - HomeDataHelper.getRamadanStartMillis() > 0){

                // A difference above zero means strictly after the start: with start 1,000 ms and
                // now 1,500 ms it is 500, so the started title shows; at exactly 1,000 ms it is 0,
                // and the not-started branch runs. The title image is the English or Arabic
                // variant, chosen by DeviceInfo.isEnglishUser.
                holder.setImageResource(R.id.iv_title, DeviceInfo.isEnglishUser()?R.mipmap.ic_title_eng:R.mipmap.ic_title_ara);
                holder.setVisible(R.id.tv_countdown_hint, true);
            }else {
                holder.setImageResource(R.id.iv_title, DeviceInfo.isEnglishUser()?R.mipmap.ic_title_start_eng:R.mipmap.ic_title_start_ara);
                // Before the start the hint is removed from the layout (gone), not just hidden.
                holder.setGone(R.id.tv_countdown_hint, true);
            }
            ((RamadanCountdownView)holder.getView(R.id.ramadan_countdown_view)).setOnCountDownOverListener(new RamadanCountdownView.CountDownOverListener() {
                @Override
                public void onFastingStarted() {
                    holder.setImageResource(R.id.iv_title, DeviceInfo.isEnglishUser()?R.mipmap.ic_title_eng:R.mipmap.ic_title_ara);
                    holder.setVisible(R.id.tv_countdown_hint, true);
                    holder.setVisible(R.id.tv_countdown_hint, true);
                    SpanUtils spanUtils = new SpanUtils();
                    spanUtils.append(getContext().getResources().getString(R.string.ramadan_countdown_waiting));
                    spanUtils.append(" ");
                    spanUtils.append(getContext().getResources().getString(R.string.ramadan_counting));
                    // SpanUtils applies this color to the text appended last, here only the
                    // counting string.
                    spanUtils.setForegroundColor(getContext().getResources().getColor(R.color.color_010C22));
                    holder.setText(R.id.tv_countdown_hint, spanUtils.create());
                }

                @Override
                public void onFastingEnded() {
                    // The cutoff is checked again here rather than assumed, so the card shows the
                    // remaining-time hint after the start and no hint before it.
                    if (System.currentTimeMillis() - HomeDataHelper.getRamadanStartMillis() > 0){

                        holder.setImageResource(R.id.iv_title, DeviceInfo.isEnglishUser()?R.mipmap.ic_title_eng:R.mipmap.ic_title_ara);
                        holder.setVisible(R.id.tv_countdown_hint, true);
                        SpanUtils spanUtils = new SpanUtils();
                        spanUtils.append(getContext().getResources().getString(R.string.ramadan_countdown_remaining));
                        spanUtils.append(" ");
                        spanUtils.append(getContext().getResources().getString(R.string.ramadan_endtext));
                        spanUtils.setForegroundColor(getContext().getResources().getColor(R.color.color_010C22));
                        holder.setText(R.id.tv_countdown_hint, spanUtils.create());
                    }else {
                        holder.setImageResource(R.id.iv_title, DeviceInfo.isEnglishUser()?R.mipmap.ic_title_start_eng:R.mipmap.ic_title_start_ara);
                        holder.setGone(R.id.tv_countdown_hint, true);
                    }

                }
            });
        } else {
            holder.setGone(R.id.card_countdown, true);
        }
    }

    public final void bindPrayer(BaseViewHolder holder, RamadanDetailListItem item) {
        // getPray() is dereferenced without a check, so items of this type must carry a prayer; a
        // null meaning shows as an empty string.
        holder.setText(R.id.tv_pray_meaning, DeviceUtils.nullToEmpty(item.getPray().getMeaning()));

        if (fastingStarted) {
            holder.setGone(R.id.ll_start, true);
            holder.setGone(R.id.ll_fasting_status, false);
            // fastingDayCount + "" turns, for example, 3 into "3" for the string resource's format
            // argument.
            holder.setText(R.id.tv_fasting_days, getContext().getResources().getString(R.string.ramadan_day_count, fastingDayCount+""));
        } else {
            holder.setGone(R.id.ll_start, false);
            holder.setGone(R.id.ll_fasting_status, true);
        }
    }

    public final void bindPlan(BaseViewHolder holder, RamadanDetailListItem item) {
        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.recycler_view);
        // A new plan adapter is created on each bind; its item clicks go to openPlanProgress.
        RamadanPlanAdapter planAdapter = new RamadanPlanAdapter();
        recyclerView.setAdapter(planAdapter);
        planAdapter.setList(item.getPlan());
        planAdapter.setOnItemClickListener((adapter, view, position) -> openPlanProgress(planAdapter, adapter, view, position));
    }

    public final void bindReminders(BaseViewHolder holder, RamadanDetailListItem item) {
        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.recycler_view);
        RamadanReminderAdapter planAdapter = new RamadanReminderAdapter();
        recyclerView.setAdapter(planAdapter);
        planAdapter.setList(item.getReminderItems());
    }

    public final void bindText(BaseViewHolder holder, RamadanDetailListItem item) {
        // Shows the item's picUrl field as the text of this card; null becomes an empty string.
        holder.setText(R.id.tv_countdown_hint, DeviceUtils.nullToEmpty(item.getPicUrl()));
    }

    public final void bindTxtContent(BaseViewHolder holder, RamadanDetailListItem item) {
        // Only the first content entry is used, so getContent() must hold at least one element.
        holder.setText(R.id.tv_txt_title, DeviceUtils.nullToEmpty(item.getContent().get(0).getTitle()));
        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.recycler_view);
        RamadanDetailAdapter planAdapter = new RamadanDetailAdapter();
        recyclerView.setAdapter(planAdapter);
        planAdapter.setList(item.getContent().get(0).getContent_list());
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) recyclerView.getLayoutParams();
        // The expanded flag lives on the item, so a recycled holder shows the state of the item it
        // now holds.
        if (item.isExpend()) {
            // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the list grows to its full height;
            // collapsed, it is capped at 150 dp converted to pixels.
            layoutParams.height = -2;
            holder.getView(R.id.arrow).setRotation(0);
            holder.setText(R.id.expand_tv, R.string.ramadan_collapse);
        } else {
            layoutParams.height = DensityUtil.dp2px(getContext(), 150f);
            holder.getView(R.id.arrow).setRotation(180);
            holder.setText(R.id.expand_tv, R.string.ramadan_expand);
        }
        recyclerView.setLayoutParams(layoutParams);
        // The click listener is replaced on each bind so that it toggles the item now shown, not
        // one from an earlier bind.
        holder.getView(R.id.ll_expand).setOnClickListener(view -> toggleExpand(item, recyclerView, holder, view));
    }

    /**
     * Flips the item's flag and applies the same height, arrow and label as bindTxtContent
     * directly, with no rebind; it logs type "2" on collapse and "1" on expand.
     */
    private void toggleExpand(RamadanDetailListItem item, RecyclerView recyclerView, BaseViewHolder holder, View view) {
        if (item.isExpend()) {
            item.setExpend(false);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) recyclerView.getLayoutParams();
            layoutParams.height = DensityUtil.dp2px(getContext(), 150f);
            recyclerView.setLayoutParams(layoutParams);
            holder.getView(R.id.arrow).setRotation(180);
            holder.setText(R.id.expand_tv, R.string.ramadan_expand);

            EventLogKt.logWithBlock(10122, bundle -> {
                bundle.putString("type", "2");
                bundle.putString("titile", DeviceUtils.nullToEmpty(item.getContent().get(0).getTitle()));
            });

        } else {
            item.setExpend(true);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) recyclerView.getLayoutParams();
            layoutParams.height = -2;
            recyclerView.setLayoutParams(layoutParams);
            holder.getView(R.id.arrow).setRotation(0);
            holder.setText(R.id.expand_tv, R.string.ramadan_collapse);

            EventLogKt.logWithBlock(10122, bundle -> {
                bundle.putString("type", "1");
                bundle.putString("titile", DeviceUtils.nullToEmpty(item.getContent().get(0).getTitle()));
            });


        }
    }

    public final void bindContent(BaseViewHolder holder, RamadanDetailListItem item) {
        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.recycler_view);
        RamadanVideoAdapter planAdapter = new RamadanVideoAdapter();
        recyclerView.setAdapter(planAdapter);
        // The whole content list goes to the nested adapter, unlike bindTxtContent, which uses
        // only the first entry.
        planAdapter.setList(item.getContent());
    }

    public final void bindContentList(BaseViewHolder holder, RamadanDetailListItem item) {
        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.recycler_view);
        RamadanContentAdapter planAdapter = new RamadanContentAdapter();
        recyclerView.setAdapter(planAdapter);
        planAdapter.setList(item.getContent());
        planAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The web page opens only when the href is non-empty, but the click is logged either
            // way.
            if (!DeviceUtils.isEmptyOrNull(planAdapter.getItem(position).getHref())){
                IntentJumper.startWebActivity(getContext(), WebviewActivity.class, "", planAdapter.getItem(position).getHref());
            }

            EventLogKt.logWithBlock(10124, bundle -> {
                bundle.putString("titile", DeviceUtils.nullToEmpty(planAdapter.getItem(position).getTitle()));
            });
        });
    }

    public final void bindImage(BaseViewHolder holder, RamadanDetailListItem item) {
        final Uri uri = Uri.parse(item.getPicUrl());
        // The item is tagged on itemView before the request starts, so the callbacks can tell
        // whether this holder has since been rebound to another item.
        holder.itemView.setTag(R.id.iv_image, item);
        // The close view shows at first and is hidden only on a null bitmap, a zero size or a
        // failure.
        holder.setGone(R.id.iv_close, false);
        ImageDecodeOptions imageDecodeOptions =
                ImageDecodeOptions.newBuilder().build();

        ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(uri)
                .setImageDecodeOptions(imageDecodeOptions)
                .setAutoRotateEnabled(true)
                .setLowestPermittedRequestLevel(ImageRequest.RequestLevel.FULL_FETCH)
                .setProgressiveRenderingEnabled(true)
                .build();

        DataSource<CloseableReference<CloseableImage>>
                dataSource =
                Fresco.getImagePipeline()
                        .fetchDecodedImage(imageRequest, this);

        dataSource.subscribe(
                new BaseBitmapDataSubscriber() {
                    @Override
                    public void onNewResultImpl(Bitmap bitmap) {
                        // Compares by reference: if the holder now shows another item, this late
                        // result is dropped instead of resizing the wrong row.
                        if (getContext() == null || holder.itemView.getTag(R.id.iv_image) != item) {
                            return;
                        }

                        if (bitmap == null) {
                            holder.setGone(R.id.iv_close, true);
                            return;
                        }

                        int width = bitmap.getWidth();
                        int height = bitmap.getHeight();

                        if (width > 0 && height > 0) {
                            // Width is the screen width less 14 dp, and height keeps the bitmap's
                            // ratio: on a 1080 px screen where 14 dp is 42 px, w is 1038, and an
                            // 800x400 bitmap gives h = 1038*400/800 = 519.
                            int w = ScreenUtils.getScreenWidth() - DensityUtil.dp2px(getContext(), 14f);
                            int h = w * height / width;
                            SimpleDraweeView imageView = (SimpleDraweeView) holder.getView(R.id.iv_image);
                            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) imageView.getLayoutParams();
                            layoutParams.height = h;
                            imageView.setLayoutParams(layoutParams);
                            // The decoded bitmap only supplies the size; the drawee loads the same
                            // URI itself for display.
                            imageView.setImageURI(uri);
                        } else {
                            holder.setGone(R.id.iv_close, true);
                        }
                    }

                    @Override
                    public void onFailureImpl(
                            DataSource<CloseableReference<CloseableImage>> dataSource) {
                        if (getContext() == null || holder.itemView.getTag(R.id.iv_image) != item) {
                            return;
                        }

                        holder.setGone(R.id.iv_close, true);
                    }
                },
                UiThreadImmediateExecutorService.getInstance());
    }

    /**
     * Action codes 1 to 3 passed to onItemAction come from the three buttons of a type 8 card.
     */
    public interface RamadanActionListener {
        void onItemAction(int action, RamadanDetailListItem item);
        void onPrayerCardClick();
        void onFastingStarted();
    }

    public void setActionListener(RamadanActionListener listener) {
        this.actionListener = listener;
    }
    
    /**
     * Neither this setter nor setFastingDayCount refreshes any rows, so the caller must notify the
     * adapter for the change to show.
     */
    public void setFastingStarted(boolean started) {
        this.fastingStarted = started;
    }

    public void setFastingDayCount(int dayCount) {
        this.fastingDayCount = dayCount;
    }
}
