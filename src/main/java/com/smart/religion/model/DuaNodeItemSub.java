/*
 * Leaf node of the expandable tree: getChildNode returns null, so it has no children. It carries a
 * favorite record and a has-read record, either of which may be null, plus a title, an edit-mode
 * flag and a reference to its DuaNodeItem parent.
 */
package com.smart.religion.model;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.evtator.common.objectbox.DoasFavoriteItem;
import com.evtator.common.objectbox.DoasHasReadItem;

import java.util.List;

public class DuaNodeItemSub extends BaseExpandNode {

    private DoasFavoriteItem favoriteItem;
    private DoasHasReadItem hasReadItem;
    private String title;
    private boolean inEditMode;

    /**
     * DuaNodeItem.setDuaNodeItemSubs does not set this, so callers must link child to parent
     * themselves.
     */
    private DuaNodeItem parentData;

    public DoasFavoriteItem getFavoriteItem() {
        return favoriteItem;
    }

    public DoasHasReadItem getHasReadItem() {
        return hasReadItem;
    }

    public DuaNodeItem getParentData() {
        return parentData;
    }

    public String getTitle() {
        return title;
    }

    public boolean isInEditMode() {
        return inEditMode;
    }

    public void setFavoriteItem(DoasFavoriteItem favoriteItem) {
        this.favoriteItem = favoriteItem;
    }

    public void setHasReadItem(DoasHasReadItem hasReadItem) {
        this.hasReadItem = hasReadItem;
    }

    public void setInEditMode(boolean inEditMode) {
        this.inEditMode = inEditMode;
    }

    public void setParentData(DuaNodeItem parentData) {
        this.parentData = parentData;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returning null tells the expandable-node adapter that this node has no children to expand.
     */
    @Override
    public List<BaseNode> getChildNode() {
        return null;
    }
}
