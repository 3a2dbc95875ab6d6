/*
 * Expandable tree node that starts collapsed, with a title and an edit-mode flag; getChildNode and
 * getDuaNodeItemSubs return the same list.
 */
package com.smart.religion.model;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.ArrayList;
import java.util.List;

/**
 * Group node whose children are DuaNodeItemSub entries held as BaseNode.
 */
public class DuaNodeItem extends BaseExpandNode {

    /**
     * Null until setDuaNodeItemSubs runs, so getChildNode returns null before then.
     */
    private List<BaseNode> duaNodeItemSubs;
    private boolean inEditMode;

    public DuaNodeItem() {
        setExpanded(false);
    }

    private String title;

    @Override
    public List<BaseNode> getChildNode() {
        return duaNodeItemSubs;
    }

    public List<BaseNode> getDuaNodeItemSubs() {
        return duaNodeItemSubs;
    }

    public String getTitle() {
        return title;
    }

    public boolean isInEditMode() {
        return inEditMode;
    }

    /**
     * Reuses the existing list by clearing it, so anyone holding the old reference sees the new
     * contents; a null or empty input leaves an empty list rather than null.
     */
    public void setDuaNodeItemSubs(List<DuaNodeItemSub> list) {
        if (duaNodeItemSubs != null) {
            duaNodeItemSubs.clear();
        } else {
            duaNodeItemSubs = new ArrayList<>();
        }
        if (list != null && list.size() > 0) {
            duaNodeItemSubs.addAll(list);
        }
    }

    public void setInEditMode(boolean inEditMode) {
        this.inEditMode = inEditMode;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
