package com.bb.aa.ui

import androidx.lifecycle.LiveData
import com.bb.aa.network.NetworkState
import com.bb.aa.network.PagedDataState
import com.bb.aa.t0.a0
import com.bb.aa.t0.r
import com.bb.aa.t0.z
import com.smart.religion.model.DoasSceneInfo
import com.smart.religion.model.DoasSceneItemInfo
import com.smart.religion.ui.data.DoasRepository

class SceneListViewModel: a0() {
	private val sceneResult = r<PagedDataState<ArrayList<DoasSceneItemInfo>>>()

	val networkState = z.a(sceneResult, SceneListStateMapper) as r<NetworkState>

	val sceneList: LiveData<ArrayList<DoasSceneItemInfo>> = z.a(sceneResult, SceneListDataMapper)

	fun loadScenes(sceneInfo: DoasSceneInfo, memberId: Int) {
		// Type 0 loads the list for this scene's id; any other type loads the member's list by
		// memberId and ignores sceneInfo.id.
		if (sceneInfo.type == 0) {
			sceneResult.l(DoasRepository.getDoasSceneList(sceneInfo.id))
		} else {
			sceneResult.l(DoasRepository.getMemberDoasSceneList(memberId))
		}
	}
}
