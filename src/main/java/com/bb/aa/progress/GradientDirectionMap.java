/*
 * Translates CircularProgressBar gradient directions into dense case numbers 1 to 4, indexed by
 * enum ordinal.
 */
package com.bb.aa.progress;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;

/**
 * Mapping of gradient directions to switch indices
 */
public final class GradientDirectionMap {
    /**
     * Sized by the enum's constant count at run time, so the lookup holds if constants are added
     * or reordered; any constant not set below keeps 0.
     */
    public static final int[] $SwitchMap$com$mikhaellopez$circularprogressbar$CircularProgressBar$GradientDirection = new int[CircularProgressBar.GradientDirection.values().length];

    static {
        $SwitchMap$com$mikhaellopez$circularprogressbar$CircularProgressBar$GradientDirection[CircularProgressBar.GradientDirection.LEFT_TO_RIGHT.ordinal()] = 1;
        $SwitchMap$com$mikhaellopez$circularprogressbar$CircularProgressBar$GradientDirection[CircularProgressBar.GradientDirection.RIGHT_TO_LEFT.ordinal()] = 2;
        $SwitchMap$com$mikhaellopez$circularprogressbar$CircularProgressBar$GradientDirection[CircularProgressBar.GradientDirection.TOP_TO_BOTTOM.ordinal()] = 3;
        $SwitchMap$com$mikhaellopez$circularprogressbar$CircularProgressBar$GradientDirection[CircularProgressBar.GradientDirection.BOTTOM_TO_END.ordinal()] = 4;
    }
}
