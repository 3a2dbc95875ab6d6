/*
 * Loads build.prop from the system root directory into a Properties table once and answers key
 * lookups from it. getInstance creates the shared instance lazily. If the file is missing or
 * unreadable, it throws IOException and leaves instance null, so the next call tries again.
 */
package com.bb.aa.util;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

public class BuildPropLoader {
    public static BuildPropLoader instance = null;
    public Properties properties;

    public BuildPropLoader() throws IOException {
        this.properties = new Properties();
        final File file = new File(Environment.getRootDirectory(), "build.prop");
        if (!file.exists()) {
            throw new IOException();
        }
        final FileInputStream in = new FileInputStream(file);
        try {
            this.properties.load(in);
        } finally {
            in.close();
        }
    }

    public static BuildPropLoader getInstance() throws IOException {
        if (BuildPropLoader.instance == null) {
            BuildPropLoader.instance = new BuildPropLoader();
        }
        return BuildPropLoader.instance;
    }

    public boolean hasProperty(final Object key) {
        return this.properties.containsKey(key);
    }

    public String getProperty(final String key) {
        return this.properties.getProperty(key);
    }
}
