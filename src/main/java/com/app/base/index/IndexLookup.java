package com.app.base.index;

/**
 * Looks up an index for a key.
 */
public interface IndexLookup {

    /**
     * How a null or unknown key is handled is left to implementations.
     */
    int indexOf(String key);

}
