/*
 * Reads build.prop from the system root directory into a Properties table and exposes lookups by
 * key. The constructor throws IOException when the file is absent, and the stream is closed in
 * finally even if parsing fails. getInstance keeps the first successfully built instance.
 */
package com.bb.aa.util;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

public class BuildPropReader {
    public static BuildPropReader instance = null;

    public Properties properties = new Properties();

    public BuildPropReader() throws IOException {
        File file = new File(Environment.getRootDirectory(), "build.prop");
        
        if (!file.exists()) {
            throw new IOException();
        }
        FileInputStream in = new FileInputStream(file);
        try {
            properties.load(in);
        } finally {
            in.close();
        }
    }

    public static BuildPropReader getInstance() throws IOException {
        if (instance == null) {
            instance = new BuildPropReader();
        }
        
        return instance;
    }

    public boolean hasProperty(Object key) {
        return properties.containsKey(key);
    }

    /**
     * Returns null for absent keys.
     */
    public String getProperty(String key) {
        return properties.getProperty(key);
    }
}
