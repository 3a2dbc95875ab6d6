/*
 * Shows one filtered slice of the stored reading plans, either finished or unfinished, and opens a
 * plan's progress or introduction screen when it is tapped. newInstance stores the wanted state in
 * the arguments, and initView reads it back and wires up the list and its adapter. loadPlans
 * fetches every plan from PlanReminder, keeps those that match the state and switches between the
 * list and an empty-state group.
 */
package com.garvalix.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bb.aa.adapter.PlanListAdapter;
import com.bb.aa.cache.PlanReminder;
import com.bb.aa.util.EventTracker;
import com.bb.aa.util.CollectionUtils;
import com.bb.aa.util.LogUtils;
import com.bb.aa.base.BaseFragment;
import com.garvalix.labs.androidquran.R;
import com.garvalix.labs.androidquran.model.plan.PlanBean;
import com.garvalix.labs.androidquran.ui.QuranPlanIntroduceActivity;
import com.garvalix.labs.androidquran.ui.QuranPlanProgressActivity;

import java.util.ArrayList;
import java.util.List;

public class QuranPlanFragment extends BaseFragment implements PlanListAdapter.OnPlanClickListener {

    public RecyclerView planList;
    public PlanListAdapter planAdapter;
    public Group emptyGroup;
    /**
     * The value 1 selects finished plans; any other value selects unfinished ones.
     */
    public int planState;

    public static QuranPlanFragment newInstance(int planState) {
        QuranPlanFragment planFragment = new QuranPlanFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("plan_state", planState);
        planFragment.setArguments(bundle);
        return planFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_plan_list;
    }

    @Override
    public void initView() {
        super.initView();
        // Without arguments the view setup is skipped, leaving planList, emptyGroup and
        // planAdapter null and planState at 0.
        if (getArguments() == null) {
            return;
        }
        planState = getArguments().getInt("plan_state");
        planList = (RecyclerView) rootView.findViewById(R.id.list_quran_plan);
        emptyGroup = (Group) rootView.findViewById(R.id.group_empty);
        emptyGroup = (Group) rootView.findViewById(R.id.group_empty);
        planList.setLayoutManager(new LinearLayoutManager(getContext()));
        planAdapter = new PlanListAdapter();
        planList.setAdapter(planAdapter);
        planAdapter.setOnPlanClickListener(this);
    }

    public void loadPlans() {
        try {
            List<PlanBean> planBeans = PlanReminder.getPlanList();
            if (CollectionUtils.isCollectionEmpty(planBeans)) {
                showEmpty();
                return;
            }
            List<PlanBean> remberPlans = new ArrayList<>();
            for (PlanBean planBean : planBeans) {
                // With planState 1, only plans whose finished value is above 0 are kept; otherwise
                // only those equal to 0 are kept. For finished values 0, 2 and 0, state 1 keeps
                // one plan and state 0 keeps two. A negative value passes neither filter.
                if (planState == 1) {
                    if (planBean.getFinished() > 0) {
                        remberPlans.add(planBean);
                    }
                } else {
                    if (planBean.getFinished() == 0) {
                        remberPlans.add(planBean);
                    }
                }
            }
            if (CollectionUtils.isCollectionNotEmpty(remberPlans)) {
                emptyGroup.setVisibility(View.GONE);
                planList.setVisibility(View.VISIBLE);
                planAdapter.setPlans(remberPlans);
            } else {
                showEmpty();
            }

        } catch (Exception e) {
            // Any exception leaves the views as they were, and it is logged only when
            // LogUtils.enabled is set.
            if (LogUtils.enabled) {
                LogUtils.logDebug("Exception:" + e.getMessage());
            }
        }
    }

    public final void showEmpty() {
        emptyGroup.setVisibility(View.VISIBLE);
        planList.setVisibility(View.GONE);
    }

    @Override
    public void onPlanClick(PlanBean planBean) {
        Intent intent;
        // Joined plans (join == 1) open their progress screen by id. Others open the introduction
        // screen with the whole PlanBean as an extra.
        if (planBean.getJoin() == 1) {
            intent = new Intent(getContext(),
                    QuranPlanProgressActivity.class);
            intent.putExtra("plan_id", planBean.getId());
        } else {
            intent = new Intent(getContext(),
                    QuranPlanIntroduceActivity.class);
            intent.putExtra("plan_data", planBean);
        }
        startActivity(intent);
        // A finished plan always reports status 2; otherwise PlanReminder decides. The status is
        // sent as a string alongside the plan name.
        int status = planBean.getFinished() > 0 ? 2 : PlanReminder.getPlanStatus(planBean);
        Bundle bundle = new Bundle();
        bundle.putString("plan", planBean.getName());
        bundle.putString("type", status + "");
        EventTracker.logEventWithParams(40047, bundle);
    }

}
