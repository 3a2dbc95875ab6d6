package com.smart.religion.tools.net.statusmap

import androidx.lifecycle.LiveData
import com.bb.aa.m.a
import com.bb.aa.network.NetworkState
import com.bb.aa.network.PagedDataState
import com.bb.aa.t0.a0
import com.bb.aa.t0.r
import com.bb.aa.t0.z
import com.smart.religion.model.DoasDetailItemInfo
import com.smart.religion.ui.data.DoasRepository

class DoasViewModel : a0() {
    /**
     * Each mapper returns only the result's networkState, so the public states report request
     * status, not the Boolean payload.
     */
    object CheckStateMapper : a<PagedDataState<Boolean>, LiveData<NetworkState>> {
        override fun apply(state: PagedDataState<Boolean>): LiveData<NetworkState> {
            return state.networkState
        }
    }

    object DetailStateMapper : a<PagedDataState<Boolean>, LiveData<NetworkState>> {
        override fun apply(state: PagedDataState<Boolean>): LiveData<NetworkState> {
            return state.networkState
        }
    }

    object ShareStateMapper : a<PagedDataState<Boolean>, LiveData<NetworkState>> {
        override fun apply(state: PagedDataState<Boolean>): LiveData<NetworkState> {
            return state.networkState
        }
    }

    private val checkResult = r<PagedDataState<Boolean>>()
    /**
     * The checkResult and CheckStateMapper pair feeds checkState; the detail and share pairs below
     * follow the same pattern.
     */
    val checkState: r<NetworkState> = z.a(checkResult, CheckStateMapper) as r<NetworkState>
    private val detailResult = r<PagedDataState<Boolean>>()
    val detailState: r<NetworkState> = z.a(detailResult, DetailStateMapper) as r<NetworkState>
    private val shareResult = r<PagedDataState<Boolean>>()
    val shareState: r<NetworkState> = z.a(shareResult, ShareStateMapper) as r<NetworkState>

    /**
     * This sends the entry through putDoas; no result is returned to the caller.
     */
    fun check(name: String, id: Int, type: Int, requestInfo: DoasDetailItemInfo) {
        checkResult.l(DoasRepository.instance.putDoas(name, id, type, requestInfo))
    }

    /**
     * This sends the entry for this id through editDoas.
     */
    fun loadDetail(id: Int, name: String, type: Int, requestInfo: DoasDetailItemInfo) {
        detailResult.l(DoasRepository.instance.editDoas(id, name, type, requestInfo))
    }

    /**
     * This only calls deleteDoas with the id.
     */
    fun loadShare(id: Int) {
        shareResult.l(DoasRepository.instance.deleteDoas(id))
    }
}
