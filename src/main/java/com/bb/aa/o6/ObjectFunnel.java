package com.bb.aa.o6;

import com.google.common.hash.Funnel;

/**
 * Adds nothing beyond Funnel.
 */
public interface ObjectFunnel<T> extends Funnel<T> {
}
