package com.bb.aa.datasource;

/**
 * A data source that can be opened again for its URL, so a second reader gets its own stream.
 */
public interface ReadableSource extends ReadableDataSource {
}
