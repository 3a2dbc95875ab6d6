/*
 * Shows a sticky header for a RecyclerView inside a separate ViewGroup rather than drawing it on
 * the canvas. The decoration holds that ViewGroup weakly and reaches the list only through
 * HeaderAdapter: a data observer registered in the constructor rebinds the current header when its
 * row changes and hides the container when that row is removed, while onDrawOver asks the adapter
 * for the header of the first visible item and hides the container when there is none.
 */
package com.bb.aa.recycler;

import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;

public class StickyHeaderDecoration<VH extends ItemAdapter.HeaderViewHolder>
        extends RecyclerView.ItemDecoration {

    /**
     * Held weakly so the decoration does not keep the container alive; each use checks get for
     * null.
     */
    public WeakReference<ViewGroup> container;
    public HeaderAdapter<VH> adapter;
    /**
     * NO_POSITION means no header is attached; the observer compares changed and removed ranges
     * against this value.
     */
    public int headerPosition = RecyclerView.NO_POSITION;
    public int headerHeight = 0;
    public VH headerHolder;

    public StickyHeaderDecoration(
            final ViewGroup sticky,
            final HeaderAdapter<VH> adapter) {
        this.adapter = adapter;
        this.container = new WeakReference<>(sticky);
        this.adapter.registerDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                super.onItemRangeChanged(positionStart, itemCount);
                // Ranges are half-open: positionStart 3 with itemCount 2 covers rows 3 and 4, so a
                // header at 4 is rebound and one at 5 is not.
                if (headerPosition >= positionStart &&
                        headerPosition < positionStart + itemCount &&
                        headerHolder != null && container.get() != null) {
                    attachHeader(container.get(), headerHolder, headerPosition);
                }
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                super.onItemRangeRemoved(positionStart, itemCount);
                if (headerPosition >= positionStart &&
                        headerPosition < (positionStart + itemCount)) {
                    // Reset before hiding so later range events no longer match the removed row.
                    headerPosition = RecyclerView.NO_POSITION;
                    updateVisibility(false);
                }
            }
        });
    }

    public final void attachHeader(
            final ViewGroup container,
            final VH holder,
            final int position) {
        adapter.bindViewHolder(holder, position);
        // Clearing first leaves only the freshly bound header view in the container.
        container.removeAllViews();
        container.addView(holder.itemView);
    }

    public int getHeaderHeight() {
        return headerHeight;
    }

    public final void updateVisibility(final boolean visible) {
        final ViewGroup container = this.container.get();
        if (container == null) { return; }
        // GONE rather than INVISIBLE, so the hidden container takes no layout space; the adapter
        // is told after the change.
        container.setVisibility(visible ? View.VISIBLE : View.GONE);
        adapter.onVisibilityChanged(visible);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        ViewGroup container = this.container.get();
        if (container == null || parent.getChildCount() == 0 || parent.getAdapter() == null) {
            return;
        }
        final RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            final int firstItem = ((LinearLayoutManager)layoutManager).findFirstVisibleItemPosition();
            if (firstItem == RecyclerView.NO_POSITION) {
                updateVisibility(false);
                return;
            }
            // The returned header id is used directly as an adapter position.
            final int headerPosition = adapter.getHeaderId(firstItem);
            if (headerPosition != RecyclerView.NO_POSITION) {
                final int type = this.adapter.getItemViewType(headerPosition);
                throw null;
            }
            updateVisibility(false);
        } else {
            updateVisibility(false);
        }
    }

    public interface HeaderAdapter<VH extends ItemAdapter.HeaderViewHolder> {
        int getHeaderId(int position);
        void registerDataObserver(RecyclerView.AdapterDataObserver observer);
        int getItemViewType(int headerPosition);
        void bindViewHolder(VH holder, int headerPosition);
        void onVisibilityChanged(boolean isVisible);
    }
}
