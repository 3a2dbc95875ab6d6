/*
 * Value type for a verse position: two positions are equal exactly when sura and ayah both match,
 * and hashCode combines the same two fields.
 */
package com.garvalix.data.model;

import java.io.Serializable;

/**
 * One verse position: sura number (1-114) and ayah number within it, both 1-based.
 */
public class SuraAyah implements Serializable {

    public final int sura;
    public final int ayah;

    public SuraAyah(int sura, int ayah) {
        this.sura = sura;
        this.ayah = ayah;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SuraAyah)) return false;
        SuraAyah other = (SuraAyah) o;
        return sura == other.sura && ayah == other.ayah;
    }

    @Override
    public int hashCode() {
        // For (2, 255) this gives 62 + 255 = 317.
        return 31 * sura + ayah;
    }

    @Override
    public String toString() {
        return "(" + sura + ":" + ayah + ")";
    }
}
