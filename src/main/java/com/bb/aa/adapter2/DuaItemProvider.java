/*
 * Binds the child rows, view type 2, under a dua group, with values taken from
 * DuaNodeItemSubSavedInfo. A row shows a delete button in edit mode and a check mark if
 * ReadHistoryStore has a read today. The mark blinks once per day, tracked by a timestamp in
 * PreferenceStore. The blinking ObjectAnimator is kept in the image's tag under R.id.right_flag,
 * so rebinds and detaches can cancel it and restore full alpha. Deleting removes the entry from
 * the has-read or favorite store, from today's history, from the parent's children and from the
 * adapter. Tapping opens the detail view and records history.
 */
package com.bb.aa.adapter2;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.app.core.prefs.PreferenceStore;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.app.core.duas.FavoriteStore;
import com.app.core.duas.HasReadStore;
import com.app.core.duas.ReadHistoryStore;
import com.bb.aa.util.DateUtils;
import com.bb.aa.util.DeviceUtils;
import com.bb.aa.util.EventLogKt;
import com.bb.aa.util.LogUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evtator.common.objectbox.DoasReadHistory;
import com.smart.religion.R;
import com.smart.religion.model.DuaNodeItemSub;
import com.smart.religion.model.DuaNodeItemSubSavedInfo;

public class DuaItemProvider extends BaseNodeProvider {

    public DuaItemProvider() {
        super();
        // Taps on image_delete go to onChildClick.
        addChildClickViewIds(R.id.image_delete);
    }

    @Override
    public int getItemViewType() {
        // Must match the type DuaListAdapter.getItemType returns for DuaNodeItemSub.
        return 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_duas_sub;
    }

    @Override
    public void onViewDetachedFromWindow(BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Both a view animation and a tagged animator are stopped, so a recycled row does not keep
        // fading.
        if (holder.getView(R.id.right_flag).getAnimation() != null) {
            holder.getView(R.id.right_flag).getAnimation().cancel();
        }
        cancelFlagAnimator(holder.getView(R.id.right_flag));
    }

    @Override
    public void convert(BaseViewHolder helper, final BaseNode data) {
        DuaNodeItemSub item = (DuaNodeItemSub) data;


        DuaNodeItemSubSavedInfo info = new DuaNodeItemSubSavedInfo(item);

        // For example, itemNum 4 shows as the label, three spaces and 4. Scene item 3 named X
        // shows as "3.  X".
        helper.setText(R.id.title, context.getResources().getString(R.string.item_num) + "   " + info.itemNum)
                .setText(R.id.textViewSocial, info.sceneItemNum + ".  " + info.sceneItemName)
                .setGone(R.id.image_delete, !item.isInEditMode());

        // Here flag is true when the item was not read today, which hides the check mark.
        boolean flag = !ReadHistoryStore.instance.hasReadToday(info.sceneInfoId,info.sceneItemId,(int) info.id);
        helper.setGone(R.id.right_flag,flag);

        // The check mark blinks only if it has not been shown today
        info.firstShowCheckedFlag = !android.text.format.DateUtils.isToday(PreferenceStore.getInstance().get("DUAS_MY_FIRST_SHOW_CHECKED_" + info.sceneInfoId + "_" + info.sceneItemId + "_" + (int) info.id,0L));

        ImageView imageView = helper.getView(R.id.right_flag);



        // Blinks only a visible check mark that has not blinked today.
        if(!flag && info.firstShowCheckedFlag){
            info.firstShowCheckedFlag = false;
            imageView.post(new Runnable() {
                @Override
                public void run() {
                    ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(imageView, "alpha", 0.0f, 1.0f, 0.0f, 1.0f, 0.0f, 1.0f);
                    objectAnimator.setDuration(2000);
                    objectAnimator.setInterpolator(new LinearInterpolator());
                    // Any earlier animator on this view is cancelled before the new one is tagged,
                    // so at most one runs per view.
                    cancelFlagAnimator(imageView);
                    imageView.setTag(R.id.right_flag, objectAnimator);
                    objectAnimator.start();
                }
            });
            // The timestamp is written at bind time, before the posted animation runs. Later binds
            // today skip the blink.
            PreferenceStore.getInstance().put("DUAS_MY_FIRST_SHOW_CHECKED_" + info.sceneInfoId + "_" + info.sceneItemId + "_" + (int) info.id,System.currentTimeMillis());
            LogUtils.logDebug("rightflag 执行动画："+helper.getLayoutPosition());
        }else{
            // Any leftover blink is stopped and alpha restored when the row is unread or has
            // already blinked today.
            if(imageView.getAnimation() != null){
                imageView.getAnimation().cancel();

            }
            cancelFlagAnimator(imageView);
        }
    }

    /**
     * Acts only when the tag holds an ObjectAnimator. Alpha is reset to 1 because cancel leaves
     * the view at the value it had reached.
     */
    private void cancelFlagAnimator(ImageView imageView) {
        Object tag = imageView.getTag(R.id.right_flag);
        if (tag instanceof ObjectAnimator) {
            ((ObjectAnimator) tag).cancel();
            imageView.setTag(R.id.right_flag, null);
            imageView.setAlpha(1.0f);
        }
    }

    @Override
    public void onChildClick(BaseViewHolder helper,
                             View view, BaseNode data, int position) {
        super.onChildClick(helper, view, data, position);
        DuaNodeItemSub item = (DuaNodeItemSub) data;

        EventLogKt.logWithBlock(80031, (eventLogEvent) ->
                eventLogEvent.putString("list", DeviceUtils.nullToEmpty(item.getTitle())));

        // Has-read is checked first, so at most one store is updated.
        if (item.getHasReadItem() != null) {
            HasReadStore.instance.removeRead(item.getHasReadItem().id);
        } else if (item.getFavoriteItem() != null) {
            FavoriteStore.instance.removeFavorite(item.getFavoriteItem().id);
        }

        DuaNodeItemSubSavedInfo info = new DuaNodeItemSubSavedInfo(item);
        // The history key uses the same three ids as the read check in convert.
        DoasReadHistory itemExpands = new DoasReadHistory(info.sceneInfoId,info.sceneItemId, (int) info.id);
        ReadHistoryStore.instance.removeTodayHistory(itemExpands);

        // The node leaves its parent's children before removeAt removes the row at position. Any
        // exception here is logged only when LogUtils.enabled.
        try {
            item.getParentData().getChildNode().remove(item);
            getAdapter().removeAt(position);
        } catch (Exception e) {
            if (LogUtils.enabled) {
                LogUtils.logDebug("Exception:" + e.getMessage());
            }
        }
    }

    @Override
    public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {
        super.onClick(helper, view, data, position);
        DuaNodeItemSub item = (DuaNodeItemSub) data;

        // As in onChildClick, has-read takes priority over favorite.
        if (item.getHasReadItem() != null) {
            HasReadStore.instance.openDetail(item.getHasReadItem(),
                    getContext());
        } else if (item.getFavoriteItem() != null) {
            FavoriteStore.instance.openDetail(item.getFavoriteItem(), getContext());
        }

        DuaNodeItemSubSavedInfo info = new DuaNodeItemSubSavedInfo(item);
        DoasReadHistory itemExpands = new DoasReadHistory(info.sceneInfoId,info.sceneItemId, (int) info.id);

        // Records this item as read, which is what hasReadToday checks in convert.
        ReadHistoryStore.instance.replaceHistory(itemExpands);
    }
}
