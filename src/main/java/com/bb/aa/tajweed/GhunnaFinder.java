/*
 * Scans every index of the input and records a GHUNNA match wherever the code at that index is
 * NOON or MEEM and SHADDA sits one or two slots later in the forward window. Each match runs from
 * that index for clusterLength of the window.
 */
package com.bb.aa.tajweed;

import com.bb.aa.model.TajweedMatch;
import com.bb.aa.util.TajweedCharUtils;
import com.garvalix.labs.androidquran.tajweed.rules.TajweedRule;
import java.util.ArrayList;
import java.util.List;

/** Ghunna: نون أو ميم مشددة */
public class GhunnaFinder {
    public List<TajweedMatch> findGhunna(String input) {
        List<TajweedMatch> matches = new ArrayList<TajweedMatch>();
        int length = input.length();
        for (int i = 0; i < length; i++) {
            int[] window = TajweedCharUtils.forwardWindow(input, i);
            // noon or meem followed by a shadda
            if ((window[0] == TajweedCharUtils.NOON || window[0] == TajweedCharUtils.MEEM) && (
                    (window[1] == TajweedCharUtils.SHADDA) || (window[2] == TajweedCharUtils.SHADDA))) {
                // Slot 2 is checked as well, so a match still holds when one other code sits
                // between the letter and SHADDA.
                matches.add(new TajweedMatch(TajweedRule.GHUNNA, i, i + TajweedCharUtils.clusterLength(window)));
            }
        }
        return matches;
    }
}
