package com.bb.aa.viewtraverse;

import android.view.View;

import org.json.JSONObject;

public interface ViewTraverser {
    /**
     * Walks from p0 and hands each visited view to p2, together with the traverser to use for
     * going deeper.
     */
    void traverse(final View p0, final JSONObject p1, final ViewCallback p2, final boolean p3);
    
    JSONObject getViewInfo(final View p0);
    
    public interface ViewCallback {
        void visit(final View p0, final ViewTraverser p1, final JSONObject p2);
    }
}
