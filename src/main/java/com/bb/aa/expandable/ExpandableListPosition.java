/*
 * Mutable position record for a flat expandable list, with a small shared pool of reusable
 * instances; obtainWith fills all four fields, and equality and hashing use all four.
 */
package com.bb.aa.expandable;

import java.util.ArrayList;

public class ExpandableListPosition {
    /**
     * Shared across threads through the synchronized block in obtain; an initial capacity of 5
     * does not cap its size.
     */
    public static ArrayList<ExpandableListPosition> pool = new ArrayList(5);

    public int groupPos;
    public int childPos;
    public int flatListPos;
    public int type;

    public static ExpandableListPosition obtain() {
        synchronized (pool) {
            if (pool.size() > 0) {
                ExpandableListPosition temp = pool.remove(0);
                // reset clears the values left by an earlier use before the instance is handed out
                // again.
                temp.reset();
                return temp;
            }
            return new ExpandableListPosition();

        }
    }

    /**
     * ExpandableGroupIndex passes type 2 with a childPos of -1 for a header row, and type 1 for a
     * child row.
     */
    public static ExpandableListPosition obtainWith(int type, int groupPos, int childPos, int flatListPos) {
        ExpandableListPosition elp = obtain();
        elp.type = type;
        elp.groupPos = groupPos;
        elp.childPos = childPos;
        elp.flatListPos = flatListPos;
        return elp;
    }

    public final void reset() {
        groupPos = 0;
        childPos = 0;
        flatListPos = 0;
        type = 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires an exact class match, so an instance of a subclass never equals this one.
        if (o == null || ExpandableListPosition.class != o.getClass()) return false;

        ExpandableListPosition that = (ExpandableListPosition) o;

        if (groupPos != that.groupPos) return false;
        if (childPos != that.childPos) return false;
        if (flatListPos != that.flatListPos) return false;
        return type == that.type;
    }

    @Override
    public int hashCode() {
        int result = groupPos;
        result = 31 * result + childPos;
        result = 31 * result + flatListPos;
        result = 31 * result + type;
        return result;
    }

    @Override
    public String toString() {
        return "ExpandableListPosition{" +
                "groupPos=" + groupPos +
                ", childPos=" + childPos +
                ", flatListPos=" + flatListPos +
                ", type=" + type +
                '}';
    }
}
