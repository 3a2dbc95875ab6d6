/*
 * Returns the networkState LiveData of each state posted in DoasSceneViewModel, whose networkState
 * switches to it and stops following the previous one.
 */
package com.bb.aa.ui

import androidx.lifecycle.LiveData
import androidx.arch.core.util.Function
import com.bb.aa.network.NetworkState
import com.bb.aa.network.PagedDataState
import com.smart.religion.model.DoasSceneItemInfo

object SceneStateMapper: Function<PagedDataState<DoasSceneItemInfo>, LiveData<NetworkState>> {
	override fun apply(input: PagedDataState<DoasSceneItemInfo>): LiveData<NetworkState> {
		return input.networkState
	}
}
