package com.smart.religion.tools.net.statusmap;

import com.smart.religion.tools.net.Status;

/**
 * SUCCESS maps to 1 and FAILED to 2; any other status stays 0, the default branch.
 */
public final class StatusOrdinalMapA {

    // Maps each Status ordinal to its switch case label.
    public static final int[] $SwitchMap$com$smart$religion$tools$net$Status = new int[Status.values().length];

    static {
        $SwitchMap$com$smart$religion$tools$net$Status[Status.SUCCESS.ordinal()] = 1;
        $SwitchMap$com$smart$religion$tools$net$Status[Status.FAILED.ordinal()] = 2;
    }
}
