package com.bb.aa.te;

import com.bb.aa.display.DisplayConfig;
import com.bb.aa.display.DisplaySize;

/**
 * The display configuration for a screen of the given size.
 */
public class DefaultDisplayConfig implements DisplayConfig {
    public final DisplaySize displaySize;

    public DefaultDisplayConfig(DisplaySize displaySize) {
        this.displaySize = displaySize;
    }
}
