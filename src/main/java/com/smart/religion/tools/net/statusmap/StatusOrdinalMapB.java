/*
 * Builds three lookup tables indexed by Status ordinal that turn RUNNING, SUCCESS and FAILED into
 * the switch labels 1, 2 and 3. Each table is sized from Status.values(), so every ordinal fits,
 * and any Status constant not set here reads as 0. All three tables end up with identical
 * contents.
 */
package com.smart.religion.tools.net.statusmap;

import com.smart.religion.tools.net.Status;

public final class StatusOrdinalMapB {

    // Three identical Status ordinal to switch case label tables.
    public static final int[] $SwitchMap$com$smart$religion$tools$net$Status = new int[Status.values().length];
    /**
     * Assigned inside the static block rather than at declaration, so this table and the next
     * exist only after the first table has been filled.
     */
    public static final int[] $SwitchMap$com$smart$religion$tools$net$Status$;
    public static final int[] $SwitchMap$com$smart$religion$tools$net$Status$$;

    static {
        // Each constant is read once into a local and reused for all three tables.
        Status running = Status.RUNNING;
        $SwitchMap$com$smart$religion$tools$net$Status[running.ordinal()] = 1;
        Status success = Status.SUCCESS;
        $SwitchMap$com$smart$religion$tools$net$Status[success.ordinal()] = 2;
        Status failed = Status.FAILED;
        $SwitchMap$com$smart$religion$tools$net$Status[failed.ordinal()] = 3;
        $SwitchMap$com$smart$religion$tools$net$Status$ = new int[Status.values().length];
        $SwitchMap$com$smart$religion$tools$net$Status$[running.ordinal()] = 1;
        $SwitchMap$com$smart$religion$tools$net$Status$[success.ordinal()] = 2;
        $SwitchMap$com$smart$religion$tools$net$Status$[failed.ordinal()] = 3;
        $SwitchMap$com$smart$religion$tools$net$Status$$ = new int[Status.values().length];
        $SwitchMap$com$smart$religion$tools$net$Status$$[running.ordinal()] = 1;
        $SwitchMap$com$smart$religion$tools$net$Status$$[success.ordinal()] = 2;
        $SwitchMap$com$smart$religion$tools$net$Status$$[failed.ordinal()] = 3;
    }
}
