package com.bb.aa.util;

/**
 * Arabic letters, marks and text windows that the tajweed finders match on. A window holds the
 * code units from a position on (forward) or back from it (backward), with 0 past either end of the
 * text.
 */
public final class TajweedCharUtils {
    public static final char BA = '\u0628', JEEM = '\u062C', DAL = '\u062F', TAH = '\u0637',
            QAF = '\u0642', LAM = '\u0644', MEEM = '\u0645', NOON = '\u0646';
    public static final char SHADDA = '\u0651', SUKUN = '\u0652';
    /** The Uthmani sukun (small high dotless head of khah). */
    public static final char ALT_SUKUN = '\u06E1';
    /** Small high meem, written over a noon sakin or tanween that turns into meem before ba. */
    public static final char IQLAB_MARK = '\u06E2';
    /** End of an ayah. */
    public static final char PAUSE_MARK = '\u06DD';
    /** Small high seen: a short pause (sakt) that keeps the sounds apart. */
    public static final char SAKT_MARK = '\u06DC';

    public static final int WINDOW_SIZE = 8;

    public static int[] forwardWindow(CharSequence input, int start) {
        int[] window = new int[WINDOW_SIZE];
        for (int k = 0; k < WINDOW_SIZE; k++) {
            int at = start + k;
            window[k] = at >= 0 && at < input.length() ? input.charAt(at) : 0;
        }
        return window;
    }

    public static int[] backwardWindow(CharSequence input, int start) {
        int[] window = new int[WINDOW_SIZE];
        for (int k = 0; k < WINDOW_SIZE; k++) {
            int at = start - k;
            window[k] = at >= 0 && at < input.length() ? input.charAt(at) : 0;
        }
        return window;
    }

    public static boolean isLetter(int ch) {
        return (ch >= 0x0621 && ch <= 0x063A) || (ch >= 0x0641 && ch <= 0x064A) || (ch >= 0x0671 && ch <= 0x06D3);
    }

    public static boolean isAlef(int ch) {
        return ch == '\u0627' || ch == '\u0622' || ch == '\u0623' || ch == '\u0625' || ch == '\u0671';
    }

    /** Harakat, tanween, shadda, sukun, dagger alef and the small Quranic signs. */
    public static boolean isMark(int ch) {
        return (ch >= 0x064B && ch <= 0x065F) || ch == 0x0670 || (ch >= 0x06D6 && ch <= 0x06ED && ch != PAUSE_MARK && ch != 0x06DE);
    }

    /** The small high waqf signs: sala, qala, meem, la, jeem and the three dots. */
    public static boolean isStopMark(int ch) {
        return ch >= 0x06D6 && ch <= 0x06DB;
    }

    public static boolean isTanween(int ch) {
        return (ch >= 0x064B && ch <= 0x064D) || (ch >= 0x08F0 && ch <= 0x08F2);
    }

    public static boolean isNoonSakin(int[] w) {
        return w[0] == NOON && (w[1] == SUKUN || w[1] == ALT_SUKUN);
    }

    public static boolean isMeemSakin(int[] w) {
        return w[0] == MEEM && (w[1] == SUKUN || w[1] == ALT_SUKUN);
    }

    /**
     * Where in the window the next letter after w[0] stands, or the end of the text. When neither
     * is in the window, the last position but one, so the entry after it can still be read.
     */
    public static int nextLetterOffset(int[] w) {
        for (int k = 1; k < w.length; k++) {
            if (w[k] == 0 || isLetter(w[k])) {
                return k;
            }
        }
        return w.length - 2;
    }

    /** The first letter in the window, counted from w[0]; 0 when there is none. */
    public static int letterOffset(int[] w) {
        for (int k = 0; k < w.length; k++) {
            if (isLetter(w[k])) {
                return k;
            }
        }
        return 0;
    }

    /** w[0] and the marks written on it. */
    public static int clusterLength(int[] w) {
        int k = 1;
        while (k < w.length && isMark(w[k])) {
            k++;
        }
        return k;
    }

    /** A sakt between w[0] and the next letter keeps the two from merging or hiding. */
    public static boolean isExempt(int[] w) {
        int next = nextLetterOffset(w);
        for (int k = 1; k < next; k++) {
            if (w[k] == SAKT_MARK) {
                return true;
            }
        }
        return false;
    }

    public static CharInfo findLetterBackward(CharSequence input, int start) {
        for (int at = Math.min(start, input.length() - 1); at >= 0; at--) {
            if (isLetter(input.charAt(at))) {
                return new CharInfo(at, input.charAt(at));
            }
        }
        return new CharInfo(-1, -1);
    }

    public static CharInfo findLetterForward(CharSequence input, int start) {
        for (int at = Math.max(start, 0); at < input.length(); at++) {
            if (isLetter(input.charAt(at))) {
                return new CharInfo(at, input.charAt(at));
            }
        }
        return new CharInfo(-1, -1);
    }
}
