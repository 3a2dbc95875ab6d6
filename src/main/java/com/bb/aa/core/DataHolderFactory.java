package com.bb.aa.core;

import dagger.internal.Factory;
import com.app.core.info.QuranInfo;
import javax.inject.Provider;

/**
 * Builds DataHolder from a QuranInfo provider.
 */
public final class DataHolderFactory implements Factory<DataHolder> {
    public final Provider<QuranInfo> dataProvider;

    public DataHolderFactory(Provider<QuranInfo> dataProvider) {
        this.dataProvider = dataProvider;
    }

    public static DataHolderFactory create(Provider<QuranInfo> dataProvider) {
        return new DataHolderFactory(dataProvider);
    }

    public static DataHolder newInstance(QuranInfo quranInfo) {
        return new DataHolder(quranInfo);
    }

    @Override
    public DataHolder get() {
        // Still fetches QuranInfo on each call, though DataHolder discards it; returns a new
        // instance each time.
        return newInstance(this.dataProvider.get());
    }
}
