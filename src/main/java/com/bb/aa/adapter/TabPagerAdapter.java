/*
 * Feeds a ViewPager2 with ReadPlanFragment instances supplied by the caller rather than creating
 * new ones.
 */
package com.bb.aa.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.bb.aa.adutil.CollectionUtils;
import com.garvalix.fragment.ReadPlanFragment;

import java.util.ArrayList;
import java.util.List;

public class TabPagerAdapter extends FragmentStateAdapter {
    /**
     * Index i holds the fragment shown at page position i.
     */
    public final List<ReadPlanFragment> items;

    public TabPagerAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        this.items = new ArrayList<>();
    }

    public void setItems(List<ReadPlanFragment> list) {
        this.items.clear();
        // A null or empty list leaves the pager with no pages.
        if (CollectionUtils.isNotEmpty(list)) {
            this.items.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the stored instance itself instead of building a new fragment.
        return items.get(position);
    }

}
