/*
 * Single-method callback through which an operation reports a boolean outcome.
 */
package com.bb.aa.h9;

public interface ResultCallback {
    void onResult(boolean result);
}
