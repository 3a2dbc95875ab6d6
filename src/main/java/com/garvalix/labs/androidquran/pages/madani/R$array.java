/*
 * Integer resource ids for the quran_readers arrays, exposed as static constants; the private
 * constructor stops any instance from being made.
 */
package com.garvalix.labs.androidquran.pages.madani;

public final class R$array {
    public static final int quran_readers_db_name = 2130903046;
    public static final int quran_readers_have_gapless_equivalents = 2130903047;
    public static final int quran_readers_name = 2130903048;
    public static final int quran_readers_path = 2130903049;
    public static final int quran_readers_urls = 2130903050;

    private R$array() {
    }
}
