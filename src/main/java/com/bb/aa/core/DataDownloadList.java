package com.bb.aa.core;

/**
 * Places the Quran data can be stored in, as offered by the data location preference.
 */
public class DataDownloadList {

    /**
     * One storage place: its name (the value stored), a summary and its size in megabytes.
     */
    public static class DataDownloadItem {
        private final String name;
        private final String summary;
        private final int size;

        public DataDownloadItem(String name, String summary, int size) {
            this.name = name;
            this.summary = summary;
            this.size = size;
        }

        public String getName() {
            return name;
        }

        public String getSummary() {
            return summary;
        }

        public int getSize() {
            return size;
        }
    }
}
