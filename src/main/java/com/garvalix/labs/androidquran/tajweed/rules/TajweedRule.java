/*
 * Lists the tajweed rules as enum constants, each holding a fixed displayName string that is
 * passed to the constructor and exposed as a public final field.
 */
package com.garvalix.labs.androidquran.tajweed.rules;

public enum TajweedRule {

    GHUNNA("Ghunna"),
    IDGHAM_WITHOUT_GHUNNA("IdghamWithoutGhunna"),
    IDGHAM_WITH_GHUNNA("IdghamWithGhunna"),
    IDGHAM_MIMI("IdghamMimi"),
    IQLAB("Iqlab"),
    IKHFA("Ikhfa"),
    IKHFA_SYAFAWI("IkhfaSyafawi"),
    QALQALAH("Qalqalah");

    public final String displayName;

    TajweedRule(String displayName) {
        this.displayName = displayName;
    }
}
