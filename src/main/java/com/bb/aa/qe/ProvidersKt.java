/*
 * Holds the provider functions that EntriesProvider and StoreProvider call: an empty highlight
 * set, and a DataStore backed by RemoteDataConfig.
 */
package com.bb.aa.qe;

import kotlin.collections.SetsKt;
import com.bb.aa.re.RemoteDataConfig;
import com.bb.aa.display.DataStore;
import com.app.core.highlight.AyahHighlight;

import java.util.Set;

public final class ProvidersKt {

    public static final Set<AyahHighlight> provideEntries() {
        return SetsKt.emptySet();
    }

    /**
     * Each call builds a new RemoteDataConfig, and no instance is cached.
     */
    public static final DataStore provideStore() {
        return new RemoteDataConfig();
    }
}
