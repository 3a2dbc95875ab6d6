/*
 * Loads a page of Friday messages on request and republishes its progress and contents as
 * LiveData. fetchMsgs stores the repository's paged state in result, and two switchMaps follow
 * that state's own networkState and data streams. Observers track only the latest request and
 * receive nothing before the first fetch.
 */
package com.bb.aa.viewmodel2

import androidx.lifecycle.LiveData
import com.bb.aa.network.NetworkState
import com.bb.aa.network.PagedDataState
import androidx.arch.core.util.Function
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.smart.religion.model.FridayMsgItem
import com.smart.religion.ui.data.MainRepository

class FridayMsgViewModel : ViewModel() {
    private val result = MutableLiveData<PagedDataState<ArrayList<FridayMsgItem>>>()

    val networkState = Transformations.switchMap(result, StateMapper) as MutableLiveData<NetworkState>
    val items: LiveData<ArrayList<FridayMsgItem>> = Transformations.switchMap(result, DataMapper)

    fun fetchMsgs(page: Int, size: Int) {
        val map = hashMapOf<String, String>()
        map["p"] = page.toString()
        map["s"] = size.toString()
        // postValue may be called off the main thread; each new value makes both switchMaps stop
        // observing the previous request's streams.
        result.postValue(MainRepository.fridayMsgs(map))
    }

    object StateMapper : Function<PagedDataState<ArrayList<FridayMsgItem>>, LiveData<NetworkState>> {
        override fun apply(state: PagedDataState<ArrayList<FridayMsgItem>>) = state.networkState
    }

    object DataMapper : Function<PagedDataState<ArrayList<FridayMsgItem>>, LiveData<ArrayList<FridayMsgItem>>> {
        override fun apply(state: PagedDataState<ArrayList<FridayMsgItem>>) = state.data
    }
}
