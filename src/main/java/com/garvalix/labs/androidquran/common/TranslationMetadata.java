package com.garvalix.labs.androidquran.common;

import java.io.Serializable;

/**
 * The text of one ayah in one translation, with the local id of that translation (null when the
 * text does not come from a downloaded translation).
 */
public class TranslationMetadata implements Serializable {

    public final int sura;
    public final int ayah;
    public final String text;
    public final Integer localTranslationId;

    public TranslationMetadata(int sura, int ayah, String text, Integer localTranslationId) {
        this.sura = sura;
        this.ayah = ayah;
        this.text = text;
        this.localTranslationId = localTranslationId;
    }

    public String getText() {
        return text;
    }

    public Integer getLocalTranslationId() {
        return localTranslationId;
    }
}
