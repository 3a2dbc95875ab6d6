/*
 * Lookup table from EndCause ordinal to case number: COMPLETED gives 1, FILE_BUSY gives 2, and
 * every other cause keeps the default 0.
 */
package com.bb.aa.rg;

import com.liulishuo.okdownload.core.cause.EndCause;

public final class CompletedAndBusySwitchMap {
    public static final int[] $SwitchMap$com$liulishuo$okdownload$core$cause$EndCause = new int[EndCause.values().length];

    static {
        $SwitchMap$com$liulishuo$okdownload$core$cause$EndCause[EndCause.COMPLETED.ordinal()] = 1;
        $SwitchMap$com$liulishuo$okdownload$core$cause$EndCause[EndCause.FILE_BUSY.ordinal()] = 2;
    }
}
