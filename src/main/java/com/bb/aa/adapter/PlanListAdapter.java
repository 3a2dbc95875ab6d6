package com.bb.aa.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SpanUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.bb.aa.cache.PlanReminder;
import com.bb.aa.res.ColorUtils;
import com.bb.aa.util.FloatUtils;
import com.bb.aa.util.FrescoUtils;
import com.evtator.common.base.BaseApp;
import com.garvalix.labs.androidquran.R;
import com.garvalix.labs.androidquran.model.plan.PlanBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds each PlanBean to one row. Rows are recycled, so each visibility below is written in both
 * branches; dropping either branch lets a row keep another plan's state.
 */
public class PlanListAdapter extends RecyclerView.Adapter<PlanListAdapter.PlanViewHolder> {

    public final List<PlanBean> plans = new ArrayList<>();
    public OnPlanClickListener listener;

    @NonNull
    @Override
    public PlanViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_plan_list, parent, false);
        return new PlanViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PlanViewHolder holder, int position) {
        PlanBean bean = plans.get(position);
        // A null entry returns before any view is touched, so that row keeps whatever its recycled
        // holder last displayed.
        if (bean == null) return;
        FrescoUtils.loadUrlIntoView(bean.getIcon(), holder.icon);
        holder.name.setText(bean.getName());

        //Show the plan day
        SpanUtils dayTextBuilder = SpanUtils.with(holder.day)
                .append(BaseApp.getInstance().getResources().getString(R.string.str_quran_plan_day))
                .append(" " + bean.getProgress())
                .setForegroundColor(ColorUtils.getColor(BaseApp.getInstance(), R.color.color_main_green))
                .append(" " + String.format(BaseApp.getInstance().getResources().getString(R.string.str_quran_day_of), bean.getDay()))
                .setForegroundColor(ColorUtils.getColor(BaseApp.getInstance(), R.color.light_gray));
        dayTextBuilder.create();
        //Show the progress bar
        int progress = (int) (FloatUtils.divide3(bean.getProgress(), bean.getDay()) * 100.0f);
        // A floor of 3 keeps a sliver of the bar visible, so a plan with 0 progress still shows 3.
        holder.progressBar.setProgress(Math.max(progress, 3));
        //Handle plan status: 1 not started, 2 finished, 3 started, 4 completed today
        int status;
        // A finished flag above 0 wins over whatever PlanReminder reports.
        if (bean.getFinished() > 0) {
            status = 2;
        } else {
            status = PlanReminder.getPlanStatus(bean);
        }
        if (status == 1) {
            // INVISIBLE rather than GONE keeps the space, so the row layout does not shift for
            // plans not yet started.
            holder.progressBar.setVisibility(View.INVISIBLE);
            holder.day.setVisibility(View.INVISIBLE);
        } else {
            holder.progressBar.setVisibility(View.VISIBLE);
            holder.day.setVisibility(View.VISIBLE);
        }
        if (status == 2) {
            holder.finishedLabel.setVisibility(View.VISIBLE);
        } else {
            holder.finishedLabel.setVisibility(View.GONE);
        }
        // A status outside 1 to 4 matches no case and leaves state, arrow and complete as last
        // bound.
        switch (status) {
            case 1: {
                holder.state.setText(BaseApp.getInstance().getString(R.string.str_quran_start_plan));
                holder.arrow.setVisibility(View.VISIBLE);
                holder.complete.setVisibility(View.GONE);
            }
            break;
            case 2: {
                holder.state.setText(BaseApp.getInstance().getString(R.string.str_quran_plan_finished));
                holder.arrow.setVisibility(View.GONE);
                holder.complete.setVisibility(View.GONE);
            }
            break;
            case 3: {
                holder.state.setText(BaseApp.getInstance().getString(R.string.str_quran_start_plan_today));
                holder.arrow.setVisibility(View.VISIBLE);
                holder.complete.setVisibility(View.GONE);
            }
            break;
            case 4: {
                holder.state.setText(BaseApp.getInstance().getString(R.string.str_quran_completed_today));
                holder.arrow.setVisibility(View.GONE);
                holder.complete.setVisibility(View.VISIBLE);
            }
            break;
        }
        // Set again on every bind so the lambda captures this row's bean, not one from a recycled
        // holder.
        holder.itemView.setOnClickListener(view -> onPlanClicked(bean, view));
    }

    @Override
    public int getItemCount() {
        return plans.size();
    }

    /**
     * Copies the entries into the adapter's own final list. Passing this.plans itself would empty
     * it, since clear() runs before addAll().
     */
    public void setPlans(@NonNull List<PlanBean> plans) {
        this.plans.clear();
        this.plans.addAll(plans);
        this.notifyDataSetChanged();
    }

    public void setOnPlanClickListener(OnPlanClickListener listener) {
        this.listener = listener;
    }

    /**
     * Plan item holder
     */
    public static class PlanViewHolder extends RecyclerView.ViewHolder {

        public SimpleDraweeView icon;
        public TextView name;
        public TextView day;
        public ProgressBar progressBar;
        public TextView state;
        public ImageView arrow;
        public ImageView complete;
        public ImageView finishedLabel;

        public PlanViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.img_plan);
            name = itemView.findViewById(R.id.txt_plan_name);
            day = itemView.findViewById(R.id.txt_plan_day);
            progressBar = itemView.findViewById(R.id.progress_bar);
            state = itemView.findViewById(R.id.txt_plan_state);
            arrow = itemView.findViewById(R.id.img_plan_arrow);
            complete = itemView.findViewById(R.id.img_complete);
            finishedLabel = itemView.findViewById(R.id.img_finished_label);
        }
    }

    public interface OnPlanClickListener {
        void onPlanClick(PlanBean bean);
    }

    private void onPlanClicked(PlanBean bean, View view) {
        // Read at click time, so a listener set after binding still receives clicks; with none
        // set, clicks are ignored.
        OnPlanClickListener listener = this.listener;
        if (listener != null) {
            listener.onPlanClick(bean);
        }
    }
}
