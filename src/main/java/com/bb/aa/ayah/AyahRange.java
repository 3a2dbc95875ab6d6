package com.bb.aa.ayah;

/**
 * The ayahs from startSura:startAyah to endingSura:endingAyah in reading order, both ends
 * included, with the number of ayahs in between (versesInRange).
 */
public class AyahRange {
    public final int startSura;
    public final int startAyah;
    public final int endingSura;
    public final int endingAyah;
    public final int versesInRange;

    public AyahRange(int startSura, int startAyah, int endingSura, int endingAyah, int versesInRange) {
        this.startSura = startSura;
        this.startAyah = startAyah;
        this.endingSura = endingSura;
        this.endingAyah = endingAyah;
        this.versesInRange = versesInRange;
    }
}
