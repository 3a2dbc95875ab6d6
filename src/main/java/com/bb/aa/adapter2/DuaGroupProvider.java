/*
 * Binds the expandable group header rows, view type 1, of the dua node list. Tapping the row
 * expands or collapses it by layout position and logs event 80028. Tapping text_edit switches the
 * group and each of its DuaNodeItemSub children into or out of edit mode, then refreshes the whole
 * list so the child rows show or hide their delete buttons. bindExpandState sets the arrow and
 * edit-button visibility on full binds and on payload 110 updates. It also saves the expanded
 * group's position in preferences.
 */
package com.bb.aa.adapter2;

import android.view.View;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.app.core.prefs.PreferenceStore;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.bb.aa.util.DeviceUtils;
import com.bb.aa.util.EventLogKt;
import com.bb.aa.util.LogUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.smart.religion.R;
import com.smart.religion.model.DuaNodeItem;
import com.smart.religion.model.DuaNodeItemSub;

import java.util.List;

public class DuaGroupProvider extends BaseNodeProvider {

    public DuaGroupProvider() {
        super();
        // Taps on text_edit go to onChildClick rather than onClick.
        addChildClickViewIds(R.id.text_edit);
    }

    @Override
    public void onChildClick(BaseViewHolder helper, View view,
                             BaseNode data, int position) {
        super.onChildClick(helper, view, data, position);
        // The row is known to hold a DuaNodeItem because DuaListAdapter maps DuaNodeItem to type
        // 1, which this provider serves.
        DuaNodeItem item = (DuaNodeItem) data;

        if (item.isInEditMode()) { // 点击完成
            // nullToEmpty sends a null title as an empty string.
            EventLogKt.logWithBlock(80030, (eventLogEvent) ->
                    eventLogEvent.putString("list", DeviceUtils.nullToEmpty(item.getTitle())));

            item.setInEditMode(false);
            helper.setText(R.id.text_edit, R.string.edit);
            // Child flags drive DuaItemProvider, which hides image_delete unless the child is in
            // edit mode.
            if (item.getChildNode() != null && item.getChildNode().size() > 0) {
                for (BaseNode dd : item.getChildNode()) {
                    ((DuaNodeItemSub) dd).setInEditMode(false);
                }
            }
        } else { // 点击编辑
            EventLogKt.logWithBlock(80029, (eventLogEvent) ->
                    eventLogEvent.putString("list", DeviceUtils.nullToEmpty(item.getTitle())));

            item.setInEditMode(true);
            helper.setText(R.id.text_edit, R.string.finish);
            if (item.getChildNode() != null && item.getChildNode().size() > 0) {
                for (BaseNode dd : item.getChildNode()) {
                    ((DuaNodeItemSub) dd).setInEditMode(true);
                }
            }
        }
        // A full refresh is needed because every child row's delete button changes, not only this
        // header.
        getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onClick(BaseViewHolder helper, View view,
                            BaseNode data, int position) {
        super.onClick(helper, view, data, position);
        DuaNodeItem item = (DuaNodeItem) data;

        // Event 80028 carries type "2" on collapse and "1" on expand, with the raw title.
        if (item.isExpanded()) {
            getAdapter().collapse(helper.getLayoutPosition());
            EventLogKt.logWithBlock(80028, (eventLogEvent -> {
                eventLogEvent.putString("type", "2");
                eventLogEvent.putString("list", item.getTitle());
            }));
        } else {
            getAdapter().expand(helper.getLayoutPosition());
            EventLogKt.logWithBlock(80028, (eventLogEvent -> {
                eventLogEvent.putString("type", "1");
                eventLogEvent.putString("list", item.getTitle());
            }));
        }
    }

    /**
     * The edit button shows only while the group is expanded. Outside edit mode it is also hidden
     * when there are no subs. For example, an expanded, non-editing group with zero subs hides the
     * button. In edit mode the button stays visible, so "finish" can still be tapped.
     */
    public final void bindExpandState(BaseViewHolder holder, BaseNode data, boolean isPayload) {
        DuaNodeItem item = (DuaNodeItem) data;

        holder.setGone(R.id.text_edit, !item.isExpanded());
        if (!item.isInEditMode()) {
            if (item.getDuaNodeItemSubs() == null || item.getDuaNodeItemSubs().size() == 0) {
                holder.setGone(R.id.text_edit, true);
            }
        }

        if (item.isExpanded()) {
            holder.getView(R.id.arrow).setRotation(90);
            // Each bind of an expanded group overwrites DUAS_EXPAND_INDEX, so the last expanded
            // group bound wins.
            PreferenceStore.getInstance().put("DUAS_EXPAND_INDEX", holder.getLayoutPosition());
            LogUtils.logDebug("展开：" + holder.getLayoutPosition());
        } else {
            holder.getView(R.id.arrow).setRotation(0);
        }
    }

    @Override
    public void convert(BaseViewHolder helper, final BaseNode data) {
        DuaNodeItem item = (DuaNodeItem) data;
        // The label is chosen from the item's state, so a recycled header shows the right edit or
        // finish text.
        helper.setText(R.id.title, item.getTitle())
                .setText(R.id.text_edit, item.isInEditMode() ? R.string.finish : R.string.edit);

        bindExpandState(helper, data, false);

    }

    @Override
    public void convert(BaseViewHolder holder,
                                BaseNode data,
                                List<?> payloads) {

        // Only an Integer payload of 110 rebinds anything, and only the expand state. Other
        // payloads leave the row as it is.
        for (Object object : payloads) {
            if (object instanceof Integer) {
                int type = (int) object;
                // Payload 110 refreshes only the expand state
                if (type == 110) {
                    bindExpandState(holder, data, true);
                }
            }
        }
    }

    @Override
    public int getItemViewType() {
        // Must match the type DuaListAdapter.getItemType returns for DuaNodeItem.
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_node_group;
    }
}
