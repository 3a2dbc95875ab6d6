package com.app.core.loader;

/**
 * What the reader activity is given to hear about page loads (PagerActivity.pageLoader). It
 * declares no calls of its own.
 */
public interface PageLoader {
}
