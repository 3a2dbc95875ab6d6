/*
 * Loads the list of dua types. Each loadTypes call posts a fresh repository state, and
 * networkState and typeList switch to that state's LiveData, so only the latest load is observed.
 */
package com.bb.aa.ui

import androidx.lifecycle.LiveData
import com.bb.aa.network.NetworkState
import com.bb.aa.network.PagedDataState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.smart.religion.model.DoasTypeListInfo
import com.smart.religion.ui.data.DoasRepository

class TypeListViewModel: ViewModel() {
	private val sceneListResult = MutableLiveData<PagedDataState<ArrayList<DoasTypeListInfo>>>()

	val networkState = Transformations.switchMap(sceneListResult, TypeListStateMapper) as MutableLiveData<NetworkState>

	val typeList: LiveData<ArrayList<DoasTypeListInfo>> = Transformations.switchMap(sceneListResult, TypeListDataMapper)

	fun loadTypes() {
		sceneListResult.postValue(DoasRepository.doasTypeList())
	}
}
