/*
 * Empty annotation type; with no @Retention it defaults to class retention.
 */
package com.smart.religion.model;

public @interface TrackItem {
}
