/*
 * Feeds a ViewPager2 with a caller-supplied list of MuslimPlaceListFragment instances, and
 * createFragment returns those instances instead of building new ones. Item IDs come from each
 * fragment's identity hash. After setItems replaces the list, new instances get new IDs, and
 * FragmentStateAdapter can drop fragments that containsItem no longer finds.
 */
package com.bb.aa.placeadapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.bb.aa.adutil.CollectionUtils;
import com.bb.aa.nearbymap.MuslimPlaceListFragment;

import java.util.ArrayList;
import java.util.List;

public class FragmentItemsAdapter extends FragmentStateAdapter {

    public final List<MuslimPlaceListFragment> items = new ArrayList<>();

    public FragmentItemsAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    public void setItems(List<MuslimPlaceListFragment> list) {
        // A null or empty list leaves the pager empty, and the full refresh below runs either way.
        items.clear();
        if (CollectionUtils.isNotEmpty(list)) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        return System.identityHashCode(items.get(position));
    }

    @Override
    public boolean containsItem(long itemId) {
        // Linear scan using the same identity hash as getItemId; FragmentStateAdapter relies on it
        // to tell whether a kept fragment is still in the data set.
        for (MuslimPlaceListFragment item : items) {
            if (System.identityHashCode(item) == itemId) {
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
