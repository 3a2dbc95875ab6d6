/*
 * Callback fired when the ExpandableGroup at a given position is expanded or collapsed.
 */
package com.bb.aa.listeners;

import com.garvalix.labs.androidquran.ui.fragment.expand.models.ExpandableGroup;

public interface GroupExpandListener {

    void onGroupExpanded(ExpandableGroup group, int position);

    void onGroupCollapsed(ExpandableGroup group, int position);

}
