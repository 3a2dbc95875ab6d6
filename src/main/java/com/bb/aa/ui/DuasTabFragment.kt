/*
 * Shows two collapsible dua groups, recently read and favorites, in a list that can be pulled to
 * refresh. onCreateView inflates the binding, and onViewCreated wires up the refresh layout and
 * the adapter. onResume and every pull-to-refresh rebuild both groups from the read and favorite
 * stores. The DUAS_EXPAND_INDEX preference picks which group opens, but once the list already
 * holds groups, their current expanded states win.
 */
package com.bb.aa.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bb.aa.adapter2.DuaListAdapter
import com.bb.aa.binding2.FragmentDuasTabListBinding
import com.app.core.duas.FavoriteStore
import com.app.core.duas.HasReadStore
import com.app.core.prefs.PreferenceStore
import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode
import com.smart.religion.R
import com.smart.religion.model.DuaNodeItem
import com.smart.religion.model.DuaNodeItemSub

class DuasTabFragment: Fragment() {
    private lateinit var vb: FragmentDuasTabListBinding
    private val adapter = DuaListAdapter()

    /**
     * Rebuilds the whole node list on each call and uses vb, so it can only run after onCreateView
     * has set the binding.
     */
    private fun loadDuaNodes() {
        val nodes = ArrayList<BaseNode>()

        val node = DuaNodeItem()
        node.setTitle(getString(R.string.recently_read))
        // Each child title is the item number, a dot, four spaces, then the name. A null store
        // list leaves the group's children null.
        val subNodes = HasReadStore.instance.read?.map {
            val data = DuaNodeItemSub();
            data.setHasReadItem(it);
            data.setTitle(it.sceneItemNum.toString() + ".    " + it.sceneItemName);
            data.setParentData(node);
            data
        }
        node.setDuaNodeItemSubs(subNodes)
        // Index 0, which is also the default, expands the recently read group, and 1 expands
        // favorites. Any other value leaves both groups collapsed.
        val isExpanded = (PreferenceStore.getInstance().get("DUAS_EXPAND_INDEX", 0) as Int) == 0
        node.isExpanded = isExpanded
        nodes.add(node)

        val node2 = DuaNodeItem()
        node2.setTitle(getString(R.string.favorite))
        val subNodes2 = FavoriteStore.instance.favorites?.map {
            val data = DuaNodeItemSub();
            data.setFavoriteItem(it)
            data.setTitle(it.sceneItemNum.toString() + ".    " + it.sceneItemName)
            data.setParentData(node2)
            data
        }
        node2.setDuaNodeItemSubs(subNodes2)
        val isExpanded2 = (PreferenceStore.getInstance().get("DUAS_EXPAND_INDEX", 0) as Int) == 1
        node2.isExpanded = isExpanded2
        nodes.add(node2)

        // Carry the expanded state of the current group nodes over to the new ones
        var index = 0
        adapter.data.forEachIndexed {
                i, item -> if (item is DuaNodeItem) {
                (nodes.getOrNull(index++) as? BaseExpandNode)?.isExpanded = (item as BaseExpandNode).isExpanded
            }
        }
        adapter.setList(nodes)
        // Ends the pull-to-refresh animation after a 200 ms delay.
        vb.refreshLayout.finishRefresh(200)
    }

    private fun setupRefreshLayout() {
        // Only pull-down refresh stays enabled; bounce, over-scroll drag and load-more are all
        // turned off.
        vb.refreshLayout.setEnableOverScrollBounce(false)
        vb.refreshLayout.setEnableOverScrollDrag(false)
        vb.refreshLayout.setEnableLoadMore(false)
        vb.refreshLayout.setOnRefreshListener(object : com.scwang.smart.refresh.layout.listener.OnRefreshListener {
            override fun onRefresh(refreshLayout: com.scwang.smart.refresh.layout.api.RefreshLayout) {
                loadDuaNodes()
            }
        })
    }

    private fun setupRecyclerView() {
        setupRefreshLayout()
        vb.recyclerView.adapter = adapter
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        vb = FragmentDuasTabListBinding.inflate(inflater, container, false)
        return vb.root
    }

    override fun onResume() {
        super.onResume()
        loadDuaNodes()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        @JvmStatic
        fun newInstance(): DuasTabFragment {
            return DuasTabFragment()
        }
    }
}
