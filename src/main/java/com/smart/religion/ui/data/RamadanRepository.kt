/*
 * Sends the given string parameters as a POST to the configured host's /ramadan path and returns a
 * PagedDataState straight away. RamadanResponseCallback fills that state's LiveData pair when the
 * response arrives.
 */
package com.smart.religion.ui.data

import androidx.lifecycle.MutableLiveData
import com.bb.aa.network.NetworkState
import com.bb.aa.network.PagedDataState
import com.bb.aa.urlpicker.ApiHostConfig
import com.bb.aa.viewmodel.RequestProxy
import com.smart.religion.model.RamadanDetailListItem

/**
 * <p>Ramadan repository</p>
 */
object RamadanRepository : RequestProxy() {

    fun fetchRamadanDetails(map: HashMap<String, String>): PagedDataState<ArrayList<RamadanDetailListItem>> {
        val networkState = MutableLiveData<NetworkState>()
        val data = MutableLiveData<ArrayList<RamadanDetailListItem>>()
        val pagedDataState = PagedDataState(data, networkState) {}
        // The state is marked running before the request is posted, so observers see loading until
        // the callback replaces it.
        networkState.value = NetworkState.running
        val url = ApiHostConfig.getHost() + "/ramadan"
        postStringParams(url, map, RamadanResponseCallback(data, networkState))
        return pagedDataState
    }

}
