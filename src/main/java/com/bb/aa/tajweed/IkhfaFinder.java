/*
 * Finds IKHFA spans where tanween or noon sakin at an index is followed by one of the letters in
 * isIkhfaLetter, with no stop in between. Each index goes through the same steps as the idgham
 * finders. The forward window gives the trigger and next letter, the backward window and letter
 * search give the start, and the next letter's cluster length gives the end. Extra lam, alef and
 * kaf checks then adjust the span by one or two codes.
 */
package com.bb.aa.tajweed;

import com.bb.aa.model.TajweedMatch;
import com.bb.aa.util.CharInfo;
import com.bb.aa.util.TajweedCharUtils;
import com.garvalix.labs.androidquran.tajweed.rules.TajweedRule;
import java.util.ArrayList;
import java.util.List;

/** Ikhfa: noon sakin or tanween followed by an ikhfa letter */
public class IkhfaFinder {

    /**
     * Kaf appears in three forms (kaf, keheh and U+06AA), so text using any of them matches
     * isIkhfaLetter.
     */
    public static final Character ta         = 'ت', tha        = 'ث',
            jeem       = TajweedCharUtils.JEEM, dal        = TajweedCharUtils.DAL,
            dhal       = 'ذ', zay        = 'ز',
            sin        = 'س', shin       = 'ش',
            sad        = 'ص', dad        = 'ض',
            ta_emphatic= TajweedCharUtils.TAH, za         = 'ظ',
            fa         = 'ف', qaf        = TajweedCharUtils.QAF,
            kaf        = 'ك', keheh      = 'ک',
            swashKaf   = '\u06aa';

    /**
     * Returns true when a stop mark, zero code or PAUSE_MARK comes before the next letter in the
     * window; a letter first, or the window's end, returns false.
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

    /**
     * Each comparison unboxes a Character constant; any other code, including 0, returns false.
     */
    public final boolean isIkhfaLetter(int ch) {
        return ch == ta  || ch == ta_emphatic || ch == jeem || ch == dal || ch == dhal || ch == zay
                || ch == sin || ch == tha          || ch == shin || ch == sad
                || ch == dad || ch == za           || ch == fa
                || ch == qaf || ch == kaf          || ch == keheh || ch == swashKaf;
    }

    public List<TajweedMatch> findIkhfa(String input) {
        List<TajweedMatch> out = new ArrayList<TajweedMatch>();
        int len = input.length();

        for (int i = 0; i < len; i++) {
            int[] w = TajweedCharUtils.forwardWindow(input, i);
            int[] backTrackWindow = TajweedCharUtils.backwardWindow(input, i);
            CharInfo ch = TajweedCharUtils.findLetterBackward(input, i);
            boolean normalMatch = TajweedCharUtils.isTanween(w[0]);
            boolean backTrackMatch = TajweedCharUtils.isNoonSakin(w);
            if (normalMatch || backTrackMatch) {
                if (isIkhfaLetter(w[TajweedCharUtils.nextLetterOffset(w)])   // بعد الأوّل حرف إخفاء
                        && !hitsStop(w)                           // عدم قطع السلسلة
                        && !TajweedCharUtils.isExempt(w)) {
                    // Noon sakin starts at i; tanween starts letterOffset of the backward window
                    // earlier.
                    int globalStart = backTrackMatch ? i : i - TajweedCharUtils.letterOffset(backTrackWindow);
                    int localIndex = TajweedCharUtils.nextLetterOffset(w);
                    int globalEndExclusive = i + localIndex;
                    int tail = TajweedCharUtils.clusterLength(TajweedCharUtils.forwardWindow(input ,globalEndExclusive));
                    CharInfo prevPrevCh = TajweedCharUtils.findLetterBackward(input, ch.index - 1);
                    CharInfo prevCh = TajweedCharUtils.findLetterBackward(input, globalStart);
                    // nextCh and nextNextCh are the letters findLetterForward returns from just
                    // past the next letter's cluster and from one code further; only the kaf
                    // branch reads them.
                    CharInfo nextCh = TajweedCharUtils.findLetterForward(input, globalEndExclusive + tail);
                    CharInfo nextNextCh = TajweedCharUtils.findLetterForward(input, globalEndExclusive + tail + 1);
                    // The two start adjustments apply to tanween only, and the first that matches
                    // wins; the kaf branch runs only when neither applies.
                    if (prevPrevCh.value == TajweedCharUtils.LAM && TajweedCharUtils.isAlef(ch.value) && normalMatch) {
                        globalStart += 1;
                    } else if (prevCh.value == TajweedCharUtils.LAM && TajweedCharUtils.isAlef(ch.value) && normalMatch) {
                        globalStart -= 1;
                    } else if (w[TajweedCharUtils.nextLetterOffset(w)] == kaf && TajweedCharUtils.isAlef(nextCh.value)) {
                        if (nextNextCh.value == TajweedCharUtils.SUKUN) {
                            globalEndExclusive += 2;
                        } else {
                            globalEndExclusive += 1;
                        }
                    }
                    out.add(new TajweedMatch(TajweedRule.IKHFA, globalStart, globalEndExclusive + tail));
                }
            }
        }
        return out;
    }
}
