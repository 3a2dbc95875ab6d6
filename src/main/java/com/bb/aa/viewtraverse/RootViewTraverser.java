/*
 * Entry-level traverser: it collects the distinct, visible root views of every ad session in
 * AdSessionRegistry, orders them by z, and hands each one to the callback with the wrapped tree
 * traverser for going deeper. At this level the view and byZ arguments are ignored. getViewInfo
 * returns info built from zeros, since the set of roots has no single rectangle of its own.
 */
package com.bb.aa.viewtraverse;

import android.view.View;

import com.bb.aa.adsession.AdSessionType;
import com.bb.aa.registry.AdSessionRegistry;
import com.ads.core.common.JsonHelper;
import com.bb.aa.viewutil.ViewHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class RootViewTraverser implements ViewTraverser {
	public final ViewTraverser treeTraverser;

	public RootViewTraverser(ViewTraverser viewTraverser) {
		treeTraverser = viewTraverser;
	}

	@Override
	public void traverse(View view, JSONObject info, ViewCallback callback, boolean byZ) {
		// getRootViews already orders the roots by ascending z, so the callback meets lower
		// windows first.
		Iterator it = getRootViews().iterator();
		while (it.hasNext()) {
			callback.visit((View) it.next(), this.treeTraverser, info);
		}
	}

	@Override
	public JSONObject getViewInfo(View view) {
		return JsonHelper.createViewInfo(0, 0, 0, 0);
	}

	// Distinct root views of all sessions, kept sorted by ascending z
	public ArrayList<View> getRootViews() {
		ArrayList<View> arrayList = new ArrayList();
		AdSessionRegistry instance = AdSessionRegistry.getInstance();
		// With no registry instance the list stays empty, so traverse visits nothing.
		if (instance != null) {
			Collection<AdSessionType> sessions = instance.getAdSessions();
			// Identity comparison removes a root shared by several sessions, so each window is
			// visited once.
			Map identityHashMap = new IdentityHashMap((sessions.size() * 2) + 3);
			for (AdSessionType session : sessions) {
				View adView = session.getView();
				if (adView != null && ViewHelper.isVisible(adView)) {
					View rootView = adView.getRootView();
					if (rootView != null && !identityHashMap.containsKey(rootView)) {
						identityHashMap.put(rootView, rootView);
						float rootZ = ViewHelper.getZ(rootView);
						int size = arrayList.size();
						// An insertion step: it moves back past roots with a higher z, so roots
						// with equal z keep arrival order. For example, a list with z values [0,
						// 2] and a new root of z 1 gives size 2, then 1, and then [0, 1, 2].
						while (size > 0 && ViewHelper.getZ(arrayList.get(size - 1)) > rootZ) {
							size--;
						}
						arrayList.add(size, rootView);
					}
				}
			}
		}
		return arrayList;
	}
}
