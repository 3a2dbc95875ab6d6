/*
 * Receives an outcome as a message together with a success flag.
 */
package com.bb.aa.o8;

public interface ResultCallback {

    void onResult(String message, boolean success);
}
