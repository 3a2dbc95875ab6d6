package com.bb.aa.datasource;

/**
 * What a data source knows about one URL: its length in bytes and its content type.
 */
public class DataEntry {
    public long length;
    public String mime;
}
