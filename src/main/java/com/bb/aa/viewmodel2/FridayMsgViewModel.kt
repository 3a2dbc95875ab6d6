package com.bb.aa.viewmodel2

import androidx.lifecycle.LiveData
import com.bb.aa.network.NetworkState
import com.bb.aa.network.PagedDataState
import com.bb.aa.m.a
import com.bb.aa.t0.a0
import com.bb.aa.t0.r
import com.bb.aa.t0.z
import com.smart.religion.model.FridayMsgItem
import com.smart.religion.ui.data.MainRepository

class FridayMsgViewModel : a0() {
    /**
     * The single source that both networkState and items are built from, through the two mappers
     * below.
     */
    private val result = r<PagedDataState<ArrayList<FridayMsgItem>>>()

    val networkState = z.a(result, StateMapper) as r<NetworkState>
    val items: LiveData<ArrayList<FridayMsgItem>> = z.a(result, DataMapper)

    fun fetchMsgs(page: Int, size: Int) {
        // Page and size go as strings under keys p and s; page 2, size 20 gives p=2, s=20.
        val map = hashMapOf<String, String>()
        map["p"] = page.toString()
        map["s"] = size.toString()
        result.l(MainRepository.instance.fridayMsgs(map))
    }

    object StateMapper : a<PagedDataState<ArrayList<FridayMsgItem>>, LiveData<NetworkState>> {
        override fun apply(state: PagedDataState<ArrayList<FridayMsgItem>>) = state.networkState
    }

    object DataMapper : a<PagedDataState<ArrayList<FridayMsgItem>>, LiveData<ArrayList<FridayMsgItem>>> {
        override fun apply(state: PagedDataState<ArrayList<FridayMsgItem>>) = state.data
    }
}
