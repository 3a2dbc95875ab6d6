/*
 * Static integer resource ids for the madani title and description and for three qari strings; the
 * private constructor prevents instantiation.
 */
package com.garvalix.labs.androidquran.pages.madani;

public final class R$string {
    public static final int madani_description = 2131886554;
    public static final int madani_title = 2131886555;
    public static final int qari_basfar = 2131886886;
    public static final int qari_husary_gapless = 2131886887;
    public static final int qari_minshawi_murattal_gapless = 2131886888;

    private R$string() {
    }
}
