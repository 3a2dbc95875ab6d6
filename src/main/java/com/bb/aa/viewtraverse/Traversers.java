/*
 * Builds one ViewTreeTraverser and a RootViewTraverser that hands descent to that same instance,
 * and returns each as a ViewTraverser.
 */
package com.bb.aa.viewtraverse;

public class Traversers {
	public final RootViewTraverser rootTraverser;
	public final ViewTreeTraverser treeTraverser;

	public Traversers() {
		treeTraverser = new ViewTreeTraverser();
		rootTraverser = new RootViewTraverser(treeTraverser);
	}

	public ViewTraverser getTreeTraverser() {
		return treeTraverser;
	}

	public ViewTraverser getRootTraverser() {
		return rootTraverser;
	}
}
