/*
 * Shows a mixed list of dua category rows and section title rows. The init block registers one
 * binder per model class, and each item is drawn by the binder for its class. A category row takes
 * one of three looks: an add prompt, a highlighted own-list card, or a plain card with a remote
 * icon. Every category row also shows a read-today marker taken from ReadHistoryStore.
 * findLastTypeListInfo lets callers find the title row that a given position falls under.
 */
package com.smart.religion.ui.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import com.app.base.binding2.ItemDoasTitleBinding
import com.app.base.binding2.ItemDoasTypesBinding
import com.app.core.duas.ReadHistoryStore
import com.bb.aa.util.setViewVisible
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import com.smart.religion.R
import com.smart.religion.model.DoasSceneInfo
import com.smart.religion.model.DoasTypeListInfo

class DoasTypesAdapter : BaseBinderAdapter() {

    inner class DoasTypeBinder : QuickViewBindingItemBinder<DoasSceneInfo, ItemDoasTypesBinding>() {
        /**
         * Looked up once, on first use, and then reused for every type-1 row.
         */
        val myDuas by lazy { context.getString(R.string.my_duas) }

        @SuppressLint("SetTextI18n")
        override fun convert(holder: QuickViewBindingItemBinder.BinderVBHolder<ItemDoasTypesBinding>, data: DoasSceneInfo) {
            val viewBinding = holder.viewBinding
            // type 1 is the user's own duas list
            if (data.type == 1) {
                // Replaces the model's name with the localized label, so the own-list row shows it
                // whatever name the server sent; this changes the model instance itself.
                data.name = myDuas
                // An empty own list shows only the add button with no background. A non-empty one
                // shows the count group, the mine tag, the highlighted background and a fixed
                // local avatar.
                if (data.count == 0) {
                    viewBinding.btnAdd.setViewVisible(true)
                    viewBinding.gpTypeInfo.setViewVisible(false)
                    viewBinding.ivMineTag.setViewVisible(false)
                    viewBinding.layout.setBackgroundColor(Color.TRANSPARENT)
                } else {
                    viewBinding.btnAdd.setViewVisible(false)
                    viewBinding.gpTypeInfo.setViewVisible(true)
                    viewBinding.ivMineTag.setViewVisible(true)
                    viewBinding.layout.setBackgroundResource(R.drawable.shape_bc57_fff8ee_r24)
                    viewBinding.avatar.setActualImageResource(R.mipmap.icon_habit)
                }
            } else {
                // Every branch sets each toggled view explicitly, because a recycled holder may
                // still carry the state of an earlier type-1 row.
                viewBinding.gpTypeInfo.setViewVisible(true)
                viewBinding.btnAdd.setViewVisible(false)
                viewBinding.ivMineTag.setViewVisible(false)
                viewBinding.layout.setBackgroundColor(Color.TRANSPARENT)
                viewBinding.avatar.setImageURI(data.icon)
            }
            // A null name falls back to empty text.
            viewBinding.tvTypeName.text = data.name?:""
            viewBinding.tvTypeDes.text = context.getString(R.string.number_count, data.count)
            // The marker is visible only when ReadHistoryStore reports this item's id as read
            // today; the other two arguments are passed as 0.
            viewBinding.ivTypeHasRead.setViewVisible(ReadHistoryStore.instance.hasReadToday(data.id, 0, 0))
        }

        override fun onCreateViewBinding(layoutInflater: LayoutInflater, parent: ViewGroup, viewType: Int): ItemDoasTypesBinding {
            // attachToParent is false, so the RecyclerView adds the view itself.
            return ItemDoasTypesBinding.inflate(layoutInflater, parent, false)
        }
    }

    inner class DoasTypeListBinder : QuickViewBindingItemBinder<DoasTypeListInfo, ItemDoasTitleBinding>() {
        @SuppressLint("SetTextI18n")
        override fun convert(holder: QuickViewBindingItemBinder.BinderVBHolder<ItemDoasTitleBinding>, data: DoasTypeListInfo) {
            val viewBinding = holder.viewBinding
            viewBinding.tvTitle.text = data.title
        }

        override fun onCreateViewBinding(layoutInflater: LayoutInflater, parent: ViewGroup, viewType: Int): ItemDoasTitleBinding {
            return ItemDoasTitleBinding.inflate(layoutInflater, parent, false)
        }
    }

    /**
     * The view type id given to DoasSceneInfo rows, so callers can compare getItemViewType results
     * against category rows.
     */
    val sceneItemType: Int

    init {
        addItemBinder(DoasSceneInfo::class.java, DoasTypeBinder(), null)
        addItemBinder(DoasTypeListInfo::class.java, DoasTypeListBinder(), null)
        // findViewType looks up classes registered by addItemBinder, so these calls must come
        // after both registrations.
        sceneItemType = findViewType(DoasSceneInfo::class.java)
        findViewType(DoasTypeListInfo::class.java)
    }

    /**
     * Walks backward from position to 0 and returns the nearest title at or above it. For [Title
     * A, S1, S2, Title B, S3], position 2 gives Title A and position 4 gives Title B. It returns
     * null when no title comes before the position.
     */
    fun findLastTypeListInfo(position: Int): DoasTypeListInfo? {
        for (i in position downTo 0) {
            if (getItem(i) is DoasTypeListInfo) {
                return getItem(i) as DoasTypeListInfo
            }
        }
        return null
    }
}
