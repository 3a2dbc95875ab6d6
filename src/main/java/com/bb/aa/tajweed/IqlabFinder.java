/*
 * Finds IQLAB spans where tanween or noon sakin at an index has BA or IQLAB_MARK in the slot the
 * window reports as its next letter. It runs no hitsStop check, so a pause mark in between does
 * not block the match. Start and end come from the same backward offset, cluster and lam and alef
 * steps as the other noon finders.
 */
package com.bb.aa.tajweed;

import com.bb.aa.model.TajweedMatch;
import com.bb.aa.util.CharInfo;
import com.bb.aa.util.TajweedCharUtils;
import com.garvalix.labs.androidquran.tajweed.rules.TajweedRule;
import java.util.ArrayList;
import java.util.List;

/** Iqlab: نون ساكنة أو تنوين ثم ب */
public class IqlabFinder {

    /**
     * Accepts either BA or the IQLAB_MARK code in the next-letter slot.
     */
    public final boolean isIqlabTrigger(int[] w) {
        return w[TajweedCharUtils.nextLetterOffset(w)] == TajweedCharUtils.BA
                || w[TajweedCharUtils.nextLetterOffset(w)] == TajweedCharUtils.IQLAB_MARK;
    }

    public List<TajweedMatch> findIqlab(String input) {
        List<TajweedMatch> out = new ArrayList<TajweedMatch>();
        int len = input.length();

        for (int i = 0; i < len; i++) {
            int[] w = TajweedCharUtils.forwardWindow(input, i);
            int[] backTrackWindow = TajweedCharUtils.backwardWindow(input, i);
            CharInfo ch = TajweedCharUtils.findLetterBackward(input, i);
            boolean normalMatch = TajweedCharUtils.isTanween(w[0]);
            boolean backTrackMatch = TajweedCharUtils.isNoonSakin(w);
            if (normalMatch || backTrackMatch) {
                if (isIqlabTrigger(w)     // followed by ba
                        && !TajweedCharUtils.isExempt(w)) {
                    // Noon sakin starts at i; a tanween at 9 with offset 1 starts at 8, and the
                    // check below may then move it to 9 or 7.
                    int globalStart = backTrackMatch ? i : i - TajweedCharUtils.letterOffset(backTrackWindow);
                    int localIndex = TajweedCharUtils.nextLetterOffset(w);
                    int globalEndExclusive = i + localIndex;
                    int tail = TajweedCharUtils.clusterLength(TajweedCharUtils.forwardWindow(input,globalEndExclusive));
                    CharInfo prevPrevCh = TajweedCharUtils.findLetterBackward(input, ch.index - 1);
                    CharInfo prevCh = TajweedCharUtils.findLetterBackward(input, globalStart);
                    // Applies to tanween only. If the letter before ch is LAM and ch is an alef,
                    // the start moves one forward. Otherwise, if LAM is found back from
                    // globalStart and ch is an alef, it moves one back.
                    if (prevPrevCh.value == TajweedCharUtils.LAM && TajweedCharUtils.isAlef(ch.value) && normalMatch) {
                        globalStart += 1;
                    } else if (prevCh.value == TajweedCharUtils.LAM && TajweedCharUtils.isAlef(ch.value) && normalMatch) {
                        globalStart -= 1;
                    }
                    out.add(new TajweedMatch(TajweedRule.IQLAB, globalStart, globalEndExclusive + tail));
                }
            }
        }
        return out;
    }
}
