package com.bb.aa.al;

import com.bb.aa.internal.Factory;

/**
 * The generated DI factories' type: a Factory (a provider that builds its value from other
 * providers).
 */
public interface d<T> extends Factory<T> {
}
