/*
 * Callback contract for ayah selection: change and clear notices, touch events that return a
 * boolean, a single selected ayah, a sura and ayah range, and dismissal.
 */
package com.bb.aa.ng;

import android.view.MotionEvent;

import com.garvalix.data.model.SuraAyah;
import com.garvalix.labs.androidquran.ui.helpers.AyahSelectedListener;

public interface SelectionListener {

    void onSelectionChanged();
    boolean onAyahTouched(MotionEvent event, AyahSelectedListener.EventType type, int pos);
    void onSelectionCleared();
    void onAyahSelected(SuraAyah ayah);

    void onDismiss();
    void onSelectionRange(int fromSura, int fromAyah, int toSura, int toAyah);
}
