package com.bb.aa.adapter2;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.smart.religion.model.DuaNodeItem;
import com.smart.religion.model.DuaNodeItemSub;

import java.util.List;

public class DuaListAdapter extends BaseNodeAdapter {

    public DuaListAdapter() {
        super();
        addNodeProvider(new DuaGroupProvider());
        addNodeProvider(new DuaItemProvider());
    }

    /**
     * Type 1 is a group row and type 2 an item row, matching the providers' getItemViewType. Any other
     * node gets -1.
     */
    @Override
    public int getItemType(List<? extends BaseNode> list, int i) {
        BaseNode listNode = list.get(i);
        if (listNode instanceof DuaNodeItem) {
            return 1;
        }
        if (listNode instanceof DuaNodeItemSub) {
            return 2;
        }
        return -1;
    }


    /**
     * Removes one entry at i and notifies a one-row removal at i offset by getHeaderLayoutCount().
     */
    @Override
    public void removeAt(int i) {
        getData().remove(i);
        notifyItemRangeRemoved(i + getHeaderLayoutCount(), 1);
        compatibilityDataSizeChanged(0);
    }
}
