/*
 * Finds IDGHAM_WITHOUT_GHUNNA spans: tanween or noon sakin whose next letter is ra or LAM, with no
 * stop before it and no exemption. The start is the trigger index, moved back to the preceding
 * letter for a tanween. The end is the next letter's cluster. Lam and alef checks then shift the
 * start or widen the end by one code.
 */
package com.bb.aa.tajweed;

import com.bb.aa.model.TajweedMatch;
import com.bb.aa.util.CharInfo;
import com.bb.aa.util.TajweedCharUtils;
import com.garvalix.labs.androidquran.tajweed.rules.TajweedRule;
import java.util.ArrayList;
import java.util.List;

/** Idgham without Ghunnah (عند ر و ل) */
public class IdghamWithoutGhunnaFinder {

    /**
     * Only ra is defined here; LAM comes from TajweedCharUtils, and isRaOrLam compares against
     * both.
     */
    public static final Character ra  = 'ر';

    /**
     * A stop mark, zero code or PAUSE_MARK before the next letter breaks the chain and blocks the
     * match; reaching a letter first lets it proceed.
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

    public final boolean isRaOrLam(int ch) { return ch == ra || ch == TajweedCharUtils.LAM; }

    public List<TajweedMatch> findIdghamWithoutGhunna(String input) {
        List<TajweedMatch> out = new ArrayList<TajweedMatch>();
        int len = input.length();

        for (int i = 0; i < len; i++) {
            int[] w = TajweedCharUtils.forwardWindow(input, i);
            int[] backTrackWindow = TajweedCharUtils.backwardWindow(input, i);
            CharInfo ch = TajweedCharUtils.findLetterBackward(input, i);
            boolean normalMatch = TajweedCharUtils.isTanween(w[0]);
            boolean backTrackMatch = TajweedCharUtils.isNoonSakin(w);
            if (normalMatch || backTrackMatch) {
                if (isRaOrLam(w[TajweedCharUtils.nextLetterOffset(w)])   // بعد الأول ر أو ل
                        && !hitsStop(w)                           // عدم قطع السلسلة
                        && !TajweedCharUtils.isExempt(w)) {
                    // Noon sakin starts at i; a tanween starts letterOffset codes earlier, at the
                    // letter found in the backward window.
                    int globalStart = backTrackMatch ? i : i - TajweedCharUtils.letterOffset(backTrackWindow);
                    int localIndex = TajweedCharUtils.nextLetterOffset(w);
                    int globalEndExclusive = i + localIndex;
                    int tail = TajweedCharUtils.clusterLength(TajweedCharUtils.forwardWindow(input, globalEndExclusive));
                    CharInfo prevPrevCh = TajweedCharUtils.findLetterBackward(input, ch.index - 1);
                    CharInfo prevCh = TajweedCharUtils.findLetterBackward(input, globalStart);
                    // nextCh is the letter findLetterForward returns from just past the next
                    // letter's cluster; it is read only by the last branch below.
                    CharInfo nextCh= TajweedCharUtils.findLetterForward(input, globalEndExclusive + tail);
                    // The first two branches apply to tanween only and move the start by one
                    // around a LAM before an alef.
                    if (prevPrevCh.value == TajweedCharUtils.LAM && TajweedCharUtils.isAlef(ch.value) && normalMatch) {
                        globalStart += 1;
                    } else if (prevCh.value == TajweedCharUtils.LAM && TajweedCharUtils.isAlef(ch.value) && normalMatch) {
                        globalStart -= 1;
                    } else if (w[TajweedCharUtils.nextLetterOffset(w)] == TajweedCharUtils.LAM && TajweedCharUtils.isAlef(nextCh.value)) {
                        globalEndExclusive += 1;
                    }
                    out.add(new TajweedMatch(TajweedRule.IDGHAM_WITHOUT_GHUNNA, globalStart, globalEndExclusive + tail));
                }
            }
        }
        return out;
    }
}
