/*
 * Point quadtree that stores items by the point each returns from getBounds and answers rectangle
 * queries. Items live only in leaves. A leaf that holds more than 50 items splits into four child
 * quadrants, unless it is at depth 40, and its items move into those children. Queries skip nodes
 * whose box does not intersect the range and take a whole leaf when the range covers it.
 */
package com.sdk.core.quadtree;

import com.bb.aa.geometry.BoundingBox;
import com.bb.aa.geometry.Point2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class QuadTree<T extends QuadTree.Bounded> {
    private static final int MAX_DEPTH = 40;
    private static final int MAX_ITEMS = 50;
    
    public final BoundingBox bounds;
    public final int depth;
    
    /**
     * Null until the first insert into this leaf, and set back to null when the leaf splits.
     */
    public Set<T> items;
    public List<QuadTree<T>> children = null;
    
    public QuadTree(BoundingBox bounds, int depth) {
        this.bounds = bounds;
        this.depth = depth;
    }
    
    public QuadTree(BoundingBox aabb) {
        this(aabb, 0);
    }
    
    public QuadTree(double minX, double maxX, double minY, double maxY) {
        this(new BoundingBox(minX, maxX, minY, maxY));
    }
    
    public QuadTree(double minX, double maxX, double minY, double maxY, int depth) {
        this(new BoundingBox(minX, maxX, minY, maxY), depth);
    }
    
    /**
     * Points outside this node's bounds are dropped without any error or signal.
     */
    public void insert(T item) {
        Point2 pt = item.getBounds();
        if (bounds.contains(pt.x, pt.y)) {
            insertPoint(pt.x, pt.y, item);
        }
    }
    
    public final void insertPoint(double x, double y, T item) {
        // Child order is 0 top-left, 1 top-right, 2 bottom-left, 3 bottom-right. A point exactly
        // on centerX or centerY goes to the right or bottom quadrant.
        if (children != null) {
            if (y < bounds.centerY) {
                if (x < bounds.centerX) {
                    children.get(0).insertPoint(x, y, item);
                } else {
                    children.get(1).insertPoint(x, y, item);
                }
            } else {
                if (x < bounds.centerX) {
                    children.get(2).insertPoint(x, y, item);
                } else {
                    children.get(3).insertPoint(x, y, item);
                }
            }
        } else {
            if (items == null) {
                // Insertion order is kept. An item equal to one already stored is not added again.
                items = new LinkedHashSet<>();
            }
            items.add(item);
            // A full leaf is split into quadrants unless the tree is already at its depth limit
            if (items.size() > MAX_ITEMS && depth < MAX_DEPTH) {
                subdivide();
            }
        }
    }
    
    public Collection<T> query(BoundingBox range) {
        Collection<T> result = new ArrayList<>();
        collect(range, result);
        return result;
    }
    
    /**
     * Results are added to the caller's collection, so repeated calls accumulate.
     */
    public final void collect(BoundingBox range, Collection<T> result) {
        if (!bounds.intersectsRect(range)) {
            return;
        }
        if (children != null) {
            for (QuadTree<T> child : children) {
                child.collect(range, result);
            }
        } else if (items != null) {
            // When the range holds this leaf's whole box, every item is added without checking
            // each point.
            if (range.containsRect(bounds)) {
                result.addAll(items);
            } else {
                for (T item : items) {
                    if (range.containsPoint(item.getBounds())) {
                        result.add(item);
                    }
                }
            }
        }
    }
    
    /**
     * Children span left to centerX and centerX to right horizontally, and top to centerY and
     * centerY to bottom vertically. Items are re-inserted through insertPoint after children is
     * set, so each one goes down to a child. A child that then gets more than 50 items splits in
     * turn. For example, the 51st insert into a depth-0 leaf moves all 51 items into the four
     * depth-1 children.
     */
    public final void subdivide() {
        BoundingBox q = bounds;
        children = new ArrayList<>(4);
        children.add(new QuadTree<T>(q.left, q.centerX, q.top, q.centerY, depth + 1));
        children.add(new QuadTree<T>(q.centerX, q.right, q.top, q.centerY, depth + 1));
        children.add(new QuadTree<T>(q.left, q.centerX, q.centerY, q.bottom, depth + 1));
        children.add(new QuadTree<T>(q.centerX, q.right, q.centerY, q.bottom, depth + 1));
        Set<T> elements = items;
        items = null;
        for (T e : elements) {
            insertPoint(e.getBounds().x, e.getBounds().y, e);
        }
    }
    
    public interface Bounded {
        Point2 getBounds();
    }
}
