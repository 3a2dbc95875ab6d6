package com.app.expand;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bb.aa.expandable.ExpandableListPosition;
import com.bb.aa.ig.ClickViewHolder;
import com.bb.aa.ig.PlainViewHolder;
import com.garvalix.labs.androidquran.ui.fragment.expand.models.ExpandableGroup;

import java.util.List;

/**
 * This is an intermediate class that allows client to override the methods in
 * {@link ExpandableAdapter} while maintaining the logic defined here.
 */
public abstract class ExpandableViewTypeAdapter<GVH extends ClickViewHolder, CVH extends PlainViewHolder>
        extends ExpandableAdapter<GVH, CVH> {

    public ExpandableViewTypeAdapter(List<? extends ExpandableGroup> groups, boolean[] expandedFlags) {
        super(groups, expandedFlags);
    }

    @Override
    public int getItemViewType(int flatPosition) {
        // Position type 2 marks a group row and 1 a child row. Any other value is returned
        // unchanged.
        ExpandableListPosition listPosition = groupState.getExpandableListPosition(flatPosition);
        ExpandableGroup group = groupState.getGroup(listPosition);
        int type = listPosition.type;
        switch (type) {
            case 2: // group item
                return getDefaultViewType(flatPosition, group);
            case 1: // child item
                return getItemType(flatPosition, group, listPosition.childPos);
            default:
                return type;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // isGroupViewType and isChildViewType must together accept every type getItemViewType can
        // return, or this throws.
        if (isGroupViewType(viewType)) {
            GVH pvh = createGroupViewHolder(parent, viewType);
            // Registers the adapter as the holder's PositionPredicate, whose isSelectable toggles
            // the group.
            pvh.setListener(this);
            return pvh;
        } else if (isChildViewType(viewType)) {
            return createChildViewHolder(parent, viewType);
        }
        throw new IllegalArgumentException("viewType is not valid");
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int flatPosition) {
        ExpandableListPosition elp = groupState.getExpandableListPosition(flatPosition);
        ExpandableGroup group = groupState.getGroup(elp);
        // The type is recomputed here, so an override of getItemViewType decides which bind branch
        // runs.
        int vt = getItemViewType(flatPosition);
        if (isGroupViewType(vt)) {
            GVH pvh = (GVH) holder;
            bindGroupViewHolder(pvh, flatPosition, group);
            // An expanded group gets onUnbind and a collapsed one gets onBind.
            // QuranFavoriteAdapter uses these to pick the arrow icon.
            if (isGroupExpanded(group)) {
                pvh.onUnbind();
            } else {
                pvh.onBind();
            }
        } else if (isChildViewType(vt)) {
            CVH cvh = (CVH) holder;
            bindChildViewHolder(cvh, flatPosition, group, elp.childPos);
        }
    }

    /**
     * @return true when the given viewType is associated with a group
     */
    public abstract boolean isGroupViewType(int viewType);

    /**
     * @return true when the given viewType is associated with a child
     */
    public abstract boolean isChildViewType(int viewType);

    /**
     * @return a viewType associated with a group at flatPos
     */
    public int getDefaultViewType(int flatPosition, ExpandableGroup group) {
        // Falls back to the raw position type, which is 2 for a group row.
        return super.getItemViewType(flatPosition);
    }

    /**
     * @return a viewType associated with a child at flatPosition
     */
    public abstract int getItemType(int flatPosition, ExpandableGroup group, int childIndex);
}
