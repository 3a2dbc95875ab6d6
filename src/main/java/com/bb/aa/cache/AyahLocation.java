package com.bb.aa.cache;

/**
 * Where a selected ayah sits on screen, in pixels, so the ayah toolbar can be placed next to it.
 */
public class AyahLocation {
    public final float x;
    public final float y;

    public AyahLocation(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
