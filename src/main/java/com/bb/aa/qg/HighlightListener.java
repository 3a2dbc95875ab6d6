/*
 * Callback that receives the sura and ayah where a highlight starts.
 */
package com.bb.aa.qg;

import com.garvalix.data.model.SuraAyah;

public interface HighlightListener {

    void onAyahHighlight(SuraAyah start);

}
