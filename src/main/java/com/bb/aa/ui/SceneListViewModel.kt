/*
 * Loads the scene list for one dua scene or for a member. It exposes the data and the loading
 * status as two switchMap views of the posted repository state.
 */
package com.bb.aa.ui

import androidx.lifecycle.LiveData
import com.bb.aa.network.NetworkState
import com.bb.aa.network.PagedDataState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.smart.religion.model.DoasSceneInfo
import com.smart.religion.model.DoasSceneItemInfo
import com.smart.religion.ui.data.DoasRepository

class SceneListViewModel: ViewModel() {
	private val sceneResult = MutableLiveData<PagedDataState<ArrayList<DoasSceneItemInfo>>>()

	val networkState = Transformations.switchMap(sceneResult, SceneListStateMapper) as MutableLiveData<NetworkState>

	val sceneList: LiveData<ArrayList<DoasSceneItemInfo>> = Transformations.switchMap(sceneResult, SceneListDataMapper)

	fun loadScenes(sceneInfo: DoasSceneInfo, memberId: Int) {
		// Type 0 fetches by the scene's own id. Any other type fetches by memberId and ignores
		// sceneInfo.id.
		if (sceneInfo.type == 0) {
			sceneResult.postValue(DoasRepository.doasSceneInfo(sceneInfo.id))
		} else {
			sceneResult.postValue(DoasRepository.memberDoasSceneInfo(memberId))
		}
	}
}
