/*
 * Holds the integer resource id for the app_name string.
 */
package com.zenvato.medialoader;

public final class R$string {
    public static final int app_name = 2131886133;
    private R$string() {
    }
}
