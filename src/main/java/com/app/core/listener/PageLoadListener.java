package com.app.core.listener;

import com.app.core.loader.PageLoader;

/**
 * The page load listener that the component gives each reader activity.
 */
public class PageLoadListener implements PageLoader {
}
