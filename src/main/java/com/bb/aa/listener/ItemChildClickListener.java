package com.bb.aa.listener;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;

/**
 * Child view click callback of the BaseQuickAdapter lists: onItemChildClick(adapter, view, position).
 */
public interface ItemChildClickListener extends OnItemChildClickListener {
}
