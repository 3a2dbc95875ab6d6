/*
 * Immutable point with double coordinates, tested by BoundingBox.containsPoint.
 */
package com.bb.aa.geometry;

public class Point2 {
    public final double x;
    public final double y;
    public Point2(final double x, final double y) {
        this.x = x;
        this.y = y;
    }
    
    @Override
    public String toString() {
        return "Point{x=" + this.x + ", y=" + this.y + '}';
    }
}
