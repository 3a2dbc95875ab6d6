/*
 * Shows a list of donation projects passed in through the fragment arguments and opens the
 * donation screen for a tapped project. onViewCreated builds a vertical RecyclerView with a
 * ProjectAdapter and registers this fragment as its click listener. It then shows either the list
 * and hint or the empty view, depending on whether the argument list has items. onItemClick
 * receives the tapped ProjtDetail, starts DonationActivity with its id and logs a tracking event.
 */
package com.app.donation;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.core.adapter.ProjectAdapter;
import com.bb.aa.util.EventTracker;
import com.evtator.common.mission.api.bean.ProjtDetail;
import com.smart.religion.R;
import com.smart.religion.ui.activity.donation.DonationActivity;

import java.util.ArrayList;

public class DonationListFragment extends Fragment implements ProjectAdapter.ItemClickListener {

    public RecyclerView recyclerView;
    public TextView emptyView;
    public TextView hintView;
    public ProjectAdapter adapter;
    /**
     * Project list read from the "EXTRA_ARRAY_LIST" argument; it stays null when no arguments were
     * set or the key is absent.
     */
    public ArrayList<ProjtDetail> items;

    @Override
    public void onItemClick(ProjtDetail data) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), DonationActivity.class);
        // Only the project id is handed to the next screen, under the key "KEY_PROJECT_ID".
        intent.putExtra("KEY_PROJECT_ID", data.id);
        startActivity(intent);
        //埋点
        Bundle bundle = new Bundle();
        bundle.putString("type", data.title);
        bundle.putString("sort", String.valueOf(data.id));
        // Event 10068 carries the project title as "type" and its id, as text, as "sort"; for
        // example, id 12 is sent as "12".
        EventTracker.logEventWithParams(10068, bundle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.donation_list_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        recyclerView = view.findViewById(R.id.donation_list_recycler_view);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ProjectAdapter(getActivity());
        recyclerView.setAdapter(adapter);
        adapter.setItemClickListener(this);
        emptyView = (TextView) view.findViewById(R.id.donation_list_empty_view);
        hintView = (TextView) view.findViewById(R.id.donation_list_hint_view);
        // With no arguments, none of the three views has its visibility set, so they keep whatever
        // the layout defines.
        if (bundle != null) {
            items = (ArrayList<ProjtDetail>) bundle.getSerializable("EXTRA_ARRAY_LIST");
            // A null or empty list takes the else branch: the empty view shows and both the list
            // and the hint hide.
            if (items != null && items.size() > 0) {
                adapter.setItems(items);
                adapter.setItemClickListener(this);
                emptyView.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                hintView.setVisibility(View.VISIBLE);
            } else {
                emptyView.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                hintView.setVisibility(View.GONE);
            }

        }
    }

}
