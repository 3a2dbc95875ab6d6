/*
 * Mutable pair of float x and y coordinates, both 0.0 by default.
 */
package com.smart.religion.model;

public class CenterXY {

    public float x;
    public float y;
}
