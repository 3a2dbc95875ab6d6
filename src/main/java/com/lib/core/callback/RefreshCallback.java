package com.lib.core.callback;

/**
 * What a refresh content is given by RefreshContent.setUpComponent. It declares no calls of its
 * own.
 */
public interface RefreshCallback {
}
