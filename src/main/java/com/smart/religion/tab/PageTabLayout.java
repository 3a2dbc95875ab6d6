/*
 * Shows a row of tabs as a RecyclerView grid placed inside this frame, with one column per tab
 * once setTabs runs. The inner adapter keeps the tab list and a selected index. On each rebind the
 * selected tab gets its selected icon and highlight colour and a call to onSelected, while the
 * others get the plain icon, gray text and onDeselected. A click moves the selection, repaints
 * every row and forwards the index and tab to the registered OnTabClickListener. The tab titled
 * like the reading tab also shows a badge with the cached ayah count.
 */
package com.smart.religion.tab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bb.aa.cache.AyahInfoLoader;
import com.app.core.playback.PlaybackControls;
import com.bb.aa.reading.ReadingTab;
import com.bb.aa.adutil.CollectionUtils;
import com.bb.aa.util.UserPrefs;
import com.smart.religion.R;

import java.util.ArrayList;
import java.util.List;

public class PageTabLayout extends FrameLayout {

    private TabListAdapter tabListAdapter;
    /**
     * Null until setOnTabClickListener is called; clicks still change the selection without a
     * listener.
     */
    private OnTabClickListener clickListener;

    public interface OnTabClickListener {
        void onTabClick2(int index, PlaybackControls tab);
    }

    private RecyclerView mTabListView;

    public PageTabLayout(Context context) {
        this(context, null);
    }

    public PageTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PageTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initTab();
    }

    private void initTab() {
        // Lets tab icons or badges draw beyond their own bounds; the inner list clears the same
        // flag so nothing is cut off at either level.
        setClipChildren(false);
        // Tabs
        mTabListView = new RecyclerView(this.getContext());
        LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        this.addView(mTabListView, layoutParams);

        // Starts with three columns; setTabs later swaps in a manager sized to the real tab count.
        mTabListView.setLayoutManager(new GridLayoutManager(this.getContext(), 3));
        mTabListView.setClipChildren(false);

        tabListAdapter = new TabListAdapter();
        mTabListView.setAdapter(tabListAdapter);
    }

    private void onTabClick(int clickIndex, PlaybackControls tab) {
        if (clickListener != null) {
            clickListener.onTabClick2(clickIndex, tab);
        }
    }

    /**
     * Repaints every tab. The badge count, VIP colours and icons are read only at bind time, so a
     * change to them shows only after this is called.
     */
    public void refreshTab() {
        if (null != tabListAdapter) {
            tabListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Only stores the index and repaints; unlike a user click, the listener is not called.
     */
    public void setCurrentTab(int index) {
        if (tabListAdapter != null) {
            tabListAdapter.setSelectedIndex(index);
        }
    }

    public void setOnTabClickListener(OnTabClickListener listener) {
        clickListener = listener;
    }

    /**
     * Copies the list into the adapter, then rebuilds the grid so all tabs fit on one row. With
     * three tabs, spanCount becomes 3 and each tab takes a third of the width. tabs must not be
     * null here because its size is read after the copy.
     */
    public void setTabs(List<PlaybackControls> tabs) {
        if(tabListAdapter != null){
            tabListAdapter.setTabs2(tabs);
            mTabListView.setLayoutManager(new GridLayoutManager(this.getContext(), tabs.size()));
        }
    }


    public class TabListAdapter extends RecyclerView.Adapter<TabListAdapter.TabViewHolder> {
        public List<PlaybackControls> tabs;

        /**
         * Index of the highlighted tab; it is zero by default, so the first tab starts selected.
         */
        public int selectedIndex;

        public TabListAdapter() {
            tabs = new ArrayList<>();
        }


        @Override
        public TabViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // 用LayoutInflater.inflate方法创建一个新的View
            View view = LayoutInflater.from(PageTabLayout.this.getContext()).inflate(R.layout.item_session_tab, parent, false);
            // 创建一个ViewHolder
            TabViewHolder holder = new TabViewHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(TabViewHolder holder, int position) {
            final PlaybackControls tab = tabs.get(position);

            if (tab != null) {
                // getIcons() must hold at least three ids: [0] unselected, [1] selected, [2]
                // selected for VIP.
                int[] icons = tab.getIcons();
                holder.txtTabName.setText(tab.getTitle());
                // Each rebind tells the selected tab it is selected and all others that they are not.
                if (position == selectedIndex) {
                    // VIP users get the third icon and gold text, and everyone else gets the
                    // second icon and green text.
                    holder.imgTab.setImageResource(UserPrefs.isVip() ? icons[2] : icons[1]);
                    holder.txtTabName.setTextColor(PageTabLayout.this.getResources().getColor(UserPrefs.isVip() ? R.color.theme_gold_3 : R.color.theme_green_2));
                    // onSelected fires on every rebind of the selected row, not only when the
                    // selection changes. Any notifyDataSetChanged can therefore run it again for
                    // the same tab.
                    tabs.get(position).onSelected();
                } else {
                    holder.imgTab.setImageResource(icons[0]);
                    holder.txtTabName.setTextColor(PageTabLayout.this.getResources().getColor(R.color.text_gray_3));

                    tabs.get(position).onDeselected();
                }

                // The lambda captures this bind's position; every data change rebinds all rows,
                // which keeps it current.
                holder.itemView.setOnClickListener((view) -> onItemClick(position , tab , view));

                // The badge appears only on the tab whose title equals ReadingTab.TAB_NAME and
                // only while the cached count is above zero. A count of 0 hides it.
                if (ReadingTab.TAB_NAME.equals(tab.getTitle())) {
                    int ayahCacheCount = AyahInfoLoader.getCachedCount();
                    if (ayahCacheCount > 0) {
                        holder.txtRedDot.setVisibility(VISIBLE);
                        holder.txtRedDot.setText(String.valueOf(AyahInfoLoader.getCachedCount()));
                    } else {
                        holder.txtRedDot.setVisibility(GONE);
                    }
                } else {
                    // Hidden explicitly because a recycled holder may still show a badge left from
                    // the reading tab.
                    holder.txtRedDot.setVisibility(GONE);
                }
            }

        }

        @Override
        public int getItemCount() {
            return tabs.size();
        }


        public class TabViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.imgTab)
            public ImageView imgTab;

            @BindView(R.id.txtTabName)
            public TextView txtTabName;

            @BindView(R.id.txt_red_dot)
            public TextView txtRedDot;


            public TabViewHolder(View viewItem) {
                super(viewItem);

                // ButterKnife.bind fills the three @BindView fields through the generated
                // PageTabLayout$TabListAdapter$TabViewHolder_ViewBinding class.
                ButterKnife.bind(this, viewItem);
            }
        }


        /**
         * Clears the adapter's own list and copies into it, so it never holds the caller's list.
         * When the CollectionUtils guard finds nothing to copy, the adapter is left with zero
         * tabs.
         */
        public void setTabs2(List<PlaybackControls> list) {
            this.tabs.clear();
            if (!CollectionUtils.isNullOrEmpty(list)) {
                this.tabs.addAll(list);
            }

            notifyDataSetChanged();
        }


        private void onItemClick(int clickIndex, PlaybackControls tab, View view) {
            // The selection is set before the listener runs, so the tab is already highlighted
            // when onTabClick2 is called.
            setSelectedIndex(clickIndex);

            if (null != clickListener) {

                clickListener.onTabClick2(clickIndex, tab);
            }
        }

        public void setSelectedIndex(int selectedIndex) {
            this.selectedIndex = selectedIndex;
            // Repaints all rows, not just the old and new selections.
            notifyDataSetChanged();
        }
    }
}
