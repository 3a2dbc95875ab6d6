package com.bb.aa.source;

/**
 * Layout of the 604-page Madani mushaf: the ayah count and place of revelation of each sura, the
 * first ayah of each juz and of each page. Ayahs are also numbered through the whole Quran from 0
 * (1:1) to 6235 (114:6), which is how pages are stored.
 */
public class QuranDataSource {
    public static final int PAGE_COUNT = 604;
    public static final int[] SURA_AYAH_COUNTS = {
            7, 286, 200, 176, 120, 165, 206, 75, 129, 109, 123, 111, 43, 52, 99, 128, 111, 110, 98, 135,
            112, 78, 118, 64, 77, 227, 93, 88, 69, 60, 34, 30, 73, 54, 45, 83, 182, 88, 75, 85, 54, 53, 89,
            59, 37, 35, 38, 29, 18, 45, 60, 49, 62, 55, 78, 96, 29, 22, 24, 13, 14, 11, 11, 18, 12, 12, 30,
            52, 52, 44, 28, 28, 20, 56, 40, 31, 50, 40, 46, 42, 29, 19, 36, 25, 22, 17, 19, 26, 30, 20, 15,
            21, 11, 8, 8, 19, 5, 8, 8, 11, 11, 8, 3, 9, 5, 4, 7, 3, 6, 3, 5, 4, 5, 6};
    /** Place of revelation by sura: 'k' Makkah, 'd' Madinah. */
    public static final String REVELATION =
            "kddddkkddkkkdkkkkkkkkdkdkkkkkkkkdkkkkkkkkkkkkkdddkkkkkdkddddddddddkkkkkkkkkdkkkkkkkkkkkkkkkkkkkkkddkkkkkkkkkkdkkkk";
    /** First sura and ayah of each juz. */
    public static final int[][] JUZ_STARTS = {
            {1, 1}, {2, 142}, {2, 253}, {3, 93}, {4, 24}, {4, 148}, {5, 82}, {6, 111}, {7, 88}, {8, 41},
            {9, 93}, {11, 6}, {12, 53}, {15, 1}, {17, 1}, {18, 75}, {21, 1}, {23, 1}, {25, 21}, {27, 56},
            {29, 46}, {33, 31}, {36, 28}, {39, 32}, {41, 47}, {46, 1}, {51, 31}, {58, 1}, {67, 1}, {78, 1}};
    /**
     * Number of ayahs from the first ayah of each page to that of the next page (for the last
     * page, to the end), one char per page: '#' is 1, '$' is 2, and so on.
     */
    public static final String PAGE_LENGTHS =
            ")'-*'*-+&*))''*&)))*)&*,()''&((*'&'(%&*%&&%''')#&+())**)++)(*+*)(-**'&**)(*(('%'&%)&))*(+'" +
            ")'%)&**()())**'%%&&&(*''&'))((()(*'')*,+*+*)+'*+&)+*()('&'(*--*)(*(,(*(*+2,)(((&&)*+*-**+*" +
            ")')+*(())(''&))))&)))()'(')(*('*+-*+*,++*))++**++,)+-+,,**)(+-(+*+**'*',(*('*(++,126561*.*" +
            "*.,*)*(+**,),,--+*+-,*--'))-**/+0/-0///.51;0/.--1.,,0-+/1++--',*)**++*(3,131110,,)&'),'%'+" +
            "+.-..,5679>;9:97/+/+-*/.,**))*)+-)),*+)*))--,+*++,-*+(-+,(+)*'*)&*-))*+*++*).*(/1/02/:=;<:" +
            "=?2,258,'-,+)+-)*++*)++*-*-+++**,')+/)..-0//2476/+,,+(*)-*,++(*''))162:7934<4:788:==D<9*)(" +
            "'(',&()*'()+*))++'))'.05=4<>?14/154@><6;A@;AL?;>=8B@9=?<=.473001";

    /** Whole-Quran number of ayah 1 of each sura, with the total ayah count at the end. */
    public final int[] suraStarts = new int[SURA_AYAH_COUNTS.length + 1];
    /** Whole-Quran number of the first ayah of each page, with the total at the end. */
    public final int[] pageStarts = new int[PAGE_COUNT + 1];

    public QuranDataSource() {
        for (int i = 0; i < SURA_AYAH_COUNTS.length; i++) {
            suraStarts[i + 1] = suraStarts[i] + SURA_AYAH_COUNTS[i];
        }
        for (int i = 0; i < PAGE_COUNT; i++) {
            pageStarts[i + 1] = pageStarts[i] + PAGE_LENGTHS.charAt(i) - '"';
        }
    }
}
