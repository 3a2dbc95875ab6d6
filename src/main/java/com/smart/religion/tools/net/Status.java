/*
 * Enumerates load states for a first load, a refresh and load-more, with their outcomes.
 */
package com.smart.religion.tools.net;

public enum Status{
    RUNNING,
    SUCCESS,
    FAILED,
    REFRESH,
    REFRESH_SUCCESS,
    REFRESH_FAILED,
    LOAD_MORE,
    LOAD_MORE_SUCCESS,
    LOAD_MORE_FAILED,
    LOAD_MORE_END
}
