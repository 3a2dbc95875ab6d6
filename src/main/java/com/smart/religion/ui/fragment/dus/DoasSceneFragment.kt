/*
 * Shows one dua scene's items in a pull-to-refresh list; a tap opens either an edit screen or a
 * detail screen, depending on an edit toggle. onCreateView first checks the scene argument, then
 * registers observers on the view model before wiring the views, because wiring starts a refresh.
 * Whatever the view model posts to sceneList goes into DuaCache and the adapter, while
 * networkState only ends the refresh spinner and shows error messages. A background read of
 * DuaCache fills the list meanwhile, but only while it is still empty. Results from the edit and
 * detail screens return through onActivityResult under request codes 2 and 3.
 */
package com.smart.religion.ui.fragment.dus

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bb.aa.ads.AdManager
import com.bb.aa.adapter2.DoasSceneAdapter
import com.bb.aa.listener.ItemClickListener
import com.app.core.display.DensityUtils
import com.app.core.prefs.PreferenceStore
import com.bb.aa.ng.ToastHelper
import com.bb.aa.databinding.FragmentDoasSceneBinding
import com.bb.aa.network.NetworkState
import com.gyf.immersionbar.ImmersionBar
import com.bb.aa.ui.DuaCache
import com.bb.aa.ui.SceneListViewModel
import com.bb.aa.util.DateUtils
import com.bb.aa.util.EventTracker
import com.bb.aa.util.IntentJumper
import com.bb.aa.util.setViewVisible
import com.bb.aa.widget.LinearDividerDecoration
import com.blankj.utilcode.util.ThreadUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.smart.religion.R
import com.smart.religion.model.DoasSceneInfo
import com.smart.religion.model.DoasSceneItemInfo
import com.smart.religion.tools.net.Status
import com.smart.religion.ui.activity.duas.DoasDetailActivity
import com.smart.religion.ui.activity.duas.DoasEditActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.bb.aa.util.EventLogKt
import com.bb.aa.util.LogUtils
import com.bb.aa.util.ViewExtensionsKt

class DoasSceneFragment: Fragment() {
    private lateinit var binding: FragmentDoasSceneBinding
    private val adapter = DoasSceneAdapter()
    /**
     * Falls back to an empty DoasSceneInfo when the "info" argument is missing or of another type;
     * onCreateView then treats the empty name as invalid.
     */
    private val sceneInfo by lazy { arguments?.getSerializable("info") as? DoasSceneInfo ?: DoasSceneInfo() }
    /**
     * Yields 0 both when there are no arguments and when the key is absent.
     */
    private val categoryId by lazy { arguments?.getInt("categoryId") ?: 0 }
    private val categoryName by lazy { arguments?.getString("categoryName") ?: "" }
    /**
     * Created on first use from the fragment's default view model factory.
     */
    private val viewModel by lazy { defaultViewModelProviderFactory.create(SceneListViewModel::class.java) }
    /**
     * Set in onDestroy so the cache task started in initViews does not fill the adapter after the
     * fragment is gone.
     */
    private var destroyed = false


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentDoasSceneBinding.inflate(inflater, container, false)

        // A missing scene name closes the host activity and returns the bare view, with no
        // observers or listeners attached.
        if (TextUtils.isEmpty(sceneInfo.name)) {
            requireActivity().finish()
            return binding.root
        }

        // Observers must exist before initViews, which calls autoRefresh and starts the cache
        // read.
        observeData()
        initViews()

        return binding.root
    }

    private fun observeData() {
        viewModel.sceneList.observe(viewLifecycleOwner, object : Observer<ArrayList<DoasSceneItemInfo>> {
            override fun onChanged(list: ArrayList<DoasSceneItemInfo>) {
                if (list.isNotEmpty()) {
                    list.forEach {
                        // The key combines the scene id and the item id, so each item has its own
                        // entry per scene; it reads 0 when nothing was stored.
                        val localTimestamp = PreferenceStore.getInstance()["DUAS_SCENE_FIRST_SHOW_CHECKED_${sceneInfo.id}_${it.id}", 0L] as Long
                        // The flag is the negation of DateUtils.isSameMonthAndDay for that stored
                        // timestamp.
                        it.firstShowCheckedFlag = !DateUtils.isSameMonthAndDay(localTimestamp)
                    }
                }

                // The cache is written even for an empty list, so it holds whatever list the
                // observer last received.
                DuaCache.putDuaScenes(sceneInfo.id, categoryId, list)
                adapter.setList(list)
            }
        })

        viewModel.networkState.observe(viewLifecycleOwner, object : Observer<NetworkState> {
            override fun onChanged(networkState: NetworkState) {
                when (networkState.status) {
                    Status.SUCCESS -> {
                        // Both SUCCESS and FAILED end the refresh animation; any other status
                        // leaves it running.
                        binding.refreshLayout.finishRefresh()
                    }
                    Status.FAILED -> {
                        binding.refreshLayout.finishRefresh()
                        // The toast appears only for a non-empty message; a null throwable or null
                        // message shows nothing.
                        if(networkState.throwable?.message?.isNotEmpty() == true) {
                            ToastHelper.show(networkState.throwable?.message)
                        }
                    }
                    else -> {}
                }
            }
        })
    }

    private fun initViews() {
        EventLogKt.logEvent(80020)

        // The placeholder view is sized to the real status bar height so the title sits below it.
        binding.tvStatusBar.layoutParams.height = ImmersionBar.getStatusBarHeight(this)
        binding.tvTitle.text = sceneInfo.name

        binding.leftIcon.setOnClickListener {
            activity?.onBackPressed()
        }
        // 右边编辑按钮
        ViewExtensionsKt.setFastOnClickListener(binding.ivEdit, View.OnClickListener {
            EventTracker.logEvent2(80015)

            // Flipping showEdit changes both how rows are drawn and what an item tap does below;
            // notifyDataSetChanged redraws every row.
            adapter.showEdit = !adapter.showEdit
            adapter.notifyDataSetChanged()
        })

        // 添加自定义的duas
        ViewExtensionsKt.setFastOnClickListener(binding.tvAddBtn, View.OnClickListener {
            val eventParams = Bundle()
            eventParams.putString("sort", categoryName)
            eventParams.putString("type", "2")
            EventTracker.logEventWithParams(80003, eventParams)


            // Request code 2 is shared with editing an existing item, so onActivityResult reloads
            // the list after either.
            IntentJumper.jumpFromFragment(this, DoasEditActivity::class.java, Bundle().apply { putInt("categoryId", categoryId) }, 2)
        })

        binding.refreshLayout.setEnableOverScrollBounce(false) //是否启用越界回弹
        binding.refreshLayout.setEnableOverScrollDrag(false)
        // Pull-to-refresh only; the list is never paged.
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshView: RefreshLayout) {
                // Each refresh, including autoRefresh, asks the view model to reload this scene
                // for this category.
                viewModel.loadScenes(sceneInfo, categoryId)
            }
        })

        binding.rlDoasList.layoutManager = LinearLayoutManager(requireContext())
        binding.rlDoasList.adapter = adapter

        // Draws a 1dp divider between rows.
        binding.rlDoasList.addItemDecoration(LinearDividerDecoration(requireContext(), RecyclerView.VERTICAL, DensityUtils.dp2px(1f), ContextCompat.getColor(requireContext(), R.color.divider_bs13)))

        adapter.sceneId = sceneInfo.id
        adapter.setOnItemClickListener(object : ItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // Taps that DateUtils.isRepeat300ms reports as repeats are dropped.
                if (DateUtils.isRepeat300ms()) return

                // The qualified this is needed because the listener's own adapter parameter
                // shadows the field.
                val item = this@DoasSceneFragment.adapter.getItem(position) as DoasSceneItemInfo
                // 编辑
                if (this@DoasSceneFragment.adapter.showEdit) {
                    // Passes the item with its category so the edit screen works on an existing
                    // entry, unlike the add button, which sends only categoryId.
                    IntentJumper.jumpFromFragment(this@DoasSceneFragment, DoasEditActivity::class.java, Bundle().apply {
                        putSerializable("data", item)
                        putInt("categoryId", categoryId)
                        putString("categoryName", categoryName)
                    }, 2)

                    val eventParams = Bundle()
                    eventParams.putString("name", item.name)
                    eventParams.putString("sort", categoryName)
                    EventTracker.logEventWithParams(80004, eventParams)
                }
                // 查看详情
                else {
                    // Request code 3 lets onActivityResult redraw rows when the detail screen
                    // returns.
                    IntentJumper.jumpFromFragment(this@DoasSceneFragment, DoasDetailActivity::class.java, Bundle().apply {
                        putSerializable("data", item)
                        putSerializable("sceneInfo", sceneInfo)
                    }, 3)

                    val eventParams = Bundle()
                    eventParams.putString("name", sceneInfo.name)
                    eventParams.putString("sort", categoryName)
                    eventParams.putString("list", item.name)
                    EventTracker.logEventWithParams(80009, eventParams)

                }
            }

        })


        // 只有type为1的场景才显示编辑和添加按钮
        binding.ivEdit.setViewVisible(sceneInfo.type == 1)
        binding.tvAddBtn.setViewVisible(sceneInfo.type == 1)
        // Fires the OnRefreshListener, so loadScenes runs as soon as the screen opens.
        binding.refreshLayout.autoRefresh()

        loadBanner()

        // The read runs on an IO thread and onSuccess runs on the main thread.
        ThreadUtils.executeByIo(object : ThreadUtils.SimpleTask<ArrayList<DoasSceneItemInfo>>() {
            override fun doInBackground(): ArrayList<DoasSceneItemInfo> {
                return DuaCache.getDuaScenes(sceneInfo.id, categoryId)
            }

            override fun onSuccess(t: ArrayList<DoasSceneItemInfo>?) {
                // The cached list is dropped if the network list already filled the adapter
                // (itemCount above 0), if it is null or empty, or if the fragment was destroyed.
                if (!destroyed && t != null && t?.isNotEmpty() == true && adapter.itemCount == 0) {
                    LogUtils.logDebug("doas 展示缓存")
                    adapter.setList(t)
                }
            }
        })
    }

    private fun loadBanner() {
        // The banner is tied to this fragment's lifecycle and placed in binding.frame.
        AdManager.showBannerAd(activity, lifecycle, binding.frame, "banner_duas_list", "AD_POSITION_COMMON2_BANNER")
    }



    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other result code, such as a cancel, changes nothing.
        if (resultCode == Activity.RESULT_OK) {
            when(requestCode) {
                // Returning from details redraws the rows and reports 100 to whoever started the
                // host activity.
                3 -> {
                    adapter.notifyDataSetChanged()
                    requireActivity().setResult(100)
                }
                2 -> {
                    // 更新自定义的duas
                    binding.refreshLayout.autoRefresh()
                    // The change is passed up so the previous screen also learns the custom duas
                    // changed.
                    requireActivity().setResult(Activity.RESULT_OK)
                }
            }
        }
    }

    override fun onDestroy() {
        // Set before super so a pending cache callback sees it.
        destroyed = true
        super.onDestroy()
    }

    companion object {
        /**
         * No arguments are attached here; a caller must supply "info", "categoryId" and
         * "categoryName", or the empty scene name closes the activity.
         */
        fun create(): DoasSceneFragment {
            return DoasSceneFragment()
        }
    }


}
