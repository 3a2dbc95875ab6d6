/*
 * A ViewPager2 adapter that hands out fragments the caller has already built. Titles are a
 * parallel list looked up by the same index.
 */
package com.bb.aa.adapter2;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

public class TabFragmentAdapter extends FragmentStateAdapter {
    public List<Fragment> fragments = new ArrayList<>();
    public ArrayList<String> titles = new ArrayList<>();

    public TabFragmentAdapter(FragmentActivity fragment) {
        super(fragment);
    }

    public String getTitle(int postion) {
        // Throws IndexOutOfBoundsException if titles is shorter than the position.
        return titles.get(postion);
    }

    public void setTitles(ArrayList<String> titles) {
        this.titles.clear();
        this.titles.addAll(titles);
    }

    public void setFragments(List<Fragment> fragments) {
        this.fragments.clear();
        // Copies into this adapter's own list. The page count follows fragments only, never
        // titles.
        this.fragments.addAll(fragments);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }

    @Override
    public Fragment createFragment(int postion) {
        // Returns the stored instance itself rather than creating a new fragment.
        return fragments.get(postion);
    }

}
