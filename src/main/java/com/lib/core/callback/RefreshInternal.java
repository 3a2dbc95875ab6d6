package com.lib.core.callback;

/**
 * Base type of the refresh header and footer components (RefreshComponent). It declares no calls
 * of its own.
 */
public interface RefreshInternal {
}
