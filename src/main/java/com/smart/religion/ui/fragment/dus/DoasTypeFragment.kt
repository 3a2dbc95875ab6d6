/*
 * Shows dua categories and their scenes in a two-column pull-to-refresh grid, and opens an edit or
 * list screen when a scene is tapped. Data comes from TypeListViewModel.typeList and, while the
 * grid is still empty, from DuaCache read on an IO thread. Both sources pass through flattenItems,
 * which puts each DoasTypeListInfo and its DoasSceneInfo entries into one list for the adapter.
 * onCreateView must run first: it sets the lateinit binding, wires the views and observers, logs
 * the entry event and starts a refresh whose listener calls viewModel.loadTypes(). Results from
 * the launched screens come back through onActivityResult, which reloads or redraws the grid.
 */
package com.smart.religion.ui.fragment.dus

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.base.core.databinding.FragmentDoasTypesBinding
import com.bb.aa.listener.ItemClickListener
import com.chad.library.adapter.base.listener.GridSpanSizeLookup as SpanSizeLookup
import com.bb.aa.network.NetworkState
import com.bb.aa.util.ScreenUtils
import com.bb.aa.util.ToastUtils
import com.bb.aa.ui.DuaCache
import com.bb.aa.ui.TypeListViewModel
import com.bb.aa.util.DateUtils
import com.bb.aa.util.EventTracker
import com.bb.aa.util.IntentJumper
import com.bb.aa.util.LogUtils.logDebug
import com.blankj.utilcode.util.ThreadUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.smart.religion.app.App
import com.smart.religion.model.DoasSceneInfo
import com.smart.religion.model.DoasTypeListInfo
import com.smart.religion.tools.net.Status
import com.smart.religion.ui.activity.duas.DoasEditActivity
import com.smart.religion.ui.activity.normal.DuasListActivity
import com.smart.religion.ui.adapter.DoasTypesAdapter
import java.io.Serializable

class DoasTypeFragment : Fragment() {

    /**
     * Resolved from the App component on first use, which happens inside onCreateView and not when
     * the fragment is built.
     */
    private val viewModel by lazy {
        App.getInstance2().createComponent().get(TypeListViewModel::class.java)
    }

    /**
     * Owned by the fragment, not the view, so its items outlive a destroyed view; the cache check
     * in initViews relies on its itemCount.
     */
    private val adapter = DoasTypesAdapter()

    /**
     * Set in onDestroy and read by the background cache task, so a late result does not fill the
     * adapter.
     */
    private var destroyed: Boolean = false

    /**
     * Assigned in onCreateView; onActivityResult and the network observer use it, so they must not
     * run before the view exists.
     */
    private lateinit var binding: FragmentDoasTypesBinding

    private fun observeData() {

        // A null list is passed through flattenItems unchanged, as null.
        viewModel.typeList.observe(viewLifecycleOwner) { types ->
            adapter.setList(flattenItems(types as ArrayList<DoasTypeListInfo>?))
        }

        // Only FAILED and SUCCESS stop the refresh spinner; any other status leaves it running.
        viewModel.networkState.observe(viewLifecycleOwner) { networkState ->
            when ((networkState as NetworkState).status) {
                Status.FAILED -> {
                    binding.refreshLayout.finishRefresh()
                    // The toast appears only when the throwable has a non-empty message; otherwise
                    // the failure only stops the spinner.
                    if (networkState.throwable?.message?.isNotEmpty() == true) {
                        ToastUtils.show(networkState.throwable?.message)
                    }
                }
                Status.SUCCESS -> {
                    binding.refreshLayout.finishRefresh()
                }
                else -> {
                    // NO-OP
                }
            }
        }
    }

    private fun initViews(binding: FragmentDoasTypesBinding) {

        // Sizes the spacer view to the status bar height so the content starts below it.
        binding.tvStatusBar.layoutParams.height = ScreenUtils.getStatusBarHeight(this)

        binding.icon.setOnClickListener {

            activity?.onBackPressed()
        }

        // Only pull-down is enabled; every pull reloads the categories through the view model.
        binding.refreshLayout.apply {
            setEnableOverScrollBounce(false)
            setEnableOverScrollDrag(false)
            setEnableLoadMore(false)
            setOnRefreshListener {

                viewModel.loadTypes()
            }
        }

        // Two columns, so the span lookup below can give an item half a row (1) or a full row (2).
        binding.rlDoasList.setLayoutManager(GridLayoutManager(requireContext(), 2))

        binding.rlDoasList.setAdapter(adapter)

        // 添加 大小不一的 Item
        adapter.setGridSpanSizeLookup(object : SpanSizeLookup {
            override fun getSpanSize(layoutManager: GridLayoutManager, position: Int, scrollSize: Int): Int {
                return when (position) {
                    adapter.sceneItemType ->
                        1
                    else ->
                        2
                }
            }
        })

        adapter.setOnItemClickListener(object : ItemClickListener {
            override fun onItemClick(quickAdapter: BaseQuickAdapter<*, *>, v: View, position: Int) {

                // Taps are ignored while DateUtils.isRepeat300ms() returns true.
                if (DateUtils.isRepeat300ms()) {
                    return
                }

                val selectedObj = adapter.getItem(position)
                // Only scene items respond; category items in the same list fall through and do
                // nothing.
                if (selectedObj is DoasSceneInfo) {

                    // Because categories and scenes share one list, the owning category is found
                    // from the position; without one the tap is dropped.
                    val typeListInfo = adapter.findLastTypeListInfo(position)
                        ?: return

                    // A type 1 scene with a count of 0 opens the edit screen for its category;
                    // every other scene opens the list screen.
                    if (selectedObj.type == 1 && selectedObj.count == 0) {
                        IntentJumper.jumpFromFragment(
                            this@DoasTypeFragment,
                            DoasEditActivity::class.java,
                            Bundle().apply { putInt("categoryId", typeListInfo.id) },
                            2,
                        )

                        // 点击自定义场景数据统计
                        EventTracker.logEventWithParams(80003, Bundle().apply {
                            putString("sort", typeListInfo.title)
                            putString("type", "1")
                        })

                    } else {
                        // The list screen gets the scene object itself, plus the category id and
                        // title.
                        IntentJumper.jumpFromFragment(
                            this@DoasTypeFragment,
                            DuasListActivity::class.java,
                            Bundle().apply {
                                putSerializable("info", selectedObj as Serializable)
                                putInt("categoryId", typeListInfo.id)
                                putString("categoryName", typeListInfo.title)
                            },
                            1,
                        )

                        // 点击场景数据统计
                        EventTracker.logEventWithParams(80002, Bundle().apply {
                            putString("name", selectedObj.name)
                            putString("sort", typeListInfo.title)
                            putString("time", System.currentTimeMillis().toString())
                        })
                    }
                }
            }
        })

        // 展示缓存的关联的信息
        adapter.setList(flattenItems(viewModel.typeList.value as ArrayList<DoasTypeListInfo>?))

        // The view model's current list was shown just above; this task then reads DuaCache off
        // the main thread, and its result is shown only while the adapter is still empty.
        ThreadUtils.executeByIo(object : ThreadUtils.SimpleTask<List<Any>>() {

            override fun doInBackground(): List<Any> {
                // A null cache becomes an empty list, which onSuccess then ignores.
                return flattenItems(DuaCache.getDuaTypes()) ?: ArrayList()
            }

            override fun onSuccess(result: List<Any>?) {
                if (!destroyed && !result.isNullOrEmpty() && adapter.itemCount == 0) { // 仅当  adapter 没有数据的时候显示缓存，和新数据同时返回时显示新数据
                    logDebug("doas 展示缓存")
                    adapter.setList(result)
                }
            }
        })
    }

    /**
     * Returns a flat list where each TypeListInfo is followed by its SceneInfos, or null when the input is null
     */
    private fun flattenItems(result: ArrayList<DoasTypeListInfo>?): List<Any>? {

        // Null in gives null out, so callers can pass LiveData values straight through.
        result ?: return null

        // 通过 typeList 往场景的 position 添加 TypeList
        val displayItems = arrayListOf<Any>()
        // Example: a category with id 7 and scenes A (type 0) and B (type 1) gives [category 7, A
        // with listId 7, B with listId 7 and id -7].
        result.forEach { typeList ->

            // 场景和 typeList 是混合在一起的，按位置查找所属 TypeList 参考 findLastTypeListInfo

            displayItems.add(typeList) // firstly insert   TypeInfo

            // The scene objects are changed in place, so the same objects in the view model or
            // cache carry the new listId and id.
            typeList.scenes.forEach {

                // 自定义场景的速记 id 为负值
                it.listId = typeList.id

                if (it.type == 1) {
                    it.id = -typeList.id
                }
                displayItems.add(it)
            }
        }
        return displayItems
    }

    private fun reportFormEvent() {
        // With arguments present but no "come_form" key, getInt returns 0 and the event is logged
        // with type "0"; with no arguments at all, nothing is logged.
        arguments?.getInt("come_form")?.let { content ->
            // 添加数据统计
            EventTracker.logEventWithParams(80001, Bundle().apply { putString("type", content.toString()) })
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Set before super so any IO result that arrives afterwards is discarded.
     */
    override fun onDestroy() {
        destroyed = true
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // RESULT_OK reloads the data through the refresh listener; result code 100 only redraws
        // the current items. The two cases are independent checks.
        if (resultCode == Activity.RESULT_OK) {
            binding.refreshLayout.autoRefresh()
        }

        if (resultCode == 100) { // 返回码
            adapter.notifyDataSetChanged()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {

        // The order matters: initViews and observeData need the binding, and the refresh at the
        // end needs the listener that initViews sets.
        binding = FragmentDoasTypesBinding.inflate(inflater, container, false)

        initViews(binding)

        observeData()

        reportFormEvent()

        // Every view creation starts a fresh load, even when cached data is already showing.
        binding.refreshLayout.autoRefresh()

        return binding.root
    }

    companion object {

        /**
         * No arguments are set here, so reportFormEvent logs nothing for a fragment built this
         * way.
         */
        fun create(): DoasTypeFragment {
            return DoasTypeFragment()
        }
    }
}
