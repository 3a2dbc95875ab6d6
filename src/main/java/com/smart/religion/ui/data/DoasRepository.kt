/*
 * Builds the dua requests against the host from ApiHostConfig. Each method creates its own data
 * and state LiveData, wraps them in a PagedDataState and posts running. It then starts an
 * asynchronous call whose callback fills both LiveData, and returns at once. Callers therefore
 * observe the returned state instead of getting a result. No LiveData is shared between calls, so
 * every call yields an independent pair.
 */
package com.smart.religion.ui.data

import androidx.lifecycle.MutableLiveData
import com.bb.aa.network.NetworkState
import com.bb.aa.network.PagedDataState
import com.bb.aa.urlpicker.ApiHostConfig
import com.bb.aa.ui.DuaCache
import com.blankj.utilcode.util.NetworkUtils
import com.bb.aa.viewmodel.RequestProxy
import com.smart.religion.app.App
import com.smart.religion.model.DoasDetailItemInfo
import com.smart.religion.model.DoasSceneItemInfo
import com.smart.religion.model.DoasTypeListInfo

object DoasRepository : RequestProxy() {

    /**
     * Fetches one dua detail, for example id 7 hits host + "/duas/scene/duas/7". This is the only
     * method here that checks connectivity before requesting.
     */
    fun doasDetailList(id: Int): PagedDataState<DoasSceneItemInfo> {
        val detailState = MutableLiveData<NetworkState>()
        val detailLiveData = MutableLiveData<DoasSceneItemInfo>()
        val originDetailPagingState = PagedDataState(detailLiveData, detailState) {

        }

        if (NetworkUtils.isConnected()) {
            // Running is posted only on the online path. Offline, the state goes straight to
            // success when the cache has the id.
            detailState.postValue(NetworkState.running)
            postStringParams(
                ApiHostConfig.getHost() + "/duas/scene/duas/" + id.toString(),
                null,
                DoasDetailCallback(id, detailLiveData, detailState)
            )
        } else {
            // Offline: serve the cached detail if there is one
            val detailItemInfo = DuaCache.getDuaDetail(id)
            if (detailItemInfo != null) {
                detailLiveData.postValue(detailItemInfo)
                detailState.postValue(NetworkState.success)
            }
        }
        return originDetailPagingState
    }

    /**
     * Loads the scene list for a category id appended to the path, for example typeId 3 gives host
     * + "/duas/scene/3". No offline fallback is attempted.
     */
    fun doasSceneInfo(typeId: Int): PagedDataState<ArrayList<DoasSceneItemInfo>> {

        val listState = MutableLiveData<NetworkState>()
        val listLiveData = MutableLiveData<ArrayList<DoasSceneItemInfo>>()
        val originPagingState = PagedDataState(listLiveData, listState) {

        }

        listState.postValue(NetworkState.running)
        postStringParams(
            ApiHostConfig.getHost() + "/duas/scene/" + typeId.toString(),
            null,
            DoasSceneListCallback(listLiveData, listState)
        )
        return originPagingState
    }

    /**
     * Loads every category. DoasTypeListCallback also writes the result into DuaCache, but this
     * method always goes to the network.
     */
    fun doasTypeList(): PagedDataState<ArrayList<DoasTypeListInfo>> {

        val listState = MutableLiveData<NetworkState>()
        val listLiveData = MutableLiveData<ArrayList<DoasTypeListInfo>>()
        val originPagingState = PagedDataState(listLiveData, listState) {
        }
        listState.postValue(NetworkState.running)
        postStringParams(
            ApiHostConfig.getHost() + "/duas/category",
            null,
            DoasTypeListCallback(listLiveData, listState)
        )
        return originPagingState
    }

    /**
     * Here typeId goes into the URL path, for example host + "/duas/member/12", not into the body.
     * classPrivate is sent under the "type" key.
     */
    fun editDoas(
        typeId: Int,
        name: String,
        classPrivate: Int,
        requestInfo: DoasDetailItemInfo
    ): PagedDataState<Boolean> {

        val createdState = MutableLiveData<NetworkState>()
        val createdLiveData = MutableLiveData<Boolean>()
        val originPagingState = PagedDataState(createdLiveData, createdState) {
        }

        // The values come straight from requestInfo and may be null, since the map is typed Any?.
        val params: HashMap<String, Any?> = hashMapOf(
            "name" to name,
            "type" to classPrivate,
            "sura" to requestInfo.sura,
            "ayah" to requestInfo.ayah,
            "arabic" to requestInfo.arabic,
            "read" to requestInfo.read,
            "translation" to requestInfo.translation,
            "refrence" to requestInfo.refrence
        )
        createdState.postValue(NetworkState.running)
        putWithParams(
            ApiHostConfig.getHost() + "/duas/member/" + typeId,
            params,
            EditDoasCallback(createdLiveData, createdState)
        )
        return originPagingState
    }

    /**
     * Same flow as doasSceneInfo, but the category id is passed as a query parameter, for example
     * "?categoryId=3", and the response goes to MemberDoasSceneListCallback.
     */
    fun memberDoasSceneInfo(typeId: Int): PagedDataState<ArrayList<DoasSceneItemInfo>> {

        val listState = MutableLiveData<NetworkState>()
        val listLiveData = MutableLiveData<ArrayList<DoasSceneItemInfo>>()
        val originPagingState =
            PagedDataState(listLiveData, listState) {

            }

        listState.postValue(NetworkState.running)
        postStringParams(
            ApiHostConfig.getHost() + "/duas/member?categoryId=" + typeId.toString(),
            null,
            MemberDoasSceneListCallback(listLiveData, listState)
        )
        return originPagingState
    }

    /**
     * Unlike editDoas, the category id travels in the body as "categoryId" and the URL carries no
     * id.
     */
    fun putDoas(
        name: String,
        typeId: Int,
        classPrivate: Int,
        requestInfo: DoasDetailItemInfo
    ): PagedDataState<Boolean> {

        val createdState = MutableLiveData<NetworkState>()
        val createdLiveData = MutableLiveData<Boolean>()
        val originPagingState =
            PagedDataState(createdLiveData, createdState) {

            }

        val params: HashMap<String, Any?> = hashMapOf(
            "name" to name,
            "categoryId" to typeId,
            "type" to classPrivate,
            "sura" to requestInfo.sura,
            "ayah" to requestInfo.ayah,
            "arabic" to requestInfo.arabic,
            "read" to requestInfo.read,
            "translation" to requestInfo.translation,
            "refrence" to requestInfo.refrence
        )

        createdState.postValue(NetworkState.running)
        deleteWithParams(
            ApiHostConfig.getHost() + "/duas/member",
            params,
            PutDoasCallback(createdLiveData, createdState)
        )
        return originPagingState
    }

    /**
     * Sends no body; the id is appended to the path, for example host + "/duas/member/9".
     */
    fun deleteDoas(typeId: Int): PagedDataState<Boolean> {

        val deletedState = MutableLiveData<NetworkState>()
        val deletedLiveData = MutableLiveData<Boolean>()
        val originPagingState = PagedDataState(deletedLiveData, deletedState) {

        }
        deletedState.postValue(NetworkState.running)
        postWithParams(
            ApiHostConfig.getHost() + "/duas/member/" + typeId.toString(),
            null,
            DeleteDoasCallback(deletedLiveData, deletedState)
        )
        return originPagingState
    }
}
