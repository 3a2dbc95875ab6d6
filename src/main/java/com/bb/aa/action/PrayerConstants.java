package com.bb.aa.action;

/**
 * 针对首页Pray全局常量定义
 */
public class PrayerConstants {

    /**
     * Prayer名称的字符串资源
     */
    public static final int[] prayerNameResIds = {
            2131886367, 2131887182, 2131886262,
            2131886139, 2131886556, 2131886527,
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
     * adhanNameResIds and adhanFileNames below each hold 27 entries and are read by the same
     * index, so add or remove sounds in both together. The first two file names are empty, so
     * those entries have no bundled file. prayerOrder swaps only the first two slots. Keys differ
     * from names ("isha" vs "Ishaa"), so never derive one by lowercasing the other.
     */
    public static final int[] adhanTitleResIds = {2131887178, 2131887180, 2131887179};

    /**
     * 内置的支持通知的声音资源
     */
    public static final int[] adhanNameResIds = {
            2131886683, 2131886694, 2131886703, 2131886704, 2131886705, 2131886706, 2131886707,
            2131886708, 2131886709, 2131886684, 2131886685, 2131886686, 2131886687, 2131886688, 2131886689, 2131886690,
            2131886691, 2131886692, 2131886693, 2131886695, 2131886696, 2131886697, 2131886698, 2131886699, 2131886700,
            2131886701, 2131886702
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
