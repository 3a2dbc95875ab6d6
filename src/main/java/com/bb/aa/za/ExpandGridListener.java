package com.bb.aa.za;

import com.evtator.common.widget.expandgrid.Item;
import com.evtator.common.widget.expandgrid.Section;

/**
 * Callbacks for taps on grid items and section headers, sent by the adapter.
 */
public interface ExpandGridListener {

	void onItemClick(Item item);

	void onSectionClick(Section section);
}
