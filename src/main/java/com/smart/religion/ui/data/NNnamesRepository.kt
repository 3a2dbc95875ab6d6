package com.smart.religion.ui.data

import com.bb.aa.network.PagedDataState
import com.bb.aa.t0.r
import com.bb.aa.network.NetworkState
import com.bb.aa.urlpicker.ApiHostConfig
import com.bb.aa.viewmodel.RequestProxy
import com.smart.religion.model.AllahNamesItem

object NNnamesRepository : RequestProxy() {

    /**
     * The request sends no parameters, and each call returns a new holder pair.
     */
    fun requestNNnames(): PagedDataState<ArrayList<AllahNamesItem>> {
        val allNamesState = r<NetworkState>()
        val allNamesLiveData = r<ArrayList<AllahNamesItem>>()
        val originPagingState = PagedDataState(allNamesLiveData, allNamesState) {
        }
        // The state is set to running before the request so observers see it ahead of the
        // callback's result.
        allNamesState.l(NetworkState.running)
        postStringParams(
            ApiHostConfig.getHost() + "/muslim/99names", null,
            AllahNamesCallback(allNamesLiveData, allNamesState)
        )
        return originPagingState
    }
}
