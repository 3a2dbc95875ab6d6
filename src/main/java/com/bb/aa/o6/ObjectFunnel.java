package com.bb.aa.o6;

import com.bb.aa.l6.Funnel2;

/**
 * Adds nothing beyond Funnel2.
 */
public interface ObjectFunnel<T> extends Funnel2<T> {
}
