package com.bb.aa.model;

import com.garvalix.labs.androidquran.tajweed.rules.TajweedRule;

/**
 * A stretch of a verse that a tajweed rule applies to: the rule and the character range
 * [start, end) in the verse text.
 */
public class TajweedMatch {
    public final TajweedRule rule;
    public final int start;
    public final int end;

    public TajweedMatch(TajweedRule rule, int start, int end) {
        this.rule = rule;
        this.start = start;
        this.end = end;
    }
}
