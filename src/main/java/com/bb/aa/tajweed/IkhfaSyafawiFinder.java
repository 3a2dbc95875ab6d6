/*
 * Reports IKHFA_SYAFAWI where the window at an index is meem sakin and the next letter is BA. No
 * stop mark, zero code or PAUSE_MARK may lie between them, and isExempt must not apply. The span
 * runs from the meem through the ba's cluster, built the same way as in IdghamMimiFinder.
 */
package com.bb.aa.tajweed;

import com.bb.aa.model.TajweedMatch;
import com.bb.aa.util.TajweedCharUtils;
import com.garvalix.labs.androidquran.tajweed.rules.TajweedRule;
import java.util.ArrayList;
import java.util.List;

/** Syafawian Ikhfa: إخفاء شفوي (ميم ساكنة + باء بعدها) */
public class IkhfaSyafawiFinder {

    /**
     * Scans from slot 1 and stops at the first letter; a break mark found before it returns true
     * and rejects the match.
     */
    public final boolean hitsStop(int[] w) {
        for (int k = 1; k < w.length; k++) {
            if (TajweedCharUtils.isStopMark(w[k]) || w[k] == 0 || w[k] == TajweedCharUtils.PAUSE_MARK)
                return true;                 // stop mark, end of text or pause mark
            if (TajweedCharUtils.isLetter(w[k]))
                return false;                // reached the next letter
        }
        return false;
    }

    public final boolean isBa(int ch) { return ch == TajweedCharUtils.BA; }

    public List<TajweedMatch> findIkhfaSyafawi(String input) {
        List<TajweedMatch> out = new ArrayList<TajweedMatch>();
        int len = input.length();

        for (int i = 0; i < len; i++) {
            int[] w = TajweedCharUtils.forwardWindow(input, i);

            if (TajweedCharUtils.isMeemSakin(w)            // ميم ساكنة
                    && isBa(w[TajweedCharUtils.nextLetterOffset(w)])   // بعدها باء
                    && !hitsStop(w)               // عدم قطع السلسلة
                    && !TajweedCharUtils.isExempt(w)) {
                // localIndex is the ba's offset in the window, so globalStart is the ba's index,
                // while btAbsStart, the meem at i, is the span start.
                int localIndex = TajweedCharUtils.nextLetterOffset(w);
                int globalStart = i + localIndex;
                int btAbsStart = i;
                // Ending at globalStart + tail keeps the ba's marks inside, e.g. a meem at 4 with
                // the ba at offset 2 and tail 2 gives [4, 8).
                int tail = TajweedCharUtils.clusterLength(TajweedCharUtils.forwardWindow(input, globalStart));

                out.add(new TajweedMatch(TajweedRule.IKHFA_SYAFAWI, btAbsStart, globalStart + tail));
            }
        }
        return out;
    }
}
