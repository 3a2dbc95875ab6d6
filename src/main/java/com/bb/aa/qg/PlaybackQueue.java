package com.bb.aa.qg;

import io.objectbox.Box;
import com.bb.aa.database.BoxStoreHolder;
import com.bb.aa.yn.Intrinsics;
import com.evtator.common.objectbox.PlaySuraAyah;
import com.garvalix.data.model.SuraAyah;

import io.objectbox.BoxStore;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class PlaybackQueue {

    public static final PlaybackQueue instance = new PlaybackQueue();
    public static final Box<PlaySuraAyah> box;

    static {
        BoxStore boxStore = BoxStoreHolder.INSTANCE.getBoxStore();
        box = boxStore != null ? boxStore.boxFor(PlaySuraAyah.class) : null;
        // Runs after box is assigned. Called from the constructor, it would see box as null and
        // skip.
        instance.fillDefaults();
    }

    public final SuraAyah getSuraAyah(int sura) {
        final PlaySuraAyah psa = box != null ? box.get(sura) : null;
        // A sura with no saved row resumes at ayah 1, as does every sura when the store is
        // unavailable.
        return psa == null ? new SuraAyah(sura, 1) : new SuraAyah((int) psa.sura, psa.ayah);
    }

    public final void fillDefaults() {
        if (box == null) {
            return;
        }
        // already holds one entry per sura
        if ((int) box.count() == 115) {
            return;
        }
        List<PlaySuraAyah> old = box.getAll();
        // Saved rows are reused only when getAll returns an ArrayList. Any other list type is
        // treated as empty and resets every sura to ayah 1.
        ArrayList listOld =
                old instanceof ArrayList ? (ArrayList) old
                        : null;
        boolean flag2 = listOld == null || listOld.isEmpty();

        ArrayList list = new ArrayList();
        // start to fill values
        for (int sura = 0; sura <= 114; ++sura) {

            if (flag2) {
                list.add(new PlaySuraAyah(sura, 1));
            } else {
                Intrinsics.checkNotNull(listOld);
                // Linear search per sura, about 115 × n comparisons for n saved rows.
                Iterator enhanceFor = listOld.iterator();
                Object target;
                do {
                    if (!enhanceFor.hasNext()) {
                        target = null;
                        break;
                    }

                    Object indicator = enhanceFor.next();
                    if (((PlaySuraAyah) indicator).sura == sura) {
                        target = indicator;
                        break;
                    }
                } while ((true));
                PlaySuraAyah val = (PlaySuraAyah) target;
                if (val == null) {
                    val = new PlaySuraAyah(sura, 1);
                }
                list.add(val);
            }

        }
        // Rebuilding drops rows outside 0..114 while keeping saved ayahs for the suras in range.
        box.removeAll();
        box.put(list);
    }

    public void saveAyah(SuraAyah suraAyah) {
        Intrinsics.checkNotNullParameter(suraAyah, "suraAyah");
        if (box != null) {
            // getSuraAyah looks rows up using the sura number as the box id.
            box.put(new PlaySuraAyah(suraAyah.sura, suraAyah.ayah));
        }
    }
}
