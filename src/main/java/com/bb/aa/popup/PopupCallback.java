package com.bb.aa.popup;

/**
 * Callback interface for popup events
 */
public interface PopupCallback {
    /**
     * Called when the popup is shown
     */
    void onShow();
    
    /**
     * Called when the popup is hidden
     */
    void onHide();
    
    /**
     * Called when the user clicks outside the popup
     */
    void onClickOutside();
    
    /**
     * Called when the back button is pressed
     * 
     * @return true if the event was handled, false otherwise
     */
    boolean onBackPressed();
    
    /**
     * Called when the popup is dismissed
     */
    void onDismiss();
}
