/*
 * Mutable holder for a single int position, read and written directly.
 */
package com.app.core.audio;

public class Position {
    public int position;

    public Position(int position) {
        this.position = position;
    }
}
