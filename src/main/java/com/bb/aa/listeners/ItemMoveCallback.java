/*
 * Callback reporting that an item moved or was swapped between two positions.
 */
package com.bb.aa.listeners;

public interface ItemMoveCallback {

    void onItemMoved(int fromPosition, int toPosition);

    void onItemSwapped(int fromPosition, int toPosition);

}
