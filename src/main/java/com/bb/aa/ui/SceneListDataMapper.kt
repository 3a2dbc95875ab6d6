/*
 * Selects the data LiveData from each posted state, so SceneListViewModel.sceneList switches to
 * the latest scene list whenever a new state arrives.
 */
package com.bb.aa.ui

import androidx.lifecycle.LiveData
import androidx.arch.core.util.Function
import com.bb.aa.network.PagedDataState
import com.smart.religion.model.DoasSceneItemInfo

object SceneListDataMapper: Function<PagedDataState<ArrayList<DoasSceneItemInfo>>, LiveData<ArrayList<DoasSceneItemInfo>>> {
	override fun apply(input: PagedDataState<ArrayList<DoasSceneItemInfo>>): LiveData<ArrayList<DoasSceneItemInfo>> {
		return input.data
	}
}
