package com.bb.aa.listener;

import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * Item click callback of the BaseQuickAdapter lists: onItemClick(adapter, view, position).
 */
public interface ItemClickListener extends OnItemClickListener {
}
