/*
 * Holds a lookup table from each Status ordinal to a case number: SUCCESS maps to 1 and FAILED to
 * 2. Any other status keeps the array default of 0.
 */
package com.bb.aa.ui;

import com.smart.religion.tools.net.Status;

/** Maps Status ordinals to switch case indexes. */
public final class StatusSwitchMapOne {
    public static final int[] $SwitchMap$com$smart$religion$tools$net$Status = new int[Status.values().length];

    static {
        $SwitchMap$com$smart$religion$tools$net$Status[Status.SUCCESS.ordinal()] = 1;
        $SwitchMap$com$smart$religion$tools$net$Status[Status.FAILED.ordinal()] = 2;
    }
}
