/*
 * Tracks a dialog type and a times count, with canShow and hasShowed both starting false.
 */
package com.smart.religion.model;

public class GuideAndTipDialogOrderItem {
    public int type;
    public int times;
    public boolean canShow = false;
    public boolean hasShowed = false;
}
