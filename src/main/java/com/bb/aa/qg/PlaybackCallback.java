/*
 * Playback callbacks for the start and end of an ayah, plus a request to advance.
 */
package com.bb.aa.qg;

import com.garvalix.data.model.SuraAyah;

public interface PlaybackCallback {

    void onAyahStart(SuraAyah start);

    void onAyahEnd(SuraAyah end);

    void next();
}
