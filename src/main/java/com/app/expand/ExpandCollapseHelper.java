package com.app.expand;

import com.bb.aa.expandable.ExpandableGroupIndex;
import com.bb.aa.expandable.ExpandableListPosition;
import com.bb.aa.listeners.ItemMoveCallback;
import com.garvalix.labs.androidquran.ui.fragment.expand.models.ExpandableGroup;

/**
 * Handles the expand and collapse of {@link ExpandableGroup}s and the callback of {@link ItemMoveCallback}.
 */
public class ExpandCollapseHelper {

    public ExpandableGroupIndex groupState;
    public ItemMoveCallback listener;

    public ExpandCollapseHelper(ExpandableGroupIndex groupState, ItemMoveCallback listener) {
        this.groupState = groupState;
        this.listener = listener;
    }

    /**
     * The group must be in groupState.groups. Otherwise indexOf returns -1 and the array read
     * throws.
     */
    public boolean isGroupExpanded(ExpandableGroup group) {
        int groupIndex = groupState.groups.indexOf(group);
        return groupState.expandedFlags[groupIndex];
    }

    /**
     * Toggles the expanded/collapsed state of an item at a given flat position.
     *
     * @param flatListPos a flat list position of an item to toggle
     * @return current expanded/collapsed state of the toggled item.
     * {@code true} if item is expanded, and {@code false} otherwise.
     */
    public boolean toggleItem(int flatListPos) {
        ExpandableListPosition listPosition = groupState.getExpandableListPosition(flatListPos);
        // The returned value is read before the flip: true means the group was expanded and is now
        // collapsed.
        boolean currentlyExpanded = groupState.expandedFlags[listPosition.groupPos];
        if (currentlyExpanded) {
            collapseItem(listPosition);
        } else {
            expandItem(listPosition);
        }
        return currentlyExpanded;
    }

    public final void collapseItem(ExpandableListPosition listPosition) {
        // The flag is set before the callback so the listener reads the new state.
        groupState.expandedFlags[listPosition.groupPos] = false;
        if (listener != null) {
            // x is the group's flat position plus one, and y is the child count. Example: a group
            // at flat 3 with 4 children gives x=4, y=4.
            int x = groupState.getFlatPositionForGroup(listPosition) + 1;
            int y = groupState.groups.get(listPosition.groupPos).getItemCount();
            listener.onItemMoved(x, y);
        }
    }

    public final void expandItem(ExpandableListPosition listPosition) {
        groupState.expandedFlags[listPosition.groupPos] = true;
        if (listener != null) {
            int x = groupState.getFlatPositionForGroup(listPosition) + 1;
            int y = groupState.groups.get(listPosition.groupPos).getItemCount();
            // Expanding reports through onItemSwapped and collapsing through onItemMoved.
            listener.onItemSwapped(x, y);
        }
    }
}
