/*
 * Reports QALQALAH at DAL, BA, JEEM, QAF or TAH when the next slot is SUKUN, ALT_SUKUN, a space
 * (code 32) or a letter, or when hitsStop finds a stop. Each span covers the letter's cluster from
 * i. A candidate is kept only when the backward letter search from ch.index returns a value other
 * than -1. When slot 1 holds one of the listed codes, a loop adds the same span once per window
 * slot until it meets a zero code, an IQLAB_MARK in slot 1, or a letter followed by SHADDA.
 */
package com.bb.aa.tajweed;

import com.bb.aa.model.TajweedMatch;
import com.bb.aa.util.CharInfo;
import com.bb.aa.util.TajweedCharUtils;
import com.garvalix.labs.androidquran.tajweed.rules.TajweedRule;
import java.util.ArrayList;
import java.util.List;

/** Qalqalah (لحروف ق ط ب ج د) */
public class QalqalahFinder {
    /**
     * The loop runs only for k = 1, so just slot 1 is checked for IQLAB_MARK.
     */
    public static boolean hasIsolatedMark(int[] w) {
        for (int k = 1; k < 2; k++) {
            if (w[k] == TajweedCharUtils.IQLAB_MARK)
                return true;
        }
        return false;
    }

    public final boolean hitsStop(int[] w) {
        for (int k = 1; k < w.length; k++) {
            if (TajweedCharUtils.isStopMark(w[k]) || w[k] == 0 || w[k] == TajweedCharUtils.PAUSE_MARK)
                return true;                 // stop mark, end of text or pause mark
            if (TajweedCharUtils.isLetter(w[k]))
                return false;                // reached the next letter
        }
        return false;
    }

    public List<TajweedMatch> findQalqalah(String input) {
        List<TajweedMatch> out = new ArrayList<TajweedMatch>();
        int len = input.length();

        for (int i = 0; i < len; i++) {
            int[] w = TajweedCharUtils.forwardWindow(input, i);
            CharInfo ch = TajweedCharUtils.findLetterBackward(input, i);
            if (w[0] != TajweedCharUtils.DAL
                    && w[0] != TajweedCharUtils.BA
                    && w[0] != TajweedCharUtils.JEEM
                    && w[0] != TajweedCharUtils.QAF
                    && w[0] != TajweedCharUtils.TAH) continue;
            // Skips the index unless slot 1 is a sukun form, a space or a letter, or hitsStop is
            // true.
            if (!((w[1] == TajweedCharUtils.SUKUN
                    || w[1] == TajweedCharUtils.ALT_SUKUN
                    || w[1] == 32
                    || TajweedCharUtils.isLetter(w[1])) || hitsStop(w))) continue;
            int globalEndExclusive = i + TajweedCharUtils.clusterLength(w);
            // Repeats the backward search from the index of the letter found back from i; a value
            // of -1 drops the candidate.
            if (TajweedCharUtils.findLetterBackward(input, ch.index).value != -1) {
                if (w[1] == TajweedCharUtils.SUKUN ||
                        w[1] == TajweedCharUtils.ALT_SUKUN ||
                        w[1] == 32 ||
                        TajweedCharUtils.isLetter(w[1])) {
                    // m stops at w.length - 3 so that w[m + 2] stays in range; each pass that
                    // reaches the add appends another identical span, e.g. a window of 6 with no
                    // break adds 3.
                    for (int m=1; m<w.length - 2;m++) {
                        // hasIsolatedMark does not depend on m, so an IQLAB_MARK in slot 1 breaks
                        // on the first pass and nothing is added.
                        if (w[m] == 0 || hasIsolatedMark(w)) break;
                        if( TajweedCharUtils.isLetter(w[m])
                                && (w[m+ 1] == TajweedCharUtils.SHADDA || w[m + 2] == TajweedCharUtils.SHADDA)) break;
                        out.add(new TajweedMatch(TajweedRule.QALQALAH, i, globalEndExclusive));
                    }
                } else {
                    // Reached only through hitsStop when slot 1 holds none of the listed codes;
                    // the span is added once.
                    out.add(new TajweedMatch(TajweedRule.QALQALAH, i, globalEndExclusive));
                }
            }
        }
        return out;
    }
}
