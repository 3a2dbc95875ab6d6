/*
 * Feeds a ViewPager2 with one page per PlaybackControls entry, and each entry supplies the
 * Fragment for its own position.
 */
package com.bb.aa.ii;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.app.core.playback.PlaybackControls;
import com.bb.aa.adutil.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class FragmentListAdapter extends FragmentStateAdapter {

	public final List<PlaybackControls> items = new ArrayList<>();

	public FragmentListAdapter(FragmentActivity fragmentActivity) {
		super(fragmentActivity);
	}

	public void setItems(List<PlaybackControls> items) {
		// Entries are copied into this adapter's own list, so later edits to the caller's list go
		// unseen; an empty argument leaves the pager with no pages.
		this.items.clear();
		if (CollectionUtils.isNotEmpty(items)) {
			this.items.addAll(items);
		}
		this.notifyDataSetChanged();
	}

	@Override
	public int getItemCount() {
		return this.items.size();
	}

	@Override
	public Fragment createFragment(int position) {
		return this.items.get(position).getFragment();
	}

}
