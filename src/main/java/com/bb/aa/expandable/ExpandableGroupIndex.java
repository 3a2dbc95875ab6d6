/*
 * Maps between group positions and indexes in a flat list where each group takes one header row
 * plus, when its flag is set, one row per item.
 */
package com.bb.aa.expandable;

import com.garvalix.labs.androidquran.ui.fragment.expand.models.ExpandableGroup;

import java.util.List;

/**
 * 根据分组列表及展开状态计算扁平列表位置
 */
public class ExpandableGroupIndex {

    public List<? extends ExpandableGroup> groups;
    /**
     * Indexed in step with groups, so it must be at least as long as the group list.
     */
    public boolean[] expandedFlags;

    public ExpandableGroupIndex(List<? extends ExpandableGroup> groups, boolean[] expandedFlags) {
        this.groups = groups;
        this.expandedFlags = expandedFlags;
    }

    public ExpandableGroup getGroup(ExpandableListPosition mcurrposition) {
        ExpandableGroup group = null;
        group = groups.get(mcurrposition.groupPos);
        return group;
    }

    /**
     * Sums the sizes of the earlier groups, which gives the flat index of this group's header.
     */
    public int getFlatPositionForGroup(ExpandableListPosition mcurrposition) {
        int count = 0;
        int groupPos = mcurrposition.groupPos;
        for (int i = 0; i < groupPos; i++) {
            count += getSizeOfGroup(i);
        }
        return count;
    }

    public ExpandableListPosition getExpandableListPosition(int flatPos) {
        int remaining = flatPos;
        int groupSize = 0;

        for (int i = 0; i < groups.size(); i++) {
            groupSize = getSizeOfGroup(i);
            if (remaining == 0) {
                // 类型 2：分组项
                return ExpandableListPosition.obtainWith(2, i, -1, flatPos);
            }
            // Example: group 0 is expanded with 2 items (size 3) and group 1 is collapsed. Flat 2
            // gives child 1 of group 0, and flat 3 leaves remaining at 0, which gives group 1's
            // header.
            if (remaining < groupSize) {
                // 类型 1：子项
                return ExpandableListPosition.obtainWith(1, i, remaining - 1, flatPos);
            }
            remaining -= groupSize;
        }

        // Reached when flatPos is at or past getItemCount.
        throw new RuntimeException("Unknown state");
    }

    public int getItemCount() {
        int count = 0;
        for (int i = 0; i < groups.size(); i++) {
            count += getSizeOfGroup(i);
        }
        return count;
    }

    public final int getSizeOfGroup(int groupPos) {
        return expandedFlags[groupPos] ? groups.get(groupPos).getItemCount() + 1 : 1;
    }
}
