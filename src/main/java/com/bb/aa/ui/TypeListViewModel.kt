package com.bb.aa.ui

import androidx.lifecycle.LiveData
import com.bb.aa.network.NetworkState
import com.bb.aa.network.PagedDataState
import com.bb.aa.t0.a0
import com.bb.aa.t0.r
import com.bb.aa.t0.z
import com.smart.religion.model.DoasTypeListInfo
import com.smart.religion.ui.data.DoasRepository

class TypeListViewModel: a0() {
	private val sceneListResult = r<PagedDataState<ArrayList<DoasTypeListInfo>>>()

	val networkState = z.a(sceneListResult, TypeListStateMapper) as r<NetworkState>

	val typeList: LiveData<ArrayList<DoasTypeListInfo>> = z.a(sceneListResult, TypeListDataMapper)

	/**
	 * Each call hands a fresh repository result to sceneListResult, from which typeList and
	 * networkState are both built.
	 */
	fun loadTypes() {
		sceneListResult.l(DoasRepository.getDoasTypeList())
	}
}
