package com.garvalix.data.model;

/**
 * The juz (1-30) an ayah belongs to, and whether that ayah is the first one of the juz.
 */
public class JuzData {

    private final int juzNum;
    private final boolean juzStart;

    public JuzData(int juzNum, boolean juzStart) {
        this.juzNum = juzNum;
        this.juzStart = juzStart;
    }

    public int getJuzNum() {
        return juzNum;
    }

    public boolean isJuzStart() {
        return juzStart;
    }
}
