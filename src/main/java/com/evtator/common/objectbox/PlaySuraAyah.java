/*
 * Keeps one ayah number per sura. The sura value itself is the row id, and the caller supplies it
 * instead of the store assigning one.
 */
package com.evtator.common.objectbox;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

@Entity
public class PlaySuraAyah {
    @Id(assignable = true)
    public long sura;
    public int ayah;

    public PlaySuraAyah() {

    }

    public PlaySuraAyah(long sura, int ayah) {
        this.sura = sura;
        this.ayah = ayah;
    }
}
