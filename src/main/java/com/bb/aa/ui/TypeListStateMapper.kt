package com.bb.aa.ui

import androidx.lifecycle.LiveData
import com.bb.aa.m.a
import com.bb.aa.network.NetworkState
import com.bb.aa.network.PagedDataState
import com.smart.religion.model.DoasTypeListInfo

object TypeListStateMapper: a<PagedDataState<ArrayList<DoasTypeListInfo>>, LiveData<NetworkState>> {
	/**
	 * Returns only the network state; the type list is taken by TypeListDataMapper.
	 */
	override fun apply(input: PagedDataState<ArrayList<DoasTypeListInfo>>): LiveData<NetworkState> {
		return input.networkState
	}
}
