/*
 * Selects the networkState LiveData from each posted state, so SceneListViewModel.networkState
 * reports the loading status of the latest request only.
 */
package com.bb.aa.ui

import androidx.lifecycle.LiveData
import androidx.arch.core.util.Function
import com.bb.aa.network.NetworkState
import com.bb.aa.network.PagedDataState
import com.smart.religion.model.DoasSceneItemInfo

object SceneListStateMapper: Function<PagedDataState<ArrayList<DoasSceneItemInfo>>, LiveData<NetworkState>> {
	override fun apply(input: PagedDataState<ArrayList<DoasSceneItemInfo>>): LiveData<NetworkState> {
		return input.networkState
	}
}
