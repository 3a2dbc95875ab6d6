/*
 * Dagger factory for DataStore. create always returns one shared factory instance, kept in a
 * nested holder class. Each get still builds a new store through ProvidersKt and checks that it is
 * not null.
 */
package com.bb.aa.qe;

import dagger.internal.Factory;
import com.bb.aa.display.DataStore;
import com.bb.aa.na.Preconditions;

public final class StoreProvider implements Factory<DataStore> {

    /**
     * The JVM initializes this holder on first access, so the shared factory is built once without
     * explicit locking.
     */
    public static final class InstanceHolder {
        public static final StoreProvider instance = new StoreProvider();

        public static StoreProvider getInstance() {
            return instance;
        }
    }

    public static StoreProvider create() {
        return InstanceHolder.getInstance();
    }

    public static DataStore provideStore() {
        DataStore provideStore = ProvidersKt.provideStore();
        Preconditions.checkNotNull(provideStore, "Cannot return null from a non-@Nullable @Provides method");
        return provideStore;
    }

    @Override
    public DataStore get() {
        return provideStore();
    }
}
