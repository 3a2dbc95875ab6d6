/*
 * Looks up sura names in three parallel arrays, one per form, indexed by the sura number minus one
 * after QuranInfo clamps it, so sura 1 reads index 0. The context-taking getSuraName builds
 * display strings by adding the localized sura word and the English meaning in brackets. The many
 * one-line aliases and formatSuraName overloads all end in the same three array reads. The page
 * header methods first map a page to its sura or juz through QuranInfo, then format it.
 */
package com.app.core.data;

import android.content.Context;

import com.app.core.info.QuranInfo;
import com.garvalix.labs.androidquran.R;

/**
 * Names of the suras: the Latin transliteration ("Al-Baqarah", the name shown), the Arabic
 * original and the English meaning; and the header texts of a mushaf page. Sura numbers outside
 * 1..114 are clamped.
 */
public class SuraNameFormatter {
    /**
     * Split on the pipe character into one entry per sura in mushaf order. The three arrays must
     * keep the same length and order, since one clamped index reads all of them.
     */
    public static final String[] LATIN_NAMES = (
            "Al-Fatihah|Al-Baqarah|Ali 'Imran|An-Nisa'|Al-Ma'idah|Al-An'am|Al-A'raf|Al-Anfal|At-Tawbah|" +
            "Yunus|Hud|Yusuf|Ar-Ra'd|Ibrahim|Al-Hijr|An-Nahl|Al-Isra'|Al-Kahf|Maryam|Taha|Al-Anbiya'|" +
            "Al-Hajj|Al-Mu'minun|An-Nur|Al-Furqan|Ash-Shu'ara'|An-Naml|Al-Qasas|Al-'Ankabut|Ar-Rum|" +
            "Luqman|As-Sajdah|Al-Ahzab|Saba'|Fatir|Ya-Sin|As-Saffat|Sad|Az-Zumar|Ghafir|Fussilat|" +
            "Ash-Shura|Az-Zukhruf|Ad-Dukhan|Al-Jathiyah|Al-Ahqaf|Muhammad|Al-Fath|Al-Hujurat|Qaf|" +
            "Adh-Dhariyat|At-Tur|An-Najm|Al-Qamar|Ar-Rahman|Al-Waqi'ah|Al-Hadid|Al-Mujadilah|Al-Hashr|" +
            "Al-Mumtahanah|As-Saff|Al-Jumu'ah|Al-Munafiqun|At-Taghabun|At-Talaq|At-Tahrim|Al-Mulk|" +
            "Al-Qalam|Al-Haqqah|Al-Ma'arij|Nuh|Al-Jinn|Al-Muzzammil|Al-Muddaththir|Al-Qiyamah|Al-Insan|" +
            "Al-Mursalat|An-Naba'|An-Nazi'at|'Abasa|At-Takwir|Al-Infitar|Al-Mutaffifin|Al-Inshiqaq|" +
            "Al-Buruj|At-Tariq|Al-A'la|Al-Ghashiyah|Al-Fajr|Al-Balad|Ash-Shams|Al-Layl|Ad-Duha|" +
            "Ash-Sharh|At-Tin|Al-'Alaq|Al-Qadr|Al-Bayyinah|Az-Zalzalah|Al-'Adiyat|Al-Qari'ah|" +
            "At-Takathur|Al-'Asr|Al-Humazah|Al-Fil|Quraysh|Al-Ma'un|Al-Kawthar|Al-Kafirun|An-Nasr|" +
            "Al-Masad|Al-Ikhlas|Al-Falaq|An-Nas").split("\\|");
    /**
     * Same order as LATIN_NAMES. Read only by getOriginalName.
     */
    public static final String[] ARABIC_NAMES = (
            "الفاتحة|البقرة|آل عمران|النساء|المائدة|الأنعام|الأعراف|الأنفال|التوبة|يونس|هود|يوسف|الرعد|" +
            "إبراهيم|الحجر|النحل|الإسراء|الكهف|مريم|طه|الأنبياء|الحج|المؤمنون|النور|الفرقان|الشعراء|" +
            "النمل|القصص|العنكبوت|الروم|لقمان|السجدة|الأحزاب|سبأ|فاطر|يس|الصافات|ص|الزمر|غافر|فصلت|" +
            "الشورى|الزخرف|الدخان|الجاثية|الأحقاف|محمد|الفتح|الحجرات|ق|الذاريات|الطور|النجم|القمر|" +
            "الرحمن|الواقعة|الحديد|المجادلة|الحشر|الممتحنة|الصف|الجمعة|المنافقون|التغابن|الطلاق|التحريم|" +
            "الملك|القلم|الحاقة|المعارج|نوح|الجن|المزمل|المدثر|القيامة|الإنسان|المرسلات|النبأ|النازعات|" +
            "عبس|التكوير|الانفطار|المطففين|الانشقاق|البروج|الطارق|الأعلى|الغاشية|الفجر|البلد|الشمس|" +
            "الليل|الضحى|الشرح|التين|العلق|القدر|البينة|الزلزلة|العاديات|القارعة|التكاثر|العصر|الهمزة|" +
            "الفيل|قريش|الماعون|الكوثر|الكافرون|النصر|المسد|الإخلاص|الفلق|الناس").split("\\|");
    /**
     * Same order again. Supplies the bracketed meaning in the long name.
     */
    public static final String[] ENGLISH_NAMES = (
            "The Opening|The Cow|The Family of Imran|The Women|The Table Spread|The Cattle|The Heights|" +
            "The Spoils of War|The Repentance|Jonah|Hud|Joseph|The Thunder|Abraham|The Rocky Tract|" +
            "The Bee|The Night Journey|The Cave|Mary|Ta-Ha|The Prophets|The Pilgrimage|The Believers|" +
            "The Light|The Criterion|The Poets|The Ant|The Stories|The Spider|The Romans|Luqman|" +
            "The Prostration|The Combined Forces|Sheba|The Originator|Ya-Sin|Those Who Set the Ranks|" +
            "The Letter Sad|The Troops|The Forgiver|Explained in Detail|The Consultation|" +
            "The Ornaments of Gold|The Smoke|The Crouching|The Wind-Curved Sandhills|Muhammad|" +
            "The Victory|The Rooms|The Letter Qaf|The Winnowing Winds|The Mount|The Star|The Moon|" +
            "The Most Merciful|The Inevitable|The Iron|The Pleading Woman|The Exile|" +
            "The Woman to Be Examined|The Ranks|Friday|The Hypocrites|The Mutual Disillusion|" +
            "The Divorce|The Prohibition|The Sovereignty|The Pen|The Reality|The Ascending Stairways|" +
            "Noah|The Jinn|The Enshrouded One|The Cloaked One|The Resurrection|Man|The Emissaries|" +
            "The Tidings|Those Who Drag Forth|He Frowned|The Overthrowing|The Cleaving|The Defrauding|" +
            "The Splitting Open|The Mansions of the Stars|The Night Comer|The Most High|" +
            "The Overwhelming|The Dawn|The City|The Sun|The Night|The Morning Hours|The Relief|The Fig|" +
            "The Clot|The Power|The Clear Proof|The Earthquake|The Chargers|The Striking Calamity|" +
            "The Rivalry in Increase|The Declining Day|The Slanderer|The Elephant|Quraysh|" +
            "The Small Kindnesses|The Abundance|The Disbelievers|The Divine Support|The Palm Fiber|" +
            "The Sincerity|The Daybreak|Mankind").split("\\|");

    /**
     * Supplies clampSura for every lookup, plus the page-to-sura and page-to-juz maps used by the
     * header methods.
     */
    public final QuranInfo quranInfo;

    public SuraNameFormatter(QuranInfo quranInfo) {
        this.quranInfo = quranInfo;
    }

    /**
     * The name, after the word for sura when wantPrefix, followed by its meaning in brackets when
     * wantTranslation.
     */
    public String getSuraName(Context context, int sura, boolean wantPrefix, boolean wantTranslation) {
        // Worked through for sura 2 with both flags on: the base is "Al-Baqarah", the localized
        // sura word and a space go in front, and " (The Cow)" is appended.
        String name = getSuraName(sura);
        if (wantPrefix) {
            // The prefix comes from a string resource, so its wording follows the device language
            // while the name itself stays in the Latin form.
            name = context.getString(R.string.quran_sura) + " " + name;
        }
        return wantTranslation ? name + " (" + getTranslationName(sura) + ")" : name;
    }

    /**
     * This two-flag overload never appends the meaning.
     */
    public String getSuraName(Context context, int sura, boolean wantPrefix) {
        return getSuraName(context, sura, wantPrefix, false);
    }

    /**
     * Forwards to getSuraName with the same arguments and gives the same result.
     */
    public String formatSuraName(Context context, int sura, boolean wantPrefix, boolean wantTranslation) {
        return getSuraName(context, sura, wantPrefix, wantTranslation);
    }

    /**
     * Forwards to getSuraName with the meaning left off.
     */
    public String formatSuraName(Context context, int sura, boolean wantPrefix) {
        return getSuraName(context, sura, wantPrefix, false);
    }

    /**
     * "2. Al-Baqarah" for the sura lists.
     */
    public CharSequence getSuraTitleItem(Context context, int sura, boolean wantPrefix, boolean wantTranslation) {
        // The number printed is the clamped value, the same one the name lookup uses, so number
        // and name always agree.
        return quranInfo.clampSura(sura) + ". " + getSuraName(context, sura, wantPrefix, wantTranslation);
    }

    public String getSuraName(int sura) {
        // The index is the clamped sura minus one, so sura 114 reads the last entry, "An-Nas".
        return LATIN_NAMES[quranInfo.clampSura(sura) - 1];
    }

    /**
     * Returns the Latin name, the same as getSuraName.
     */
    public String getSurahName(int sura) {
        return getSuraName(sura);
    }

    /**
     * Returns the Latin transliteration, not the English meaning. The meaning from ENGLISH_NAMES
     * comes from getTranslationName.
     */
    public String getEnglishSuraName(int sura) {
        return getSuraName(sura);
    }

    /**
     * Returns the Latin name again.
     */
    public String getSuraDisplayName(int sura) {
        return getSuraName(sura);
    }

    /**
     * Reads ARABIC_NAMES with the same clamped index, so out-of-range numbers get the first or
     * last Arabic name, just as the Latin lookups do.
     */
    public String getOriginalName(int sura) {
        return ARABIC_NAMES[quranInfo.clampSura(sura) - 1];
    }

    /**
     * This method and getSuraOriginalName both forward to getOriginalName.
     */
    public String getSuraNameAr(int sura) {
        return getOriginalName(sura);
    }

    public String getSuraOriginalName(int sura) {
        return getOriginalName(sura);
    }

    /**
     * Returns the English meaning, so sura 2 gives "The Cow".
     */
    public String getTranslationName(int sura) {
        return ENGLISH_NAMES[quranInfo.clampSura(sura) - 1];
    }

    public String getSuraTranslationName(int sura) {
        return getTranslationName(sura);
    }

    /**
     * Page header, left side: the sura the page starts in.
     */
    public String getLeftInfo(Context context, int page) {
        // The context is not used. The sura comes from QuranInfo's page map and is shown in its
        // Latin form.
        return getSuraName(quranInfo.getSuraForPage(page));
    }

    /**
     * Page header, right side: the juz of the page.
     */
    public String getRightInfo(Context context, int page) {
        // The juz number is turned into a string before formatting, so the resource pattern must
        // take it through a string placeholder. With juz 3, for example, the argument passed is
        // "3".
        return String.format(context.getString(R.string.juz2_description), String.valueOf(quranInfo.getJuzForPage(page)));
    }
}
