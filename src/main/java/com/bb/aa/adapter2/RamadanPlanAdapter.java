/*
 * Binds each plan card: it sets the name and icon, builds a hint from the join string plus a
 * started or start-here label chosen by the Ramadan start cutoff, and fills a horizontal row of
 * portraits through a nested RamadanPortraitAdapter created on every bind.
 */
package com.bb.aa.adapter2;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.bb.aa.action.ImageLoader;
import com.bb.aa.widget.LinearDividerDecoration;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.bb.aa.repository.HomeDataHelper;
import com.bb.aa.util.DeviceUtils;
import androidx.core.content.ContextCompat;
import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.smart.religion.R;
import com.smart.religion.model.RamadanPlanItem;
import com.app.core.display.DensityUtils;


public class RamadanPlanAdapter extends BaseQuickAdapter<RamadanPlanItem, BaseViewHolder> implements LoadMoreModule {

    public RamadanPlanAdapter() {
        super(R.layout.item_ramadan_challenge);
    }

    @Override
    public void convert(BaseViewHolder holder, RamadanPlanItem item) {
        if (item == null) return;
        holder.setText(R.id.tv_title, DeviceUtils.nullToEmpty(item.getName()));
        ImageLoader.loadUrlImage(item.getIcon(), (SimpleDraweeView) holder.getView(R.id.iv_image));


        SpanUtils spanUtils = new SpanUtils();
        spanUtils.append(item.getJoin_str());
        // SpanUtils applies this color only to the text appended just before it, the join string.
        spanUtils.setForegroundColor(getContext().getResources().getColor(R.color.color_01587F)); // part 1 color
        spanUtils.append("  ");
        // Same cutoff as RamadanDetailAdapter2.
        if (System.currentTimeMillis() - HomeDataHelper.getRamadanStartMillis() > 0) { // Ramadan started
            spanUtils.append(getContext().getResources().getString(R.string.ramadan_started));
        }else {
            // Ramadan start here
            spanUtils.append(getContext().getResources().getString(R.string.ramadan_start_here));
        }

        holder.setText(R.id.tv_plan_hint, spanUtils.create());


        // The row's layout manager is replaced on each bind, with horizontal orientation.
        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.rv_portraits);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        ((LinearLayoutManager)layoutManager).setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);

        // The check on the decoration count keeps a reused RecyclerView from gaining another
        // decoration on each bind.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new LinearDividerDecoration(getContext(), 0, -DensityUtils.dp2px(13f), ContextCompat.getColor(getContext(), R.color.white)));
        }
        RamadanPortraitAdapter portraitAdapter = new RamadanPortraitAdapter();
        recyclerView.setAdapter(portraitAdapter);
        // getPortraits() supplies the image URLs, one per portrait.
        portraitAdapter.setList(item.getPortraits());
    }
}
