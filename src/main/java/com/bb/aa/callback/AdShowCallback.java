package com.bb.aa.callback;

/**
 * Result of showing an offer wall. A caller that does not care about the result keeps the
 * default, which ignores it.
 */
public interface AdShowCallback {
    default void onShowResult(int resultCode) {
    }
}
