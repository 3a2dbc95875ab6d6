package com.bb.aa.ui

import androidx.lifecycle.LiveData
import com.bb.aa.network.NetworkState
import com.bb.aa.network.PagedDataState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import com.smart.religion.model.DoasSceneInfo
import com.smart.religion.model.DoasSceneItemInfo
import com.smart.religion.ui.data.DoasRepository

class SceneListViewModel: ViewModel() {
	private val sceneResult = MutableLiveData<PagedDataState<ArrayList<DoasSceneItemInfo>>>()

	val networkState = sceneResult.switchMap(SceneListStateMapper::apply) as MutableLiveData<NetworkState>

	val sceneList: LiveData<ArrayList<DoasSceneItemInfo>> = sceneResult.switchMap(SceneListDataMapper::apply)

	fun loadScenes(sceneInfo: DoasSceneInfo, memberId: Int) {
		// Type 0 loads the list for this scene's id; any other type loads the member's list by
		// memberId and ignores sceneInfo.id.
		if (sceneInfo.type == 0) {
			sceneResult.postValue(DoasRepository.getDoasSceneList(sceneInfo.id))
		} else {
			sceneResult.postValue(DoasRepository.getMemberDoasSceneList(memberId))
		}
	}
}
