/*
 * Finds IDGHAM_WITH_GHUNNA spans for tanween or noon sakin followed by one of ya, NOON, MEEM or
 * waw. For each index, the forward window supplies the trigger and the next letter. The backward
 * window and findLetterBackward locate the letter before a tanween, and lam and alef checks then
 * shift the start by one. Each match ends after the cluster of the idgham letter.
 */
package com.bb.aa.tajweed;

import com.bb.aa.model.TajweedMatch;
import com.bb.aa.util.CharInfo;
import com.bb.aa.util.TajweedCharUtils;
import com.garvalix.labs.androidquran.tajweed.rules.TajweedRule;
import java.util.ArrayList;
import java.util.List;

/** Idgham with Ghunnah: نون ساكنة أو تنوين متبوع بــ ي ن م و */
public class IdghamWithGhunnaFinder {

    /**
     * Character constants; comparisons with int codes unbox them to their char values.
     */
    public static final Character ya  = 'ي';
    public static final Character waw = 'و';

    public final boolean hitsStop(int[] w) {
        for (int k = 1; k < w.length; k++) {
            if (TajweedCharUtils.isStopMark(w[k]) || w[k] == 0 || w[k] == TajweedCharUtils.PAUSE_MARK)
                return true;                 // stop mark, end of text or pause mark
            if (TajweedCharUtils.isLetter(w[k]))
                return false;                // reached the next letter
        }
        return false;
    }

    public final boolean isIdghamLetter(int ch) {
        return ch == ya || ch == TajweedCharUtils.NOON || ch == TajweedCharUtils.MEEM || ch == waw;
    }

    /**
     * True when the window is noon sakin and slot 2 holds ya or waw. findIdghamWithGhunna rejects
     * such windows, so noon sakin takes this rule only when slot 2 holds something else.
     */
    public final boolean isYaOrWawAtSecond(int[] w) { return TajweedCharUtils.isNoonSakin(w) && (w[2] == ya || w[2] == waw); }

    public final boolean isSukun(int ch) { return ch == TajweedCharUtils.SUKUN; }

    public List<TajweedMatch> findIdghamWithGhunna(String input) {
        List<TajweedMatch> out = new ArrayList<TajweedMatch>();
        int len = input.length();

        for (int i = 0; i < len; i++) {
            int[] w = TajweedCharUtils.forwardWindow(input, i);
            int[] backTrackWindow = TajweedCharUtils.backwardWindow(input, i);
            // ch is the nearest letter found searching backward from i; for a tanween at i it is
            // the letter before it, and its index anchors the lam check below.
            CharInfo ch = TajweedCharUtils.findLetterBackward(input, i);
            // normalMatch marks a tanween at i, whose span start is pulled back to its letter;
            // backtrackMatch marks noon sakin, whose start stays at i.
            boolean normalMatch = TajweedCharUtils.isTanween(w[0]);
            boolean backtrackMatch = TajweedCharUtils.isNoonSakin(w);
            if (normalMatch || backtrackMatch) {
                // The code just after the next letter must not be SUKUN, so an idgham letter that
                // carries its own sukun is skipped.
                if (isIdghamLetter(w[TajweedCharUtils.nextLetterOffset(w)])   // بعد أول حرف ثمة ي ن م و
                        && !hitsStop(w)                       // عدم قطع السلسلة
                        && !isYaOrWawAtSecond(w)              // not noon sakin followed by ya or waw
                        && !isSukun(w[TajweedCharUtils.nextLetterOffset(w) + 1])  // next letter has no sukun
                        && !TajweedCharUtils.isExempt(w)) {
                    // For tanween the start moves back by letterOffset of the backward window,
                    // e.g. i = 7 with offset 1 starts at 6; noon sakin keeps 0 and starts at i.
                    int prevSize = backtrackMatch ? 0 : TajweedCharUtils.letterOffset(backTrackWindow);
                    int localIndex = TajweedCharUtils.nextLetterOffset(w);
                    int globalEndExclusive = i + localIndex;
                    int tail = TajweedCharUtils.clusterLength(TajweedCharUtils.forwardWindow(input, globalEndExclusive));
                    int btAbsStart = i - prevSize;
                    CharInfo prevPrevCh = TajweedCharUtils.findLetterBackward(input, ch.index - 1);
                    CharInfo prevCh = TajweedCharUtils.findLetterBackward(input, btAbsStart);
                    // Applies to tanween only. If the letter before ch is LAM and ch is an alef,
                    // the start moves one forward. Otherwise, if LAM is found searching back from
                    // btAbsStart and ch is an alef, the start moves one back.
                    if (prevPrevCh.value == TajweedCharUtils.LAM && TajweedCharUtils.isAlef(ch.value) && normalMatch) {
                        btAbsStart += 1;
                    } else if (prevCh.value == TajweedCharUtils.LAM && TajweedCharUtils.isAlef(ch.value) && normalMatch) {
                        btAbsStart -= 1;
                    }
                    out.add(new TajweedMatch(TajweedRule.IDGHAM_WITH_GHUNNA, btAbsStart, globalEndExclusive + tail));
                }
            }
        }
        return out;
    }
}
