/*
 * Dagger factory for the set of AyahHighlight entries. get delegates to provideEntries, which
 * takes the set from ProvidersKt and checks that it is not null.
 */
package com.bb.aa.qe;

import dagger.internal.Factory;
import com.app.core.highlight.AyahHighlight;
import java.util.Set;
import com.bb.aa.na.Preconditions;


public final class EntriesProvider implements Factory<Set<AyahHighlight>> {
    @Override
    public final Set<AyahHighlight> get() {
        return provideEntries();
    }

    public static Set<AyahHighlight> provideEntries() {
        Set<AyahHighlight> provideEntries = ProvidersKt.provideEntries();
        // ProvidersKt returns an empty set here, so a non-null value always reaches the caller.
        Preconditions.checkNotNull(provideEntries, "Cannot return null from a non-@Nullable @Provides method");
        return provideEntries;
    }
}
