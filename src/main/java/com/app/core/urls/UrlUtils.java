package com.app.core.urls;

/**
 * File name parts of a url or path: query and fragment are ignored, and the name is the last path
 * segment.
 */
public final class UrlUtils {
    public static String getFileName(String url) {
        if (url == null) {
            return "";
        }
        int end = url.length();
        int query = url.indexOf('?');
        if (query >= 0) {
            end = query;
        }
        int fragment = url.indexOf('#');
        if (fragment >= 0 && fragment < end) {
            end = fragment;
        }
        String path = url.substring(0, end);
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /**
     * The part after the last dot of the file name, or "" when it has none.
     */
    public static String getExtension(String url) {
        String name = getFileName(url);
        int dot = name.lastIndexOf('.');
        return dot >= 0 ? name.substring(dot + 1) : "";
    }

    /**
     * The file name without its extension.
     */
    public static String getBaseName(String url) {
        String name = getFileName(url);
        int dot = name.lastIndexOf('.');
        return dot >= 0 ? name.substring(0, dot) : name;
    }
}
