package com.bb.aa.popup;

/**
 * Listener interface for drag events
 */
public interface DragListener {
    /**
     * Called when drag state changes
     */
    void onDragChange(int state, float offsetX, float offsetY);
    
    /**
     * Called when the drag is released
     */
    void onRelease();
}
