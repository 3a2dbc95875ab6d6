/*
 * Axis-aligned rectangle in which y grows downward, so top is at most bottom for a valid box, with
 * its center precomputed. Containment counts the edges, while intersection is strict, so boxes
 * that only touch do not intersect.
 */
package com.bb.aa.geometry;

public class BoundingBox {
    public final double bottom;
    public final double centerX;
    public final double centerY;
    public final double left;
    public final double right;
    public final double top;

    public BoundingBox(final double left, final double right, final double top, final double bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.centerX = (left + right) / 2.0;
        this.centerY = (top + bottom) / 2.0;
    }
    
    /**
     * n is x and n2 is y. Both ranges are inclusive, so (left, top) is contained.
     */
    public boolean contains(final double n, final double n2) {
        return this.left <= n && n <= this.right && this.top <= n2 && n2 <= this.bottom;
    }
    
    /**
     * True when the other box lies within this one, edges allowed to coincide.
     */
    public boolean containsRect(final BoundingBox boundingBox) {
        return boundingBox.left >= this.left && boundingBox.right <= this.right && boundingBox.top >= this.top && boundingBox.bottom <= this.bottom;
    }
    
    public boolean containsPoint(final Point2 point2) {
		return this.contains(point2.x, point2.y);
    }
    
    /**
     * Takes the other box as left, right, top, bottom. Strict comparisons mean that boxes spanning
     * x [0,10] and [10,20] fail at 10 < 10 and do not intersect.
     */
    public boolean intersects(final double n, final double n2, final double n3, final double n4) {
        return n < this.right && this.left < n2 && n3 < this.bottom && this.top < n4;
    }
    
    public boolean intersectsRect(final BoundingBox boundingBox) {
		return this.intersects(boundingBox.left, boundingBox.right, boundingBox.top, boundingBox.bottom);
    }
}
