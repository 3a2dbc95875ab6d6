/*
 * Lookup table from EndCause ordinal to case number, where only COMPLETED maps to 1 and the rest
 * stay 0.
 */
package com.bb.aa.rg;

import com.liulishuo.okdownload.core.cause.EndCause;

public final class CompletedOnlySwitchMap {
    public static final int[] $SwitchMap$com$liulishuo$okdownload$core$cause$EndCause = new int[EndCause.values().length];

    static {
        $SwitchMap$com$liulishuo$okdownload$core$cause$EndCause[EndCause.COMPLETED.ordinal()] = 1;
    }
}
