/*
 * Parses decimal strings to int or long, treating null, empty and the literal text "null" as
 * missing. It returns 0 both for those and for any input that fails to parse.
 */
package com.bb.aa.adutil;

import android.text.TextUtils;

import java.util.regex.Pattern;

public class StringParser {
    public StringParser() {
    }

    public static boolean isEmptyOrNull(String value) {
        // True for null, "" or exactly "null"; "NULL" and " null" do not match and go on to
        // parsing.
        return (!TextUtils.isEmpty(value) && value.equals("null")) ? true : TextUtils.isEmpty(value);
    }

    public static int parseIntSafe(String s) {
        if (isEmptyOrNull(s)) {
            return 0;
        } else {
            try {
                // Overflow also ends in the catch: "2147483648" returns 0, not a clamped value.
                return Integer.parseInt(s);
            } catch (Exception ex) {
                return 0;
            }
        }
    }

    public static long parseLongSafe(String s) {
        if (isEmptyOrNull(s)) {
            return 0L;
        } else {
            try {
                return Long.parseLong(s);
            } catch (Exception ex) {
                return 0L;
            }
        }
    }

    static {
        Pattern.compile("^(\\d{1,3}(\\.\\d{1,3}){0,2}).*$");
        Pattern.compile("[^a-z0-9A-Z`~!@#\\$%\\^&\\*\\(\\)\\-_=\\+\\[\\]\\{\\}\\\\\\|;:'\",<\\.>\\/\\?]");
    }
}
