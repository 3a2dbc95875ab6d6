/*
 * Tracks the request status of three repository operations on doas entries, each through the same
 * chain. A method posts the PagedDataState returned by DoasRepository into a private
 * MutableLiveData, and a switchMap exposes that state's networkState as the public state. The
 * three mapper objects are identical and only feed switchMap.
 */
package com.smart.religion.tools.net.statusmap

import androidx.lifecycle.LiveData
import androidx.arch.core.util.Function
import com.bb.aa.network.NetworkState
import com.bb.aa.network.PagedDataState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.smart.religion.model.DoasDetailItemInfo
import com.smart.religion.ui.data.DoasRepository

class DoasViewModel : ViewModel() {
    object CheckStateMapper : Function<PagedDataState<Boolean>, LiveData<NetworkState>> {
        override fun apply(state: PagedDataState<Boolean>): LiveData<NetworkState> {
            return state.networkState
        }
    }

    object DetailStateMapper : Function<PagedDataState<Boolean>, LiveData<NetworkState>> {
        override fun apply(state: PagedDataState<Boolean>): LiveData<NetworkState> {
            return state.networkState
        }
    }

    object ShareStateMapper : Function<PagedDataState<Boolean>, LiveData<NetworkState>> {
        override fun apply(state: PagedDataState<Boolean>): LiveData<NetworkState> {
            return state.networkState
        }
    }

    private val checkResult = MutableLiveData<PagedDataState<Boolean>>()
    /**
     * switchMap drops the previous source whenever a new state is posted, so observers see only
     * the latest request's status; the result is cast to MutableLiveData.
     */
    val checkState: MutableLiveData<NetworkState> = Transformations.switchMap(checkResult, CheckStateMapper) as MutableLiveData<NetworkState>
    private val detailResult = MutableLiveData<PagedDataState<Boolean>>()
    val detailState: MutableLiveData<NetworkState> = Transformations.switchMap(detailResult, DetailStateMapper) as MutableLiveData<NetworkState>
    private val shareResult = MutableLiveData<PagedDataState<Boolean>>()
    val shareState: MutableLiveData<NetworkState> = Transformations.switchMap(shareResult, ShareStateMapper) as MutableLiveData<NetworkState>

    /**
     * postValue lets these methods run off the main thread; if several posts land before dispatch,
     * only the last is delivered.
     */
    fun check(name: String, id: Int, type: Int, requestInfo: DoasDetailItemInfo) {
        checkResult.postValue(DoasRepository.putDoas(name, id, type, requestInfo))
    }

    fun loadDetail(id: Int, name: String, type: Int, requestInfo: DoasDetailItemInfo) {
        detailResult.postValue(DoasRepository.editDoas(id, name, type, requestInfo))
    }

    fun loadShare(id: Int) {
        shareResult.postValue(DoasRepository.deleteDoas(id))
    }
}
