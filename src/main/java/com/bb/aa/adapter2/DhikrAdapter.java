/*
 * Binds DhikrItem rows into the item_dhikr layout and forwards play, select and edit taps to one
 * listener, logging tracking events for play and select. A row's background comes from its
 * sortIndex, where 1 means highlighted. Its play icon depends on whether its layout position
 * equals selectedPosition. The edit icon shows only while editMode is on. Setters that call
 * notifyDataSetChanged refresh the list at once. resetSortIndexes, highlightFirst and flipEditMode
 * change state only, so visible rows change at the next rebind.
 */
package com.bb.aa.adapter2;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.module.LoadMoreModule;
import com.bb.aa.util.EventTracker;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evtator.common.objectbox.DhikrItem;
import com.smart.religion.R;

public class DhikrAdapter extends BaseQuickAdapter<DhikrItem, BaseViewHolder> implements LoadMoreModule {

    /**
     * When this is null, every play, select and edit tap is ignored.
     */
    public OnDhikrActionListener listener;

    public  interface OnDhikrActionListener {
        void onPlayClick(int postion, DhikrItem item);
        void onSelectClick(int postion);
        void onEditClick(DhikrItem item);
    }

    /**
     * -1 matches no layout position, so every row shows the normal play icon.
     */
    public int selectedPosition = -1;

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Read on each bind. toggleEditMode refreshes the list, while flipEditMode leaves the refresh
     * to the caller.
     */
    public boolean editMode = false;

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    /**
     * Gates only the row-select tap. Play and edit taps still reach the listener.
     */
    public boolean clickable = true;

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // A full refresh rebinds both the old and the new selected row, so both swap their play
        // icons.
        notifyDataSetChanged();
    }

    public void toggleEditMode() {
        editMode = !editMode;
        notifyDataSetChanged();
    }

    public void flipEditMode() {
        editMode = !editMode;
    }

    public void setListener(OnDhikrActionListener listener) {
        this.listener = listener;
    }

    public DhikrAdapter() {
        super(R.layout.item_dhikr);
    }

    /**
     * Sets every item's sortIndex to 0, which clears the highlight. Views update only when the
     * rows are next bound.
     */
    public void resetSortIndexes() {
        for (int i =0; i < getData().size(); i++) {
            getData().get(i).setSortIndex(0);
        }
    }

    /**
     * Index 0 gets sortIndex 1 and every other item gets 0, so only the first row is highlighted
     * after the next rebind.
     */
    public void highlightFirst(DhikrItem item) {
        for (int i =0; i < getData().size(); i++) {
            if (i == 0)
                getData().get(i).setSortIndex(1);
            else
                getData().get(i).setSortIndex(0);
        }
    }

    @Override
    public void convert(BaseViewHolder helper, DhikrItem item) {
        if (item == null) return;
        helper.setText(R.id.name, item.getName());
        helper.setText(R.id.des, item.getArabic());
        helper.setText(R.id.meaning, item.getMeaning());
        // The count label is followed directly by the total, with no separator added here.
        helper.setText(R.id.num, getContext().getResources().getString(R.string.dhikr_num_title) + item.getTotal());

        // sortIndex 1 is the highlight marker that highlightFirst sets.
        if (item.getSortIndex() == 1) {
            helper.itemView.setBackgroundResource(R.color.selectItemBackground);
        } else {
            helper.itemView.setBackgroundResource(R.color.colorWhite2);
        }

        if (helper.getLayoutPosition() == selectedPosition ) {
            helper.setImageResource(R.id.imageViewPlay, R.drawable.btn_play_dhikr_big);
        } else {
            helper.setImageResource(R.id.imageViewPlay, R.drawable.btn_play_big);
        }

        // TextUtils.isEmpty treats null as empty. INVISIBLE hides the play button but keeps its
        // space in the layout.
        helper.getView(R.id.imageViewPlay).setVisibility(TextUtils.isEmpty(item.getAudio()) ? View.INVISIBLE : View.VISIBLE);
        helper.getView(R.id.imageViewPlay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // getItemPosition looks up the item's current index in the data, not the
                    // position the row had when it was bound.
                    listener.onPlayClick(getItemPosition(item), item);
                    EventTracker.logEvent2(50023);
                }
            }
        });

        helper.getView(R.id.image_edit).setVisibility(editMode ? View.VISIBLE : View.GONE);
        helper.getView(R.id.image_edit).setOnClickListener(view -> onEditClick(item, view));

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null && clickable) {
                    // The highlight is applied at once as tap feedback. The next bind resets it
                    // from sortIndex.
                    helper.itemView.setBackgroundResource(R.color.selectItemBackground);
                    listener.onSelectClick(getItemPosition(item));
                    EventTracker.logEvent2(50024);
                }
            }
        });
    }

    private void onEditClick(DhikrItem item, View view) {
        if (listener != null) {
            listener.onEditClick(item);
        }
    }


}
