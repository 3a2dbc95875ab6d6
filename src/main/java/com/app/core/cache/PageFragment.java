package com.app.core.cache;

/**
 * A reader page fragment that can redraw itself, e.g. after the display settings changed.
 */
public interface PageFragment {
    void refresh();
}
