/*
 * Writes a QuranSettings value straight into a MainQuranFragment's public settings field.
 */
package com.garvalix.fragment;

import com.bb.aa.core.QuranSettings;

public final class MainFragmentInjector {
    public static void setSettings(MainQuranFragment instance, QuranSettings value) {
        instance.settings = value;
    }
}
