package com.bb.aa.callbacks;

/**
 * Receives the result of an ad show request as a status code.
 */
public interface PositionListener {
    void onAdShowResult(int status);
}
