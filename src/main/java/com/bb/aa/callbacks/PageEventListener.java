package com.bb.aa.callbacks;

/**
 * Reports when a page load starts and finishes, and which position was selected.
 */
public interface PageEventListener {

    public void onLoadStarted();

    public void onLoadFinished();

    void onPageSelected(int position);
}
