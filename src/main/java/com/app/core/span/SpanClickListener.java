/*
 * Callback that gets a clicked span's link string and returns a boolean.
 */
package com.app.core.span;

public interface SpanClickListener {
    boolean onSpanClick(String link);
}
