/*
 * Reports IDGHAM_MIMI wherever TajweedCharUtils judges the forward window at an index to be meem
 * sakin, the next letter in that window is MEEM, hitsStop finds no break before that letter, and
 * isExempt does not veto the match. Each match starts at the first meem and ends after the cluster
 * of the second meem, so the span covers both.
 */
package com.bb.aa.tajweed;

import com.bb.aa.model.TajweedMatch;
import com.bb.aa.util.TajweedCharUtils;
import com.garvalix.labs.androidquran.tajweed.rules.TajweedRule;
import java.util.ArrayList;
import java.util.List;

/** Idgham of Meem into Meem */
public class IdghamMimiFinder {
    /**
     * Walks the window from slot 1. It returns true on the first stop mark, zero code or
     * PAUSE_MARK met before any letter. It returns false on reaching a letter first, or the end of
     * the window.
     */
    public final boolean hitsStop(int[] w) {
        for (int k = 1; k < w.length; k++) {
            if (TajweedCharUtils.isStopMark(w[k]) || w[k] == 0 || w[k] == TajweedCharUtils.PAUSE_MARK)
                return true;
            if (TajweedCharUtils.isLetter(w[k]))
                return false;
        }
        return false;
    }

    public final boolean isMeemLetter(int ch) { return ch == TajweedCharUtils.MEEM; }

    public List<TajweedMatch> findIdghamMimi(String input) {
        List<TajweedMatch> out = new ArrayList<TajweedMatch>();
        int len = input.length();

        for (int i = 0; i < len; i++) {
            int[] w = TajweedCharUtils.forwardWindow(input, i);

            if (TajweedCharUtils.isMeemSakin(w)            // ميم ساكنة
                    && isMeemLetter(w[TajweedCharUtils.nextLetterOffset(w)]) // بعده ميم
                    && !hitsStop(w)               // ما يصطدم بسكات
                    && !TajweedCharUtils.isExempt(w)) {
                // globalStart holds the second meem's index in the input, not the span start; the
                // span start is btAbsStart, the first meem at i.
                int localIndex = TajweedCharUtils.nextLetterOffset(w);
                int globalStart = i + localIndex;
                int btAbsStart = i;
                // tail is measured from the second meem's own window. With i = 10, the next letter
                // at offset 2 and a tail of 2, the span is [10, 14).
                int tail = TajweedCharUtils.clusterLength(TajweedCharUtils.forwardWindow(input, globalStart));

                out.add(new TajweedMatch(TajweedRule.IDGHAM_MIMI, btAbsStart, globalStart + tail));
            }
        }

        return out;
    }
}
