package com.bb.aa.core;

import com.bb.aa.al.d;
import com.bb.aa.mn.a;
import com.app.core.info.QuranInfo;

/**
 * Builds DataHolder from a QuranInfo provider.
 */
public final class DataHolderFactory implements d<DataHolder> {
    public final a<QuranInfo> dataProvider;

    public DataHolderFactory(a<QuranInfo> dataProvider) {
        this.dataProvider = dataProvider;
    }

    public static DataHolderFactory create(a<QuranInfo> dataProvider) {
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
