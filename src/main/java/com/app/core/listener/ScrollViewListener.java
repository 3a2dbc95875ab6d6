package com.app.core.listener;

import com.smart.muslimmap.ui.widget.QiblaHorizontalScrollView;

/**
 * Told each time the qibla panorama's scroll position changes.
 */
public interface ScrollViewListener {
    void onScrollChanged(QiblaHorizontalScrollView view, int x, int y, int oldX, int oldY);
}
