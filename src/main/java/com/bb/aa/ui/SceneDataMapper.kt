/*
 * Used with switchMap in DoasSceneViewModel: returns each posted state's data LiveData, so
 * sceneData follows the newest state.
 */
package com.bb.aa.ui

import androidx.lifecycle.LiveData
import androidx.arch.core.util.Function
import com.bb.aa.network.PagedDataState
import com.smart.religion.model.DoasSceneItemInfo

object SceneDataMapper: Function<PagedDataState<DoasSceneItemInfo>, LiveData<DoasSceneItemInfo>> {
	override fun apply(input: PagedDataState<DoasSceneItemInfo>): LiveData<DoasSceneItemInfo> {
		return input.data
	}
}
