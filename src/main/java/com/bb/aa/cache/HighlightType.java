package com.bb.aa.cache;

/**
 * Why a range of ayah text is highlighted.
 */
public enum HighlightType {
    SELECTION,
    AUDIO,
    NOTE,
    BOOKMARK
}
