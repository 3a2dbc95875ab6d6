/*
 * Starts the request for the names list and hands back the LiveData pair that AllahNamesCallback
 * later fills. Each call creates a fresh pair, and running is posted before the request is sent.
 */
package com.smart.religion.ui.data

import com.bb.aa.network.PagedDataState
import androidx.lifecycle.MutableLiveData
import com.bb.aa.network.NetworkState
import com.bb.aa.urlpicker.ApiHostConfig
import com.bb.aa.viewmodel.RequestProxy
import com.smart.religion.model.AllahNamesItem

object NNnamesRepository : RequestProxy() {

    fun requestNNnames(): PagedDataState<ArrayList<AllahNamesItem>> {
        val allNamesState = MutableLiveData<NetworkState>()
        val allNamesLiveData = MutableLiveData<ArrayList<AllahNamesItem>>()
        val originPagingState = PagedDataState(allNamesLiveData, allNamesState) {
        }
        allNamesState.postValue(NetworkState.running)
        // No body is sent. The callback both publishes the list and saves it through
        // AllahNamesCache.
        postStringParams(
            ApiHostConfig.getHost() + "/muslim/99names", null,
            AllahNamesCallback(allNamesLiveData, allNamesState)
        )
        return originPagingState
    }
}
