package com.app.core.highlight;

/**
 * An extra kind of ayah highlight that a reading page can draw besides the built-in ones. The
 * component provides the set of them to the page fragments; this build adds none.
 */
public interface AyahHighlight {
}
