package com.bb.aa.o5;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.flac.FlacExtractor;

/**
 * Stateless, so the single INSTANCE can be shared; every call delegates to FlacExtractor.FACTORY.
 */
public final class FlacExtractorsFactory implements ExtractorsFactory {
    public static final FlacExtractorsFactory INSTANCE = new FlacExtractorsFactory();

    @Override
    public final Extractor[] createExtractors() {
        return FlacExtractor.FACTORY.createExtractors();
    }
}
