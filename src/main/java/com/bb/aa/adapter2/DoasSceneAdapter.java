/*
 * Shows a scene's DoasSceneItemInfo rows through ImageTextRowBinding. Each row shows a number, a
 * name and an optional edit icon, and read rows are greyed with a check mark. Read state is looked
 * up in ReadHistoryStore by sceneId and item id. The first time a read row is bound,
 * CheckedFlashRunnable is posted to blink the mark, and the time is saved under a preference key
 * built from the same two ids. When a row leaves the window, a view animation on rightFlag is
 * cancelled.
 */
package com.bb.aa.adapter2;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseBinderAdapter;
import com.app.core.binder.BindingItemBinder;
import com.bb.aa.binding2.ImageTextRowBinding;
import com.app.core.prefs.PreferenceStore;
import com.app.core.duas.ReadHistoryStore;
import com.bb.aa.util.ColorUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.smart.religion.R;
import com.smart.religion.model.DoasSceneItemInfo;

public final class DoasSceneAdapter extends BaseBinderAdapter {
    /**
     * Read on every bind. Setting it does not refresh rows that are already shown.
     */
    public boolean showEdit;

    public final boolean isShowEdit() {
        return this.showEdit;
    }

    public final void setShowEdit(boolean z) {
        this.showEdit = z;
    }

    public final int getSceneId() {
        return this.sceneId;
    }

    public final void setSceneId(int i) {
        this.sceneId = i;
    }

    /**
     * Set this before rows are bound. It forms part of both the read-history query and the
     * first-show preference key.
     */
    public int sceneId;

    public DoasSceneAdapter() {
        super();
        addItemBinder(DoasSceneItemInfo.class, new SceneItemBinder(), null);
        // Taps on contentRow are delivered as child clicks, not as item clicks.
        addChildClickViewIds(R.id.contentRow);
    }

    @Override
    public void onViewDetachedFromWindow(BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (((ImageView) holder.getView(R.id.rightFlag)).getAnimation() != null) {
            ((ImageView) holder.getView(R.id.rightFlag)).getAnimation().cancel();
        }
    }

    /**
     * An inner class, so each bind reads the enclosing adapter's showEdit and sceneId.
     */
    public final class SceneItemBinder extends BindingItemBinder<DoasSceneItemInfo, ImageTextRowBinding> {
        @SuppressLint({"SetTextI18n"})
        @Override
        public void convert(BindingItemBinder.BindingHolder<ImageTextRowBinding> holder, DoasSceneItemInfo doasSceneItemInfo) {
            ImageView imageView = holder.getViewBinding().imageOne;
            imageView.setVisibility(isShowEdit() ? View.VISIBLE : View.GONE);
            // For example, number 3 is shown as "3.".
            holder.getViewBinding().textTwo.setText(doasSceneItemInfo.number + ".");
            holder.getViewBinding().textOne.setText(String.valueOf(doasSceneItemInfo.name));
            if (ReadHistoryStore.hasReadToday(ReadHistoryStore.instance, getSceneId(), doasSceneItemInfo.id, 0, 4, null)) {
                // Read rows use text_black_03 and unread rows use text_black_02.
                holder.getViewBinding().textTwo.setTextColor(ColorUtils.getColor(getContext(), R.color.text_black_03));
                holder.getViewBinding().textOne.setTextColor(ColorUtils.getColor(getContext(), R.color.text_black_03));
                ImageView imageView2 = holder.getViewBinding().imageTwo;
                imageView2.setVisibility(View.VISIBLE);
                // The check mark blinks only the first time it is shown
                if (doasSceneItemInfo.firstShowCheckedFlag) {
                    // The flag is cleared on the item object before posting, so rebinding the same
                    // object does not blink again.
                    doasSceneItemInfo.firstShowCheckedFlag = false;
                    holder.getViewBinding().imageTwo.post(new CheckedFlashRunnable(holder));
                    // For scene 2 and item 15 the key is DUAS_SCENE_FIRST_SHOW_CHECKED_2_15. The
                    // value is the current time in milliseconds.
                    PreferenceStore.getInstance().put("DUAS_SCENE_FIRST_SHOW_CHECKED_" + getSceneId() + "_" + doasSceneItemInfo.id, System.currentTimeMillis());
                    return;
                } else if (holder.getViewBinding().imageTwo.getAnimation() != null) {
                    holder.getViewBinding().imageTwo.getAnimation().cancel();
                    return;
                } else {
                    return;
                }
            }
            holder.getViewBinding().textTwo.setTextColor(ColorUtils.getColor(getContext(), R.color.text_black_02));
            holder.getViewBinding().textOne.setTextColor(ColorUtils.getColor(getContext(), R.color.text_black_02));
            ImageView imageView3 = holder.getViewBinding().imageTwo;
            // GONE hides the check mark and frees its space for unread rows.
            imageView3.setVisibility(View.GONE);
            if (holder.getViewBinding().imageTwo.getAnimation() != null) {
                holder.getViewBinding().imageTwo.getAnimation().cancel();
            }
        }

        @Override
        public ImageTextRowBinding onCreateViewHolder(LayoutInflater layoutInflater,
                                                 ViewGroup viewGroup, int i) {
            // Passing false means the inflated row is not attached to the parent.
            return ImageTextRowBinding.inflate(layoutInflater, viewGroup, false);
        }
    }
}
