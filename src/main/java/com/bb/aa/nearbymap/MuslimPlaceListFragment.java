package com.bb.aa.nearbymap;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bb.aa.placeadapter.MuslimPlaceAdapter;
import com.bb.aa.base.BaseFragment;
import com.bb.aa.listener.ItemClickListener;
import org.greenrobot.eventbus.EventBus;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.smart.muslimmap.R;
import com.smart.muslimmap.ui.model.MuslimPlaceItem;

import java.util.ArrayList;

public class MuslimPlaceListFragment extends BaseFragment implements ItemClickListener {


    public ArrayList<MuslimPlaceItem> places;

    public RecyclerView placeList;
    public MuslimPlaceAdapter placeAdapter;

    /**
     * Build instances only through newInstance. initView reads the list back from the
     * "place_list" argument, so it is still there when the fragment is recreated.
     */
    public static MuslimPlaceListFragment newInstance(ArrayList<MuslimPlaceItem> muslimPlaceItems) {
        MuslimPlaceListFragment fragment = new MuslimPlaceListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("place_list",muslimPlaceItems);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The position indexes places, which is the same list handed to the adapter in
        // initView, so the two must stay in step.
        MuslimPlaceItem item = places.get(position);
        EventBus.getDefault().post(new MuslimPlaceEvent(item));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_muslim_place_list;
    }

    @Override
    public void initView() {
        super.initView();
        Bundle bundle = getArguments();
        // An unchecked cast. Whatever was stored under "place_list" must be an ArrayList of
        // MuslimPlaceItem.
        places = (ArrayList<MuslimPlaceItem>) bundle.getSerializable("place_list");
        placeList = rootView.findViewById(R.id.list_place);
        placeList.setLayoutManager(new LinearLayoutManager(getContext()));
        placeAdapter = new MuslimPlaceAdapter();
        placeList.setAdapter(placeAdapter);
        placeAdapter.setOnItemClickListener(this);
        placeAdapter.setList(places);
    }
}
