/*
 * Produces a DataHolder from a QuranInfo provider; get resolves the provider and passes the result
 * to newInstance, creating a new holder on every call.
 */
package com.bb.aa.core;

import dagger.internal.Factory;
import com.app.core.info.QuranInfo;
import javax.inject.Provider;

public final class DataHolderFactory implements Factory<DataHolder> {
    public final Provider<QuranInfo> quranInfoProvider;

    public DataHolderFactory(Provider<QuranInfo> quranInfoProvider) {
        this.quranInfoProvider = quranInfoProvider;
    }

    public static DataHolderFactory create(Provider<QuranInfo> quranInfoProvider) {
        return new DataHolderFactory(quranInfoProvider);
    }

    public static DataHolder newInstance(QuranInfo quranInfo) {
        return new DataHolder(quranInfo);
    }

    @Override
    public DataHolder get() {
        return newInstance(this.quranInfoProvider.get());
    }
}
