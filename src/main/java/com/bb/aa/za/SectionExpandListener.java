package com.bb.aa.za;

import com.evtator.common.widget.expandgrid.Section;

/**
 * Receives the state a section header should switch to when it is tapped.
 */
public interface SectionExpandListener {

	void onExpandChanged(Section section, boolean expanded);
}
