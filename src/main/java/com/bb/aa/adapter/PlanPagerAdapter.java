/*
 * Pages a list of already-created QuranPlanFragment instances in a ViewPager2. Each page's stable
 * id is its fragment's hashCode, and containsItem checks the same value, so the two must stay in
 * step for the adapter to keep or drop saved fragments correctly.
 */
package com.bb.aa.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.garvalix.fragment.QuranPlanFragment;
import com.blankj.utilcode.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class PlanPagerAdapter extends FragmentStateAdapter {

    public final List<QuranPlanFragment> items = new ArrayList<>();

    public PlanPagerAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    public void setItems(List<QuranPlanFragment> fragments) {
        items.clear();
        // A null or empty argument leaves the adapter with no pages.
        if (CollectionUtils.isNotEmpty(fragments)) {
            items.addAll(fragments);
        }
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids come from the fragment object, not its position, so reordering the list moves pages
        // along with their saved state.
        return items.get(position).hashCode();
    }

    @Override
    public boolean containsItem(long itemId) {
        for (QuranPlanFragment fragment : items) {
            if (fragment.hashCode() == itemId) {
                return true;
            }
        }
        return false;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return items.get(position);
    }
}
