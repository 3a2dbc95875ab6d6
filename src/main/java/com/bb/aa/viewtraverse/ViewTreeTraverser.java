/*
 * Visits only the direct children of a ViewGroup, in index order or grouped by ascending z, and
 * passes itself along so that the callback can recurse. A view that is not a group yields no
 * visits. getViewInfo reports a view's position on screen and its size, using a location array
 * kept on the instance.
 */
package com.bb.aa.viewtraverse;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import com.ads.core.common.JsonHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ViewTreeTraverser implements ViewTraverser {
	/**
	 * Filled by getLocationOnScreen on every getViewInfo call and read right after, as x at 0 and
	 * y at 1.
	 */
	public final int[] location = new int[2];

	@Override
	public void traverse(View view, JSONObject info, ViewCallback callback, boolean byZ) {
		if (view instanceof ViewGroup) {
			ViewGroup viewGroup = (ViewGroup) view;
			// getZ needs API 21, so below that, or when byZ is false, children are visited in index
			// order.
			if (Build.VERSION.SDK_INT < 21 || !byZ) {
				traverseChildren(viewGroup, info, callback);
			} else {
				traverseSortedByZ(viewGroup, info, callback);
			}
		}
	}

	@TargetApi(21)
	public final void traverseSortedByZ(ViewGroup viewGroup, JSONObject info, ViewCallback callback) {
		// Children are bucketed by their Float z, and each bucket keeps index order. For example,
		// children with z [1, 0, 1] give buckets 0:[c1] and 1:[c0, c2], so the visit order is c1,
		// c0, c2.
		Map hashMap = new HashMap();
		for (int i = 0; i < viewGroup.getChildCount(); i++) {
			View childAt = viewGroup.getChildAt(i);
			ArrayList arrayList = (ArrayList) hashMap.get(Float.valueOf(childAt.getZ()));
			if (arrayList == null) {
				arrayList = new ArrayList();
				hashMap.put(Float.valueOf(childAt.getZ()), arrayList);
			}
			arrayList.add(childAt);
		}
		List sortedZ = new ArrayList(hashMap.keySet());
		// Float's natural order sorts the buckets by ascending z.
		Collections.sort(sortedZ);
		Iterator it = sortedZ.iterator();
		while (it.hasNext()) {
			for (View child : (List<View>) hashMap.get((Float) it.next())) {
				callback.visit(child, this, info);
			}
		}
	}

	public final void traverseChildren(ViewGroup viewGroup, JSONObject info, ViewCallback callback) {
		for (int i = 0; i < viewGroup.getChildCount(); i++) {
			callback.visit(viewGroup.getChildAt(i), this, info);
		}
	}

	@Override
	public JSONObject getViewInfo(View view) {
		// A null view yields info built from zeros instead of a measured rectangle.
		if (view == null) {
			return JsonHelper.createViewInfo(0, 0, 0, 0);
		}
		int width = view.getWidth();
		int height = view.getHeight();
		// Width and height come from layout, and the position is absolute on screen, not relative
		// to the parent.
		view.getLocationOnScreen(this.location);
		int[] loc = this.location;
		return JsonHelper.createViewInfo(loc[0], loc[1], width, height);
	}
}
