/*
 * Shows reading plan cards. A PlanBean with getJoin() == 1 is drawn as a joined card with icon,
 * progress bar, day counter and status chip; any other value gets a not-joined card with image and
 * name. Both card layouts live in one item view, and onBindViewHolder switches their visibility
 * before filling the visible one. Item clicks pass the bean to the OnPlanClickListener if one is
 * set.
 */
package com.bb.aa.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SpanUtils;
import com.bb.aa.cache.PlanReminder;
import com.bb.aa.util.FloatUtils;
import com.bb.aa.util.FrescoUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.evtator.common.base.BaseApp;
import com.garvalix.labs.androidquran.R;
import com.garvalix.labs.androidquran.model.plan.PlanBean;

import java.util.ArrayList;
import java.util.List;
import androidx.core.content.ContextCompat;

public class PlanAdapter extends RecyclerView.Adapter<PlanAdapter.PlanViewHolder> {

    public Context context;
    public List<PlanBean> plans;
    public OnPlanClickListener listener;

    public PlanAdapter(Context context) {
        this.context = context;
        plans = new ArrayList<>();
    }

    @Override
    public void onBindViewHolder(@NonNull PlanViewHolder holder, int position) {
        final PlanBean planBean = plans.get(position);
        // Null entries are skipped, so the holder keeps the views and click listener from its
        // previous bind.
        if (planBean != null) {
            if (planBean.getJoin() == 1) {
                holder.openLayout.setVisibility(View.VISIBLE);
                holder.notOpenLayout.setVisibility(View.GONE);
                bindJoinedPlan(holder, position, planBean);
            } else {
                holder.openLayout.setVisibility(View.GONE);
                holder.notOpenLayout.setVisibility(View.VISIBLE);
                bindNotJoinedPlan(holder, position, planBean);
            }
            // The click listener is reattached on every bind so it refers to the current bean.
            holder.itemView.setOnClickListener(v -> onItemClick(planBean, v));
        }
    }

    @NonNull
    @Override
    public PlanViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_quran_plan_card, parent, false);
        return new PlanViewHolder(view);
    }

    /**
     * 将数据更新到页面列表中
     */
    public void setPlans(List<PlanBean> plans) {
        // The given list is copied into plans, so it must not be null, or addAll throws.
        this.plans.clear();
        this.plans.addAll(plans);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return plans.size();
    }

    /**
     * 绑定未加入的阅读计划
     */
    public final void bindNotJoinedPlan(PlanViewHolder holder, int position, PlanBean planBean) {
        // Not-joined cards load getImage(), whereas joined cards below load getIcon().
        FrescoUtils.loadUrlIntoView(planBean.getImage(), holder.planImageN);
        holder.planNameN.setText(planBean.getName());
    }

    /**
     * 绑定已加入的阅读计划
     */
    public final void bindJoinedPlan(PlanViewHolder holder, int position, PlanBean planBean) {
        FrescoUtils.loadUrlIntoView(planBean.getIcon(), holder.planImage);
        holder.planName.setText(planBean.getName());
        float progress = FloatUtils.divide3(planBean.getProgress(), planBean.getDay());
        // The bar gets the ratio times 100, truncated, but never less than 3: a ratio of 0.257
        // shows 25, while 0.004 truncates to 0 and is raised to 3.
        holder.progressBar.setProgress(Math.max((int) (progress * 100), 3));
        // SpanUtils applies each setForegroundColor to the piece appended just before it. The day
        // label keeps its default color, the progress number is main green, and the formatted
        // day-count text is light gray; create() writes the result into planTitle.
        SpanUtils spanUtils = SpanUtils.with(holder.planTitle)
            .append(BaseApp.getInstance().getResources().getString(R.string.str_quran_plan_day));
        spanUtils.append(" " + planBean.getProgress());
        spanUtils.setForegroundColor(ContextCompat.getColor(BaseApp.getInstance(), R.color.color_main_green));
        // String.format fills the total day count into the localized pattern.
        spanUtils.append(" " + String.format(BaseApp.getInstance().getResources().getString(R.string.str_quran_day_of), planBean.getDay()));
        spanUtils.setForegroundColor(ContextCompat.getColor(BaseApp.getInstance(), R.color.light_gray));
        spanUtils.create();

        // A positive getFinished() forces status 2 without consulting PlanReminder; otherwise
        // PlanReminder decides.
        int status = planBean.getFinished() > 0 ? 2
            : PlanReminder.getPlanStatus(planBean);
        // Only statuses 2, 3 and 4 change the chip; for any other value its background, text and
        // icon stay as last set on this holder.
        switch (status) {
            case 2:
                holder.planStateLayout.setBackgroundResource(R.drawable.bg_quran_plan_state_finished);
                holder.planStateText.setTextColor(ContextCompat.getColor(BaseApp.getInstance(), R.color.white));
                holder.planStateText.setText(context.getString(R.string.str_quran_plan_finished));
                holder.planStateIcon.setVisibility(View.VISIBLE);
                holder.planStateIcon.setImageResource(R.mipmap.quran_ic_plan_completed);
                break;
            case 4:
                holder.planStateLayout.setBackgroundResource(R.drawable.bg_quran_plan_state_completed);
                holder.planStateText.setTextColor(ContextCompat.getColor(BaseApp.getInstance(), R.color.white));
                holder.planStateText.setText(context.getString(R.string.str_quran_completed_today));
                holder.planStateIcon.setVisibility(View.VISIBLE);
                holder.planStateIcon.setImageResource(R.mipmap.quran_ic_plan_completed);
                break;
            case 3:
                holder.planStateLayout.setBackgroundResource(R.drawable.bg_quran_plan_state_uncomplete);
                holder.planStateText.setTextColor(ContextCompat.getColor(BaseApp.getInstance(), R.color.light_black));
                holder.planStateText.setText(context.getString(R.string.str_quran_start_plan_today));
                holder.planStateText.setTextColor(ContextCompat.getColor(BaseApp.getInstance(), R.color.color_5CC89A));
                // This status hides the icon, so the chip shows text only.
                holder.planStateIcon.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Returns the live list, not a copy; changes made through it need a notify call to appear.
     */
    public List<PlanBean> getPlans() {
        return plans;
    }

    public void setListener(OnPlanClickListener listener) {
        this.listener = listener;
    }

    private void onItemClick(PlanBean bean, View itemView) {
        if (listener != null) {
            listener.onPageClick(bean);
        }
    }

    public interface OnPlanClickListener {
        void onPageClick(PlanBean bean);
    }


    /**
     * Holds views for both the joined layout (unsuffixed names) and the not-joined layout (names
     * ending in N).
     */
    public static class PlanViewHolder extends RecyclerView.ViewHolder {
        public SimpleDraweeView planImage;
        public TextView planName;
        public TextView planTitle;
        public ProgressBar progressBar;
        public LinearLayout planStateLayout;
        public TextView planStateText;
        public ImageView planStateIcon;

        public ConstraintLayout openLayout;
        public ConstraintLayout notOpenLayout;
        public SimpleDraweeView planImageN;
        public TextView planNameN;

        public PlanViewHolder(@NonNull View itemView) {
            super(itemView);
            planImage = itemView.findViewById(R.id.img_plan_card);
            planName = itemView.findViewById(R.id.txt_plan_name);
            planTitle = itemView.findViewById(R.id.txt_plan_title);
            progressBar = itemView.findViewById(R.id.progress_bar);
            planStateLayout = itemView.findViewById(R.id.ll_plan_state);
            planStateText = itemView.findViewById(R.id.txt_plan_state);
            planStateIcon = itemView.findViewById(R.id.img_plan_state);
            LinearLayout indicatorLayout = itemView.findViewById(R.id.ll_indicator);
            openLayout = itemView.findViewById(R.id.cl_plan_open);
            notOpenLayout = itemView.findViewById(R.id.cl_plan_not_open);
            planImageN = itemView.findViewById(R.id.img_plan_image);
            planNameN = itemView.findViewById(R.id.txt_plan_name_n);
            LinearLayout indicatorLayoutN = itemView.findViewById(R.id.ll_indicator_n);
            TextView doNotShow = itemView.findViewById(R.id.txt_do_not_show);

        }
    }
}
