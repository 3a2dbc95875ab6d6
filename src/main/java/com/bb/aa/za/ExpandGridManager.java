/*
 * Keeps sections in insertion order with their item lists and flattens them into displayList,
 * which the adapter reads as its data. It also serves as the adapter's expand listener, so a
 * header tap stores the new state and rebuilds. Sections added with addSection appear only after
 * refresh is called. setSelection passes ids to the adapter without redrawing.
 */
package com.bb.aa.za;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evtator.common.widget.expandgrid.Item;
import com.evtator.common.widget.expandgrid.Section;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class ExpandGridManager implements SectionExpandListener {

	public ExpandGridAdapter adapter;
	public LinkedHashMap<Section, ArrayList<Item>> sectionItems = new LinkedHashMap<>();
	public RecyclerView recyclerView;

	public ExpandGridManager(Context context, RecyclerView recyclerView,
							 ExpandGridListener listener,
							 int spanCount, boolean night) {
		GridLayoutManager layoutManager = new GridLayoutManager(context, spanCount);
		recyclerView.setLayoutManager(layoutManager);
		// Field initializers run before this body, so displayList already exists here. The adapter
		// keeps this same list object, so in-place rebuilds are what it displays.
		adapter = new ExpandGridAdapter(context, displayList, layoutManager, night, listener, this);
		recyclerView.setAdapter(adapter);
		this.recyclerView = recyclerView;
	}

	@Override
	public void onExpandChanged(Section section, boolean expanded) {
		// Calling notifyDataSetChanged while RecyclerView is computing layout throws, so a toggle
		// that arrives then is dropped and the state stays the same.
		if (!recyclerView.isComputingLayout()) {
			section.isExpanded = expanded;
			refresh();
		}
	}

	public ArrayList<Object> displayList = new ArrayList<>();

	/**
	 * The same section object is stored in both maps. Adding a section whose name is already used
	 * replaces the lookup by name only.
	 */
	public void addSection(Section section, ArrayList<Item> items) {
		sectionByName.put(section.getName(), section);
		sectionItems.put(section, items);
	}

	public HashMap<String, Section> sectionByName = new HashMap<>();

	/**
	 * For example, A (expanded, with items a1 and a2) and B (collapsed) produce [A, a1, a2, B].
	 */
	public final void rebuildDisplayList() {
		displayList.clear();
		for (Map.Entry<Section, ArrayList<Item>> entry : sectionItems.entrySet()) {
			displayList.add(entry.getKey());
			if (entry.getKey().isExpanded) {
				displayList.addAll(entry.getValue());
			}
		}
	}

	public void refresh() {
		rebuildDisplayList();
		adapter.notifyDataSetChanged();
	}

	public void setSelection(int groupId, int itemId) {
		adapter.setCurrentSelection(groupId, itemId);
	}


}
