/*
 * Holds the dhikr screen's list, create, edit, delete and record requests. Each action stores the
 * PagedDataState from MainRepository in a private MutableLiveData. The public state and data
 * LiveData follow, through switchMap, whichever state was stored last, so observers subscribe
 * once. List rows come from the local ObjectBox store ordered by appTimestamp or from the server.
 * sendList wraps local rows in the same PagedDataState shape, marked fromDb, so both paths reach
 * listData alike.
 */
package com.smart.religion.ui.fragment.dhikr

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.bb.aa.database.BoxStoreHolder
import com.bb.aa.network.NetworkState
import com.bb.aa.network.PagedDataState
import com.bb.aa.util.LogUtils
import com.evtator.common.net.response.BaseResponse
import com.evtator.common.objectbox.DhikrItem
import com.evtator.common.objectbox.DhikrItem_
import com.smart.religion.model.CreateDhikrResponse
import com.smart.religion.model.DhikrDbData
import com.smart.religion.ui.data.MainRepository
import io.objectbox.Box
import io.objectbox.query.Query

/**
 * <p>ViewModel </p>
 */
class DhikrViewModel : ViewModel() {

    private val listResult = MutableLiveData<PagedDataState<DhikrDbData>>()
    /**
     * switchMap returns a MediatorLiveData, so this cast holds and exposes setValue to callers. A
     * value set that way is replaced when the current source emits again.
     */
    val listState = Transformations.switchMap(listResult) { it.networkState } as MutableLiveData<NetworkState>
    val listData = Transformations.switchMap(listResult) { it.data }

    private val createResult = MutableLiveData<PagedDataState<CreateDhikrResponse>>()
    val createState = Transformations.switchMap(createResult) { it.networkState } as MutableLiveData<NetworkState>
    val createData = Transformations.switchMap(createResult) { it.data }

    private val editResult = MutableLiveData<PagedDataState<BaseResponse>>()
    val editState = Transformations.switchMap(editResult) { it.networkState } as MutableLiveData<NetworkState>
    private val editData = Transformations.switchMap(editResult) { it.data }

    private val deleteResult = MutableLiveData<PagedDataState<BaseResponse>>()
    val deleteState = Transformations.switchMap(deleteResult) { it.networkState } as MutableLiveData<NetworkState>
    private val deleteData = Transformations.switchMap(deleteResult) { it.data }

    private val recordResult = MutableLiveData<PagedDataState<BaseResponse>>()
    val recordState = Transformations.switchMap(recordResult) { it.networkState } as MutableLiveData<NetworkState>
    private val recordData = Transformations.switchMap(recordResult) { it.data }

    /**
     * Built on the first loadDhikr and reused afterwards. It stays null while the box store is
     * unavailable, so each later call tries to build it again.
     */
    private var cachedQuery: Query<DhikrItem>? = null

    fun createDhikr(map: HashMap<String, Any>) {
        createResult.value = MainRepository.commitDhikr(map)
    }

    fun recordDhikr(map: HashMap<String, Any>) {
        recordResult.value = MainRepository.commitDhikrRecord(map)
    }

    fun deleteDhikr(map: HashMap<String, Any>, id: Long) {
        deleteResult.value = MainRepository.deleteDhikr(map, id)
    }

    /**
     * With remote true, local rows are preferred and the server is asked only when there are none.
     * With remote false, the server is always asked for the given page and size.
     */
    fun loadDhikr(page: Int, size: Int, remote: Boolean) {
        val database = BoxStoreHolder.getBoxStore()
        val box = database?.boxFor(DhikrItem::class.java)
        if (cachedQuery == null) {
            cachedQuery = box?.query()?.order(DhikrItem_.appTimestamp)?.build()
        }
        if (remote) {
            // The query has no condition, so find returns every stored row and ignores page and
            // size.
            val list = cachedQuery?.find()
            // A null result (no store) or an empty one falls through to the server request.
            if (list != null && list.size > 0) {
                LogUtils.logDebug("dhikr 下拉刷新 本地有数据，直接展示")
                sendList(list)
            } else {
                LogUtils.logDebug("dhikr 下拉刷新 本地无数据，先获取服务端数据")
                fetchFromServer(page, size, box)
            }
        } else {
            LogUtils.logDebug("dhikr 加载更多 获取服务端数据")
            fetchFromServer(page, size, box)
        }
    }

    fun editDhikr(map: HashMap<String, Any>, id: Long) {
        editResult.value = MainRepository.editDhikr(map, id)
    }

    fun fetchFromServer(page: Int, size: Int, box: Box<DhikrItem>?) {
        // For example, page 2 and size 20 are sent as p=2 and s=20, both as strings.
        val map = HashMap<String, String>(2)
        map["p"] = page.toString()
        map["s"] = size.toString()
        // Replacing listResult moves listState and listData onto the new request's LiveData.
        listResult.value = MainRepository.dhikrList(map)
    }

    fun sendList(list: List<DhikrItem>) {
        val networkState = MutableLiveData<NetworkState>()
        val data = MutableLiveData<DhikrDbData>()
        val df = DhikrDbData()
        df.fromDb = true
        df.arrayList = list as ArrayList
        data.value = df
        val pagedDataState = PagedDataState(data, networkState) {}
        // Data and state are both filled before listResult is set, so switchMap passes filled
        // values straight to observers.
        networkState.value = NetworkState.success
        listResult.value = pagedDataState
    }
}
