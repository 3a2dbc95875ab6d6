package com.bb.aa.internal;

import javax.inject.Provider;

/**
 * A provider whose get() builds or looks up a value for the component; the DI factories implement
 * it so that they can be passed wherever a Provider is wanted.
 */
public interface Factory<T> extends Provider<T> {
}
