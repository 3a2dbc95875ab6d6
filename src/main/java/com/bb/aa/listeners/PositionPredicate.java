/*
 * Tells whether the item at a position can be selected.
 */
package com.bb.aa.listeners;

public interface PositionPredicate {
    boolean isSelectable(int position);
}
