package com.app.expand;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bb.aa.expandable.ExpandableGroupIndex;
import com.bb.aa.expandable.ExpandableListPosition;
import com.bb.aa.ig.ClickViewHolder;
import com.bb.aa.ig.PlainViewHolder;
import com.bb.aa.listeners.GroupExpandListener;
import com.bb.aa.listeners.ItemMoveCallback;
import com.bb.aa.listeners.PositionPredicate;
import com.garvalix.labs.androidquran.ui.fragment.expand.models.ExpandableGroup;

import java.util.List;

/**
 * Allows client to create object that implement:
 * {@link ClickViewHolder} for 'parent' items and {@link PlainViewHolder} for 'child' items.
 * <p>
 * Based on {@link ExpandableGroup}, and provided {@link #groupState} with
 * {@link ExpandableListPosition}, the system will properly display which groups and children are expanded.
 * <p>
 * A {@link ExpandableListPosition} should be produced by {@link ExpandableGroupIndex},
 * which is provided in ExpandableAdapter.
 * <p>
 * Each adapter should define two {@link ClickViewHolder} and {@link PlainViewHolder} , both of which are responsible
 * for displaying 'parent' and 'child' elements.
 */
public abstract class ExpandableAdapter<GVH extends ClickViewHolder, CVH extends PlainViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements ItemMoveCallback, PositionPredicate {
    public ExpandableGroupIndex groupState;
    public ExpandCollapseHelper expandHelper;
    public PositionPredicate clickListener;
    public GroupExpandListener expandListener;

    /**
     * expandedFlags is indexed by group position, so it needs an entry for every group. The helper
     * reports each toggle back to this adapter.
     */
    public ExpandableAdapter(List<? extends ExpandableGroup> groups, boolean[] expandedFlags) {
        groupState = new ExpandableGroupIndex(groups, expandedFlags);
        expandHelper = new ExpandCollapseHelper(groupState, this);
    }

    /**
     * Every call toggles the group at flatPosition. The value returned comes from the toggle, not
     * from clickListener.
     */
    @Override
    public boolean isSelectable(int flatPosition) {
        if (clickListener != null) {
            clickListener.isSelectable(flatPosition);
        }
        return expandHelper.toggleItem(flatPosition);
    }

    @Override
    public void onItemMoved(int x, int y) {
        // x is the first child's flat position, so x - 1 is the group row. Example: group row 3
        // with 4 children removes rows 4 to 7.
        int parentPos = x - 1;
        notifyItemChanged(parentPos); // make sure the expand arrow icon updates.
        // An empty group only refreshes its own row and sends no collapse event.
        if (y > 0) {
            notifyItemRangeRemoved(x, y);
            if (expandListener != null) {
                ExpandableListPosition listPosition = groupState.getExpandableListPosition(parentPos);
                expandListener.onGroupCollapsed(getGroups().get(listPosition.groupPos), listPosition.groupPos);
            }
        }
    }

    @Override
    public void onItemSwapped(int x, int y) {
        int parentPos = x - 1;
        notifyItemChanged(parentPos); // make sure the expand arrow icon updates.
        if (y > 0) {// add
            // Same positions as in onItemMoved, but the child rows are inserted. Example: group
            // row 3 with 4 children inserts rows 4 to 7.
            notifyItemRangeInserted(x, y);
            if (expandListener != null) {
                ExpandableListPosition listPosition = groupState.getExpandableListPosition(x);
                expandListener.onGroupExpanded(getGroups().get(listPosition.groupPos), listPosition.groupPos);
            }
        }
    }

    @Override
    public int getItemCount() {
        // The count follows the expanded flags, so every toggle must be matched by the notify
        // calls above.
        return groupState.getItemCount();
    }

    @Override
    public int getItemViewType(int flatPosition) {
        // Returns the position type unchanged. Subclasses map it to their own view types.
        ExpandableListPosition listPosition = groupState.getExpandableListPosition(flatPosition);
        return listPosition.type;
    }

    public List<? extends ExpandableGroup> getGroups() {
        return groupState.groups;
    }

    public boolean isGroupExpanded(ExpandableGroup group) {
        return expandHelper.isGroupExpanded(group);
    }

    public void setExpandListener(GroupExpandListener listener) {
        this.expandListener = listener;
    }

    /**
     * Called when RecyclerView needs a new {@link GVH} of the given type to represent
     * an item.
     *
     * @return A new GVH that can be the 'parent' item.
     */
    public abstract GVH createGroupViewHolder(ViewGroup parent, int viewType);

    /**
     * Called when RecyclerView needs a new {@link CVH} of the given type to represent
     * an item.
     *
     * @return A new CVH that can be the 'child' item.
     */
    public abstract CVH createChildViewHolder(ViewGroup parent, int viewType);

    /**
     * Called by RecyclerView to display the data at the specified position. This method
     * should update the contents of the {@link GVH#itemView} to
     * reflect the item at the given position.
     *
     * @param position The flat position in the list(all items) to bind.
     */
    public abstract void bindGroupViewHolder(GVH holder, int position, ExpandableGroup group);


    /**
     * Called by RecyclerView to display the data at the specified position. This method
     * should update the contents of the {@link CVH#itemView} to
     * reflect the item at the given position.
     *
     * @param position The flat position in the list(all items) to bind.
     * @param childPos The child index within the associated group.
     */
    public abstract void bindChildViewHolder(CVH holder, int position, ExpandableGroup group,
                                                int childPos);
}
