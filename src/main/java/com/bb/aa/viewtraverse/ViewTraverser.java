package com.bb.aa.viewtraverse;

import android.view.View;

import org.json.JSONObject;

public interface ViewTraverser {
    /**
     * Walks from view and hands each visited view to callback, together with the traverser to use
     * for going deeper.
     */
    void traverse(final View view, final JSONObject info, final ViewCallback callback, final boolean byZ);
    
    JSONObject getViewInfo(final View view);
    
    public interface ViewCallback {
        void visit(final View view, final ViewTraverser traverser, final JSONObject info);
    }
}
