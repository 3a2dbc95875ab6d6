/*
 * Fixed lookup tables for prayers and adhan sounds. prayerNameResIds, prayerNames and prayerKeys
 * are parallel arrays of six entries, so one index selects the same prayer in all three; e.g.
 * index 2 gives R.string.dhuhr, "Dhuhr" and "dhuhr". prayerOrder is a permutation of those indices
 * that swaps only the first two: prayerOrder[0] is 1, which picks the sunrise entries.
 * adhanNameResIds and adhanFileNames are also parallel, with 27 entries each, and entries 0 and 1
 * of the file names are empty strings rather than file names.
 */
package com.bb.aa.action;


import com.smart.religion.R;
/**
 * 针对首页Pray全局常量定义
 */
public class PrayerConstants {

    /**
     * Prayer名称的字符串资源
     */
    public static final int[] prayerNameResIds = {
            R.string.fajr, R.string.sunrise, R.string.dhuhr,
            R.string.asr, R.string.maghrib, R.string.isha,
    };

    /**
     * Prayer名称
     */
    public static final String[] prayerNames = {
            "Fajr", "Sunrise", "Dhuhr", "Asr", "Maghrib", "Ishaa",
    };

    /**
     * Prayer名称的小写键
     */
    public static final String[] prayerKeys = {
            "fajr", "sunrise", "dhuhr", "asr", "maghrib", "isha"
    };

    /**
     * Prayer索引顺序映射
     */
    public static final int[] prayerOrder = {1, 0, 2, 3, 4, 5};

    /**
     * These are the titles for the three summer-time choices, indexed 0 to 2 in the order
     * summer_time_default, summer_time_plus_one_hour, summer_time_minus_one_hour.
     */
    public static final int[] summerTimeTitleResIds = {R.string.summer_time_default, R.string.summer_time_plus_one_hour, R.string.summer_time_minus_one_hour};

    /**
     * 内置的支持通知的声音资源
     */
    public static final int[] adhanNameResIds = {
            R.string.pray_sound_1, R.string.pray_sound_2, R.string.pray_sound_3, R.string.pray_sound_4, R.string.pray_sound_5, R.string.pray_sound_6, R.string.pray_sound_7,
            R.string.pray_sound_8, R.string.pray_sound_9, R.string.pray_sound_10, R.string.pray_sound_11, R.string.pray_sound_12, R.string.pray_sound_13, R.string.pray_sound_14, R.string.pray_sound_15, R.string.pray_sound_16,
            R.string.pray_sound_17, R.string.pray_sound_18, R.string.pray_sound_19, R.string.pray_sound_20, R.string.pray_sound_21, R.string.pray_sound_22, R.string.pray_sound_23, R.string.pray_sound_24, R.string.pray_sound_25,
            R.string.pray_sound_26, R.string.pray_sound_27
    };

    /**
     * 每个内置声音的资源名称
     */
    public static final String[] adhanFileNames = {
            "", "", "longbeep.mp3", "adhan_madina_1952.mp3", "adhan_nasser_al_qatami.mp3",
            "adhan_fajr_mansour_zahrani.mp3", "adhan_abdul_baset.mp3", "adhan_1.mp3", "adhan_makkah.mp3",
            "adhan_egypt.mp3", "adhan_halab.mp3", "adhan_abdelmajid_salama_sarihi.mp3", "adhan_ahmad_alnafes.mp3",
            "adhan_bosnia.mp3", "adhan_al-affassi.mp3", "adhan_fajr_malek_chebae.mp3", "adhan_hamad_degheri.mp3",
            "adhan_issam_bayan.mp3", "adhan_maghreb.mp3", "adhan_wadii_hamadi_al_yamani.mp3", "adhan_youssef_maati.mp3",
            "adhan_yusuf_islam.mp3", "adhan_yusuf_islam_2.mp3", "adhan_al-aqsa.mp3", "adhan_fakhrul_unic.mp3",
            "adhan_muzammil.mp3", "adhan_fajr_muzammil.mp3"
    };
}
