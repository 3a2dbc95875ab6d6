/*
 * Base class for readable data sources that keeps a shared, mutable map of named entries.
 */
package com.bb.aa.datasource;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractDataSource implements ReadableDataSource {
    public Map<String, DataEntry> entries = new HashMap<>();
}
