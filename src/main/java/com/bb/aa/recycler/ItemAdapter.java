/*
 * Abstract RecyclerView adapter base whose subclasses map an item position to a header id and bind
 * items. Its holder type is bounded by HeaderViewHolder, the same bound StickyHeaderDecoration
 * uses, and getItemViewType is final.
 */
package com.bb.aa.recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemAdapter<HEADER, ITEM, HOLDER extends ItemAdapter.HeaderViewHolder>
        extends RecyclerView.Adapter<HOLDER> {

    public interface Item {}

    public static class HeaderViewHolder
            extends RecyclerView.ViewHolder {
        protected HeaderViewHolder() {
            super((View)null);
        }
    }

    public abstract int getHeaderId(int itemPosition);

    public abstract void onBindItem(Item item);


    @Override
    public final int getItemViewType(int position) {
        throw null;
    }


}
