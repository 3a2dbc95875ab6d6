package com.app.base.marker;

/** Marker type; declares no methods. */
public interface Marker2 {
}
