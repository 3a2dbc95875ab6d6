package com.bb.aa.al;

import javax.inject.Provider;

/**
 * A provider that builds its value from other providers (the generated factories implement it).
 */
public interface d<T> extends Provider<T> {
}
