/*
 * Wraps a RecyclerView row view and caches its child views by id, so repeated binding calls don't
 * search the view tree again. Rows come from create, which inflates a layout, or from fromView,
 * which wraps an existing view. setText returns the holder so that binding calls can be chained.
 */
package com.smart.religion.ui.adapter2

import android.content.Context
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class ListViewHolder(val convertView: View) : RecyclerView.ViewHolder(convertView) {

    // Caches looked-up child views by id
    private val views: SparseArray<View> = SparseArray()

    fun setText(id: Int, text: CharSequence): ListViewHolder {
        val view = getView<TextView>(id)
        view.text = text
        return this
    }

    fun <T> getView(id: Int): T where T : View{
        // On a cache miss, findViewById searches the row once and the result is stored for later
        // calls with the same id.
        var view = views[id]
        if (view == null) {
            view = convertView.findViewById(id)
            views.put(id, view)
        }
        return view as T
    }


    companion object {

        fun create(context: Context, parent: ViewGroup, layoutId: Int): ListViewHolder {
            // Passing false for attachToRoot uses parent only for layout params, because
            // RecyclerView attaches the row itself.
            return ListViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false))
        }
        fun fromView(itemView: View): ListViewHolder {
            return ListViewHolder(itemView)
        }
    }
}
