package com.garvalix.labs.androidquran.common;

import java.io.Serializable;
import java.util.List;

/**
 * One ayah as the readers show it: its Arabic text, its transliteration (pronText) and the texts
 * of the chosen translations, first one first.
 */
public class QuranAyahInfo implements Serializable {

    public final int sura;
    public final int ayah;
    public final String arabicText;
    public final String pronText;
    public final List<TranslationMetadata> texts;

    public QuranAyahInfo(int sura, int ayah, String arabicText, String pronText, List<TranslationMetadata> texts) {
        this.sura = sura;
        this.ayah = ayah;
        this.arabicText = arabicText;
        this.pronText = pronText;
        this.texts = texts;
    }
}
