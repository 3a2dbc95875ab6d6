/*
 * Picks the networkState LiveData out of each posted type-list state, so
 * TypeListViewModel.networkState tracks the loading status of the latest loadTypes call.
 */
package com.bb.aa.ui

import androidx.lifecycle.LiveData
import androidx.arch.core.util.Function
import com.bb.aa.network.NetworkState
import com.bb.aa.network.PagedDataState
import com.smart.religion.model.DoasTypeListInfo

object TypeListStateMapper: Function<PagedDataState<ArrayList<DoasTypeListInfo>>, LiveData<NetworkState>> {
	override fun apply(input: PagedDataState<ArrayList<DoasTypeListInfo>>): LiveData<NetworkState> {
		return input.networkState
	}
}
