package com.bb.aa.cache;

/**
 * Receives the location chosen in the jump dialog.
 */
public interface JumpListener {
    void jumpTo(int page, int sura, int ayah);
}
